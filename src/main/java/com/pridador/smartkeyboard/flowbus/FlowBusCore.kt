package com.pridador.smartkeyboard.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal object FlowBusCore {
    /**
     * 空数据标记
     */
    private val nullMarker = Any()

    /**
     * 静态单例的协程作用域，用于发送事件
     */
    private val scope = MainScope()

    private val events = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * 粘性事件和非粘性事件分开管理，粘性事件的Flow会重放上一个发送的事件
     */
    private val stickyEvents = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * onReceived回调
     *
     * @param data 接收的消息的携带的数据
     * @param onReceived 原Observer中的onReceived函数
     */
    private fun <T> invokeReceived(data: Any, onReceived: T.() -> Unit) {
        try {
            // Unchecked cast: a payload of the wrong type, or any exception from onReceived, is
            // printed and dropped, so one failing handler does not end the collector.
            onReceived(data as T)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取指定事件名的SharedFlow，进行事件的发送和收集
     */
    @Synchronized
    fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        // Created lazily by whichever side asks first, so post and observe meet on one flow.
        var eventFlow = (if (isSticky) stickyEvents[eventName] else events[eventName])

        if (eventFlow == null) {
            // With one extra slot and DROP_OLDEST, emit never suspends; a slow or paused collector
            // loses older events. Non-sticky flows replay nothing, so events posted before
            // observing are lost.
            eventFlow = MutableSharedFlow(
                // 重放缓存区的大小
                replay = if (isSticky) 1 else 0,
                // 缓冲区的大小
                extraBufferCapacity = 1,
                // 缓存区满了以后，丢掉最旧的数据
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            )

            if (isSticky) {
                stickyEvents[eventName] = eventFlow
            } else {
                events[eventName] = eventFlow
            }
        }
        return eventFlow
    }

    /**
     * 监听指定的事件
     *
     * @param eventName 事件名
     * @param minState 生命周期状态
     * @param dispatcher 调度器（接收事件的线程）
     * @param isSticky 是否接收粘性事件
     * @param onReceived 接收事件的回调，即 onReceive()
     */
    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: T.() -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                getEventFlow(eventName, isSticky).collect { data ->
                    if (data != nullMarker) {
                        // Each event gets its own child coroutine, so the collector keeps reading
                        // while callbacks run.
                        launch(dispatcher) {
                            invokeReceived(data, onReceived)
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送一个事件
     *
     * @param eventName 事件名
     * @param value 要发送的数据，可以是任意类型；为null时发送一个新的空对象
     * @param timeMillis 延迟发送 ms毫秒
     */
    fun postEvent(eventName: String, value: Any?, timeMillis: Long) {

        // 将非粘性事件和粘性事件分开发送
        for (sharedFlow in listOfNotNull(
            getEventFlow(eventName, false), getEventFlow(eventName, true)
        )) {

            // Every post reaches both flows, so a later sticky observer still gets the latest
            // value.
            scope.launch {
                delay(timeMillis)
                // A null value becomes a fresh Any(), which observers receive as their receiver.
                sharedFlow.emit(value ?: Any())
            }
        }
    }
}
