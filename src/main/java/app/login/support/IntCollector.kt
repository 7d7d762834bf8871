/*
 * Passes each integer that a collected flow emits straight to the callback.
 */
package app.login.support

import kotlinx.coroutines.flow.FlowCollector

class IntCollector(private val callback: (Int) -> Unit) : FlowCollector<Int> {

    override suspend fun emit(time: Int) {
        callback(time)
    }
}
