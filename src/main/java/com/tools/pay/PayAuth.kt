package com.tools.pay

import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine

object PayAuth {
    /**
     * Logs the user in on the server with a channel's auth code (0 WeChat, 1 Alipay), then
     * refreshes the user and reports to the callback.
     */
    suspend fun verify(payChannel: Int, authCode: String, extra: String?, callback: AuthUserCallback?) {
        val user = suspendCancellableCoroutine<UserInfo?> { continuation ->
            val params = mapOf("payChannel" to payChannel, "authCode" to authCode, "extra" to extra)
            val request = okhttp3.Request.Builder()
                .url(Request.getBaseUrl() + "/api/v1/user/auth/login")
                .post(CodeUtil.toFormBody(params))
                .build()
            Request.getClient().newCall(request).enqueue(UserInfoCallback(continuation))
        }
        if (user == null) {
            callback?.onError(-1, "", PaySdk.context.getString(R.string.pay_sdk_login_fail))
        } else {
            val current = PaySdk.getUserInfo() ?: user
            callback?.onSuccess(current)
        }
    }
}
