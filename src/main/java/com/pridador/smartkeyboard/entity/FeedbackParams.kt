package com.pridador.smartkeyboard.entity

import com.blankj.utilcode.util.DeviceUtils

//反馈参数
data class FeedbackParams(
    val user_id: String,
    val content: ContentBean,
    val username: String? = null,
    val contact: String? = null,
    val pkg: String = "com.buxigu.miaoyuekeyboard",
    val version: String = "1.0.1",
    val os_version: String = DeviceUtils.getSDKVersionName(),
)
