package com.tools.base

import androidx.lifecycle.ViewModel
import com.tools.base.event.EventLiveData

/**
 * 基础 ViewModel。
 *
 * 功能说明：
 * - 共享处理页面加载状态 [UiLoadingChange]
 * - 统一处理页面关闭事件 [finishEvent]
 * - 统一处理跳转页面事件 [startActivityEvent]
 */
open class BaseViewModel : ViewModel() {

    /** UI 加载状态变化事件总线 */
    val loadingChange by lazy { UiLoadingChange() }

    /** 延迟初始化的页面关闭事件总线 */
    val finishEvent: EventLiveData<Unit> by lazy { EventLiveData<Unit>() }

    /** 延迟初始化的跳转页面事件总线 */
    val startActivityEvent: EventLiveData<Class<*>> by lazy { EventLiveData<Class<*>>() }


    /**
     * 结束当前页面
     */
    fun finish() {
        // Unit carries no data. BaseActivity and BaseFragment respond by finishing the page.
        finishEvent.value = Unit
    }

    /** 页面跳转 */
    inline fun <reified T> startActivity() {
        // T is reified, so its class is taken at the call site. T is not limited to Activity
        // types; the base page observers pass the class unchanged to an Intent.
        startActivityEvent.value = T::class.java
    }

    /**
     * UI 加载状态变化事件，结合 [EventLiveData] 处理 UI 层的 loading 变化
     * - 提供 [loadingVisible] 和 [loadingText] 事件，方便在 UI 层统一处理加载状态
     */
    inner class UiLoadingChange {
        /** 设置 Loading 组件的可见性事件 */
        val loadingVisible by lazy { createVisibilityEvent() }
        
        /** 设置 Loading 显示的文本事件 */
        val loadingText by lazy { createMessageEvent() }

        /**
         * 初始化并创建一个可见性的 [EventLiveData]
         */
        private fun createVisibilityEvent(): EventLiveData<Boolean> {
            // The Boolean value is not read by the base observers; any posted value dismisses the
            // loading dialog.
            return EventLiveData<Boolean>()
        }

        /**
         * 初始化并创建一个消息文本的 [EventLiveData]
         */
        private fun createMessageEvent(): EventLiveData<String> {
            return EventLiveData<String>()
        }
    }
}
