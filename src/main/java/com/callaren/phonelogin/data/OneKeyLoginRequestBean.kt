/*
 * Every field starts null, and Gson leaves null fields out of the JSON body by default.
 */
package com.callaren.phonelogin.data

/** 登录请求体：短信登录填手机号（加密）与验证码，一键登录填运营商 token */
class OneKeyLoginRequestBean {
    var phoneNumber: String? = null
    var verifyCode: String? = null
    var accessToken: String? = null
}
