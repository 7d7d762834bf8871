/*
 * Checks that a video download cut off partway leaves no file behind. A local HTTP server promises
 * 10,000 bytes, sends 100 and then closes, while Data.downLoadVideo writes into the app cache. The
 * test runs the main looper, waits for the server to send its bytes and gives the download time to
 * fail before it asserts that the target file is absent.
 */
package com.pridador.smartkeyboard.utils

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tools.base.BaseApplication
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DataTest {

    @Test
    fun videoCutOffMidDownloadLeavesNoVideoFile() {
        val sent = CountDownLatch(1)
        // Port 0 lets the system pick a free port, which the URL reads back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/video.mp4") { ex ->
                ex.sendResponseHeaders(200, 10_000) // the connection drops after 100 of 10,000 bytes
                ex.responseBody.write(ByteArray(100)); ex.responseBody.flush()
                sent.countDown()
                // Holding the exchange open for 300 ms lets the client read the partial body
                // before close ends the stream 9,900 bytes short.
                Thread.sleep(300)
                ex.close()
            }
            start()
        }
        try {
            val video = File(RuntimeEnvironment.getApplication().cacheDir, "video.mp4")
            Data.downLoadVideo(video, "http://127.0.0.1:${server.address.port}/video.mp4")
            // Robolectric's main looper runs queued work only when it is idled, so anything
            // downLoadVideo posted there runs now.
            shadowOf(Looper.getMainLooper()).idle()
            sent.await(5, TimeUnit.SECONDS)
            // The 800 ms after the server's send gives the download time to hit the short body and
            // delete its file, so the assertion rests on this timing.
            Thread.sleep(800)
            assertFalse(video.exists())
        } finally {
            // stop(0) shuts the server down at once, whether the test passed or failed.
            server.stop(0)
        }
    }
}
