package com.pridador.smartkeyboard.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * 核心入口
 *
 * @param event 可以传 String 或者 任意Object
 *
 * 1. event is Any 时，收集指定 [Any] 数据类型的事件
 *
 * 1. event is String 时，收集指定 [String] 事件
 *
 * @param onReceived 接收事件的回调，即 onReceive
 *
 * @param isSticky 是否接收粘性事件
 *
 * @param dispatcher 在哪个线程回调
 *
 * @param minActiveState 在哪个生命周期上接收事件
 *
 */
fun LifecycleOwner.observe(
    event: Any,
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    onReceived: Any.() -> Unit
) {
    // A String names itself; otherwise the simple class name is the key, so same-named classes in
    // different packages share one event.
    val eventName = if (event is String) event else event.javaClass.simpleName

    FlowBusCore.observeEvent(this, eventName, minActiveState, dispatcher, isSticky, onReceived)
}

/**
 * 发送事件（同时发往粘性与非粘性事件流）
 *
 * @param event 可以传 String 或者 任意Object
 *
 * 1. event is Any 时，发送指定 [Any] 数据类型的事件
 *
 * 1. event is String 时，发送指定 [String] 事件
 *
 * @param value 发送的数据载体，可以是任意 [Any]
 *
 * @param timeMillis 延迟发送 ms毫秒
 *
 */
fun post(event: Any, value: Any? = null, timeMillis: Long = 0L) {
    // Must derive names exactly as observe does, or posts never reach observers.
    val eventName = if (event is String) event else event.javaClass.simpleName

    FlowBusCore.postEvent(eventName, value, timeMillis)
}
