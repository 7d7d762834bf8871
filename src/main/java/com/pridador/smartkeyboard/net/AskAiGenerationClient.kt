package com.pridador.smartkeyboard.net

import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.entity.AiGenerationRequestParamsBean
import com.pridador.smartkeyboard.entity.AiGenerationResult
import com.pridador.smartkeyboard.entity.AiGenerationResultBean
import com.tools.base.network.log.AndroidLoggingInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.ServerSentEventReader
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Sends one ask-AI request. The backend answers a question with an event stream (TYPE_ASK, the
 * open response, read with attachEventSource) and any other text with a polish result as JSON
 * (TYPE_POLISH).
 */
class AskAiGenerationClient {
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(AndroidLoggingInterceptor.build(ignoreBody = true))
        .addInterceptor(ParamsInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    private var call: Call? = null

    fun generate(params: AiGenerationRequestParamsBean): Flow<AiGenerationResult> = flow {
        val request = Request.Builder()
            .header("Accept", "text/event-stream")
            .url(ApiClient.baseUrl + "api/v1/keyboard/ask")
            .post(GsonUtils.toJson(params).toRequestBody("application/json".toMediaType()))
            .build()
        val response = httpClient.newCall(request).also { call = it }.execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        if (response.body?.contentType()?.subtype == "event-stream") {
            emit(AiGenerationResult(AiGenerationResult.TYPE_ASK, response, null))
        } else {
            val type = GsonUtils.getType(ApiResponse::class.java, AiGenerationResultBean::class.java)
            val result: ApiResponse<AiGenerationResultBean> =
                response.use { GsonUtils.fromJson(it.body!!.string(), type) }
            emit(AiGenerationResult(AiGenerationResult.TYPE_POLISH, null, result.data))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reads the events of a TYPE_ASK response until the stream ends; blocks the calling thread.
     * OkHttp 4.12's EventSources.processResponse fails on a response it did not request itself, so
     * the events are read here with OkHttp's own event-stream reader.
     */
    fun attachEventSource(response: Response, listener: EventSourceListener) {
        val eventSource = object : EventSource {
            override fun request(): Request = response.request
            override fun cancel() = this@AskAiGenerationClient.cancel()
        }
        response.use {
            listener.onOpen(eventSource, response)
            val reader = ServerSentEventReader(response.body!!.source(), object : ServerSentEventReader.Callback {
                override fun onEvent(id: String?, type: String?, data: String) {
                    listener.onEvent(eventSource, id, type, data)
                }

                override fun onRetryChange(timeMs: Long) {}
            })
            try {
                while (reader.processNextEvent()) {
                    // each event goes to the listener
                }
            } catch (e: IOException) {
                listener.onFailure(eventSource, e, response)
                return
            }
            listener.onClosed(eventSource)
        }
    }

    /** Cancels the last request, which also ends a stream being read. */
    fun cancel() {
        call?.cancel()
        call = null
    }
}
