/*
 * Polls WxPayManager for the sign result; signQueryId must already be non-null.
 */
package com.tools.pay

class PayAuthPollTask {

    suspend fun run(){
        WxPayManager.loopForSignResult(WxPayManager.signQueryId!!)
    }
}
