/*
 * Sends the one-key login request with the bean as given, reading appId and appSecret when
 * invoked; its Any? result fits TaskHolder.block.
 */
package app.login

import api.LoginApi
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean

/** 挂起体：用运营商 token 请求服务端一键登录，返回服务端结果 */
class OneKeyLoginRequest(
    private val service: LoginApi,
    private val bean: OneKeyLoginRequestBean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = service.oneKeyLogin(
        PhoneLoginHelper.params.appId,
        PhoneLoginHelper.params.appSecret,
        "android",
        8,
        bean
    )
}
