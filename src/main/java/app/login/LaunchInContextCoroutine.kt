/*
 * Runs the holder's block on the given context, then hands a non-null result to onResult.
 */
package app.login

import app.login.support.TaskHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * 挂起体：在给定上下文中执行 `holder.block`，结果非 null 时回传给 `holder.onResult`。
 */
class LaunchInContextCoroutine(
    private val context: CoroutineContext,
    private val holder: TaskHolder
) {
    suspend fun run(scope: CoroutineScope) {
        val result = withContext(context) {
            RunBlockCoroutine(holder).run()
        }
        // This runs back on the caller's context; a null result, including one from a null block,
        // skips onResult.
        if (result != null) {
            holder.onResult?.invoke(result)
        }
    }
}
