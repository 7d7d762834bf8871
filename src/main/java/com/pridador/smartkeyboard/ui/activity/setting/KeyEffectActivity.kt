/*
 * Lets the user set key-press sound and vibration levels, each with a switch and a slider that are
 * kept in step. On start the saved levels are read from MMKV and pushed into the sliders and
 * switches before any listener is attached. After that, each switch toggle or user slider move
 * writes the new level both to the ImePrefs key feedback settings and to MMKV under the companion
 * keys. A level of 0 means off, so a switch is checked exactly when its level is non-zero. A tips
 * line shows a fixed message with one phrase colored black.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.databinding.ActivityKeyEffectBinding
import com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel

class KeyEffectActivity : BaseActivity<ActivityKeyEffectBinding, BaseViewModel>() {

    override fun initData() {
    }

    override fun initListener() {
        onEvent()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val silentModeText = buildSilentModeText()

        ClickUtils.applySingleDebouncing(binding.menuBack) { onBackClicked(it) }
        binding.tvTips.text = silentModeText
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_key_effect
    }

    override fun getVariableId(): Int? {
        return null
    }

    private fun onEvent() {

        // Defaults to 2, the same level the switches restore when turned on, so with nothing saved
        // both switches start checked at level 2.
        val savedSoundLevel = MMKvUtils.getInt(KEY_SOUND, 2)

        binding.sliderSound.setLevel(
            savedSoundLevel.toFloat()
        )

        // Set before the listeners below are attached, so this initial sync does not run
        // applySoundSwitch and rewrite the stored value.
        binding.swSound.isChecked = savedSoundLevel != 0

        // 同步保存的震动等级到滑块
        val savedVibrateLevel =
            MMKvUtils.getInt(KEY_VIBRATE, 2)

        binding.sliderVibration.setLevel(
            savedVibrateLevel.toFloat()
        )

        // Same rule as for sound: checked only for a non-zero saved level, set before any listener
        // exists.
        binding.swVibration.isChecked = savedVibrateLevel != 0

        // 声音开关监听
        binding.swSound.setOnCheckedChangeListener { button, isChecked ->
            applySoundSwitch(
                button,
                isChecked
            )
        }

        // 震动开关监听
        binding.swVibration.setOnCheckedChangeListener { button, isChecked ->
            applyVibrationSwitch(
                button,
                isChecked
            )
        }

        // 声音滑块监听
        binding.sliderSound.addOnLevelChangeListener { slider, level, fromUser ->
            onSoundSliderChanged(
                slider,
                level,
                fromUser
            )
        }

        // 震动滑块监听
        binding.sliderVibration.addOnLevelChangeListener { slider, level, fromUser ->
            onVibrationSliderChanged(
                slider,
                level,
                fromUser
            )
        }
    }

    /**
     * Turning off stores 0. Turning on always resets to level 2 rather than restoring an earlier
     * level, so a saved 4 that was switched off comes back as 2. The slider, ImePrefs and MMKV are
     * updated together so the keyboard and this screen agree.
     */
    private fun applySoundSwitch(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            binding.sliderSound.setLevel(0f)
            ImePrefs.getInstance().keyFeedback().soundLevel().setValue(0)
            MMKvUtils.putInt(KEY_SOUND, 0)
        } else {
            binding.sliderSound.setLevel(2f)
            ImePrefs.getInstance().keyFeedback().soundLevel().setValue(2)
            MMKvUtils.putInt(KEY_SOUND, 2)
        }
    }

    /**
     * Same as applySoundSwitch for vibration: off stores 0, and on resets slider, ImePrefs and
     * MMKV to level 2.
     */
    private fun applyVibrationSwitch(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            binding.sliderVibration.setLevel(0f)
            ImePrefs.getInstance().keyFeedback().vibrationLevel().setValue(0)
            MMKvUtils.putInt(KEY_VIBRATE, 0)
        } else {
            binding.sliderVibration.setLevel(2f)
            ImePrefs.getInstance().keyFeedback().vibrationLevel().setValue(2)
            MMKvUtils.putInt(KEY_VIBRATE, 2)
        }
    }

    /**
     * Changes not flagged fromUser are ignored here. A drag to 0 unchecks the switch and stores 0;
     * any other level checks the switch and writes that level to both stores.
     */
    private fun onSoundSliderChanged(slider: EffectSlider, level: Int, fromUser: Boolean) {
        if (fromUser) {
            if (level == 0) {
                binding.swSound.isChecked = false
                ImePrefs.getInstance().keyFeedback().soundLevel().setValue(0)
                MMKvUtils.putInt(KEY_SOUND, 0)
            } else {
                binding.swSound.isChecked = true
                ImePrefs.getInstance().keyFeedback().soundLevel().setValue(level)
                // 保存声音等级
                MMKvUtils.putInt(KEY_SOUND, level)
            }
        }
    }

    /**
     * Mirror of onSoundSliderChanged for vibration: a user drag to 0 unchecks swVibration and
     * stores 0, and any other level checks it and stores that level.
     */
    private fun onVibrationSliderChanged(slider: EffectSlider, level: Int, fromUser: Boolean) {
        // 保存震动等级
        if (fromUser) {
            if (level == 0) {
                binding.swVibration.isChecked = false
                ImePrefs.getInstance().keyFeedback().vibrationLevel().setValue(0)
                MMKvUtils.putInt(KEY_VIBRATE, 0)
            } else {
                binding.swVibration.isChecked = true
                ImePrefs.getInstance().keyFeedback().vibrationLevel().setValue(level)
                MMKvUtils.putInt(KEY_VIBRATE, level)
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    companion object {
        /**
         * MMKV keys for the persisted levels, read in onEvent and written by every switch and
         * slider handler.
         */
        private const val KEY_SOUND = "sound"
        private const val KEY_VIBRATE = "vibration"
    }

    /**
     * Finds the fixed phrase inside the fixed sentence with indexOf and colors from that start to
     * start plus the phrase length. SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to
     * text inserted at either edge.
     */
    private fun buildSilentModeText(): SpannableString {
        val text =
            "\u7cfb\u7edf\u5904\u4e8e\u9759\u97f3\u6a21\u5f0f\uff0c\u4f60\u4e0d\u4f1a\u542c\u5230\u6309\u952e\u58f0\u97f3\u3002"
        val spannable = SpannableString(text)
        val startIndex = text.indexOf("\u9759\u97f3\u6a21\u5f0f")
        val endIndex = startIndex + "\u9759\u97f3\u6a21\u5f0f".length

        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }
}
