/*
 * Bridges an OkHttp callback to a suspended coroutine that expects an ApiResponse<String>. A
 * network failure, an unparsable body or an empty body all resume the coroutine with null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

class StringResponseCallback(private val continuation:CancellableContinuation<ApiResponse<String>?>): Callback{
    override fun onFailure(call: Call, e: IOException) {
        if(continuation.isActive){
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // A non-successful response is closed and treated as an empty body, which Gson parses to
        // null.
        val body = if(response.isSuccessful) response.body?.string()?:"" else "".also { response.close() }
        val bean =  try {
            GsonHolder.gson.fromJson<ApiResponse<String>>(body, object : TypeToken<ApiResponse<String>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // The continuation is resumed only while it is still active, so a cancelled coroutine is
        // not resumed.
        if(continuation.isActive){
            continuation.resume(bean)
        }
    }

}
