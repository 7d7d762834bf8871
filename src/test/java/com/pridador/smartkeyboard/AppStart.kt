/*
 * Launches the app the way a first run goes and reports every screen it reaches. start() points
 * ApiClient at a local StubBackend, builds the splash, agrees to its consent dialog, then builds
 * each activity from the previous one's recorded start until none is started, and stops the
 * backend at the end. show() prints each screen's visible texts, collected by texts(), and tries
 * to save a drawn picture of it. Between steps, idle() must run so that queued and background work
 * can reach the screen.
 */
package com.pridador.smartkeyboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.ui.activity.home.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README), not a test: it starts the stand-in server, then lets Robolectric host the app
 * as Android would (the Application, then the launcher activity), takes the first-run path through the
 * privacy consent to the home screen, prints what each screen shows and saves a picture of it under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val backend = StubBackend().start()
        // The base URL is set before any activity is built, so every request the app makes goes to
        // this backend.
        ApiClient.baseUrl = backend.url
        println("stand-in backend at ${backend.url}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        // The splash shows its privacy consent as a dialog; tapping tv_agree accepts it, and the
        // splash then starts the next activity.
        val consent = ShadowDialog.getLatestDialog()
        println("[privacy] " + texts(consent.window!!.decorView).joinToString(" | "))
        consent.findViewById<View>(R.id.tv_agree).performClick()
        idle()

        var next = shadowOf(splash).nextStartedActivity
        while (next != null) {
            // Each activity is built from the recorded intent, and its class is loaded by the
            // component's name; the cast is unchecked.
            val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            idle()
            show(activity.javaClass.simpleName, activity)
            // The loop ends as soon as an activity starts nothing more.
            next = shadowOf(activity).nextStartedActivity
        }
        backend.stop()
    }

    private fun idle() {
        // Twenty rounds of idling, each followed by a 100 ms sleep, give about two seconds for
        // background threads to post their results back to the main looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("[$name] " + texts(root).joinToString(" | "))
        // Drawing is best effort: any failure is printed and the walk goes on to the next screen.
        runCatching {
            val metrics = activity.resources.displayMetrics
            // The decor view is measured and laid out at the display size that the qualifiers set,
            // so it has a size to draw at.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            // coerceAtLeast(1) keeps a zero width or height away from createBitmap, which rejects
            // zero sizes.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[$name] picture: ${file.path}")
        }.onFailure { println("[$name] no picture: $it") }
    }

    /**
     * Walks the tree depth first, in child order; a view that is not VISIBLE drops its whole
     * subtree, and a TextView, which includes buttons and edit fields, gives its text only if it
     * is not blank.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
