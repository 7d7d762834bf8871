/*
 * Resumes a waiting coroutine with the whole decoded ApiResponse<String> of a request, not just
 * its data, so the caller can inspect the other fields too. Network failure, a non-success status
 * and a parse error all resume it with null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume

internal class RefundCallback(
    val continuation: CancellableContinuation<ApiResponse<String>?>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        val apiResponse = if (response.isSuccessful) {
            val bodyText = response.body?.string()
            try {
                // Parse errors are caught so that the coroutine still resumes, with null.
                GsonHolder.gson.fromJson<ApiResponse<String>?>(
                    bodyText.orEmpty(),
                    StringTypeToken().getType(),
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            // Closed unread to release the connection.
            response.close()
            null
        }
        if (continuation.isActive) {
            continuation.resume(apiResponse)
        }
    }

    /**
     * Keeps the generic type at runtime so Gson can build ApiResponse<String>.
     */
    class StringTypeToken : TypeToken<ApiResponse<String>>()
}
