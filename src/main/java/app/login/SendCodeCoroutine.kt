/*
 * Resends the code for the given number between showLoading and hideLoading, and starts the
 * fragment's countdown only on code 200.
 */
package app.login

import api.LoginApi
import app.login.support.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

/** 挂起体：重新发送验证码，发送成功后开始倒计时 */
class SendCodeCoroutine(
    private val frag: PlVerifyInputFrag,
    private val phoneNumber: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        frag.showLoading()
        val bean = OneKeyLoginRequestBean()
        bean.phoneNumber = phoneNumber
        val result = try {
            // Before init mRetrofit is null, and any thrown exception is caught; both leave result
            // null, which logs -100 and skips the countdown.
            PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.sendVerifyCode(
                PhoneLoginHelper.params.appId,
                PhoneLoginHelper.params.appSecret,
                "android",
                8,
                bean
            )
        } catch (e: Exception) {
            null
        }
        Logger.logDebug("PhoneLoginHelper", "sendVerifyCode:" + (result?.message?.code ?: -100))
        if (result?.message?.code == 200) {
            frag.startVerifyCountDown()
        }
        // Reached on every non-throwing path, so the loading state ends whether sending worked or
        // not.
        frag.hideLoading()
    }
}
