/*
 * Handles one-key login token results from the gateway auth SDK. Both callbacks first dismiss and
 * clear the shared AppGlobals loading dialog. onTokenSuccess sets isAuthPageAlive when the code
 * says the auth page was shown. On a token-success code it stores the token and launches the login
 * request through LoginApi in a main-thread coroutine. A TaskHolder wires that coroutine to
 * activity-bound success and error handlers. onTokenFailed reads isAuthPageAlive to pick which
 * failure to report, then resets the flag and closes the auth page. Parsing or other exceptions
 * fall back to LoginNavigator.startNoteLogin.
 */
package app.login.support

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.login.LaunchInContextCoroutine
import app.login.OneKeyLoginErrorHandler
import app.login.OneKeyLoginRequest
import app.login.OneKeyLoginSuccess
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.LoginApi
import loginstate.AppGlobals

/**
 * 一键登录回调
 */
class OneKeyTokenListener(private val activity: Activity) : TokenResultListener {
    override fun onTokenSuccess(data: String) {
        val mPlCallback = PhoneLoginHelper.mPlCallback
        val mRetrofit = PhoneLoginHelper.mRetrofit

        // The dialog is dismissed before parsing, so it is cleared even when TokenRet.fromJson
        // throws.
        AppGlobals.mAuthPageLoadDialog?.dismiss()
        AppGlobals.mAuthPageLoadDialog = null
        try {
            val tokenRet = TokenRet.fromJson(data)
            // Marks the auth page as shown; onTokenFailed reads isAuthPageAlive to choose between
            // onLoginFailure and onAuthPageFailed.
            if ("600001" == tokenRet.code) {
                // 唤起授权页成功
                mPlCallback?.onAuthPageShown()
                Logger.logInfo("唤起授权页成功：$data")
                AppGlobals.isAuthPageAlive = true
            }

            if ("600000" == tokenRet.code) {
                // 获取 token 成功
                Logger.logInfo("获取token成功")
                AppGlobals.accessToken = tokenRet.token
                val mOneKeyLoginRequestBean = OneKeyLoginRequestBean()
                mOneKeyLoginRequestBean.accessToken = AppGlobals.accessToken
                val mService = mRetrofit?.create(LoginApi::class.java)
                // If mRetrofit or the created service is null, no request is launched, yet the
                // listener is still detached below.
                mService?.let {
                    // 请求在 dispatcher 上执行，结果与异常回调到当前页面
                    val scope = MainScope()
                    val dispatcher = Dispatchers.Main
                    val requestBuilder = TaskHolder()
                    requestBuilder.block = OneKeyLoginRequest(it, mOneKeyLoginRequestBean)
                    requestBuilder.onResult = OneKeyLoginSuccess(activity)
                    requestBuilder.onError = OneKeyLoginErrorHandler(activity)
                    // The TaskHolder built above goes both to RequestExceptionHandler and to the
                    // launched block, so both see the same block, onResult and onError.
                    scope.launch(
                        RequestExceptionHandler(CoroutineExceptionHandler.Key, requestBuilder),
                        block = { LaunchInContextCoroutine(dispatcher, requestBuilder).run(this) }
                    )
                }
                Logger.logDebug("PhoneLoginHelper", "token = ***")
                // This is reached only for code 600000. The 600001 path keeps the listener
                // attached so a later token result still arrives here.
                AppGlobals.mPhoneNumberAuthHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            // Any exception in this method, including a parse failure, sends the user to the
            // code-login screen.
            Logger.logError("PhoneLoginHelper", "onTokenSuccess catch Exception" + e.message)
            e.printStackTrace()
            LoginNavigator.startNoteLogin(activity)
        }
    }

    override fun onTokenFailed(data: String) {
        // 获取 token 失败或者唤起授权页失败
        Logger.logError("PhoneLoginHelper", "onTokenFailed：$data")
        val mPlCallback = PhoneLoginHelper.mPlCallback

        AppGlobals.mAuthPageLoadDialog?.dismiss()
        AppGlobals.mAuthPageLoadDialog = null
        // The SDK loading indicator is hidden before any branch, so it is cleared on cancel and on
        // failure alike.
        AppGlobals.mPhoneNumberAuthHelper?.hideLoginLoading()
        try {
            val tokenRet = TokenRet.fromJson(data)
            // A null tokenRet also takes this branch, reporting code "-2" and an empty message.
            // Only 700000 is reported through onCancel and skips the code-login screen.
            if ("700000" != tokenRet?.code) {
                if (AppGlobals.isAuthPageAlive) {
                    mPlCallback?.onLoginFailure(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    mPlCallback?.onAuthPageFailed(tokenRet?.code ?: "-2", tokenRet?.msg ?: "")
                }
                LoginNavigator.startNoteLogin(activity)
            } else {
                mPlCallback?.onCancel("one_key_login")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logError("PhoneLoginHelper", "onTokenFailed catch Exception：" + e.message)
            LoginNavigator.startNoteLogin(activity)
        }
        // These steps run after the try/catch on every path, so the flag is reset and the auth
        // page quit even after a cancel or an exception.
        AppGlobals.isAuthPageAlive = false
        AppGlobals.mPhoneNumberAuthHelper?.quitLoginPage()
        AppGlobals.mPhoneNumberAuthHelper?.setAuthListener(null)
    }


}
