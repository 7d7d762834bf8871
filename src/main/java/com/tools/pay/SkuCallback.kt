/*
 * Adapts an OkHttp asynchronous call to a suspended coroutine waiting for a list of SkuItem. Any
 * failure along the way resumes it with null: an IO error, a non-success status, an empty body,
 * bad JSON or a missing data field. A decoded list, possibly empty, is passed through as is.
 * Resumption happens only while the continuation is still active.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume

internal class SkuCallback(
    val continuation: CancellableContinuation<List<SkuItem>?>,
) :
    Callback {
    /**
     * Keeps the generic type at runtime so Gson can build ApiResponse<List<SkuItem>>.
     */
    class ListTypeToken : TypeToken<ApiResponse<List<SkuItem>>>()

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        val bodyText = if (response.isSuccessful) {
            response.body?.string().orEmpty()
        } else {
            response.close()
            ""
        }
        var result: List<SkuItem>? = null
        if (bodyText.isNotEmpty()) {
            try {
                val apiResponse = GsonHolder.gson.fromJson<ApiResponse<List<SkuItem>>?>(
                    bodyText,
                    ListTypeToken().getType(),
                )
                val data = apiResponse?.data
                // A null data field fails this check, which keeps null distinct from an empty
                // list.
                if (data is List<*>) {
                    result = apiResponse?.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
