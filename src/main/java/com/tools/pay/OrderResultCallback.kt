/*
 * Bridges an OkHttp asynchronous call to a coroutine suspended on a continuation that expects an
 * order. The response body is parsed as an ApiResponse wrapping OrderInfo, and the continuation is
 * resumed once with that order or with null. A network failure, a non-successful status, an empty
 * body, a parse error or a missing data field all resume with null. Each resume is guarded by
 * isActive, so a cancelled coroutine is left alone.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OrderResultCallback(
    private val continuation: CancellableContinuation<OrderInfo?>
) : Callback {
    /**
     * The TypeToken subclass keeps the full generic type at runtime, so Gson can build the nested
     * OrderInfo instead of a plain map.
     */
    public class OrderResultType : TypeToken<ApiResponse<OrderInfo?>>() {}

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-successful response is closed here and treated as an empty body. A successful
        // response with no body also gives "", and both cases take the null branch below.
        val result: String = if (response.isSuccessful) response.body?.string() ?: "" else "".also { response.close() }
        if (result.isNotEmpty()) {
            var order: OrderInfo? = null
            try {
                val apiResponse: ApiResponse<OrderInfo?>? =
                    GsonHolder.gson.fromJson<ApiResponse<OrderInfo?>?>(
                        result,
                        OrderResultType().type
                    )
                // The type check also rejects a null data field, so order stays null.
                if (apiResponse?.data is OrderInfo) { // 校验解析出的数据类型
                    order = apiResponse.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached even when parsing threw, and then it delivers null.
            if (continuation.isActive) {
                continuation.resume(order)
            }
        } else {
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }
}
