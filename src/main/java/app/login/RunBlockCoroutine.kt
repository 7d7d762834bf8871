package app.login

import app.login.support.TaskHolder

/**
 * 挂起体：执行 holder.block 并返回其结果（holder.block 为 null 时返回 null）。
 */
class RunBlockCoroutine(private val holder: TaskHolder) {
    /**
     * A null result looks the same as a missing block.
     */
    suspend fun run(): Any? = holder.block?.invoke()
}
