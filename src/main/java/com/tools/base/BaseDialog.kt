/*
 * Wraps the framework Dialog so that several dismiss listeners can be registered and coroutine
 * jobs end when the dialog closes. The init block takes the framework's single dismiss slot, so
 * setOnDismissListener only adds to a set, and each dismiss runs those listeners and then cancels
 * every job in jobs. setContentView styles the window, and show and dismiss swallow any exception
 * they throw.
 */
package com.tools.base

import android.app.Activity
import android.content.Context
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.tools.base.ext.findFragmentActivity
import com.tools.base.ext.getSystemBarsBottomInset
import kotlinx.coroutines.Job

/**
 * 基础弹窗类，封装了通用的弹窗属性和动画效果。
 * 默认使用主题 R.style.Dialog。
 */
open class BaseDialog(context: Context, themeResId: Int = R.style.Dialog) : Dialog(context, themeResId) {

    /** 业务侧可监听消失事件的回调集合 */
    private val dismissListeners: MutableSet<DialogInterface.OnDismissListener> = mutableSetOf()

    /** 弹窗关联的协程 Job 集合，消失时统一取消 */
    val jobs: MutableSet<Job> = mutableSetOf()

    /** 弹窗建议宽度 */
    private val dialogWidth: Int

    init {
        // 1. 初始化默认宽度为屏幕的 80%
        val displayMetrics = context.resources.displayMetrics
        // A 1080 px wide screen gives 864.
        dialogWidth = (displayMetrics.widthPixels * 0.8F).toInt()

        // 2. 劫持原始 Dismiss 监听，用于分发消失回调并清理关联的协程 Job
        super.setOnDismissListener { dialog -> dispatchDismiss(dialog) }
    }

    fun getDialogWidth(): Int = dialogWidth

    /**
     * Animation and system bar settings are applied only when content is set through this View
     * overload.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.apply {
            // 统一引用公共动画样式
            setWindowAnimations(R.style.CommonDialogAnimation)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = Color.WHITE
        }
    }

    /**
     * 拦截并包装业务真正的 dismiss 监听
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // 将业务监听存入集合，由我们统一调度消失回调
        listener?.let { dismissListeners.add(it) }
    }

    /**
     * 经过安全校验后显示弹窗
     */
    override fun show() {
        // Showing is skipped while the host Activity is finishing or destroyed.
        val context = this.context
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) return
        }
        if (isShowing) return
        try {
            super.show()
        } catch (e: Throwable) {
            // 忽略显示时的异常
        }
    }

    /**
     * 安全关闭弹窗
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Throwable) {
            // 忽略关闭时的异常
        }
    }

    /**
     * 为给定的 View 添加导航栏底部内边距，以避免被系统虚拟按键遮挡。
     */
    fun addNavigationBarPadding(view: View) {
        // The inset is added to the existing bottom padding, so 16 px plus a 48 px bar gives 64. A
        // second call adds it again. With no activity found, the padding is unchanged.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom + (context.findFragmentActivity()?.getSystemBarsBottomInset() ?: 0)
        )
    }

    /**
     * [处理消失事件]
     */
    private fun dispatchDismiss(dialog: DialogInterface?) {
        // 分发给业务侧通过 setOnDismissListener 注册的监听
        dismissListeners.forEach {
            // The set holds each listener once, and a null listener is never added.
            it.onDismiss(dialog)
        }
        // ✅ 统一取消所有关联的协程任务
        jobs.forEach {
            // Cancelled jobs stay in the set.
            it.cancel()
        }
    }
}
