package com.tools.pay


class PayAuthCodeTask(private val authCode:String) {

    suspend fun run(){
        // This is null when the callback is not an AuthUserCallback.
        val callback = WxPayManager.requestCallback as? AuthUserCallback
        PayAuth.verify(0,authCode,null,callback)
        // Cleared only after verify returns.
        WxPayManager.requestCallback = null
    }
}
