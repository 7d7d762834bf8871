package com.tools.pay

/** Login callback that wants only the raw WeChat auth code. */
interface AuthCodeCallback : AuthCallback {
    fun onSuccess(code: String)
}
