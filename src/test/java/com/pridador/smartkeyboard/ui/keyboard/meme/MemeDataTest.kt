/*
 * Runs MemeData's three search paths (category search, search while typing and pop suggestions)
 * against a local HTTP backend. It checks page sizes, hasMore and the shared status fields.
 * MemeData keeps its results in shared objects (searchResult, popSearchResult, emotionCache), so
 * setUp clears them and points ApiClient at a freshly started backend before each test. Callbacks
 * arrive through the main looper, so await idles it and polls a value until that value is
 * non-null. The error test swaps in its own server and expects every search to end as Fail.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.app.Application
import android.os.Looper
import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.stub.StubBackend
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Meme searches of the meme keyboard against the stand-in server (25 memes tagged with each emotion). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemeDataTest {
    private val backend = StubBackend()

    @Before
    fun setUp() {
        ApiClient.baseUrl = backend.start().url
        MemeData.searchResult = null
        MemeData.popSearchResult = null
        MemeData.emotionCache.clear()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun <T> await(what: String, value: () -> T?): T {
        // Up to 300 rounds with a 20 ms sleep each, about six seconds; returning from inside
        // repeat ends the wait as soon as the value is non-null.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        // JUnit's fail is declared void, not Nothing, so this throw lets the function end without
        // a T even though fail always throws first.
        throw AssertionError()
    }

    @Test
    fun popSuggestionsComeTenAPageAndPageOn() {
        var first: MemeSearchResultCacheBean? = null
        MemeData.searchMemePopByQuery("开心", 1) { first = it }
        // Pop pages hold 10 items and page 2 is checked at 20, so allItems accumulates both pages.
        assertEquals(10, await("pop page 1") { first }.allItems.size)
        assertTrue(first!!.hasMore)

        var second: MemeSearchResultCacheBean? = null
        MemeData.searchMemePopByQuery("开心", 2) { second = it }
        assertEquals(20, await("pop page 2") { second }.allItems.size)
    }

    @Test
    fun searchWhileTypingAppendsPagesUntilTheLast() {
        var result: MemeSearchResultCacheBean? = null
        MemeData.searchMemeByQuery("难过", 1, { result = it }, { fail(it.toString()) })
        // Typing pages hold 20, so with 25 matches page 2 adds the remaining 5 to reach 25 and
        // sets hasMore to false.
        assertEquals(20, await("page 1") { result }.allItems.size)
        assertTrue(result!!.hasMore)

        // Cleared so that await waits for the second callback instead of returning the page-1
        // result at once.
        result = null
        MemeData.searchMemeByQuery("难过", 2, { result = it }, { fail(it.toString()) })
        val all = await("page 2") { result }
        assertEquals(25, all.allItems.size)
        assertEquals(5, all.newItems!!.size)
        assertFalse(all.hasMore)
    }

    @Test
    fun aLaterPageOfAnotherQueryIsRefused() {
        var result: MemeSearchResultCacheBean? = null
        MemeData.searchMemeByQuery("生气", 1, { result = it }, { fail(it.toString()) })
        await("page 1") { result }
        var error: Throwable? = null
        // A page-2 request for a query other than the stored one must go to the error callback and
        // leave searchResult on the first query.
        MemeData.searchMemeByQuery("惊讶", 2, { fail("page of another query accepted") }, { error = it })
        await("error") { error }
        assertEquals("生气", MemeData.searchResult!!.query)
    }

    @Test
    fun anErrorCodeEndsEachSearchAsFailed() {
        val busy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Each path answers HTTP 200, so the failure is signalled only by the code field in
            // the JSON body.
            createContext("/") { ex -> """{"code":500,"msg":"busy"}""".toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.use { o -> o.write(it) } } }
            start()
        }
        try {
            ApiClient.baseUrl = "http://127.0.0.1:${busy.address.port}/"
            var error: Throwable? = null
            val jobs = listOf(MemeData.searchMeme("开心", 1) { fail("no page") },
                MemeData.searchMemeByQuery("开心", 1, { fail("no page") }, { error = it }),
                MemeData.searchMemePopByQuery("开心", 1) { fail("no page") })
            // The returned jobs are awaited rather than the callbacks, because on failure no
            // success callback runs and only searchMemeByQuery takes an error callback.
            await("all three ended") { if (jobs.all { it.isCompleted }) true else null }
            assertEquals(RequestStatusMode.Fail, MemeData.getEmotionStatus("开心"))
            assertEquals(RequestStatusMode.Fail, MemeData.queryStatus)
            assertEquals("busy", error?.message)
            assertEquals(RequestStatusMode.Fail, MemeData.popStatus)
        } finally {
            busy.stop(0)
        }
    }

    @Test
    fun categoryPagesAreCachedPerEmotionWithTheEmotionTabs() {
        var recommended: MemeSearchResultCacheBean? = null
        // An empty query loads the recommended page, which carries the emotion tabs in this order
        // and fills the cache under defaultEmotion.
        MemeData.searchMeme("", 1) { recommended = it }
        assertEquals(listOf("开心", "难过", "生气", "惊讶"), await("recommended") { recommended }.emotions!!.map { it.key })
        assertTrue(MemeData.emotionCache.containsKey(MemeData.defaultEmotion))

        var happy: MemeSearchResultCacheBean? = null
        MemeData.searchMeme("开心", 2) { happy = it }
        // Page 2 of a single emotion returns 5 items with hasMore false.
        assertEquals(5, await("emotion page 2") { happy }.allItems.size)
        assertFalse(happy!!.hasMore)
    }
}
