/*
 * Drives the SMS login pages under Robolectric against a LoginBackend server and checks what the
 * login reports to its callback. setUp gives initLogin the server's base URL and a
 * RecordingCallback before each test, and tearDown closes the server. openSmsPage opens the login
 * the way a calling screen does, through PhoneLoginHelper.smsLogin. page() idles the main looper
 * and returns the navigation host's current fragment. openVerifyPage jumps straight to the code
 * page for a given phone. Tests fill in and tap the pages' view bindings, then compare the
 * callback's recorded event strings and the server's received requests.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.login.support.AesUtils
import app.login.support.ConfirmDialog
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import com.callaren.phonelogin.stub.LoginBackend
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsLoginTest {
    /**
     * JUnit builds a new test-class instance for each test, so each test gets its own server, with
     * its own received requests and issued codes.
     */
    private val server = LoginBackend.Alone()
    /**
     * Records each outcome the login reports as a string, such as "success:sms_login" or
     * "failure:sms_login:401:wrong code:", in the order reported.
     */
    private val callback = RecordingCallback()
    /**
     * This is a getter, so each use fetches the main looper's shadow again rather than holding
     * one.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() = initLogin(server.baseUrl, callback)

    @After
    fun tearDown() = server.close()

    /** Opens the SMS page the way a screen asking for login does. */
    private fun openSmsPage(): PlNoteLoginActivity {
        // A plain activity plays the screen that asks for login; smsLogin only needs it as the
        // activity to start the next one from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhoneLoginHelper.smsLogin(host)
        // Robolectric records started activities instead of launching them, so the SMS page is
        // built from the recorded intent, with the extras smsLogin put on it.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
    }

    private fun PlNoteLoginActivity.page(): Fragment {
        // Idling first runs pending navigation and fragment transactions, so the fragment returned
        // is the one now on screen.
        looper.idle()
        val host = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun PlNoteLoginActivity.openVerifyPage(phone: String): PlVerifyInputFrag {
        val host = supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        // Navigating directly skips the phone page and its code request; the phone goes in the
        // EXTRA_PHONE argument that the verify page reads.
        host.navController.navigate(R.id.plVerifyInputFrag, bundleOf(PlVerifyInputFrag.EXTRA_PHONE to phone))
        return page() as PlVerifyInputFrag
    }

    @Test
    fun smsLoginWithTheSentCodeSucceeds() {
        val activity = openSmsPage()
        (activity.page() as PlPhoneInputFrag).binding!!.apply {
            // An 11-digit number beginning 138 passes the phone check; ticking the agreement box
            // lets Next go on without the consent dialog that the last test covers.
            etInputPhone.setText("13812345678")
            cbAgreement.isChecked = true
            btnNext.performClick()
        }
        // Tapping Next calls the server before the page changes, so the switch is awaited instead
        // of asserted at once.
        waitUntil { activity.page() is PlVerifyInputFrag }
        (activity.page() as PlVerifyInputFrag).binding!!.apply {
            // The backend files issued codes under the encrypted phone, so the same
            // AesUtils.encrypt is applied to look up the code that was just sent.
            etInputVerify.setText(server.backend.codeFor(AesUtils.encrypt("13812345678")!!))
            btnGetSubmit.performClick()
        }
        waitUntil { callback.events.isNotEmpty() }
        assertEquals(listOf("success:sms_login"), callback.events)
        // One second of looper time lets the page's delayed finish run before isFinishing is
        // checked.
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyCodeSendsNothing() {
        val verify = openSmsPage().openVerifyPage("13812345678")
        verify.binding!!.btnGetSubmit.performClick()
        // A short real wait gives any request started off the main thread time to reach the server
        // before its absence is asserted.
        Thread.sleep(200)
        looper.idle()
        assertTrue(server.backend.received.none { it.path == "/login/checkCode" })
        assertTrue(callback.events.isEmpty())
    }

    @Test
    fun wrongCodeReportsTheServerAnswer() {
        val activity = openSmsPage()
        activity.openVerifyPage("13812345678").binding!!.apply {
            // The server never issued this code; the expected event carries the server's 401
            // status and message through unchanged.
            etInputVerify.setText("000000")
            btnGetSubmit.performClick()
        }
        waitUntil { callback.events.isNotEmpty() }
        assertEquals(listOf("failure:sms_login:401:wrong code:"), callback.events)
        // A failed check leaves the page open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun phoneInputAllowsNextOnlyForAValidNumber() {
        val binding = (openSmsPage().page() as PlPhoneInputFrag).binding!!
        // With three digits the clear icon already shows, since any text brings it up, but Next
        // stays disabled.
        binding.etInputPhone.setText("138")
        assertEquals(View.VISIBLE, binding.ivClearInput.visibility)
        assertFalse(binding.btnNext.isEnabled)
        binding.etInputPhone.setText("13812345678")
        assertTrue(binding.btnNext.isEnabled)
        // A number beginning 12 is refused: Next turns off again and the str_pl_phone_err toast
        // appears.
        binding.etInputPhone.setText("12812345678")
        assertFalse(binding.btnNext.isEnabled)
        assertEquals(binding.root.context.getString(R.string.str_pl_phone_err), ShadowToast.getTextOfLatestToast())
        // Clearing empties the field, which hides the icon and leaves Next disabled.
        binding.ivClearInput.performClick()
        assertEquals(View.GONE, binding.ivClearInput.visibility)
        assertFalse(binding.btnNext.isEnabled)
    }

    @Test
    fun verifyPageMasksThePhoneCountsDownAndResends() {
        val verify = openSmsPage().openVerifyPage("13812345678")
        val binding = verify.binding!!
        // The number is shown with a prefix and with its middle four digits masked.
        assertTrue(binding.tvPhoneInfo.text.contains("86138****5678"))
        assertFalse(binding.tvResetGetVerify.isEnabled)
        // Right after the page opens, the resend link is disabled and its countdown text already
        // reads 119.
        assertEquals(verify.getString(R.string.str_pl_count_time_reset, 119), binding.tvResetGetVerify.text.toString())
        // 121 one-second steps run the countdown past zero, after which the link is enabled and
        // shows the request-code text.
        repeat(121) { looper.idleFor(Duration.ofSeconds(1)) }
        assertTrue(binding.tvResetGetVerify.isEnabled)
        assertEquals(verify.getString(R.string.str_pl_et_phone_code_text), binding.tvResetGetVerify.text.toString())

        binding.tvResetGetVerify.performClick()
        // A resend disables the link again while a new code is requested; the server then holds a
        // code for this phone.
        waitUntil { !binding.tvResetGetVerify.isEnabled }
        assertNotNull(server.backend.codeFor(AesUtils.encrypt("13812345678")!!))
    }

    @Test
    fun thePhonePageGetsTheAliLoginFlagOfTheIntent() {
        // The activity is built from its own intent, not through smsLogin, so that STATE_EXTRA can
        // be set on the intent directly.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlNoteLoginActivity::class.java)
            .putExtra(PlNoteLoginActivity.STATE_EXTRA, true)
        val page = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get().page()
        // The activity passes the flag on to its start page inside a bundle stored under
        // TYPE_EXTRA.
        assertTrue(page.requireArguments().getBundle(PlNoteLoginActivity.TYPE_EXTRA)!!.getBoolean(PlNoteLoginActivity.STATE_EXTRA))
    }

    @Test
    fun closingTheVerifyPageGoesBackToThePhonePage() {
        val activity = openSmsPage()
        // The verify page's close icon navigates back to the phone page instead of finishing the
        // activity.
        activity.openVerifyPage("13812345678").binding!!.ivClose.performClick()
        assertTrue(activity.page() is PlPhoneInputFrag)
    }

    @Test
    fun agreementDialogLinksToThePolicyAndAgreeSendsTheCode() {
        val activity = openSmsPage()
        val binding = (activity.page() as PlPhoneInputFrag).binding!!
        binding.etInputPhone.setText("13812345678")
        // The agreement box is left unticked, so Next opens the ConfirmDialog and the server
        // receives nothing yet.
        binding.btnNext.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        assertTrue(server.backend.received.isEmpty())

        val deal = dialog.binding.dealText
        val text = deal.text as Spanned
        // Among the dialog text's clickable spans, this picks the one whose covered text is the
        // privacy policy label.
        val privacy = text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == activity.getString(R.string.str_pl_privacy_policy) }
        privacy.onClick(deal)
        // The span starts PhoneLoginWebClientActivity with PRIVACY_URL in its "url" extra;
        // building that activity then checks that its WebView loads the same URL.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(PRIVACY_URL, web.getStringExtra("url"))
        val page = Robolectric.buildActivity(PhoneLoginWebClientActivity::class.java, web).setup().get()
        assertEquals(PRIVACY_URL, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // Agreeing closes the dialog, ticks the box and goes on to request the code, after which
        // the verify page follows.
        dialog.binding.confirmButton.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(binding.cbAgreement.isChecked)
        waitUntil { activity.page() is PlVerifyInputFrag }
    }
}
