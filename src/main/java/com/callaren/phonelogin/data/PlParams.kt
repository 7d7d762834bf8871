package com.callaren.phonelogin.data

/** 宿主的接入参数：登录接口的 appId/appSecret、渠道号，以及运营商一键登录 SDK 的密钥 */
class PlParams(
    val appId: String = "",
    val appSecret: String = "",
    val channelId: String = "",
    val authSdkInfo: String = ""
)
