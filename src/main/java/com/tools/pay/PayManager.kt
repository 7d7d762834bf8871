/*
 * Implements Alipay channel 1: pay fetches an order string and launches the cashier; login runs
 * Alipay auth through the blocking AuthTask or the callback-based OpenAuthTask and passes the auth
 * code to PayAuth.verify. A pending payment is held in object state, its callback and a weak
 * Activity reference, which requestPay consumes; a new pay overwrites that state, so one payment
 * is tracked at a time.
 */
package com.tools.pay

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import com.tools.pay.net.Request
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Alipay app (channel 1): pay with the Alipay SDK's PayTask, log in with AuthTask / OpenAuthTask. */
object PayManager : PayHandler {
    /**
     * Pending payment callback; requestPay reports -1 through it and nulls it when the caller is
     * gone.
     */
    var callback: PayCallback? = null
    /**
     * Weak, so a pending payment does not keep a destroyed Activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var resumeCallbacks: ActivityResumeCallbacks? = null

    override fun channelId(): Int = 1

    override fun login(request: AuthConfig, callback: AuthUserCallback?) {
        val activity = request.value() as? Activity
        if (activity == null) {
            callback?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
            return
        }
        UserRepository.getScope(activity).launch { requestAuth(activity, request, callback) }
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity
        if (activity == null) {
            callback.onFail(-99)
            return
        }
        UserRepository.getScope(activity).launch {
            // A null response and an empty order string both end as -3, no order.
            val orderInfo = Request.pay(request.sku.skuId, request.customData, request.userName)?.orderInfo
            if (orderInfo.isNullOrEmpty()) {
                callback.onFail(-3)
                return@launch
            }
            // Set only once an order exists, so a -3 leaves an earlier pending callback in place.
            this@PayManager.callback = callback
            activityRef = WeakReference(activity)
            // The cashier opens over the caller; a caller that is not in front waits for its resume.
            if ((activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) {
                // Removes a hook left by an earlier pay first, so at most one is registered.
                clearActivity(activity)
                resumeCallbacks = ActivityResumeCallbacks(ActivityResumeListener(activity, orderInfo))
                activity.application.registerActivityLifecycleCallbacks(resumeCallbacks)
            } else {
                // Also reached when the Activity is not a LifecycleOwner, since the null-safe
                // chain then gives null, not false.
                requestPay(orderInfo)
            }
        }
    }

    /** Drops the resume hook that holds the caller. */
    fun clearActivity(activity: Activity) {
        resumeCallbacks?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
        resumeCallbacks = null
    }

    suspend fun requestPay(orderInfo: String) {
        val activity = activityRef?.get()
        // Cleared up front so each stored reference serves at most one requestPay call.
        activityRef = null
        if (activity == null || !activity.isActivityAlive()) {
            callback?.onFail(-1)
            callback = null
            return
        }
        AliPayLauncher(activity, orderInfo).pay()
    }

    /** Auth strings with auth_type=PURE_OAUTH_SDK; Alipay returns to the app's pay deep link scheme. */
    fun launch(activity: Activity, authInfo: String, callback: AuthUserCallback?) {
        // The return scheme: a package a.b gives a.b.pay.
        OpenAuthTask(activity).execute(
            "${activity.packageName}.pay",
            OpenAuthTask.BizType.AccountAuth,
            mapOf("url" to authInfo),
            { code, _, bundle ->
                val authCode = bundle?.getString("auth_code")
                // Success needs OpenAuthTask.OK and a non-empty auth_code; otherwise Alipay's own
                // code goes to onError.
                if (code == OpenAuthTask.OK && !authCode.isNullOrEmpty()) {
                    UserRepository.scope.launch { PayAuth.verify(1, authCode, null, callback) }
                } else {
                    callback?.onError(code, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
                }
            },
            true
        )
    }

    /** Blocking Alipay auth; call it off the main thread. */
    suspend fun authorize(activity: Activity, authInfo: String, callback: AuthUserCallback?) {
        val result = AuthTask(activity).authV2(authInfo, true)
        val status = result["resultStatus"].orEmpty()
        // Finds auth_code in an &-joined result, e.g. success=true&auth_code=abc&user_id=1 gives
        // abc; limit 2 keeps any = inside the value.
        val authCode = result["result"].orEmpty().split("&")
            .map { it.split("=", limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == "auth_code" }?.get(1)
        withContext(Dispatchers.Main) {
            // 9000 with a code verifies on the server; 6001 is cancel -2; anything else, including
            // 9000 without a code, is -1.
            when {
                status == "9000" && !authCode.isNullOrEmpty() -> PayAuth.verify(1, authCode, null, callback)
                status == "6001" -> callback?.onError(-2, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel))
                else -> callback?.onError(-1, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
            }
        }
    }
}
