/*
 * An OkHttp interceptor that rebuilds each request with a fixed set of device, language and
 * timestamp headers before passing it on.
 */
package com.pridador.smartkeyboard.net

import android.os.Build
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common device and app headers to every request to the app backend.
 */
class ParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any header of the same name already on the request.
        val request = chain.request().newBuilder()
            .header("os", "android")
            .header("sdk", Build.VERSION.SDK_INT.toString())
            .header("brand", Build.BRAND)
            .header("model", Build.MODEL)
            .header("vn", "1.0.1")
            .header("lang", Locale.getDefault().language)
            .header("ts", System.currentTimeMillis().toString())
            .build()
        // The timestamp is taken when intercept runs, so each call gets a fresh value.
        return chain.proceed(request)
    }
}
