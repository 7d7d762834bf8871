/*
 * Bridges an asynchronous OkHttp call into a suspended coroutine that yields a list of
 * RefundRecord. It resumes with the envelope's data field. On IOException, non-2xx status, empty
 * body, parse error or null data it resumes with null. The parse and error path matches the other
 * list callbacks.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SubscribeRecordCallback(
    private val continuation: CancellableContinuation<List<RefundRecord>?>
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
            // Unsuccessful responses are closed here because their body is never read.
            response.close()
            ""
        }

        val listResult = if (bodyStr.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<List<RefundRecord>?>>() {}.type
                // A JSON body that decodes to null, such as the literal "null", also yields null
                // through the safe call.
                GsonHolder.gson.fromJson<ApiResponse<List<RefundRecord>?>>(bodyStr, type)?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // Resumes only while still active, so a cancelled caller is left alone and a second resume
        // cannot throw.
        if (continuation.isActive) {
            continuation.resume(listResult)
        }
    }
}
