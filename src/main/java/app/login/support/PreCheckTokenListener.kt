/*
 * Handles the result of the environment check. A failure is only logged. A success is logged and
 * parsed as a token result. When its code equals the checked literal, TokenCheckCoroutine is
 * launched on the IO dispatcher in a new main scope. Parse errors are printed.
 */
package app.login.support

import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.login.TokenCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PreCheckTokenListener : TokenResultListener {

    override fun onTokenFailed(data: String) {
        Logger.logError("PhoneLoginHelper", data)
    }

    override fun onTokenSuccess(data: String) {
        try {
            Logger.logInfo("初始化时检查环境成功 checkEnvAvailable true：$data")
            val tokenRet = TokenRet.fromJson(data)
            if ("" == tokenRet.code) {
                MainScope().launch(Dispatchers.IO, block = TokenCheckCoroutine())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
