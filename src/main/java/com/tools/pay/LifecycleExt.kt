package com.tools.pay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the state matches, as currentStateFlow.first { } does in later lifecycle versions. */
suspend fun Lifecycle.awaitState(predicate: (Lifecycle.State) -> Boolean) {
    if (predicate(currentState)) return
    suspendCancellableCoroutine<Unit> { continuation ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The state, not the event, is tested: the catch-up events sent on addObserver
                // do not change it.
                if (predicate(currentState)) {
                    removeObserver(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        }
        addObserver(observer)
        continuation.invokeOnCancellation { removeObserver(observer) }
    }
}
