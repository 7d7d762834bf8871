/*
 * Calls the app's network layer against a StubBackend started for each test, with
 * ApiClient.baseUrl pointed at it before any call. Plain calls go through getApiService(), where a
 * 409 answer reaches the caller as Retrofit's HttpException. The streamed answer goes through
 * AskAiGenerationClient: generate() emits a result that carries the open response, and
 * attachEventSource then reads its server-sent events, which the test decodes from JSON as
 * SourceEvent.
 */
package com.pridador.smartkeyboard.net

import android.app.Application
import com.google.gson.Gson
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.SourceEvent
import com.pridador.smartkeyboard.entity.UserMsgBean
import com.pridador.smartkeyboard.entity.UserMsgContentBean
import com.pridador.smartkeyboard.stub.StubBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private val backend = StubBackend()

    @Before
    fun pointAtBackend() {
        // start() returns the backend itself, so its url is read after it is running.
        ApiClient.baseUrl = backend.start().url
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun configComesBackThroughApiService() = runBlocking {
        // The stub puts this quota into the config it serves, so the value read back must have
        // come from the server.
        backend.freeTrialQuota = 5
        val config = getApiService().getConfig().data.config
        assertEquals(5, config.free_trial.suggest.quota)
        assertEquals(listOf("page1", "page2", "page3", "page4"), config.devicetype_skupage_config!!["xiaomi"]!!.toList())
    }

    @Test
    fun secondUploadOfTheSameMemeIsRefusedWith409() = runBlocking {
        // A minimal data-URI image; posting the same body a second time makes it the duplicate.
        val meme = MemeUploadParamsBean("data:image/png;base64,iVBORw0KGgo=")
        getApiService().postMemeUpload(meme)
        try {
            getApiService().postMemeUpload(meme)
            fail("duplicate accepted")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
        // The refused upload is not stored: one page of the history, page 1 of size 20, holds a
        // single item.
        assertEquals(1, getApiService().getMemeUploadHistory(mapOf("pn" to 1, "ps" to 20)).data.items!!.size)
    }

    @Test
    fun askAiQuestionStreamsItsAnswer() = runBlocking {
        val client = AskAiGenerationClient()
        val question = "What is my plan?"
        val result = client.generate(
            AiGenerationRequestParamsBean(null, UserMsgBean(mutableListOf(UserMsgContentBean(question))))
        ).first()
        assertEquals(AiGenerationResult.TYPE_ASK, result.type)
        val events = mutableListOf<SourceEvent>()
        // The assertions below run right after this call, so they rely on every event having
        // reached the listener by the time attachEventSource returns.
        client.attachEventSource(result.response!!, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                events.add(Gson().fromJson(data, SourceEvent::class.java))
            }
        })
        // The start event carries an id for the answer.
        assertNotNull(events.first { it.status == "start" }.id)
        // Delta events carry pieces of the answer, and joined in order they give the whole text.
        assertEquals("1. What is your plan.", events.filter { it.status == "delta" }.joinToString("") { it.content!! })
        assertEquals("completed", events.last().status)
    }
}
