/*
 * Shows the login warning dialog on a Robolectric activity, clicks each clickable span in its text
 * and records the url extra of the activity each click starts, expecting the bracketed privacy and
 * agreement titles to open PRIVACY_URL and AGREEMENT_URL; then checks that the confirm button runs
 * the listener and closes the dialog.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import app.login.support.LoginWarnDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWarnDialogTest {

    @Test
    fun linksOpenTheAgreementsAndConfirmRunsTheListener() {
        // Needed for the ProtocolParams URLs that the spans open.
        initLogin("http://127.0.0.1:9/", RecordingCallback())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = false
        val dialog = LoginWarnDialog(activity).apply { onConfirmListener = { confirmed = true } }
        dialog.show()

        val content = dialog.binding.contentText
        val text = content.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Pairs each span's visible text with the url extra of the activity it started; comparing
        // as a set makes span order irrelevant.
        val opened = spans.map {
            it.onClick(content)
            val intent = shadowOf(activity).nextStartedActivity
            text.substring(text.getSpanStart(it), text.getSpanEnd(it)) to intent.getStringExtra("url")
        }.toSet()
        assertEquals(
            setOf(
                "《${activity.getString(R.string.str_pl_privacy_policy)}》" to PRIVACY_URL,
                "《${activity.getString(R.string.str_pl_str_protocol)}》" to AGREEMENT_URL
            ),
            opened
        )

        dialog.binding.confirmButton.performClick()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }
}
