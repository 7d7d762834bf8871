/*
 * Hosts the social-assistant keyboard panel and switches its child panels (phase start, warming,
 * dating, screenshot picker, result and permission views) based on the phase chosen in the phase
 * bar. The phase bar's callback stores the current StageSequence and picks which panel shows. A
 * screenshot Uri or a direct result request then turns that stage's id into an analysis in
 * resultView. attachInputView must be called before the keyboard hooks (keep-screen-on, dismiss)
 * do anything, and hide tears all of that state back down.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialNewContainerBinding
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.FileUtils
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.getStringByRes
import com.tools.base.ext.dpToPxInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主容器，管理开始、升温、约会三个阶段的切换 UI。
 */
class AutoSocialNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Saved phase index, read with a default of 0 (start phase) by both attachInputView and
     * restoreLastPhase.
     */
    companion object {
        private const val PREF_KEY_LAST_PHASE = "key_last_phase_mode"
    }

    var binding: KeyboardAutoSocialNewContainerBinding
    private var inputView: InputView? = null
    /**
     * Set only by the phase bar callback; while null, handleScreenshotUri and showResult return
     * without starting an analysis.
     */
    private var stageSequence: StageSequence? = null
    /**
     * Holds the one in-flight screenshot analysis so a newer screenshot or hide can cancel it.
     */
    private var screenshotJob: Job? = null

    /**
     * The layout must be inflated before bind, and binding must exist before setupListeners
     * references its views.
     */
    init {
        View.inflate(context, R.layout.keyboard_auto_social_new_container, this)
        binding = KeyboardAutoSocialNewContainerBinding.bind(this)
        setupListeners()
    }

    private fun setupListeners() {
        // 关闭按钮
        ClickUtils.applySingleDebouncing(binding.ivKeyboard) {
            hide()
        }

        // Phase bar 阶段切换
        binding.phaseBar.setOnPhaseChangeListener(object : AutoSocialPhaseBar.OnPhaseChangeListener {
            // Phases 0, 1 and 2 map to start, warming and dating; any other value still stores the
            // stage but leaves the panels unchanged.
            override fun onPhaseChanged(stageMode: Int, stage: StageSequence?) {
                stageSequence = stage
                when (stageMode) {
                    0 -> showStartPhase()
                    1 -> showWarmingPhase()
                    2 -> showDatingPhase()
                }
            }
        })
    }

    /**
     * 附加到 InputView。
     */
    fun attachInputView(inputView: InputView) {
        this.inputView = inputView
        visibility = View.VISIBLE

        binding.phaseBar.refreshDataIfStale()

        // 恢复上次阶段
        val lastPhase = MMKvUtils.getInt(PREF_KEY_LAST_PHASE, 0)
        // Restores the saved phase index on each attach, falling back to 0 when nothing was saved.
        binding.phaseBar.setPhase(lastPhase)
    }

    /**
     * 截图回调。
     */
    fun handleScreenshotUri(uri: Uri) {
        // A true isFree result closes the keyboard instead of analysing.
        checkFreeTrial { isFree ->
            if (isFree) {
                dismissInputView()
            } else {
                // The stage is captured before launching, so a phase change during file loading
                // does not change the stage id that gets analysed.
                val currentStage = stageSequence ?: return@checkFreeTrial
                screenshotJob?.cancel()
                screenshotJob = Data.scope.launch {
                    // From Android 11 (API 30) the file comes from UriUtils.uri2File; below that the
                    // URI is copied to a cache file named "screenshot".
                    val file = withContext(Dispatchers.IO) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            UriUtils.uri2File(uri)
                        } else {
                            FileUtils.copyUriToCacheFile(uri, "screenshot")
                        }
                    }
                    // A Uri that yields no file is dropped silently and the current panels stay as
                    // they are.
                    if (file != null) {
                        resetForCapture()
                        binding.resultView.analyzeScreenshot(currentStage.id, file)
                    }
                }
            }
        }
    }

    /**
     * 显示结果。
     */
    fun showResult() {
        val currentStage = stageSequence ?: return
        // The analysing flags are raised before the panels switch, then resetForCapture shows
        // resultView.
        InputView.setAnalyzing(true)
        InputView.setAnalysisRequested(true)
        resetForCapture()
        binding.resultView.startAnalysis(currentStage.id)
    }

    /**
     * Shows only resultView and keeps the screen on; hideResultView and hide are what turn
     * keep-screen-on off again.
     */
    private fun resetForCapture() {
        binding.screenshot.hide()
        binding.phaseStart.hide()
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        binding.resultView.show(this)
        inputView?.setKeepScreenOn(true)
    }

    // ========== 阶段 UI ==========

    fun showStartPhase() {
        binding.screenshot.hide()
        // From Android 11 each phase has its own panel; below it, the phaseStart panel is reused
        // for every phase and only its title and tips text change.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.phaseStart.show(this)
        } else {
            // show is called only when the panel is not already visible, so switching phases on
            // older versions just swaps the text.
            if (binding.phaseStart.visibility != View.VISIBLE) {
                binding.phaseStart.show(this)
            }
            binding.phaseStart.setTitle(getStringByRes(R.string.auto_social_phase_start_title))
            binding.phaseStart.setTips(getStringByRes(R.string.auto_social_phase_start_tips))
        }
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        hideResultView()
    }

    fun showWarmingPhase() {
        binding.screenshot.hide()
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.phaseStart.hide()
            binding.phaseWarming.show(this)
        } else {
            if (binding.phaseStart.visibility != View.VISIBLE) {
                binding.phaseStart.show(this)
            }
            binding.phaseStart.setTitle(getStringByRes(R.string.auto_social_phase_warming_title))
            binding.phaseStart.setTips(getStringByRes(R.string.auto_social_phase_warming_tips_low_version))
            // On older versions the warming panel stays hidden because phaseStart is showing the
            // warming text.
            binding.phaseWarming.hide()
        }
        binding.phaseDating.hide()
        hideResultView()
    }

    fun showDatingPhase() {
        binding.screenshot.hide()
        binding.phaseWarming.hide()
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.phaseStart.hide()
            binding.phaseDating.show(this)
        } else {
            if (binding.phaseStart.visibility != View.VISIBLE) {
                binding.phaseStart.show(this)
            }
            binding.phaseStart.setTitle(getStringByRes(R.string.auto_social_phase_dating_title))
            binding.phaseStart.setTips(getStringByRes(R.string.auto_social_phase_dating_tips_low_version))
            // On older versions the dating panel stays hidden because phaseStart carries the
            // dating text.
            binding.phaseDating.hide()
        }
        hideResultView()
    }

    // ========== 外部调用 ==========

    fun showPermissionRequest() {
        binding.permission.show()
    }

    fun hideResultView() {
        binding.resultView.setVisibility(View.GONE)
        // The results are cleared as well as hidden, so reopening shows no stale analysis.
        binding.resultView.clear()
        inputView?.setKeepScreenOn(false)
    }

    fun dismissInputView() {
        inputView?.dismiss()
    }

    fun setPhase(phase: Int) {
        binding.phaseBar.setPhase(phase)
    }

    /**
     * Resets everything attach and analysis set up: it cancels the job, resets the phase bar,
     * releases screenshot resources and clears the global analysing flag.
     */
    fun hide() {
        visibility = View.GONE
        inputView?.setKeepScreenOn(false)
        screenshotJob?.cancel()
        screenshotJob = null
        binding.phaseBar.resetPhase()
        binding.screenshot.release()
        binding.phaseStart.clearScreenshot()
        binding.phaseWarming.onHidden()
        binding.phaseDating.onHidden()
        binding.permission.hide()
        binding.resultView.clear()
        InputView.setAnalyzing(false)
    }

    fun refreshResultView() {
        binding.resultView.refresh()
    }

    fun getAccessibilityType(): String {
        // Without an attached InputView the type falls back to "accessibility".
        return inputView?.getAccessibilityType() ?: "accessibility"
    }

    fun onScreenshotTaken() {
        LogUtils.d("屏幕晃动触发发送事件")
        // If no stage has been chosen, showResult returns early, but auto mode is still switched
        // on.
        showResult()
        SelectToSpeakService.setAutoMode(true)
    }

    /**
     * 恢复最后一个阶段。
     */
    fun restoreLastPhase() {
        // Unlike attachInputView, this redraws panels directly from the saved index without going
        // through the phase bar; unknown values change nothing.
        when (MMKvUtils.getInt(PREF_KEY_LAST_PHASE, 0)) {
            0 -> showStartPhase()
            1 -> showWarmingPhase()
            2 -> showDatingPhase()
        }
    }

    fun updateScreenshotSize() {
        binding.phaseBar.showScreenshotPicker()
        // The size is two fifths of the content width minus 36dp. For example, a 1000px width at
        // density 3 gives (1000 − 108) × 2 / 5 = 356 after integer division. Before layout, the
        // width is 0 and the result is negative.
        val size = (binding.contentBase.width - dpToPxInt(36)) * 2 / 5
        binding.screenshot.show(this, size)
        binding.phaseStart.hide()
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        hideResultView()
    }
}
