/*
 * Bridges an asynchronous OkHttp call into a suspended coroutine for a cancel request. The
 * continuation resumes with the whole ApiResponse<String> envelope, or with null on network
 * failure, a non-2xx status or unparsable JSON.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CancelCallback(
    private val continuation: CancellableContinuation<ApiResponse<String>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    /**
     * A successful body is read with string(), which consumes and closes it. A failed response is
     * closed explicitly so the connection is released.
     */
    override fun onResponse(call: Call, response: Response) {
        var cancelResponse: ApiResponse<String>? = null
        if (response.isSuccessful) {
            val bodyStr = response.body?.string().orEmpty()
            try {
                val type = object : TypeToken<ApiResponse<String>>() {}.type
                cancelResponse = GsonHolder.gson.fromJson<ApiResponse<String>>(bodyStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            response.close()
        }

        // Skips resuming once the coroutine was cancelled, and guards against a second resume,
        // which would throw.
        if (continuation.isActive) {
            continuation.resume(cancelResponse)
        }
    }
}
