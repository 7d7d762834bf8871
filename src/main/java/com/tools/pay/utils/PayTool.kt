/*
 * Asks a remote endpoint whether the client's IP is in a black area and keeps the Boolean answer
 * in a shared cache. checkBlackArea reuses that cache unless forced. timeoutCheck always refreshes
 * it and passes it to the callback, and both cap requestBlackArea with a timeout.
 */
package com.tools.pay.utils

import com.tools.pay.BlackAreaResult
import com.tools.pay.ItemResponseCallback
import com.tools.pay.net.Request
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object PayTool {

    var cachedResult: Boolean? = null
        private set

    suspend fun checkBlackArea(force: Boolean, timeout: Long): Boolean? {
        // A timeout stores null, so the next unforced call retries.
        if (force || cachedResult == null) {
            cachedResult = withTimeoutOrNull(timeout){
                requestBlackArea()
            }
        }
        return cachedResult
    }


    suspend fun requestBlackArea(): Boolean? {
        val request = okhttp3.Request.Builder()
            .url("https://pay-api.example/api/v1/client/strategy/ip/belong/black/area")
            .get()
            .build()

        return suspendCancellableCoroutine<BlackAreaResult?> { continuation ->
            val call = Request.getClient().newCall(request)
            // Cancelling the coroutine, including by timeout, also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ItemResponseCallback(continuation))
        }?.belongBlackArea
    }

    suspend fun timeoutCheck(timeoutMillis: Long, callback: ((Boolean?) -> Unit)?) {
        cachedResult = withTimeoutOrNull(timeoutMillis){
            requestBlackArea()
        }
        callback?.invoke(cachedResult)
    }

}
