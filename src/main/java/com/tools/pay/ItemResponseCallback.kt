/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine that expects a BlackAreaResult. The
 * continuation resumes with null on network failure, a non-success status, an empty body, a parse
 * error or a missing data field. Otherwise it resumes with the data of the decoded ApiResponse.
 * The isActive checks keep a cancelled continuation from being resumed.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume

internal class ItemResponseCallback(
    val continuation: CancellableContinuation<BlackAreaResult?>,
) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        // A failed status closes the response unread, and the empty text that follows means no
        // result.
        val bodyText = if (response.isSuccessful) {
            response.body?.string().orEmpty()
        } else {
            response.close()
            ""
        }
        var result: BlackAreaResult? = null
        if (bodyText.isNotEmpty()) {
            // Parse errors are caught so that a malformed body yields null instead of throwing on
            // OkHttp's callback thread.
            try {
                val apiResponse = GsonHolder.gson.fromJson<
                        ApiResponse<BlackAreaResult>
                        >(
                    bodyText,
                    ItemTypeToken().getType(),
                )
                val data = apiResponse?.data
                // Gson can leave data null when the field is absent, so only a real
                // BlackAreaResult is returned.
                if (data is BlackAreaResult) {
                    result = apiResponse.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    /**
     * This subclass keeps the generic type at runtime, so Gson can build
     * ApiResponse<BlackAreaResult>.
     */
    class ItemTypeToken : TypeToken<ApiResponse<BlackAreaResult>>()
}
