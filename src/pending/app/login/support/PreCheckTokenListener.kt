package app.login.support

import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.login.TokenCheckCoroutine
import kotlinx.coroutines.I_2
import kotlinx.coroutines.T_2
import kotlinx.coroutines.e_2

class PreCheckTokenListener : TokenResultListener {

    override fun onTokenFailed(Token: String) {
        Logger.logError("PhoneLoginHelper", "" + Token)
    }

    override fun onTokenSuccess(Token: String) {
        try {
            Logger.logInfo("初始化时检查环境成功 checkEnvAvailable true：$Token")
            val tokenRet = TokenRet.fromJson(Token)
            if ("" == tokenRet.code) {
                e_2.d(I_2.b(), T_2.b(), null, TokenCheckCoroutine(null), 2, null)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
