/*
 * Holds the keyboard's current input mode as one packed integer and switches it when an editor is
 * attached or a mode key is pressed. Bits 0xF0 give the language family, 0xFF00 the group and the
 * low nibble the letter case, and all the predicates read these bits from inputMode.
 * applyEditorInfo turns an EditorInfo's input class and IME action into a mode and an enter-key
 * code, and onUserKey turns special key codes into a mode. Both go through setInputMode, which
 * selects the Kernel schema and saves Chinese and English modes to ImePrefs. Only onUserKey also
 * pushes the new mode group to KeyboardManager.
 */
package com.pridador.smartkeyboard.manager

import android.text.InputType
import android.view.inputmethod.EditorInfo

import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.ui.keyboard.KeyboardManager
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager

import kotlin.jvm.JvmField

object InputModeSwitcherManager {

    // 切换按键的状态，包括aA切换、回车键的动作
    class ToggleStates {
        /**
         * Low nibble of the last English mode, written by setInputMode; for example, 0x4022 stores
         * 2.
         */
        @JvmField
        var lastEnglishMode: Int = 0

        // 回车键动作：0 默认，1 搜索，2 发送，3 下一项，4 完成
        @JvmField
        var enterAction: Int = 0
    }

    /**
     * Single shared instance whose fields applyEditorInfo and setInputMode overwrite in place.
     */
    @JvmField
    val toggleStates: ToggleStates = ToggleStates()

    /**
     * Read from savedInputMode once, when the object is first used; after that only setInputMode
     * changes it.
     */
    var inputMode: Int = ImePrefs.getInstance().inputState.savedInputMode.getValue()// 用于界面显示的 .键盘的实时状态，包含SymbolMode NumMode 等
        private set
    /**
     * Updated only for Chinese or English modes, so number mode never replaces it; 0 means unset,
     * and onUserKey(-6) then falls back to defaultInputMode.
     */
    var lastInputMode: Int =
        0 // 上一次的中文/英文输入模式，用于返回上一个模式

    /**
     * Reset on every applyEditorInfo call and set true only for password and email text
     * variations.
     */
    private var passwordMode: Boolean = false  //是否是密码输入模式
    fun isPasswordMode(): Boolean {
        return passwordMode
    }



    // 判断输入模式族系
    fun getInputModeGroup(): Int {
        // For example, 0x4021 gives 0x4000, which is passed to KeyboardManager.setInputMode.
        return inputMode and 0xFF00
    }

    fun isChineseMode(): Boolean {
        // For example, 0x4021 and 0xF0 gives 0x20, so it is English and not Chinese.
        return inputMode and 0xF0 == 0x10
    }

    fun isHandwritingMode(): Boolean {
        // The mask keeps the group and family, so any value from 0x2010 to 0x201F counts.
        return inputMode and 0xFFF0 == 0x2010
    }

    fun isEnglishMode(): Boolean {
        return inputMode and 0xF0 == 0x20
    }

    fun isShiftOffMode(): Boolean {
        // Comparing all 16 low bits keeps the three case predicates exclusive; 0x4021 matches only
        // isShiftOnMode.
        return inputMode and 0xFFFF == 0x4020
    }

    fun isShiftOnMode(): Boolean {
        return inputMode and 0xFFFF == 0x4021
    }

    fun isCapsLockMode(): Boolean {
        return inputMode and 0xFFFF == 0x4022
    }

    fun isNumberMode(): Boolean {
        // Only the group byte is checked, so 0x5000 through 0x50FF all count as number mode.
        return inputMode and 0xFF00 == 0x5000
    }

    /**
     * Time of the previous case-toggle press, which onUserKey uses to detect a double tap.
     */
    private var lastClickTime: Long = 0

