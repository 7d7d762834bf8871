/*
 * Robolectric test that starts the login SDK against a local stub backend, sends one verify-code
 * request through its Retrofit client and checks the headers the server received: fixed package,
 * language, OS and channel values, an MD5 signature over token, package, language and timestamp, a
 * 32-character device id equal to the stored key_udid preference, and the presence of the
 * device-description headers.
 */
package com.callaren.phonelogin

import android.app.Application
import api.LoginApi
import app.login.support.DeviceIdentity
import app.login.support.LoginPreferences
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.stub.LoginBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderInterceptorTest {

    @Test
    fun everyRequestCarriesTheSignedDeviceHeaders() = LoginBackend.Alone().use { server ->
        initLogin(server.baseUrl, RecordingCallback())
        DeviceIdentity.deviceId = ""
        runBlocking {
            PhoneLoginHelper.mRetrofit!!.create(LoginApi::class.java)
                .sendVerifyCode("app-id", "app-secret", "android", 8, OneKeyLoginRequestBean().apply { phoneNumber = "p" })
        }
        // single() also asserts that exactly one request reached the backend.
        val h = server.backend.received.single().headers
        val pkg = RuntimeEnvironment.getApplication().packageName
        assertEquals(pkg, h.getFirst("pkg"))
        assertEquals("zh-CN", h.getFirst("lang"))
        assertEquals("android", h.getFirst("os"))
        assertEquals("test-channel", h.getFirst("ch"))
        val ts = h.getFirst("ts")
        // Recomputes vc as the MD5 of tk + pkg + zh-CN + ts; %032x on a positive BigInteger keeps
        // leading zeros, so a digest starting with byte 0x0a prints as 0a.
        val md5 = MessageDigest.getInstance("MD5").digest((h.getFirst("tk") + pkg + "zh-CN" + ts).toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), h.getFirst("vc"))
        val adid = h.getFirst("adid")
        assertTrue(adid.length == 32)
        assertEquals(adid, LoginPreferences.instance.prefs.getString("key_udid", null))
        for (name in listOf("w", "h", "model", "vendor", "sdk", "dpi", "v", "vn", "vs", "lc", "locale", "ntt", "brand")) {
            assertTrue(name, h.containsKey(name))
        }
    }
}
