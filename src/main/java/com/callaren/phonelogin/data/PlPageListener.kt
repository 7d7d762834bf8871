package com.callaren.phonelogin.data

/** 登录页监听：登录完成时由 SDK 通知打开的页面关闭 */
interface PlPageListener {
    fun onListener()
}
