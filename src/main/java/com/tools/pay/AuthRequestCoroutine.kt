/*
 * Requests Alipay authorization parameters and starts authorization through PayManager, reporting
 * failures to the optional callback.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求支付宝授权参数并发起授权
 */
internal suspend fun requestAuth(activity: Activity, config: AuthConfig, callback: AuthUserCallback?) {
    var authInfo = Request.getAliAuthParam()?.authInfo().orEmpty()
    // A null response and a missing authInfo both become an empty string, so either one ends here
    // with error code -99.
    if (authInfo.isEmpty()) {
        callback?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
        return
    }

    // A null halfScreenAuth value counts as off.
    if (config.halfScreenAuth() == true) {
        authInfo += "&halfScreenAuth=true"
    }

    // Pure OAuth SDK strings launch directly; all others authorize inside withContext(Dispatchers.IO).
    if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
        PayManager.launch(activity, authInfo, callback)
    } else {
        withContext(Dispatchers.IO) {
            PayManager.authorize(activity, authInfo, callback)
        }
    }
}
