package com.pridador.smartkeyboard.net

import com.tools.base.network.log.AndroidLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ApiService. baseUrl is read when the service is built; setting it drops the
 * built service, so the next call builds one against the new host. The system property
 * smartkeyboard.baseUrl, when set, replaces the default.
 */
object ApiClient {
    var baseUrl: String = System.getProperty("smartkeyboard.baseUrl") ?: "https://api.example/"
        set(value) {
            field = value
            service = null
        }

    private var service: ApiService? = null

    @Synchronized
    fun get(): ApiService = service ?: Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(AndroidLoggingInterceptor.build(ignoreBody = true))
                .addInterceptor(ParamsInterceptor())
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
        .also { service = it }
}

fun getApiService(): ApiService = ApiClient.get()
