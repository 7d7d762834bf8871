/*
 * Tests PaySdk against the local backend from PayTestBase. It covers anonymous registration on
 * init, user and SKU queries, order creation and failure codes for each payment type, login
 * through the entry activity, logout and account deletion, connection release after error replies,
 * and the review-account dialog. Callback results are captured into local vars and polled with
 * waitFor, which also runs the main looper. Suspend calls run inside runBlocking.
 */
package com.tools.pay

import android.content.ComponentName
import androidx.activity.ComponentActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tools.pay.net.Request
import com.tools.pay.platform.RealWXEntryActivity
import com.tools.pay.ui.VipAccountDialog
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaySdkTest : PayTestBase() {

    /**
     * Holds the code and message that PaySdk passes to payFail.
     */
    private class Failure(val code: Int, val msg: String)

    /**
     * Starts a payment and returns a reader for the captured failure. With waitForIt false it
     * returns at once, so the caller can drive the activity first; the reader gives null until
     * payFail fires.
     */
    private fun payUntilFailure(activity: ComponentActivity, sku: SkuItem, waitForIt: Boolean = true): () -> Failure? {
        var failure: Failure? = null
        PaySdk.pay(activity, sku, payFail = { _, code, msg -> failure = Failure(code, msg) })
        if (waitForIt) waitFor { failure != null }
        return { failure }
    }

    @Test
    fun initRegistersAnAnonymousUserWhoIsNotVip() {
        val user = initUser!!
        assertEquals(true, user.isNewUser)
        assertFalse(user.isVip)
        assertEquals(user.userId, PaySdk.userFlow.value?.userId)
        assertEquals(user.userId, PaySdk.userId)
        // The backend keys its users by the SDK token, so init registers exactly one user under
        // it.
        assertEquals(setOf(PaySdk.token), backend.users.keys)
        assertFalse(PaySdk.isAccountBound)
        // Handlers exist for payment types 0, 1, 10 and 12, the same four types that querySkuList
        // returns below.
        assertEquals(setOf(0, 1, 10, 12), PayHandlerRegistry.handlers.keys)
    }

    @Test
    fun getUserInfoParsesTheUserAndSeesVipOnlyAfterPayment() {
        // Before payment the server reports a non-VIP user. After markPaid, the parsed user is
        // VIP, has the backend's expiry and also becomes the userFlow value.
        assertFalse(runBlocking { PaySdk.getUserInfo() }!!.isVip)
        backend.markPaid(initUser!!.userId, "vip_year_ali")
        val user = runBlocking { PaySdk.getUserInfo() }!!
        assertTrue(user.isVip)
        assertEquals("2099-12-31", user.expireDate)
        assertEquals(user, PaySdk.userFlow.value)
    }

    @Test
    fun userIdFallsBackToTheTokenWhenNoUserIsKnown() {
        // Nothing listens on port 1 of loopback, so init gives no user and userId falls back to
        // the token.
        assertNull(initSdk("http://127.0.0.1:1"))
        assertEquals(PaySdk.token, PaySdk.userId)
    }

    @Test
    fun skuListAndConfigComeFromTheServer() {
        val skus = runBlocking { PaySdk.querySkuList() }!!
        // The SKU ids match the backend's list one for one and in the same order.
        assertEquals(backend.skus.map { it["skuId"] }, skus.map { it.skuId })
        assertEquals(listOf(0, 1, 10, 12), skus.map { it.type })
        assertTrue(runBlocking { PaySdk.getSkuConfig() }!!.isAvailable())
    }

    @Test
    fun wechatPayCreatesAnUnpaidOrderAndFailsWithoutWechat() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The wx SKU creates an order with payType 0 that stays unpaid, then fails with -10 and
        // the not-installed message; the user stays non-VIP.
        val failure = payUntilFailure(activity, sku("vip_month_wx"))()!!
        assertEquals(-10, failure.code)
        assertEquals(app.getString(R.string.pay_sdk_failed_not_install, "微信"), failure.msg)
        assertEquals(0, backend.orders.single().payType)
        assertFalse(backend.orders.single().paid)
        assertFalse(PaySdk.userFlow.value!!.isVip)
    }

    @Test
    fun failureCodesGiveTheirMessages() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A type with no registered handler fails with -1, and an unknown skuId fails with -3.
        // Neither leaves an order on the backend.
        val noHandler = payUntilFailure(activity, sku("vip_year_ali").copy(type = 5))()!!
        assertEquals(-1, noHandler.code)
        assertEquals(app.getString(R.string.pay_sdk_not_support), noHandler.msg)
        val noOrder = payUntilFailure(activity, sku("vip_year_ali").copy(skuId = "unknown"))()!!
        assertEquals(-3, noOrder.code)
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay_no_order), noOrder.msg)
        assertTrue(backend.orders.isEmpty())
    }

    /**
     * Both redirect tests use this. The pay flow starts an outside URI, and the test checks its
     * prefix. Pausing and resuming the activity stands for the user coming back, after which the
     * SDK reports -1 and the order stays unpaid.
     */
    private fun payInAlipayAndReturn(skuId: String, expectedUri: String) {
        val controller: ActivityController<ComponentActivity> = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val result = payUntilFailure(controller.get(), sku(skuId), waitForIt = false)
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity below can
        // still take it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().startsWith(expectedUri))
        controller.pause().resume()
        waitFor { result() != null }
        assertEquals(-1, result()!!.code)
        assertEquals(app.getString(R.string.pay_sdk_failed_to_pay), result()!!.msg)
        assertFalse(backend.orders.single().paid)
    }

    @Test
    fun easyPayOpensTheAlipayPageAndEndsUnpaid() =
        payInAlipayAndReturn("vip_year_h5", "alipays://platformapi/startapp?appId=20000067&url=")

    @Test
    fun douGongOpensAlipayScanAndEndsUnpaid() =
        payInAlipayAndReturn("vip_life_qr", "alipays://platformapi/startapp?saId=10000007&qrcode=")

    @Test
    fun wechatLoginBindsTheAccountThroughTheEntryActivity() {
        var error: Int? = null
        var loggedIn: UserInfo? = null
        val callback = object : AuthUserCallback {
            override fun onSuccess(userInfo: UserInfo) { loggedIn = userInfo }
            override fun onError(code: Int, extra: String, msg: String) { error = code }
        }
        // Login type 0 fails with -10 here, and type 7, which has no handler, fails with -99.
        PaySdk.login(AuthConfig("wx-app"), 0, callback)
        assertEquals(-10, error)
        PaySdk.login(AuthConfig("wx-app"), 7, callback)
        assertEquals(-99, error)

        // The manifest alias named wxapi.WXEntryActivity in the app's package must target
        // RealWXEntryActivity.
        val alias = app.packageManager.getActivityInfo(ComponentName(app, "com.pridador.smartkeyboard.wxapi.WXEntryActivity"), 0)
        assertEquals(RealWXEntryActivity::class.java.name, alias.targetActivity)
        // The callback is set on WxPayManager before an auth response with code c1 arrives. The
        // backend turns that code into account wx_c1, the account becomes bound and the entry
        // activity finishes.
        WxPayManager.requestCallback = callback
        val entry = Robolectric.buildActivity(RealWXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "c1" })
        waitFor { loggedIn != null }
        assertEquals("wx_c1", loggedIn!!.account)
        assertTrue(PaySdk.isAccountBound)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun logoutUnbindsAndCancelAccountDeregisters() {
        // Verifying code c2 with type 0 binds an account. logout unbinds it but keeps the single
        // backend user, and cancelAccount then removes that user.
        runBlocking { PayAuth.verify(0, "c2", null, null) }
        assertTrue(PaySdk.isAccountBound)
        assertTrue(runBlocking { PaySdk.logout() })
        assertFalse(PaySdk.isAccountBound)
        assertEquals(1, backend.users.size)

        assertTrue(runBlocking { PaySdk.cancelAccount() })
        assertTrue(backend.users.isEmpty())
    }

    @Test
    fun errorStatusRepliesGiveTheirConnectionsBack() {
        // No context serves this path, so the stand-in answers every call, init's included, with 404.
        assertNull(initSdk(PaySdk.payConfig.baseUrl + "/none"))
        // Every call here receives the 404 reply, and each one must hand its connection back.
        runBlocking {
            PaySdk.querySkuList(); PaySdk.getSkuConfig(); PaySdk.getSignInfos(); PaySdk.getSubscribeRecords()
            PaySdk.queryPayChannel(1); PaySdk.unsubscribe(1); PaySdk.checkStopTime(); PaySdk.refundAndFeedback("T1", 1)
            Request.audit("a", "b"); PaySdk.logout(); PaySdk.cancelAccount()
        }
        // If every response was closed, no connection is still in use, so the pool's total count
        // equals its idle count.
        val pool = Request.getClient().connectionPool
        assertEquals(pool.connectionCount(), pool.idleConnectionCount())
    }

    @Test
    fun vipAccountDialogAsksTheServer() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // Each click sends the server's answer to the callback. The first credentials are unknown
        // and give false. After the backend adds them, the second click gives true and closes the
        // dialog.
        val dialog = VipAccountDialog(activity) { results += it }
        dialog.show()
        dialog.findViewById<EditText>(R.id.name).setText("reviewer")
        dialog.findViewById<EditText>(R.id.pwd).setText("secret")
        dialog.findViewById<android.view.View>(R.id.ok).performClick()
        waitFor { results.size == 1 }
        backend.addAuditAccount("reviewer", "secret")
        dialog.findViewById<android.view.View>(R.id.ok).performClick()
        waitFor { results.size == 2 }
        assertEquals(listOf(false, true), results)
        assertFalse(dialog.isShowing)
    }
}
