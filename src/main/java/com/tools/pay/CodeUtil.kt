/*
 * Turns a parameter map into an OkHttp request body, either URL-encoded form fields or a JSON
 * object written by the shared Gson instance.
 */
package com.tools.pay

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CodeUtil {
    /** Form body; null values are left out. */
    fun toFormBody(params: Map<String, Any?>): RequestBody {
        val builder = FormBody.Builder()
        // Values are sent through toString(), so a=1 and b=null become just a=1.
        params.forEach { (key, value) -> if (value != null) builder.add(key, value.toString()) }
        return builder.build()
    }

    /** JSON body. */
    fun buildBody(params: Map<out String?, Any?>): RequestBody =
        GsonHolder.gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}
