/*
 * Runs a countdown as a flow whose start, per-second and end steps call the three given actions.
 */
package app.login

import app.login.support.IntCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** 挂起体：从 time 每秒倒数到 0，开始时调 start，每秒调 next，数完调 end（被取消时不调） */
class CountDownCoroutine(
    private val time: Int,
    private val start: (CoroutineScope) -> Unit,
    private val end: () -> Unit,
    private val next: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow {
            // Emits time+1 values: time 3 gives 3, 2, 1, 0, and the delay after 0 means end runs
            // about four seconds after start.
            for (i in time downTo 0) {
                emit(i)
                delay(1000)
            }
        }.onStart { start(scope) }
            .onCompletion { if (it == null) end() }
            .collect(IntCollector(next))
    }
}
