/*
 * Covers the one-key phone login outcomes against a local stub backend: a full login, a token
 * failure after the auth page showed, a page that never opened, a user cancel, a token the server
 * rejects, and an unreachable server. Each case checks the exact callback events and whether the
 * SMS login page was opened as the fallback.
 */
package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import app.login.support.OneKeyTokenListener
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.stub.LoginBackend
import loginstate.AppGlobals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneKeyLoginTest {
    /**
     * A fresh stub backend per test instance; tearDown closes it.
     */
    private val server = LoginBackend.Alone()
    private val callback = RecordingCallback()
    private lateinit var host: Activity

    @Before
    fun setUp() {
        initLogin(server.baseUrl, callback)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Consumes the next started activity, so call it once per test.
     */
    private fun smsPageOpened() =
        shadowOf(host).nextStartedActivity?.component?.className == PlNoteLoginActivity::class.java.name

    @Test
    fun oneKeyLoginWithTheOperatorTokenSucceeds() {
        PhoneLoginHelper.oneKeyLogin(host)
        // Waits for both shown and success, since they arrive asynchronously.
        waitUntil { callback.events.size == 2 }
        assertEquals(listOf("shown", "success:one_key_login"), callback.events)
        assertNull(AppGlobals.mAuthPageLoadDialog)
        assertEquals(false, smsPageOpened())
    }

    @Test
    fun tokenFailureOnTheAuthPageFallsBackToSms() {
        val listener = OneKeyTokenListener(host)
        // 600001 first marks the auth page as shown, so the later 600011 counts as a login
        // failure, not a page failure.
        listener.onTokenSuccess("""{"code":"600001"}""")
        listener.onTokenFailed("""{"code":"600011","msg":"no token"}""")
        assertEquals(listOf("shown", "failure:one_key_login:600011:600011:no token"), callback.events)
        assertEquals(false, AppGlobals.isAuthPageAlive)
        assertEquals(true, smsPageOpened())
    }

    @Test
    fun authPageThatNeverOpenedIsReportedAsPageFailure() {
        // Forces the page-not-open state, so the same kind of failure is reported as page-failed
        // instead.
        AppGlobals.isAuthPageAlive = false
        OneKeyTokenListener(host).onTokenFailed("""{"code":"600002","msg":"page failed"}""")
        assertEquals(listOf("page-failed:600002:page failed"), callback.events)
        assertEquals(true, smsPageOpened())
    }

    @Test
    fun userCancelOpensNoFallback() {
        OneKeyTokenListener(host).onTokenFailed("""{"code":"700000","msg":"back"}""")
        assertEquals(listOf("cancel:one_key_login"), callback.events)
        assertEquals(false, smsPageOpened())
    }

    @Test
    fun serverRejectingTheTokenFallsBackToSms() {
        // The stub backend answers this token with 401 bad token.
        OneKeyTokenListener(host).onTokenSuccess("""{"code":"600000","token":"forged"}""")
        waitUntil { callback.events.isNotEmpty() }
        assertEquals(listOf("failure:one_key_login:401:bad token:"), callback.events)
        assertEquals(true, smsPageOpened())
    }

    @Test
    fun unreachableServerIsReportedAsNetworkError() {
        // Closing the server first makes the token check fail in transport, which is reported as
        // -1 net_err.
        server.close()
        OneKeyTokenListener(host).onTokenSuccess("""{"code":"600000","token":"${com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.STANDIN_TOKEN}"}""")
        waitUntil { callback.events.isNotEmpty() }
        assertEquals(listOf("failure:one_key_login:-1:-1:net_err"), callback.events)
        assertEquals(true, smsPageOpened())
    }
}
