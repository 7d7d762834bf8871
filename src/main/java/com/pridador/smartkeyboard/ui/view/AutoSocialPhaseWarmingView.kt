/*
 * Shows the warming phase panel, whose debounced start button reports an event and then either
 * requests accessibility permission or asks the parent AutoSocialNewView to show the result.
 * show() stores that parent; before it, the fallback permission type is used and showResult() is
 * skipped.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseWarmingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.AccessibilityUtils

/**
 * 布局 {@code keyboard_auto_social_phase_warming.xml}。
 */
class AutoSocialPhaseWarmingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init before bindClick(); autoSocialView, declared below init, stays null until
     * show().
     */
    var binding: KeyboardAutoSocialPhaseWarmingBinding
    init {
        inflate(context, R.layout.keyboard_auto_social_phase_warming, this)
        binding = KeyboardAutoSocialPhaseWarmingBinding.bind(this)
        bindClick()
    }

    private var autoSocialView: AutoSocialNewView? = null

    private fun bindClick() {
        // 开始按钮
        ClickUtils.applySingleDebouncing(binding.btnStart) { onStartClick() }
    }

    /**
     * 处理开始按钮点击
     */
    private fun onStartClick() {
        // 1) 埋点
        ReportManager.reportEvent("keyboard_chase_intensify_button")

        // 2) 检查无障碍权限
        if (!AccessibilityUtils.isServiceEnabled(
                context,
            )
        ) {
            // 未设置时使用默认类型
            val accessibilityType =
                autoSocialView?.getAccessibilityType()
                    ?: "accessibility"
            // The type comes from the parent, or is "accessibility" when no parent is set or it
            // returns null.
            AccessibilityUtils.requestPermission(
                context,
                accessibilityType,
            )
        } else {
            // 3) 显示结果
            autoSocialView?.showResult()
        }
    }

    /**
     * 显示主界面
     */
    fun show(autoSocialNewView: AutoSocialNewView) {
        visibility = VISIBLE
        autoSocialView = autoSocialNewView
    }

    /**
     * 主界面被隐藏时调用。
     */
    fun onHidden() {
    }

    /**
     * 隐藏主界面
     */
    fun hide() {
        // onHidden() is an empty hook, so hiding only changes visibility and the parent reference
        // is kept.
        visibility = GONE
        onHidden()
    }
}
