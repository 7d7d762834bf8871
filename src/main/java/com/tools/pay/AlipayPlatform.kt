/*
 * Places an order with the backend, opens the returned H5 payment page inside the Alipay app
 * through a URL scheme, and decides success by polling the user's VIP status once the user comes
 * back. pay() posts the order on a coroutine, stores the caller's callback in pendingCallback and
 * hands the page URL to openAlipayPage. openAlipayPage arms a return detector before it fires the
 * intent: a lifecycle observer for a ComponentActivity, or application-wide
 * ActivityResumeCallbacks for other activities. On return the detector runs checkPayResult, which
 * reports the outcome and clears pendingCallback. Both fields are single shared slots on the
 * object, so only one payment is tracked at a time.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tools.pay.net.Request
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object AlipayPlatform : PayHandler {

    /**
     * Set by pay() just before the page opens. It is reported and nulled by checkPayResult or by
     * the launch-failure path, so a later resume cannot fire it again.
     */
    var pendingCallback: PayCallback? = null

    /**
     * Only used for activities that are not a ComponentActivity. It is kept so it can be removed
     * from the Application again.
     */
    private var lifecycleCallback: ActivityResumeCallbacks? = null


    override fun channelId(): Int = 10

    /**
     * Always reports error -99 with a localized message and never starts any login flow.
     */
    override fun login(request: AuthConfig, callback: AuthUserCallback?) {
        // 不拉支付宝登录了
        callback?.onError(
            -99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login)
        )
    }

    /**
     * Does nothing if no listener is registered. Nulling the field makes repeated calls harmless.
     */
    fun unregisterResumeListener(activity: Activity) {
        lifecycleCallback?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallback = null
    }

    /**
     * Waits one second, then checks VIP status up to four times, one second apart. That gives
     * roughly four seconds in all before the payment counts as failed.
     */
    private suspend fun checkPayResult() {
        PayLogger.log("next resume happen, start check pay result")
        delay(1000)
        var i = 0;
        var payResult = false;
        while (true) {
            PayLogger.log("loop check pay result, retry count $i")
            if (PaySdk.getUserInfo()?.isVip == true) {
                payResult = true;
                PayLogger.log("loop check pay result, pay success")
                break;
            }
            i++
            if (i >= 4) {
                break;
            }
            delay(1000)
        }
        PayLogger.log("loop finish, payResult is $payResult")
        if (payResult) {
            PayEventReporter.report("pay_ep_suc")
            pendingCallback?.onSuccess()
        } else {
            PayEventReporter.report("pay_ep_fail_loop")
            pendingCallback?.onFail(-1)
        }
        // Cleared whatever the outcome, so each stored callback is answered once.
        pendingCallback = null
    }

    fun openAlipayPage(activity: Activity, url: String) {
        // Drops any listener left from an earlier call so it cannot trigger a check for this
        // payment.
        unregisterResumeListener(activity)
        var resumeJob: Job? = null
        if (activity is ComponentActivity) {
            resumeJob = activity.lifecycleScope.launch {
                // 等待从支付宝返回后的下一次 resume
                suspendCancellableCoroutine<Unit> { continuation ->
                    var paused = false
                    // The activity is already resumed when this observer is added, and a new
                    // observer is replayed ON_RESUME right away. Requiring a prior ON_PAUSE makes
                    // it wait for the return from Alipay instead.
                    val observer = object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_PAUSE) {
                                paused = true
                            } else if (event == Lifecycle.Event.ON_RESUME && paused) {
                                activity.lifecycle.removeObserver(this)
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            }
                        }
                    }
                    activity.lifecycle.addObserver(observer)
                    // Removes the observer when lifecycleScope cancels the job, for example when
                    // the activity is destroyed or the launch below fails.
                    continuation.invokeOnCancellation { activity.lifecycle.removeObserver(observer) }
                }
                PaySdk.showLoading(activity)
                checkPayResult()
                PaySdk.hideLoading(activity)
            }
        } else {
            // Listens to every activity resume in the app and reacts only to this activity. It
            // unregisters on the first match so the check runs once, and it runs in
            // UserRepository.scope.
            lifecycleCallback = ActivityResumeCallbacks { resumeActivity ->
                if (activity == resumeActivity) {
                    unregisterResumeListener(resumeActivity)
                    UserRepository.scope.launch {
                        PaySdk.showLoading(resumeActivity)
                        checkPayResult()
                        PaySdk.hideLoading(resumeActivity)
                    }
                }
            }
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(lifecycleCallback)
        }


        var suffix = "ts=${System.currentTimeMillis()}"
        if (PaySdk.payConfig.isDebug) {
            suffix += "&debug=1"
        }

        val pageUrl = "${url}&$suffix"
        // The whole page URL is percent-encoded, so its own "?" and "&" stay inside the single url
        // parameter of the scheme.
        val scheme = "alipays://platformapi/startapp?appId=20000067&url=${
            Uri.encode(
                pageUrl
            )
        }"
        PayLogger.log("open alipay page\n$scheme")
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, scheme.toUri()
            )
            // The activity is started from PaySdk.context rather than from the activity. This flag
            // allows that when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // Also covers the case where no installed app handles the scheme; the user never left,
            // so no return is waited for.
            resumeJob?.cancel()
            unregisterResumeListener(activity)
            pendingCallback?.onFail(-1)
            pendingCallback = null
        }
    }

    // 下单并发起支付
    override fun pay(request: PayRequest, callback: PayCallback) {
        val scope = UserRepository.getScope(request.activity)
        scope.launch {
            // A missing subChannel defaults to 1, and 1 is the only value handled further down.
            val subChannel = request.sku.subChannel ?: 1

            val skuId = request.sku.skuId
            val customData = request.customData

            // 发起下单请求
            val baseUrl = Request.getBaseUrl() + "/api/v1/payment/easy/pay/h5"
            val params = mutableMapOf<String, Any?>("skuId" to skuId, "channel" to subChannel)
            if (customData != null) {
                // customData is sent as a JSON string inside the form parameters, not as a nested
                // object.
                params["customData"] = GsonHolder.gson.toJson(customData)
            }
            // Suspends until OrderResultCallback resumes it. A null result ends the payment with
            // -3.
            val orderInfo = suspendCancellableCoroutine<OrderInfo?> { continuation ->
                val httpRequest = okhttp3.Request.Builder()
                    .url(baseUrl)
                    .post(CodeUtil.buildBody(params))
                    .build()
                Request.getClient().newCall(httpRequest).enqueue(OrderResultCallback(continuation))
            }
            if (orderInfo == null) {
                callback.onFail(-3)
                return@launch
            }

            // Fails with -99 when no activity is attached or the order has no payUrl. Either check
            // stops before pendingCallback is touched.
            suspend fun doWithWebEntry() {
                val act = request.activity ?: run {
                    callback.onFail(-99)
                    return
                }
                if (orderInfo.payUrl.isNullOrEmpty()) {
                    callback.onFail(-99)
                    return
                }
                // Stored before the page opens, because both checkPayResult and the launch-failure
                // path read it from this shared field.
                pendingCallback = callback

                PaySdk.hideLoading(act)
                openAlipayPage(act, orderInfo.payUrl ?: "")
            }

            if (subChannel == 1) {
                doWithWebEntry()
            } else {
                PayLogger.log("EasyPay not support. subChannel=$subChannel")
                callback.onFail(-99)
                return@launch
            }
        }
    }
}
