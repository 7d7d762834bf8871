/*
 * Receives the SDK's callback intents and passes them to WxPayManager.wxApi, which calls onReq or
 * onResp on this activity, and sends each response by type to the pending callback stored on
 * WxPayManager. A login response hands its code either to PayAuthCodeTask or straight to an
 * AuthCodeCallback. A payment response reports an event and then answers payCallback. A sign-flow
 * response starts PayAuthPollTask when a signQueryId is pending. Those callbacks are shared global
 * state, set before a request and mostly cleared here once answered, and the onWxEntryHandled hook
 * runs after each intent is handled.
 */
package com.tools.pay.platform

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.AuthCodeCallback
import com.tools.pay.PayAuthCodeTask
import com.tools.pay.PayAuthPollTask
import com.tools.pay.AuthUserCallback
import com.tools.pay.PayEventReporter
import com.tools.pay.PayLogger
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.WxPayManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** 微信回调入口 */
class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When wxApi is null the intent is dropped without a callback, but the hook below still
        // runs.
        intent.let { WxPayManager.wxApi?.handleIntent(it, this) }
        PaySdk.payConfig.hooks?.onWxEntryHandled?.invoke()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        // setIntent keeps getIntent() pointing at the newest callback rather than the one that
        // first created the activity.
        setIntent(newIntent)
        newIntent?.let {
            WxPayManager.wxApi?.handleIntent(it, this)
            PaySdk.payConfig.hooks?.onWxEntryHandled?.invoke()
        }
    }

    override fun onReq(req: BaseReq?) {
        Log.e("PaySdk", "WXEntryActivity onReq ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("PaySdk", "WXEntryActivity onResp ${resp?.type}")
        // Finishing before dispatch means no branch below relies on this activity staying alive;
        // they use PaySdk.context and MainScope, which outlive it.
        finish()
        resp?.let { response ->
            when (response.type) {
                // 微信登录授权回调
                1 -> {
                    // A type 1 response of any other class is ignored and leaves requestCallback
                    // untouched.
                    if (response is SendAuth.Resp) {
                        // errCode: 0=成功, -2=用户取消
                        val errCode = response.errCode
                        val callback = WxPayManager.requestCallback
                        when (errCode) {
                            0 -> {
                                // 授权成功，拿到 code
                                val code = response.code
                                // An AuthUserCallback is not cleared in this branch; the code goes
                                // to PayAuthCodeTask, launched in MainScope so it survives the
                                // finish above.
                                if (callback is AuthUserCallback) {
                                    MainScope().launch {
                                        PayAuthCodeTask(code).run()
                                    }
                                } else if (callback is AuthCodeCallback) {
                                    callback.onSuccess(code)
                                    WxPayManager.requestCallback = null
                                }
                            }
                            -2 -> {
                                // Cancel is passed through as code -2 with an empty second
                                // argument and the localized cancel text.
                                callback?.onError(-2, "", PaySdk.context.getString(R.string.pay_sdk_login_cancel))
                                WxPayManager.requestCallback = null
                            }
                            else -> {
                                // Other codes are passed on unchanged; for example an errCode of
                                // -4 arrives as onError(-4, "", login-fail text).
                                callback?.onError(errCode, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
                                WxPayManager.requestCallback = null
                            }
                        }
                    }
                }
                // 微信支付回调
                5 -> {
                    // The result shrinks to three outcomes: 0 is success, -2 is onFail(-2), and
                    // anything else becomes onFail(-1). The raw code survives only in the event
                    // name, so errCode -3 reports "pay_wx_fail_-3".
                    when (response.errCode) {
                        0 -> {
                            PayEventReporter.report("pay_wx_suc")
                            WxPayManager.payCallback?.onSuccess()
                        }
                        -2 -> {
                            PayEventReporter.report("pay_wx_cancel")
                            WxPayManager.payCallback?.onFail(-2)
                        }
                        else -> {
                            PayEventReporter.report("pay_wx_fail_${response.errCode}")
                            WxPayManager.payCallback?.onFail(-1)
                        }
                    }
                    // This is cleared after every outcome, so a repeated response cannot answer
                    // the same payment twice.
                    WxPayManager.payCallback = null
                }
                // WXOpenBusinessWebview 回调，轮询签约结果
                25 -> {
                    // The as? cast yields null for any other class, which logs resultInfo=null,
                    // yet polling still goes ahead.
                    val businessResp = response as? WXOpenBusinessWebview.Resp
                    PayLogger.log("WXOpenBusinessWebview resp resultInfo=${businessResp?.resultInfo}, start loopForSignResult")
                    WxPayManager.clearLifecycleCallbacks()
                    val pendingQueryId = WxPayManager.signQueryId
                    // The id is only checked for null. PayAuthPollTask is built with no arguments.
                    // With no id, the payment fails with -1 and both payCallback and
                    // callerActivityRef are dropped.
                    if (pendingQueryId != null) {
                        MainScope().launch {
                            PayAuthPollTask().run()
                        }
                    } else {
                        PayLogger.log("pendingPayOrderId is null, ignore")
                        WxPayManager.payCallback?.onFail(-1)
                        WxPayManager.payCallback = null
                        WxPayManager.callerActivityRef = null
                    }
                }
                // 小程序 / 开放业务视图回调，轮询签约结果
                19,
                26 -> {
                    // Both checks only log. A type 19 or 26 response of another class still takes
                    // the same polling path as type 25.
                    if (response is WXLaunchMiniProgram.Resp) {
                        PayLogger.log("WXLaunchMiniProgram resp extMsg=${response.extMsg}")
                    }
                    if (response is WXOpenBusinessView.Resp) {
                        PayLogger.log("WXOpenBusinessView resp extMsg=${response.extMsg}, businessType=${response.businessType}")
                    }
                    PayLogger.log("handleResponse type=${response.type}, start loopForSignResult")
                    WxPayManager.clearLifecycleCallbacks()
                    val pendingQueryId = WxPayManager.signQueryId
                    if (pendingQueryId != null) {
                        MainScope().launch {
                            PayAuthPollTask().run()
                        }
                    } else {
                        PayLogger.log("pendingPayOrderId is null, ignore")
                        WxPayManager.payCallback?.onFail(-1)
                        WxPayManager.payCallback = null
                        WxPayManager.callerActivityRef = null
                    }
                }
            }
        }
        // This runs for every response, including a null one or a type that matched no branch.
        PaySdk.payConfig.hooks?.onWxEntryHandled?.invoke()
    }
}
