/*
 * Builds an OkHttp logging interceptor that writes under the "OkHttp" tag at debug level; BODY
 * logs headers and bodies, HEADERS leaves bodies out.
 */
package com.tools.base.network.log

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** 通过 android.util.Log 输出 OkHttp 请求日志；ignoreBody 为 true 时只记录请求行与头部 */
object AndroidLoggingInterceptor {

    fun build(ignoreBody: Boolean = false): Interceptor =
        HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }.apply {
            level = if (ignoreBody) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.BODY
        }
}
