package com.tools.pay

import okhttp3.Interceptor
import okhttp3.Response

/** Identifies the device to the server: token, package, version and channel. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("tk", PaySdk.token)
            .header("pkg", PaySdk.context.packageName)
            .header("vn", UserRepository.getAppVersionName())
        UserRepository.channelId?.let { builder.header("ch", it) }
        return chain.proceed(builder.build())
    }
}
