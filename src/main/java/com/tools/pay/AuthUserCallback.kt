package com.tools.pay

/** Login callback: the server has logged the user in with the channel's auth code. */
interface AuthUserCallback : AuthCallback {
    fun onSuccess(userInfo: UserInfo)
}
