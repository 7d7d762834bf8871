package com.pridador.smartkeyboard.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyToggle
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.tools.base.BaseApplication

/**
 * Builds the keyboards, sized for the current environment: QWERTY for Chinese (group 0x1000, also
 * used for the other Chinese groups) and English (0x4000), and the number keyboard (0x5000). Keys
 * carry KeyEvent codes; -1 shift, -2 Chinese/English, -4 emoji, -5 numbers, -6 back. The Chinese
 * and number keyboards leave room for TextKeyboardContainer's side symbol column.
 */
class KeyboardLoaderUtil private constructor() {
    private val keyboards = HashMap<Int, SoftKeyboard>()
    private var imeOptions = 0

    /** Drops the built keyboards so the next use builds them at the current size. */
    fun load() {
        keyboards.clear()
    }

    /** Like [load], with the enter key starting in the state for the editor's [imeOptions]. */
    fun loadKeyboard(imeOptions: Int) {
        this.imeOptions = imeOptions
        load()
    }

    fun getSoftKeyboard(group: Int): SoftKeyboard {
        val keyboardGroup = when (group) {
            0x4000, 0x5000 -> group
            else -> 0x1000
        }
        return keyboards.getOrPut(keyboardGroup) {
            val rows = if (keyboardGroup == 0x5000) numberRows() else qwertyRows(if (keyboardGroup == 0x4000) 1 else 0)
            SoftKeyboard(rows).apply {
                val environment = EnvironmentSingleton.getInstance()
                setSkbCoreSize(
                    environment.getKeyboardWidth() - environment.getSideSymbolWidth(keyboardGroup),
                    environment.getKeyboardHeight()
                )
            }
        }
    }

    /** [languageState] is the Chinese/English key's state: 0 Chinese, 1 English. */
    private fun qwertyRows(languageState: Int): List<List<SoftKey>> {
        fun letters(row: String) = row.map { SoftKey(KeyEvent.KEYCODE_A + (it - 'A'), it.toString()) }
        return listOf(
            letters("QWERTYUIOP"),
            letters("ASDFGHJKL"),
            listOf(SoftKeyToggle(-1, widthRatio = 0.15f)) + letters("ZXCVBNM") +
                SoftKey(KeyEvent.KEYCODE_DEL, widthRatio = 0.15f),
            listOf(
                SoftKey(-5, string(R.string.keyboard_key_numbers), 0.15f),
                SoftKey(-4),
                SoftKey(-2).apply { changeState(languageState) },
                SoftKey(KeyEvent.KEYCODE_SPACE, widthRatio = 0.4f),
                enterKey(0.25f),
            ),
        )
    }

    private fun numberRows(): List<List<SoftKey>> {
        fun digits(row: String) = row.map { SoftKey(KeyEvent.KEYCODE_0 + (it - '0'), it.toString(), 0.25f) }
        return listOf(
            digits("123") + SoftKey(KeyEvent.KEYCODE_DEL, widthRatio = 0.25f),
            digits("456") + SoftKey(KeyEvent.KEYCODE_PERIOD, ".", 0.25f),
            digits("789") + SoftKey(KeyEvent.KEYCODE_AT, "@", 0.25f),
            listOf(
                SoftKey(-6, string(R.string.keyboard_key_back), 0.25f),
                SoftKey(KeyEvent.KEYCODE_0, "0", 0.25f),
                SoftKey(KeyEvent.KEYCODE_SPACE, widthRatio = 0.25f),
                enterKey(0.25f),
            ),
        )
    }

    /** States as InputModeSwitcherManager's enterAction: newline, search, send, next, done. */
    private fun enterKey(widthRatio: Float) = SoftKeyToggle(
        KeyEvent.KEYCODE_ENTER,
        listOf(
            R.string.keyboard_key_enter, R.string.keyboard_key_search, R.string.keyboard_key_send,
            R.string.keyboard_key_next, R.string.keyboard_key_done
        ).map { string(it) },
        widthRatio,
    ).apply {
        setToggleState(
            when (imeOptions and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_SEARCH -> 1
                EditorInfo.IME_ACTION_SEND -> 2
                EditorInfo.IME_ACTION_NEXT -> 3
                EditorInfo.IME_ACTION_DONE -> 4
                else -> 0
            }
        )
    }

    private fun string(id: Int) = BaseApplication.getAppContext().getString(id)

    companion object {
        private var instance: KeyboardLoaderUtil? = null

        @JvmStatic
        fun getInstance(): KeyboardLoaderUtil = instance ?: KeyboardLoaderUtil().also { instance = it }
    }
}
