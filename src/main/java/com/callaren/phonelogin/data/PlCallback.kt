/*
 * Only the two result methods must be implemented; the rest default to doing nothing.
 */
package com.callaren.phonelogin.data

/**
 * 登录结果回调，由宿主通过 PhoneLoginHelper.mPlCallback 设置。
 * type 为 "one_key_login" 或 "sms_login"。
 */
interface PlCallback {
    fun onLoginSuccess(type: String)

    /**
     * OneKeyLoginSuccess passes an empty reason.
     */
    fun onLoginFailure(type: String, code: String, msg: String, reason: String)

    fun onAuthPageShown() {}

    fun onAuthPageFailed(code: String, msg: String) {}

    fun onCancel(type: String) {}

    fun onOpenType(openType: String) {}

    fun onVerifyPageShow() {}
}
