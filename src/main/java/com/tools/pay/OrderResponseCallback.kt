/*
 * Bridges an OkHttp callback to a suspended coroutine that expects an OrderInfo. It unwraps the
 * ApiResponse and hands back only its data field. Network errors, non-successful responses, empty
 * bodies and parse failures all resume the coroutine with null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class OrderResponseCallback(private val continuation:CancellableContinuation<OrderInfo?>): Callback{
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        continuation.run {
            if(continuation.isActive){
                resume(null)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        //请求是否成功
        val body = if(response.isSuccessful) response.body?.string()?:"" else "".also { response.close() }
        //是否存在数据
        val bean = if(body.isNotEmpty()){
            runCatching {
                // A missing data field yields null, just as a parse error does.
                GsonHolder.gson.fromJson<ApiResponse<OrderInfo>>(body, object : TypeToken<ApiResponse<OrderInfo>>() {}.type).data
            }.getOrElse {
                it.printStackTrace()
                null
            }
        }else{
            null
        }
        // This check skips resuming a coroutine that has already been cancelled.
        if(continuation.isActive){
            continuation.resume(bean)
        }
    }
}
