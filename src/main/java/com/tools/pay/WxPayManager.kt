/*
 * Handles the WeChat channel of the pay SDK as a singleton. pay() creates an order on the server,
 * then sends either a plain PayReq or a signing request through a mini program or a business
 * webview. login() sends an auth request. A signing flow finishes when the WeChat entry activity
 * or the caller activity resumes: the resume watcher removes itself and polls the server for the
 * signing result, then reports to payCallback. All flow state lives in this object's fields, so
 * only one pay or login is tracked at a time, and a new call overwrites the earlier callback.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import com.tools.pay.platform.RealWXEntryActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object WxPayManager : PayHandler {
    /**
     * Created lazily by the first pay or login with that call's appId, then reused by later calls
     * even when a later order carries another appId.
     */
    var wxApi: IWXAPI? = null
    /**
     * Set only after the order and install checks pass. Cleared once a signing result or a signing
     * error is reported.
     */
    var payCallback: PayCallback? = null
    /**
     * Set by login and cleared when startAuthorization fails early.
     */
    var requestCallback: AuthCallback? = null
    /**
     * Signing id of the current order. It is read when the user comes back from WeChat and cleared
     * after polling.
     */
    var signQueryId: String? = null

    // 循环检验签约状态最大次数
    private const val maxLoopCount = 4
    /**
     * Matching is by class name, so any instance of that activity class that resumes counts as the
     * return.
     */
    private var callerClassName: String? = null
    /**
     * Held weakly so a finished activity is not kept alive. It is used only to show the loading
     * indicator while polling.
     */
    var callerActivityRef: WeakReference<Activity>? = null
    /**
     * At most one watcher is registered, because registering always clears the previous one first.
     */
    private var lifecycleCallbacks: ActivityResumeCallbacks? = null

    /**
     * Id 0 matches the PaySdk.getChannelName(0) lookup in startAuthorization.
     */
    override fun channelId(): Int {
        return 0
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        UserRepository.getScope(request.activity).launch {
            // The channel is the request's userName if present, otherwise the user's channel,
            // otherwise the user's defaultChannel.
            val channel: String? = request.userName
                ?: UserRepository.userFlow.value?.channel
                ?: UserRepository.userFlow.value?.defaultChannel
            val orderInfo = Request.createWxOrder(request.sku.skuId, request.customData, channel)
            // A null order, or one without an appId, fails with -3 before any WeChat call is made.
            if (orderInfo == null || orderInfo.appId.isNullOrEmpty()) {
                callback.onFail(-3)
            } else {
                if (wxApi == null) {
                    wxApi =
                        WXAPIFactory.createWXAPI(PaySdk.context, orderInfo.appId, false)
                    wxApi?.registerApp(orderInfo.appId)
                }
                // 未安装微信APP
                if (wxApi?.isWXAppInstalled != true) {
                    callback.onFail(-10)
                    return@launch
                }
                // Stored only after both checks pass, so the earlier failures go only to the local
                // callback.
                payCallback = callback
                if (orderInfo.needSign()) {
                    val activity: Activity? = request.activity
                    signQueryId = orderInfo.signId
                    // The mini program is used when both its user name and path are set. Otherwise
                    // a non-empty sign opens the business webview, and with neither the call fails
                    // with -99.
                    if ((!orderInfo.miniProgramUserName.isNullOrEmpty() && !orderInfo.miniProgramPath.isNullOrEmpty())) {
                        PayLogger.log("start sign by WXLaunchMiniProgram")
                        // The watcher is registered before sendReq so that the return from WeChat
                        // is caught.
                        registerActivityTracking(activity)
                        val req =
                            WXLaunchMiniProgram.Req()
                        req.userName = orderInfo.miniProgramUserName
                        req.path = orderInfo.miniProgramPath
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        wxApi?.sendReq(req)
                    } else if (orderInfo.sign.isNullOrEmpty()
                            .not()) {
                        PayLogger.log("start sign by WXOpenBusinessWebview")
                        registerActivityTracking(activity)
                        val req = WXOpenBusinessWebview.Req()
                        req.businessType = 12
                        req.queryInfo =
                            hashMapOf("pre_entrustweb_id" to (orderInfo.sign))
                        wxApi?.sendReq(req)
                    } else { // 签约参数错误
                        PayLogger.log("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
                        payCallback?.onFail(-99)
                        payCallback = null
                    }
                } else { // 普通支付
                    // Copies the server-provided order fields one to one. This path sets up no
                    // resume watcher and no polling.
                    val req = PayReq()
                    req.appId = orderInfo.appId
                    req.partnerId = orderInfo.partnerId
                    req.prepayId = orderInfo.prepayId
                    req.packageValue = orderInfo.packageValue
                    req.nonceStr = orderInfo.nonceStr
                    req.timeStamp = orderInfo.timeStamp
                    req.sign = orderInfo.sign
                    wxApi?.sendReq(req)
                }
            }
        }
    }
    override fun login(
        request: AuthConfig,
        callback: AuthUserCallback?
    ) {
        // A value that is not a String becomes "", which startAuthorization rejects with -99.
        val appId: String = request.value() as? String ?: "" // 微信appId
        requestCallback = callback
        startAuthorization(appId)
    }

    /**
     * 循环查询签约结果
     * signId - 用于查询签约结果
     */
    suspend fun loopForSignResult(signId: String) {
        // 显示loading
        val activity = callerActivityRef?.get()
        // The loading indicator is shown only if the weak reference still holds a live activity.
        if (activity != null && activity.isActivityAlive()) {
            PaySdk.showLoading(activity)
        }

        // 查询签约结果
        var signResult = false
        PayLogger.log("start check sign result")
        // Each pass waits 1 s before querying. With maxLoopCount 4 that is at most four queries,
        // about 4 s plus request time, and the loop stops at the first hasSigned.
        for (i in 0 until maxLoopCount) {
            delay(1000)
            PayLogger.log("loop check sign result, retry count $i")
            // A null state counts as not signed, and the loop goes on.
            val skuState: SignResult? = Request.getSkuPayment(signId)
            if (skuState != null && skuState.hasSigned()) { // 已签约
                signResult = true
                break
            }
        }
        PayLogger.log("loop finish, signResult = $signResult")

        // 关闭loading
        PaySdk.hideLoading(activity)
        if (signResult) { // 签约完成
            PayEventReporter.report("pay_wx_sign_suc")
            payCallback?.onSuccess()
        } else { // 轮询完成后仍旧未签约
            PayEventReporter.report("pay_wx_sign_fail")
            payCallback?.onFail(-4)
        }

        // Shared state is reset so the next flow starts clean. The resume watcher was already
        // removed before polling began.
        payCallback = null
        signQueryId = null
        callerActivityRef = null
    }

    fun clearLifecycleCallbacks() {
        lifecycleCallbacks?.let {
            (PaySdk.context as Application).unregisterActivityLifecycleCallbacks(it)
        }
        // Calling this when nothing is registered only sets the field to null again.
        lifecycleCallbacks = null
    }


    /**
     * 记录调用方 Activity，并在其或 WXEntryActivity 恢复时开始查询签约结果
     */
    private fun registerActivityTracking(activity: Activity?) {
        if (activity != null) {
            callerClassName = activity.javaClass.name
            callerActivityRef = WeakReference(activity)
        }
        // Ensures a single watcher, so a repeated signing attempt does not trigger two polls.
        clearLifecycleCallbacks()
        lifecycleCallbacks = ActivityResumeCallbacks { resumedActivity ->
            val isWXEntry = resumedActivity::class.java.name == RealWXEntryActivity::class.java.name
            if (isWXEntry) {
                // WXEntryActivity 恢复后，手动 finish
                PayLogger.log("WXEntryActivity resumed, finish WXEntryActivity. start loopForSignResult")
                // Finishing the entry activity takes the user back to the calling screen.
                resumedActivity.finish()
            }
            val isCaller =
                callerClassName != null && resumedActivity::class.java.name == callerClassName
            if (isCaller) {
                PayLogger.log("callerActivity resumed, start loopForSignResult")
            }
            // Whichever match comes first triggers. The watcher removes itself first, so later
            // resumes cannot start a second poll.
            if (isWXEntry || isCaller) {
                clearLifecycleCallbacks()
                // 开始查询签约结果
                if (signQueryId != null) {
                    // A fresh MainScope is created that is not tied to the activity, so polling
                    // goes on even if the caller is destroyed.
                    MainScope().launch {
                        loopForSignResult(signQueryId!!)
                    }
                } else { // 从微信返回，但是没有签约id，认为支付失败
                    // Returning from WeChat without a signing id is reported as -1.
                    payCallback?.onFail(-1)
                    payCallback = null
                }
            }
        }
        (PaySdk.context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun startAuthorization(appId: String) {
        // An empty appId fails with -99 and a localized message, and the callback is cleared so it
        // fires only once.
        if (appId.isEmpty()) { // 微信SDK需要的appId为空
            PayLogger.log("微信appId不能为空")
            requestCallback?.onError(
                -99,
                "",
                PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail)
            )
            requestCallback = null
            return
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false)
            wxApi?.registerApp(appId)
        }

        // -10 is reported when WeChat is not installed, with the channel name for id 0 in the
        // message.
        if (wxApi == null || (!wxApi!!.isWXAppInstalled)) { // 未安装微信APP
            requestCallback?.onError(
                -10,
                "",
                PaySdk.context.getString(
                    R.string.pay_sdk_failed_not_install,
                    PaySdk.getChannelName(0)
                )
            )
            requestCallback = null
            return
        }
        // onStart fires only after the appId and install checks have passed.
        requestCallback?.onStart()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "pay_auth"
        wxApi?.sendReq(req)
    }
}
