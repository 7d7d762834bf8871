/*
 * Shows a three-stage chat-phase selector in the keyboard, or in its place a screenshot-picker
 * panel, and reports stage picks to a listener. Stage labels come from the first fetched
 * AutoSuggestions entry, or from built-in defaults, and refreshDataIfStale refetches them at most
 * once per 72 hours using a stored timestamp. A label click goes to setPhase, which ignores a
 * repeat of the current mode, swaps label and highlight visibility through one show method, stores
 * the mode and then notifies the listener. hidePhases and showScreenshotPicker clear the stage and
 * set the mode to -1 without notifying.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseBarBinding
import com.pridador.smartkeyboard.entity.AutoSuggestions
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads

class AutoSocialPhaseBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned by resetSocialStageData before any read, both in init and after a successful
     * refresh; stage lookups index 0 to 2 of its stage_sequence.
     */
    private lateinit var socialStageData: AutoSuggestions

    /**
     * Passed to the listener; null while no stage is chosen or while the screenshot panel is
     * shown.
     */
    var currentStage: StageSequence? = null

    var mOnPhaseChangeListener: OnPhaseChangeListener? = null

    // 防止并发请求
    var dataRefreshing = false

    // 默认阶段数据
    val defaultAutoSuggestions = AutoSuggestions(
        "meet_up", "约见面", listOf(
            StageSequence("c6001ce1fc0b8283", "破冰开场", "破冰和初步认识"),
            StageSequence("f100b6ebc80ab981", "暧昧升温", "建立吸引和舒适感"),
            StageSequence("21b7681cea12845b", "快速见面", "推进到线下，升级关系")
        )
    )

    interface OnPhaseChangeListener {
        // stageMode is 0 to 2, or -1 when setPhase fell through to hidePhases, in which case stage
        // is null.
        fun onPhaseChanged(stageMode: Int, stage: StageSequence?)
    }

    companion object {
        /**
         * Writes the current time under the key that refreshDataIfStale compares against, which
         * starts a new 72-hour wait.
         */
        fun saveRequestTime() {
            MMKvUtils.putLong(
                "key_last_phase_data_request_time",
                System.currentTimeMillis()
            )
        }
    }

    private fun resetSocialStageData() {
        // Only the first fetched entry is used; a null suggestion, a null list or an empty list
        // all fall back to defaultAutoSuggestions.
        socialStageData = Data.suggestion?.auto_suggestions?.firstOrNull() ?: defaultAutoSuggestions
    }

    private fun setupViews() {
        // 初始化 UI
        binding.apply {
            // Both warming labels map to phase 1 because at most one of them is visible at a time,
            // depending on which stage is highlighted.
            ClickUtils.applySingleDebouncing(tvPhaseStart) { phaseV ->
                ReportManager.reportEvent("keyboard_chase_icebreaker")
                setPhase(0)
            }
            ClickUtils.applySingleDebouncing(tvPhaseWarmingStart) { phaseV ->
                ReportManager.reportEvent("keyboard_chase_intensify")
                setPhase(1)
            }
            ClickUtils.applySingleDebouncing(tvPhaseWarmingEnd) { phaseV ->
                ReportManager.reportEvent("keyboard_chase_intensify")
                setPhase(1)
            }
            ClickUtils.applySingleDebouncing(tvPhaseDating) { phaseV ->
                ReportManager.reportEvent("keyboard_chase_date")
                setPhase(2)
            }
            updateScreenshotTitle()
            // Plain and selected labels get the same name, so switching the highlight never
            // changes the text.
            tvPhaseStart.text = socialStageData.stage_sequence[0].name
            tvPhaseStartSelected.text = socialStageData.stage_sequence[0].name
            tvPhaseWarmingStart.text = socialStageData.stage_sequence[1].name
            tvPhaseWarmingEnd.text = socialStageData.stage_sequence[1].name
            tvPhaseWarmingSelected.text = socialStageData.stage_sequence[1].name
            tvPhaseDating.text = socialStageData.stage_sequence[2].name
            tvPhaseDatingSelected.text = socialStageData.stage_sequence[2].name
        }
    }

    /**
     * 请求阶段序列
     */
    fun refreshDataIfStale() {
        // Skips while an earlier request is still waiting for its callback.
        if (dataRefreshing) {
            return
        }

        // A missing timestamp reads as 0, so the first call always fetches; if the last request
        // was 71 hours ago, the difference is under 72 hours and the method returns.
        val lastRequestTime = MMKvUtils.getLong("key_last_phase_data_request_time", 0)
        // 当前时间距上次请求是否超过 72小时
        if (System.currentTimeMillis() - lastRequestTime <= TimeUnit.HOURS.toMillis(72)) {
            return
        }
        dataRefreshing = true
        // Saved before the request, so a failed fetch still blocks retries for the next 72 hours.
        saveRequestTime()
        Data.dataRequest { success ->
            if (success) {
                // The fetched stages, else the defaults, and their labels.
                resetSocialStageData()
                // Rebuilds the labels from the new data; currentStage keeps its old object until
                // the next show call.
                setupViews()
            }
            // Cleared on success and on failure alike, so later stale checks can run again.
            dataRefreshing = false
        }
    }

    fun resetPhase() {
        hidePhases()
    }

    fun updateScreenshotTitle() {
        val str = "选择聊天对象的"
        val builder = StringBuilder(str)
        // start is the prefix length (7) and end adds the bracketed part (8), so the colour span
        // covers indexes 7 to 15, only the bracketed segment.
        val start = builder.length
        builder.append("【社交主页截图】")
        val end = builder.length
        val spannable = SpannableString(builder)
        spannable.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_phase_start_screenshot_title_highlight)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvScreenshot.text = spannable
    }

    fun showDatingPhase() {
        // The dating label turns INVISIBLE so it keeps its layout space under the highlight group,
        // while the spare warming-end label is GONE.
        currentStage = socialStageData.stage_sequence[2]
        // 隐藏截图界面
        binding.screenshotContainer.visibility = GONE
        binding.phaseContainer.visibility = VISIBLE

        binding.tvPhaseStart.visibility = VISIBLE
        binding.tvPhaseWarmingStart.visibility = VISIBLE
        binding.tvPhaseWarmingEnd.visibility = GONE
        binding.tvPhaseDating.visibility = INVISIBLE

        binding.gpPhaseStartSelected.visibility = GONE
        binding.gpPhaseWarmingSelected.visibility = GONE
        binding.gpPhaseDatingSelected.visibility = VISIBLE
        // The mode is persisted only by the three show methods; hidePhases and
        // showScreenshotPicker leave the stored value unchanged.
        MMKvUtils.putInt("key_last_phase_mode", 2)
    }

    fun showStartPhase() {
        currentStage = socialStageData.stage_sequence[0]
        // 隐藏截图界面
        binding.screenshotContainer.visibility = GONE
        binding.phaseContainer.visibility = VISIBLE

        binding.tvPhaseStart.visibility = INVISIBLE
        binding.tvPhaseWarmingStart.visibility = GONE
        // While stage 0 is highlighted, the warming-end label takes the place of the warming-start
        // one.
        binding.tvPhaseWarmingEnd.visibility = VISIBLE
        binding.tvPhaseDating.visibility = VISIBLE

        binding.gpPhaseStartSelected.visibility = VISIBLE
        binding.gpPhaseWarmingSelected.visibility = GONE
        binding.gpPhaseDatingSelected.visibility = GONE
        MMKvUtils.putInt("key_last_phase_mode", 0)
    }

    fun showWarmingPhase() {
        currentStage = socialStageData.stage_sequence[1]

        // 隐藏截图界面
        binding.screenshotContainer.visibility = GONE
        binding.phaseContainer.visibility = VISIBLE

        binding.tvPhaseStart.visibility = VISIBLE
        // Both warming labels are removed, and the warming highlight group stands in for that
        // stage.
        binding.tvPhaseWarmingStart.visibility = GONE
        binding.tvPhaseWarmingEnd.visibility = GONE
        binding.tvPhaseDating.visibility = VISIBLE

        binding.gpPhaseStartSelected.visibility = GONE
        binding.gpPhaseWarmingSelected.visibility = VISIBLE
        binding.gpPhaseDatingSelected.visibility = GONE
        MMKvUtils.putInt("key_last_phase_mode", 1)
    }

    /**
     * 清除阶段选中状态
     */
    fun hidePhases() {
        currentStage = null
        // Resetting the mode lets setPhase accept whichever stage is tapped next, including the
        // one just cleared.
        currentStageMode = -1
        // 显示阶段选择view
        binding.phaseContainer.visibility = VISIBLE
        binding.tvPhaseStart.visibility = VISIBLE
        binding.tvPhaseWarmingStart.visibility = VISIBLE
        binding.tvPhaseWarmingEnd.visibility = GONE
        binding.tvPhaseDating.visibility = VISIBLE

        // 隐藏截图界面
        binding.screenshotContainer.visibility = GONE
        // 隐藏 阶段选中背景
        binding.gpPhaseStartSelected.visibility = GONE
        binding.gpPhaseWarmingSelected.visibility = GONE
        binding.gpPhaseDatingSelected.visibility = GONE
    }

    /**
     * Declared above the init block, so it already holds -1 when setupViews runs there.
     */
    var currentStageMode = -1

    fun setPhase(phase: Int) {
        // A repeat tap on the current stage neither redraws nor notifies.
        if (currentStageMode == phase) return
        currentStageMode = phase

        when (currentStageMode) {
            0 -> showStartPhase()
            1 -> showWarmingPhase()
            // Any other value runs hidePhases, which resets currentStageMode to -1, so setPhase(5)
            // sends the listener -1 and a null stage.
            2 -> showDatingPhase()
            else -> hidePhases()
        }
        // Runs after the show method, so the listener sees the updated currentStage.
        mOnPhaseChangeListener?.onPhaseChanged(currentStageMode, currentStage)
    }

    fun setOnPhaseChangeListener(listener: OnPhaseChangeListener) {
        mOnPhaseChangeListener = listener
    }

    /**
     * Swaps the whole bar to the screenshot panel without calling the listener or persisting a
     * mode.
     */
    fun showScreenshotPicker() {
        currentStage = null
        currentStageMode = -1
        // 隐藏阶段选择view
        binding.phaseContainer.visibility = GONE

        // 显示截图界面
        binding.screenshotContainer.visibility = VISIBLE
    }

    var binding: KeyboardAutoSocialPhaseBarBinding

    init {
        // The layout is attached to this view first so that bind can find its children, and the
        // stage data is set before setupViews reads it.
        inflate(context, R.layout.keyboard_auto_social_phase_bar, this)
        binding = KeyboardAutoSocialPhaseBarBinding.bind(this)
        resetSocialStageData()
        setupViews()
    }
}
