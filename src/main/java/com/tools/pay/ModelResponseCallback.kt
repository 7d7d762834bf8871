/*
 * Turns an OkHttp callback into a coroutine result of type PkgConfig. Network errors, non-success
 * statuses, empty or unparsable bodies, and a missing data field all resume the waiting coroutine
 * with null. A decoded config resumes it with the config. Each path checks isActive first, so a
 * coroutine that was cancelled while the request ran is left alone.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume

internal class ModelResponseCallback(
    val continuation: CancellableContinuation<PkgConfig?>,
) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        // The body is read only on success; otherwise the response is closed to release the
        // connection.
        val bodyText = if (response.isSuccessful) {
            response.body?.string().orEmpty()
        } else {
            response.close()
            ""
        }
        var result: PkgConfig? = null
        if (bodyText.isNotEmpty()) {
            // A malformed body is logged and leaves the result null.
            try {
                val apiResponse = GsonHolder.gson.fromJson<
                        ApiResponse<PkgConfig>
                        >(
                    bodyText,
                    ModelTypeToken().getType(),
                )
                val data = apiResponse?.data
                // Guards against a response whose data field is absent.
                if (data is PkgConfig) {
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
     * This subclass keeps the generic type at runtime, so Gson can build ApiResponse<PkgConfig>.
     */
    class ModelTypeToken : TypeToken<ApiResponse<PkgConfig>>()
}
