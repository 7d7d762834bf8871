/*
 * Forwards the coroutine exceptions it receives to the holder's onError; when onError is null they
 * are dropped. It sits in the context under CoroutineExceptionHandler's Key.
 */
package app.login.support

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** 请求协程的异常交给 holder.onError */
class RequestExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val holder: TaskHolder
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        holder.onError?.invoke(exception)
    }
}