    // 根据输入框的类型和动作设置输入模式与回车键动作
    fun applyEditorInfo(editorInfo: EditorInfo) {
        // Cleared first so that a previous password field does not carry over to a new editor.
        passwordMode = false
        var modeTag = 0
        // Classes other than number, phone, datetime and text leave modeTag at 0, so the current
        // mode is kept.
        when (editorInfo.inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_NUMBER,
            InputType.TYPE_CLASS_PHONE,
            InputType.TYPE_CLASS_DATETIME,
                -> modeTag = 0x5000

            InputType.TYPE_CLASS_TEXT -> when (editorInfo.inputType and InputType.TYPE_MASK_VARIATION) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                    // Email addresses are grouped with passwords here, and all of these variations
                    // force 0x4020, the value isShiftOffMode matches.
                    passwordMode = true
                    modeTag = 0x4020
                }

                else -> modeTag = ImePrefs.getInstance().inputState.defaultInputMode.getValue()
            }
        }

        // 表情模式下回车键固定为搜索动作
        if (MemeManager.memeSearchOpen) {
            // Writes into the caller's EditorInfo and replaces every option flag, so the action
            // read below is always search.
            editorInfo.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        // Because IME_FLAG_NO_ENTER_ACTION is kept in the mask, an action combined with that flag
        // matches no case and enterAction stays 0.
        val action: Int = editorInfo.imeOptions and
                (EditorInfo.IME_MASK_ACTION or EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        toggleStates.enterAction = 0
        when (action) {
            EditorInfo.IME_ACTION_DONE -> toggleStates.enterAction = 4
            EditorInfo.IME_ACTION_SEND -> toggleStates.enterAction = 2
            EditorInfo.IME_ACTION_NEXT -> {
                // The flags are compared for equality, so NEXT keeps code 0 only when multi-line
                // is the sole text flag; any other flag set gives 3.
                if (editorInfo.inputType and InputType.TYPE_MASK_FLAGS != InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
                    toggleStates.enterAction = 3
                }
            }

            EditorInfo.IME_ACTION_SEARCH -> toggleStates.enterAction = 1
        }

        // A tag of 0 keeps the current mode, and an equal tag skips the schema switch and the
        // preference writes.
        if (modeTag != inputMode && modeTag != 0) {
            setInputMode(modeTag)
        }
    }

    /**
     * inputMode is assigned first because every predicate below reads it.
     */
    fun setInputMode(newInputMode: Int) {
        inputMode = newInputMode
        if (isEnglishMode()) {
            // 切换英文模式时，更新上一次使用的英文字母状态
            toggleStates.lastEnglishMode = inputMode and 0x0F
            Kernel.setImeSchema("english")
        } else {
            // Number and all other non-English modes use the schema saved in ImePrefs.
            Kernel.setImeSchema(ImePrefs.getInstance().inputState.imeSchema.getValue())
        }
        if (isChineseMode()) {
            ImePrefs.getInstance().inputState.chineseInputMode.setValue(inputMode) // 保存上一次 中文模式的输入状态
        }
        // Only language modes are saved, so the defaults always point back to the last Chinese or
        // English mode.
        if (isChineseMode() || isEnglishMode()) {
            lastInputMode = inputMode
            ImePrefs.getInstance().inputState.savedInputMode.setValue(inputMode)
            ImePrefs.getInstance().inputState.defaultInputMode.setValue(inputMode)
        }
        // 表情模式下回车键为搜索动作
        if (MemeManager.memeSearchOpen) {
            // Overrides any enter code that applyEditorInfo set earlier.
            toggleStates.enterAction = 1
        }
    }

    // 处理模式切换键：大/小写/锁定、中英、数字及返回
    fun onUserKey(userKey: Int) {
        // This default applies to -2 when the mode is already Chinese, so toggling from Chinese
        // leads to lowercase English.
        var modeTag = 0x4020
        if (-1 == userKey) { // 切换大/小写/锁定状态
            // Two presses within 300 ms give caps lock (0x4022). Otherwise 0x4020 becomes 0x4021,
            // and any other mode, including Chinese, becomes 0x4020.
            modeTag = if ((System.currentTimeMillis() - lastClickTime) < 300) {
                0x4022
            } else if (0x4020 == inputMode) {
                0x4021
            } else {
                0x4020
            }
            // Stored after the decision so that the next press is compared with this one.
            lastClickTime = System.currentTimeMillis()
        } else if (-2 == userKey) { // 切换中英
            if (!isChineseMode()) {
                modeTag = ImePrefs.getInstance().inputState.chineseInputMode.getValue()
            }
        } else if (-5 == userKey) { // 切换到数字
            modeTag = 0x5000
        } else if (-6 == userKey) { // 返回上一个模式
            modeTag =
                if (lastInputMode == 0) ImePrefs.getInstance().inputState.defaultInputMode.getValue()
                else lastInputMode
        } else {
            // Unrecognised key codes give 0, which the check below ignores.
            modeTag = 0
        }

        if (modeTag != inputMode && modeTag != 0) {
            setInputMode(modeTag)

            // Only key-driven switches push the group to KeyboardManager; applyEditorInfo does
            // not.
            KeyboardManager.getInstance().setInputMode(getInputModeGroup())

        }
    }

}
