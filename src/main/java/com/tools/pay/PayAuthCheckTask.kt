/*
 * Polls WxPayManager for the sign result; signQueryId must already be set.
 */
package com.tools.pay

class PayAuthCheckTask() {

    suspend fun run(){
        WxPayManager.loopForSignResult(WxPayManager.signQueryId!!)
    }
}
