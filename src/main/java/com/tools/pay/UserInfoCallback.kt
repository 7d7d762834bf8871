/*
 * Resumes a suspended coroutine with the UserInfo from an OkHttp response's data field. It resumes
 * with null when the request fails, the status is not 2xx, the body is empty or unparsable, or
 * data is absent.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UserInfoCallback(
    private val continuation: CancellableContinuation<UserInfo?>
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
            // The body of a failed response is closed unread, to free the connection.
            response.close()
            ""
        }

        val user = if (bodyStr.isNotEmpty()) {
            try {
                val type = object : TypeToken<ApiResponse<UserInfo?>>() {}.type
                GsonHolder.gson.fromJson<ApiResponse<UserInfo?>>(bodyStr, type)?.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // Guards against resuming after cancellation or resuming twice.
        if (continuation.isActive) {
            continuation.resume(user)
        }
    }
}
