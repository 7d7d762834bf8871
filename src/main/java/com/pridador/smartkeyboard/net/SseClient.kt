package com.pridador.smartkeyboard.net

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.UserMsgBean
import com.pridador.smartkeyboard.entity.UserMsgContentBean
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.network.log.AndroidLoggingInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class SseClient(
    private val url: String,
    private val onMessage: (String) -> Unit,
    private val onOpen: (() -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null,
    private val onClosed: (() -> Unit)? = null
) {
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(AndroidLoggingInterceptor.build(ignoreBody = true))
        .addInterceptor(ParamsInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    private var eventSource: EventSource? = null

    fun sendMessage(message: String) {
        val lastSessionId = MMKvUtils.getString("lastSessionId", "")
        val params = AiGenerationRequestParamsBean(
            lastSessionId.ifEmpty { null },
            UserMsgBean(msgContent = mutableListOf(UserMsgContentBean(text = message)))
        )
        val json = GsonUtils.toJson(params)
        val request = Request.Builder()
            .header("Accept", "text/event-stream") // SSE 关键
            .url(url)
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        // Each call cancels and replaces the held stream, so close() reaches the one still open.
        eventSource?.cancel()
        eventSource = EventSources.createFactory(httpClient)
            .newEventSource(request, object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    // onOpen and onMessage are posted to the main thread. onError and onClosed run
                    // directly on the OkHttp callback thread.
                    Data.scope.launch(Dispatchers.Main) { onOpen?.invoke() }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    Data.scope.launch(Dispatchers.Main) { onMessage(data) }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    // A failure can arrive without a throwable, so a generic exception is
                    // substituted and onError always receives a non-null value.
                    onError?.invoke(t ?: Exception("SSE error"))
                }

                override fun onClosed(eventSource: EventSource) {
                    onClosed?.invoke()
                }
            })
    }

    fun close() {
        eventSource?.cancel()
        eventSource = null
    }
}
