package com.pridador.smartkeyboard.config.ime

import com.tools.base.BaseApplication

/**
 * Sizes of the keyboard for the current screen and orientation. The service sets [isLandscape] and
 * calls [reload] on every input start and configuration change.
 */
class EnvironmentSingleton private constructor() {
    var isLandscape = false
    var screenWidth = 0
        private set
    var screenHeight = 0
        private set

    /** The keyboard never asks for fullscreen mode, so the insets always start at its top. */
    var isFullscreenMode = false
        private set
    var fullscreenTopInset = 0
        private set

    /** Key label and hint text sizes, in px. */
    var keyTextSize = 0
        private set
    var keyTextSmallSize = 0
        private set

    private var keyboardWidth = 0
    private var keyboardHeight = 0
    private var density = 1f

    init {
        reload()
    }

    fun reload() {
        val metrics = BaseApplication.getAppContext().resources.displayMetrics
        density = metrics.density
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        keyboardWidth = screenWidth
        // Four rows of keys: 30% of the screen height upright, half of it on its side.
        keyboardHeight = (screenHeight * (if (isLandscape) 0.5f else 0.3f)).toInt()
        val rowHeight = keyboardHeight / 4
        keyTextSize = (rowHeight * 0.3f).toInt()
        keyTextSmallSize = (rowHeight * 0.2f).toInt()
    }

    fun getKeyboardWidth(): Int = keyboardWidth

    fun getKeyboardHeight(): Int = keyboardHeight

    /** The side symbol column beside the pinyin and number keyboards; the English one has none. */
    fun getSideSymbolWidth(keyboardGroup: Int): Int = if (keyboardGroup == 0x4000) 0 else keyboardWidth / 8

    /** A keyboard narrower than 360 dp, which shows fewer columns in its panels. */
    fun isCompactMode(): Boolean = keyboardWidth < 360 * density

    companion object {
        private var instance: EnvironmentSingleton? = null

        @JvmStatic
        fun getInstance(): EnvironmentSingleton = instance ?: EnvironmentSingleton().also { instance = it }
    }
}
