/*
 * Runs blocks on one shared cached pool, which adds threads as needed and reuses idle ones.
 */
package com.pridador.smartkeyboard.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 全局共享的后台线程池 */
object ThreadPoolUtils {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
