package com.tools.pay

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tools.pay.stub.PayBackend
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Starts the billing stand-in and initialises PaySdk against it, as the app does after consent. */
abstract class PayTestBase {
    lateinit var backend: PayBackend
    lateinit var app: Application
    var initUser: UserInfo? = null

    @Before
    fun startSdk() {
        backend = PayBackend()
        app = RuntimeEnvironment.getApplication()
        initUser = initSdk(backend.start())
    }

    @After
    fun stopBackend() = backend.stop()

    fun initSdk(baseUrl: String): UserInfo? {
        // The prefs outlive one test's application; a fresh device starts with none.
        runCatching { PaySdk.clearCache() }
        var done = false
        var user: UserInfo? = null
        PaySdk.init(app, SdkConfig(baseUrl = baseUrl), object : LoginCallback {
            override fun onResult(success: Boolean, userInfo: UserInfo?) {
                user = userInfo
                done = true
            }
        })
        waitFor { done }
        return user
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun sku(skuId: String): SkuItem =
        GsonHolder.gson.fromJson(GsonHolder.gson.toJson(backend.skus.first { it["skuId"] == skuId }), SkuItem::class.java)
}
