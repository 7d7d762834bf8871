package com.callaren.phonelogin.data

/** 宿主的接入参数：登录接口的 appId/appSecret、渠道号、运营商一键登录 SDK 的密钥，以及加密手机号的 AES 密钥 */
class PlParams(
    val appId: String = "",
    val appSecret: String = "",
    val channelId: String = "",
    val authSdkInfo: String = "",
    val aesKey: String = ""
)
