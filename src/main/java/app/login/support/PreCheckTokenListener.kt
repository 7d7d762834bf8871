package app.login.support

import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.login.TokenCheckCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PreCheckTokenListener : TokenResultListener {

    override fun onTokenFailed(Token: String) {
        Logger.logError("PhoneLoginHelper", "" + Token)
    }

    override fun onTokenSuccess(Token: String) {
        try {
            Logger.logInfo("初始化时检查环境成功 checkEnvAvailable true：$Token")
            val tokenRet = TokenRet.fromJson(Token)
            if ("" == tokenRet.code) {
                MainScope().launch(Dispatchers.IO, block = TokenCheckCoroutine())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
