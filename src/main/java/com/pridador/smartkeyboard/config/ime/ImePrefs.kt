package com.pridador.smartkeyboard.config.ime

import android.content.SharedPreferences
import com.pridador.smartkeyboard.prefs.behavior.FullDisplayCenterMode
import com.pridador.smartkeyboard.prefs.behavior.FullDisplayKeyMode

/**
 * The keyboard's preferences, kept in the SharedPreferences given to [init] (the application's
 * default ones).
 */
class ImePrefs private constructor(sharedPreferences: SharedPreferences) {

    /** Values handed between parts of the app rather than set by the user. */
    class Internal(sp: SharedPreferences) {
        /** The latest copied text, written by ClipboardHelper. */
        val clipboardText = Pref(sp, "clipboard_text", "")
    }

    class Settings(sp: SharedPreferences) {
        /** Version stamp of the engine data copied from the assets; 0 until the first copy. */
        val rimeDataVersion = Pref(sp, "rime_data_version", 0)
    }

    class Behavior(sp: SharedPreferences) {
        val leftKey = Pref(sp, "full_display_left_key", FullDisplayKeyMode.None.name)
        val rightKey = Pref(sp, "full_display_right_key", FullDisplayKeyMode.None.name)
        val centerMode = Pref(sp, "full_display_center_mode", FullDisplayCenterMode.MoveCursor.name)
    }

    /** Input modes as InputModeSwitcherManager encodes them (0x1010 = Chinese pinyin keyboard). */
    class InputState(sp: SharedPreferences) {
        val savedInputMode = Pref(sp, "saved_input_mode", 0x1010)
        val defaultInputMode = Pref(sp, "default_input_mode", 0x1010)
        val chineseInputMode = Pref(sp, "chinese_input_mode", 0x1010)
        val imeSchema = Pref(sp, "ime_schema", "pinyin")
    }

    /** Key sound and vibration levels, 0 = off. */
    class KeyFeedback(sp: SharedPreferences) {
        private val soundLevel = Pref(sp, "key_sound_level", 2)
        private val vibrationLevel = Pref(sp, "key_vibration_level", 2)

        fun soundLevel(): Pref<Int> = soundLevel

        fun vibrationLevel(): Pref<Int> = vibrationLevel
    }

    val prefs = Internal(sharedPreferences)
    val settings = Settings(sharedPreferences)
    val behavior = Behavior(sharedPreferences)
    val inputState = InputState(sharedPreferences)
    private val keyFeedback = KeyFeedback(sharedPreferences)

    fun keyFeedback(): KeyFeedback = keyFeedback

    companion object {
        private var instance: ImePrefs? = null

        fun init(sharedPreferences: SharedPreferences) {
            instance = ImePrefs(sharedPreferences)
        }

        /** Throws until [init] has run. */
        @JvmStatic
        fun getInstance(): ImePrefs = instance!!
    }
}
