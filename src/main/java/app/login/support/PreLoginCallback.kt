/*
 * Logs the result of the gateway auth pre-login token fetch through Logger.logError: the vendor on
 * success, and the result on failure.
 */
package app.login.support

import com.mobile.auth.gatewayauth.PreLoginResultListener

class PreLoginCallback : PreLoginResultListener {
    override fun onTokenSuccess(vendor: String) {
        Logger.logError("PhoneLoginHelper", "预取号成功: $vendor")
    }

    override fun onTokenFailed(vendor: String, result: String) {
        Logger.logError("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $result")
    }
}
