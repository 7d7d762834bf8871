package com.tools.pay

/** Common part of the login callbacks. */
interface AuthCallback {
    fun onStart() {}

    fun onError(code: Int, extra: String, msg: String)
}
