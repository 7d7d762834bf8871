/*
 * Implements a pay channel that creates an order on the server, sends the user to Alipay with the
 * returned QR code, and decides the outcome by polling the user's VIP status once they come back.
 * pay awaits the order through OrderResponseCallback, stores the caller's callback in
 * pendingCallback and calls openAlipayPage. openAlipayPage arms a return detector before starting
 * Alipay: a lifecycle coroutine for a ComponentActivity, or an ActivityLifecycleCallbacks listener
 * otherwise. Both state fields live on this singleton, so only one payment is tracked at a time,
 * and checkPayResult reports to the stored callback and then clears it.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tools.pay.net.Request
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object DouGongPay: PayHandler {

    /**
     * Callback of the payment in flight. pay sets it just before leaving for Alipay, and
     * checkPayResult or a failed launch resolves and clears it. A second pay overwrites it.
     */
    private var pendingCallback: PayCallback? = null
    /**
     * Resume listener used only when the activity is not a ComponentActivity; it is kept so it can
     * be unregistered later.
     */
    private var lifecycleCallbacks: ActivityResumeCallbacks? = null

    override fun channelId(): Int = 12

    override fun login(
        request: AuthConfig,
        callback: AuthUserCallback?,
    ) {
        // Login is not offered on this channel, so the caller gets error -99 at once with a
        // localized message.
        callback?.onError(
            -99,
            "",
            PaySdk.context.getString(R.string.pay_sdk_not_support_login),
        )
    }

    fun openAlipayPage(activity: Activity, qrCode: String) {
        // Drops a listener left over from an earlier call, so two listeners never watch for the
        // same return.
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
        var resumeJob: Job? = null
        if (activity is ComponentActivity) {
            // Runs in the activity's lifecycle scope, so the check is cancelled if the activity is
            // destroyed before the user returns.
            resumeJob = activity.lifecycleScope.launch {
                // Wait until the activity leaves the foreground for Alipay and comes back
                activity.lifecycle.awaitState { !it.isAtLeast(Lifecycle.State.RESUMED) }
                activity.lifecycle.awaitState { it.isAtLeast(Lifecycle.State.RESUMED) }
                PaySdk.showLoading(activity)
                checkPayResult()
                PaySdk.hideLoading(activity)
            }
        } else {
            // Fallback for plain activities. It reacts only to a resume of this same activity and
            // unregisters at once, so later resumes do not start a second check.
            lifecycleCallbacks = ActivityResumeCallbacks({ hostActivity ->
                if (activity == hostActivity) {
                    unregisterLifecycleCallback(activity)
                    // A plain Activity has no lifecycleScope, so the check runs in the repository
                    // scope instead.
                    UserRepository.scope.launch {
                        PaySdk.showLoading(activity)
                        checkPayResult()
                        PaySdk.hideLoading(activity)
                    }
                }
            }).also {
                (activity.applicationContext as Application).registerActivityLifecycleCallbacks(it)
            }
        }

        // The QR code is URL-encoded so that its own ?, & and = characters stay inside the qrcode
        // parameter.
        val url = "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(qrCode)}"
        PayLogger.log("open alipay page\n$url")
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .apply { 
                    // NEW_TASK is needed because the intent is started from PaySdk.context, which
                    // need not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // Covers the case where nothing can handle the scheme, for example when Alipay is not
            // installed. The user never left, so no return is waited for.
            resumeJob?.cancel()
            unregisterLifecycleCallback(activity)
            // Uses the same -1 code as a payment that polling could not confirm.
            pendingCallback?.onFail(-1)
            pendingCallback = null
        }
    }

    /**
     * Does nothing when no fallback listener is registered.
     */
    private fun unregisterLifecycleCallback(activity: Activity) {
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    /**
     * Waits one second, then checks up to 4 times, one second apart. The retry count goes 1, 2, 3,
     * 4 and the loop ends at 4, so the last check falls about 4 seconds after the return.
     */
    private suspend fun checkPayResult() {
        PayLogger.log("next resume happen, start check pay result")
        var payResult = false
        var retry = 0
        val maxRetry = 4

        delay(1000)
        while (true) {
            PayLogger.log("loop check pay result, retry count $retry")
            val userInfo = PaySdk.getUserInfo()
            // VIP status counts as proof of payment; null user info counts as not yet paid.
            if (userInfo?.isVip == true) {
                PayLogger.log("loop check pay result, pay success")
                payResult = true
                break
            }
            retry++
            if (retry >= maxRetry) {
                break
            }
            delay(1000)
        }

        PayLogger.log("loop finish, payResult is $payResult")
        if (payResult) {
            PayEventReporter.report("pay_dg_suc")
            pendingCallback?.onSuccess()
        } else {
            PayEventReporter.report("pay_dg_fail_loop")
            pendingCallback?.onFail(-1)
        }
        // Cleared so that a later return cannot report the same payment twice.
        pendingCallback = null
    }

    /**
     * Reports -3 when no order comes back, and -99 for a missing activity, an empty QR code or an
     * unsupported sub channel.
     */
    override fun pay(request: PayRequest, callback: PayCallback) {
        UserRepository.getScope(request.activity).launch {
            // A SKU without a sub channel is treated as sub channel 1.
            val subChannel = request.sku.subChannel ?: 1
            val skuId = request.sku.skuId
            val customData = request.customData
            // Suspends until OrderResponseCallback resumes it with the parsed order, or with null
            // on any failure.
            val orderInfo = suspendCancellableCoroutine<OrderInfo?> { continuation ->
                val url = Request.getBaseUrl() + "/api/v1/payment/dou/gong/pay"
                val params = mutableMapOf(
                    "skuId" to skuId,
                    "channel" to subChannel,
                )
                if (customData != null) {
                    // customData is sent as one JSON-encoded string field, not as nested
                    // parameters.
                    params["customData"] = GsonHolder.gson.toJson(customData)
                }
                val httpRequest = okhttp3.Request.Builder().url(url).post(CodeUtil.buildBody(params)).build()
                Request.getClient().newCall(httpRequest).enqueue(OrderResponseCallback(continuation))
            }
            if (orderInfo == null) {
                callback.onFail(-3)
                return@launch
            }
            // Only sub channel 1, which opens the Alipay page, is supported
            when(subChannel) {
                1 -> {
                    val activity = request.activity
                    if (activity == null) {
                        callback.onFail(-99)
                    } else {
                        val qrCode = orderInfo.qrCode
                        if (qrCode.isNullOrEmpty()) {
                            callback.onFail(-99)
                        } else {
                            // Stored before leaving the app so that checkPayResult can report to
                            // it once the user returns.
                            pendingCallback = callback
                            // Loading is hidden while the user is in Alipay; checkPayResult shows
                            // it again during polling.
                            PaySdk.hideLoading(activity)
                            openAlipayPage(activity, qrCode.orEmpty())
                        }
                    }
                }
                else -> {
                    PayLogger.log("DouGongPay not support. subChannel=$subChannel")
                    callback.onFail(-99)
                }
            }
        }
    }
}
