/*
 * Handles a failed one-key login as a (Throwable) -> Unit: it reports the failure, logs the
 * message, starts note login from the activity, then quits the auth page.
 */
package app.login

import android.app.Activity
import app.login.support.Logger
import app.login.support.LoginNavigator
import com.callaren.phonelogin.PhoneLoginHelper
import loginstate.AppGlobals

/**
 * 一键登录失败的处理逻辑。
 * 入参只有 [Activity]，其他都靠单例取state。
 */
class OneKeyLoginErrorHandler(
    private val activity: Activity
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

        // Only fixed codes are reported here; the throwable itself is never forwarded to the
        // callback.
        PhoneLoginHelper.mPlCallback?.onLoginFailure("one_key_login", "-1", "-1", "net_err")
        Logger.logInfo("失败 = ${throwable.message} ")
        LoginNavigator.startNoteLogin(activity)
        AppGlobals.mPhoneNumberAuthHelper?.quitLoginPage()
    }
}
