/*
 * Turns an OkHttp callback into a coroutine result holding a list of SignInfo. Only the data field
 * of the envelope is passed on. A network error, a non-2xx status, an empty body, bad JSON and a
 * response whose data is null all resume with null, so callers cannot tell them apart.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ListItemsCallback(
    private val continuation: CancellableContinuation<List<SignInfo>?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val bodyStr = if (response.isSuccessful) {
            response.body?.string().orEmpty()
        } else {
            // Closing the unsuccessful response releases its connection. The empty string then
            // skips parsing entirely.
            response.close()
            ""
        }

        val user = if (bodyStr.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<List<SignInfo>?>>() {}.type
                GsonHolder.gson.fromJson<ApiResponse<List<SignInfo>?>>(bodyStr, type)?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // The isActive check avoids resuming a cancelled or already-resumed continuation.
        if (continuation.isActive) {
            continuation.resume(user)
        }
    }
}
