/*
 * Runs an Alipay payment for a signed order string, reports a named event for the outcome, then
 * tells PayManager.callback the result on the main thread. The SDK call and the result parsing run
 * on Dispatchers.IO. The main-thread step relies only on the shared returnCode: "9000" calls
 * onSuccess, "6001" calls onFail(-2), and anything else calls onFail(-1).
 */
package com.tools.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AliPayLauncher(private val activity: Activity, private val orderInfo:String) {

    suspend fun pay(){
        // This is kept outside the IO block so the main-thread branch can read it. If the SDK call
        // throws before returnCode is set, it stays "" and the listener gets onFail(-1).
        var returnCode = ""
        withContext(Dispatchers.IO){
            // Any exception here, including one from reporting, is swallowed, and the callback
            // below still runs.
            runCatching {
                val result = PayTask(activity).payV2(orderInfo,true)
                PayLogger.log("aliPay result $result")
                returnCode = result["resultStatus"].orEmpty()
                val errorCodeAndMsg = when(returnCode){
                    "9000"->{
                        "pay_ali_suc" to null
                    }
                    "6001"->{
                        "pay_ali_cancel" to null
                    }
                    else->{
                        // The Alipay error code is taken from the nested response JSON when it can
                        // be read; otherwise the event name falls back to resultStatus. For
                        // example, status "4000" with no "result" entry reports
                        // "pay_ali_fail_4000".
                        var errorCode = ""
                        var msgMap: Map<String, String>? = null
                        runCatching {
                            val result = result["result"]
                            result?.let {
                                val payResp = GsonHolder.gson.fromJson(it, JsonObject::class.java).getAsJsonObject("alipay_trade_app_pay_response")
                                val codeElement: JsonElement = payResp.get("code")
                                // An unreadable code element becomes "", which triggers the
                                // resultStatus fallback.
                                errorCode = try {
                                    codeElement.asString
                                } catch (e: Exception) {
                                    ""
                                }
                                val msgElement: JsonElement = payResp.get("msg")
                                val msg: String = try {
                                    msgElement.asString
                                } catch (e: Exception) {
                                    ""
                                }
                                msgMap = mapOf("msg" to msg)
                            }
                        }
                        "pay_ali_fail_${errorCode.ifEmpty { returnCode }}" to msgMap
                    }
                }
                errorCodeAndMsg.let {
                    PayEventReporter.report(it.first,it.second)
                }
            }
        }

        // Listener calls are made on the main thread.
        withContext(Dispatchers.Main) {
            when(returnCode){
                "9000"->{
                    PayManager.callback?.onSuccess()
                }
                "6001"->{
                    PayManager.callback?.onFail(-2)
                }
                else->{
                    PayManager.callback?.onFail(-1)
                }
            }
            // The callback is cleared after one notification, so a later result cannot reach the
            // same listener.
            PayManager.callback = null
        }
    }
}
