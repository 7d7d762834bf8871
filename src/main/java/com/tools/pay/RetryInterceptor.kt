package com.tools.pay

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Repeats a call that failed with an I/O error, up to maxRetry more times. */
class RetryInterceptor(private val maxRetry: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retry = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retry++ >= maxRetry || chain.call().isCanceled()) throw e
            }
        }
    }
}
