/*
 * Submits a phone number and verification code, then reports the outcome through
 * PhoneLoginHelper's callback. submit shows loading, calls checkVerifyCode through the shared
 * Retrofit, and invokes at most one callback. Code 200 reports success and closes the auth page
 * and activity. Any other server message forwards its code and info. Otherwise a generic net_err
 * failure is reported. Loading is hidden once the outcome is handled.
 */
package app.login

import api.LoginApi
import app.login.support.Logger
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import loginstate.AppGlobals

/**
 * 校验验证码的提交流程：构造请求 → 调用 API → 根据 message.code 选择成功/失败回调，成功时退出输入页。
 */
class VerifyCodeSubmitter(
    private val frag: PlVerifyInputFrag,
    private val phoneNumber: String,
    private val verifyCode: String
) {

    suspend fun submit() {
        frag.showLoading()

        val checkVerifyCodeBean = OneKeyLoginRequestBean()
        checkVerifyCodeBean.phoneNumber = phoneNumber
        checkVerifyCodeBean.verifyCode = verifyCode
        // Only the phone number is logged; the verification code is masked.
        Logger.logError(
            "PhoneLoginHelper",
            "submitVerify:" + checkVerifyCodeBean.phoneNumber + " -- ***"
        )

        // Retrofit 不可用或请求异常时结果为 null
        val oneKeyLoginResultBean: OneKeyLoginResultBean? = try {
             PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)
                ?.checkVerifyCode(
                    PhoneLoginHelper.params.appId,
                    PhoneLoginHelper.params.appSecret,
                    "android",
                    8,
                    checkVerifyCodeBean
                )
        }catch (e:Exception){
            // Any exception, including a failed network call, is treated the same as a missing
            // result.
            null
        }

        // Logs -100 when there is no result or no message code.
        Logger.logError("PhoneLoginHelper", "checkVerifyCode:" + (oneKeyLoginResultBean?.message?.code ?: -100 ))
        var isSuccess = false
        if (oneKeyLoginResultBean?.message?.code == 200) {
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("sms_login")
            // Failures while quitting the page or finishing the activity are ignored, so the
            // success path still sets the flag and hides loading.
            try {
                AppGlobals.mPhoneNumberAuthHelper?.quitLoginPage()
                frag.requireActivity().finish()
            } catch (e: Exception) {
            }
            isSuccess = true
        } else if (oneKeyLoginResultBean?.message != null) {
            if(PhoneLoginHelper.mPlCallback != null){
                PhoneLoginHelper.mPlCallback?.onLoginFailure(
                    "sms_login",
                    oneKeyLoginResultBean?.message?.code.toString(),
                    oneKeyLoginResultBean?.message?.messageInfo.toString(),
                    ""
                )
                isSuccess = true
            }
        }
        if (isSuccess) {
            frag.hideLoading()
            return
        }
        // Reached when there was no result or no message, or when no callback exists. For example,
        // a null mRetrofit gives a null result and ends here.
        PhoneLoginHelper.mPlCallback?.onLoginFailure("sms_login", "-1", "-1", "net_err")
        frag.hideLoading()
    }
}
