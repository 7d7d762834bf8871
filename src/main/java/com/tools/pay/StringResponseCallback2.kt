/*
 * Bridges an OkHttp call to a suspended coroutine in the same way as the order callback. Here the
 * continuation receives the whole ApiResponse with a String payload, or null on a network failure,
 * a non-successful status or unparsable JSON. Each call path resumes the continuation at most
 * once, guarded by isActive.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class StringResponseCallback2(
    private val continuation: CancellableContinuation<ApiResponse<String>?>
) : Callback {
    /**
     * The TypeToken keeps the generic ApiResponse type at runtime for Gson.
     */
    public class StringResultType : TypeToken<ApiResponse<String?>?>() {}

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var result: ApiResponse<String>? = null
        if (response.isSuccessful) {
            val body: String? = response.body?.string()
            try {
                // A null body becomes "", for which Gson returns null rather than throwing, so
                // result stays null.
                result =
                    GsonHolder.gson.fromJson(body ?: "", StringResultType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The body is never read on this path, so the response is closed explicitly.
            response.close()
        }
        // Both branches end here, so a parse error or a failed status resumes with null.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
