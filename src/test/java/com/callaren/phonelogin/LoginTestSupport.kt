/*
 * Shared test helpers: a callback that records each SDK report as one string, fixed agreement
 * URLs, a setup that starts the pay SDK and then the phone login SDK against a given base URL, and
 * a polling wait that drains the Robolectric main looper.
 */
package com.callaren.phonelogin

import com.tools.pay.PaySdk
import com.tools.pay.SdkConfig
import android.app.Application
import android.os.Looper
import com.callaren.phonelogin.data.PlCallback
import com.callaren.phonelogin.data.PlParams
import com.callaren.phonelogin.data.ProtocolParams
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** Records what the SDK reports to the host, one line per callback. */
class RecordingCallback : PlCallback {
    /**
     * Copy-on-write, so a test can read it while callbacks append from another thread.
     */
    val events = CopyOnWriteArrayList<String>()

    override fun onLoginSuccess(type: String) {
        events += "success:$type"
    }

    override fun onLoginFailure(type: String, code: String, msg: String, reason: String) {
        // Joins every field with colons, e.g. failure:one_key_login:600011:600011:no token.
        events += "failure:$type:$code:$msg:$reason"
    }

    override fun onAuthPageShown() {
        events += "shown"
    }

    override fun onAuthPageFailed(code: String, msg: String) {
        events += "page-failed:$code:$msg"
    }

    override fun onCancel(type: String) {
        events += "cancel:$type"
    }
}

const val PRIVACY_URL = "https://standin.example/privacy"
const val AGREEMENT_URL = "https://standin.example/agreement"

fun initLogin(baseUrl: String, callback: PlCallback) {
    // The app starts the pay SDK first: login requests carry its user token.
    PaySdk.init(RuntimeEnvironment.getApplication(), SdkConfig(baseUrl = baseUrl), null)
    PhoneLoginHelper.baseUrl = baseUrl
    PhoneLoginHelper.init(
        RuntimeEnvironment.getApplication() as Application,
        PlParams("app-id", "app-secret", "test-channel", aesKey = "test-key-16bytes"),
        object : ProtocolParams {
            override fun userAgreementUrl() = AGREEMENT_URL
            override fun privacyPolicyUrl() = PRIVACY_URL
        },
        callback
    )
    // Runs the main-looper tasks posted during init, so setup is finished before the test acts.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds (network answers arrive on other threads). */
fun waitUntil(done: () -> Boolean) {
    // Fails after five seconds; each pass sleeps 10 ms, then runs pending main-looper work so
    // posted callbacks can fire.
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
