/*
 * A panel with a single start button that reports an event and then either requests the
 * accessibility permission or, if the service is on, asks the AutoSocialNewView passed to show for
 * its result. hide only hides the panel.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseDatingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.AccessibilityUtils
import kotlin.jvm.JvmOverloads

class AutoSocialPhaseDatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var socialNewView: AutoSocialNewView? = null

    /**
     * Initialised before the init block, so bindClickListeners sees the inflated button.
     */
    var binding =
        KeyboardAutoSocialPhaseDatingBinding.bind(inflate(context, R.layout.keyboard_auto_social_phase_dating, this))

    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.btnStart) {
            ReportManager.reportEvent("keyboard_chase_date_button")
            if (!AccessibilityUtils.isServiceEnabled(context)) {
                // Without an attached view, the keyword falls back to "accessibility", and when
                // the service is enabled the tap only reports the event.
                val registerKeyWord = socialNewView?.getAccessibilityType() ?: "accessibility"
                AccessibilityUtils.requestPermission(context, registerKeyWord)
            } else {
                socialNewView?.showResult()
            }
        }
    }

    init {
        bindClickListeners()
    }

    fun onHidden() {
    }

    fun hide() {
        visibility = GONE
        onHidden()
    }

    fun show(autoSocialNewView: AutoSocialNewView) {
        visibility = VISIBLE
        socialNewView = autoSocialNewView
    }
}
