/*
 * Reads the reply's message code and reports the outcome through the host callback; the auth page
 * is closed on both paths.
 */
package app.login

import android.app.Activity
import app.login.support.LoginNavigator
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import loginstate.AppGlobals

/** 一键登录服务端返回：200 为登录成功并关闭授权页，其他结果回调失败并转到短信登录页 */
class OneKeyLoginSuccess(private val activity: Activity) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // A reply that is not a result bean, or that has no message, counts as failure, and its
        // code and text then reach the callback as the string "null".
        val message = (result as? OneKeyLoginResultBean)?.message
        if (message?.code == 200) {
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
        } else {
            PhoneLoginHelper.mPlCallback?.onLoginFailure(
                "one_key_login",
                message?.code.toString(),
                message?.messageInfo.toString(),
                ""
            )
            LoginNavigator.startNoteLogin(activity)
        }
        AppGlobals.mPhoneNumberAuthHelper?.quitLoginPage()
    }
}
