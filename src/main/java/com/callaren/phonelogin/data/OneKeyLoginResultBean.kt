/*
 * A reply missing message leaves it null; a missing code reads as 0, never as 200.
 */
package com.callaren.phonelogin.data

/** 登录接口的返回：message.code 为 200 表示成功 */
class OneKeyLoginResultBean {
    var message: Message? = null

    class Message {
        var code: Int = 0
        var messageInfo: String? = null
    }
}
