/*
 * Shows the system input-method picker from an otherwise empty, transparent activity and closes
 * itself once the user is done. The picker is requested the first time the window gains focus.
 * When focus comes back after that, the activity finishes, as it also does on stop or on any
 * touch. All delayed work runs on one main-thread Handler, and each new post first clears every
 * pending task, so only the latest scheduled action survives.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.pridador.smartkeyboard.utils.getInputMethodManager

class KeyboardPickerActivity : androidx.appcompat.app.AppCompatActivity() {

    // 记录是否已经显示过输入法选择器，避免重复调用
    private var pickerShown = false

    private val mainHandler = Handler(Looper.getMainLooper())
    private val showPickerTask = { showPicker() }
    private val finishTask = { finishAndRemoveTaskAction() }

    private fun showPicker() {
        val imm = getInputMethodManager(this)
        imm.showInputMethodPicker()
        pickerShown = true
    }

    private fun finishAndRemoveTaskAction() {
        finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val blankView = createBlankView()
        setContentView(blankView)
    }

    /**
     * 动态创建透明 View（完全不用 XML）
     */
    private fun createBlankView(): View {
        // 创建根布局参数：宽高均为 MATCH_PARENT
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 创建空白 View
        val blankView = View(this).apply {
            // 设置背景为透明
            setBackgroundColor(getColor(android.R.color.transparent))
            // 应用布局参数
            setLayoutParams(layoutParams)

            // 触摸监听：点击空白区域时关闭页面
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Any touch on the blank view schedules a close after 50 ms, replacing a
                    // pending picker request.
                    postFinishDelayed(50)
                    return true // 拦截事件，避免穿透到下层
                }
            })
        }

        return blankView
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // 获得焦点时：未显示过选择器则显示，否则关闭页面
        if (hasFocus) {
            if (!pickerShown) {
                // Clearing first drops any pending close posted earlier, so a quick stop and
                // refocus does not end the activity before the picker appears.
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed(showPickerTask, 200)
            } else {
                postFinishDelayed(500)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 延迟关闭页面
        postFinishDelayed(200)
    }

    private fun postFinishDelayed(delay: Long) {
        // 清除之前的任务
        mainHandler.removeCallbacksAndMessages(null)
        // 延迟关闭页面
        mainHandler.postDelayed(finishTask, delay)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending tasks so neither the picker request nor finishAndRemoveTask runs after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context such as a service,
         * and CLEAR_TOP closes activities stacked above an existing instance in that task.
         */
        fun launch(context: Context) {
            val intent = Intent(context, KeyboardPickerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }
}
