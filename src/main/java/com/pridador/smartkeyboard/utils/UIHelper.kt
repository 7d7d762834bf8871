/*
 * Sets up and starts the login flows: initPrivacyCheck configures PhoneLoginHelper once, the phone
 * paths set its callback and then start one-key login, and the third-party path goes through
 * PaySdk.login. Both success paths end in refreshUser, which reloads the user before running the
 * caller's block.
 */
package com.pridador.smartkeyboard.utils

import android.app.Activity
import android.app.Application
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.PlCallback
import com.callaren.phonelogin.data.PlParams
import com.callaren.phonelogin.data.ProtocolParams
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.ui.dialog.AuthDialog
import com.tools.pay.MessageDialog
import com.tools.pay.AuthUserCallback
import com.tools.pay.AuthConfig
import com.tools.pay.PaySdk
import com.tools.pay.UserInfo
import com.tools.pay.platform.Huawei
import kotlinx.coroutines.launch

/**
 * 登录与会员中心入口：手机号登录（一键登录，失败时转短信登录）走 PhoneLoginHelper，
 * 第三方登录、会员中心走 PaySdk。登录成功后重新拉取用户信息，Data.userFlow 随之更新。
 * 登录接口与应用接口同一主机（ApiClient.baseUrl）；加密手机号的 AES 密钥是占位值，不属于任何真实服务器。
 */
object UIHelper {

    /** 同意隐私后初始化手机号登录 SDK；正式环境关闭其调试日志 */
    fun initPrivacyCheck(app: Application, isRelease: Boolean) {
        PhoneLoginHelper.baseUrl = ApiClient.baseUrl
        PhoneLoginHelper.init(app, PlParams(aesKey = "placeholder-key!"), object : ProtocolParams {
            override fun userAgreementUrl(): String = app.getString(R.string.user_text_url)

            override fun privacyPolicyUrl(): String = app.getString(R.string.privacy_url)
        }, null, !isRelease)
        PhoneLoginHelper.mPhonePageStyleRes = R.style.CustomPhonePageStyle
        PhoneLoginHelper.mVerifyStyleRes = R.style.CustomVerifyPageStyle
        PhoneLoginHelper.mConfirmDialogStyleRes = R.style.CustomPnDialogStyle
        PhoneLoginHelper.mLoginWarnDialogRes = R.style.CustomPnDialogStyle
    }

    /** 手机号一键登录，不可用时 SDK 自行打开短信登录页 */
    fun showLogin(activity: Activity) {
        // Passes an empty block, so success only shows the toast and refreshes the user.
        runWithLogin(activity) {}
    }

    /** 华为设备先给出华为登录提示，其它设备直接手机号登录；登录成功后执行 onSuccess */
    fun showLoginDialog(activity: Activity, onSuccess: () -> Unit = {}) {
        // The else branch is the same flow as showLogin but forwards onSuccess.
        if (Huawei.isAvailable()) {
            AuthDialog(activity, 5, onSuccess).show()
        } else {
            runWithLogin(activity, onSuccess)
        }
    }

    /** 登录成功、用户信息刷新后执行 block */
    fun runWithLogin(activity: Activity, block: () -> Unit) {
        // mPlCallback is one shared field, so a later call replaces this callback and an earlier
        // block never runs; it is set before oneKeyLogin so the result reaches it.
        PhoneLoginHelper.mPlCallback = object : PlCallback {
            override fun onLoginSuccess(type: String) {
                PridadorToaster.show(R.string.login_success)
                refreshUser(block)
            }

            override fun onLoginFailure(type: String, code: String, msg: String, reason: String) {
                // Failures only show the SDK's msg; block is not called.
                PridadorToaster.show(msg)
            }
        }
        PhoneLoginHelper.oneKeyLogin(activity)
    }

    /** 第三方（微信、支付宝、华为…）授权登录 */
    fun login(activity: Activity, payChannel: Int, onSuccess: () -> Unit) {
        // AuthConfig wraps the activity; on error the SDK message is shown and onSuccess is
        // skipped.
        PaySdk.login(AuthConfig(activity), payChannel, object : AuthUserCallback {
            override fun onSuccess(userInfo: UserInfo) {
                refreshUser(onSuccess)
            }

            override fun onError(code: Int, extra: String, msg: String) {
                PridadorToaster.show(msg)
            }
        })
    }

    /** 会员中心：查询微信、支付宝的自动续费 */
    fun openMemberCenter(activity: Activity) {
        PaySdk.openSubInfo(activity, intArrayOf(0, 1))
    }

    /** 应用内不能退款的订单：展示订单号并引导联系客服 */
    fun showRecordDetail(activity: Activity, orderId: String?) {
        // A null orderId is formatted as an empty string; the dialog has one OK button with no
        // action.
        MessageDialog(activity)
            .withMessage(activity.getString(R.string.record_detail_refund, orderId ?: ""))
            .setPositiveButton(activity.getString(R.string.ok), null)
            .show()
    }

    private fun refreshUser(then: () -> Unit) {
        // Runs in Data.scope rather than the activity's scope, so then() still runs if the
        // activity closes; if getUserInfo throws, then() is skipped.
        Data.scope.launch {
            PaySdk.getUserInfo()
            then()
        }
    }
}
