package com.pridador.smartkeyboard.entity.keyboard

import android.graphics.drawable.Drawable
import com.pridador.smartkeyboard.ui.keyboard.keyIcons
import java.util.Objects

/**
 * One key: an Android KeyEvent code (negative for the keyboard's own keys: -1 shift, -2 Chinese /
 * English, -4 emoji, -5 numbers, -6 back), its labels, and its place on the keyboard in px.
 * [widthRatio] is its share of the row's width.
 */
open class SoftKey(
    var code: Int = 0,
    keyLabel: String = "",
    var widthRatio: Float = 0.1f,
) {
    open var keyLabel: String = keyLabel
    var topLabel: String? = null
    var bottomLabel: String? = null

    var left = 0
    var top = 0
    var right = 0
    var bottom = 0
    val width: Int
        get() = right - left
    val height: Int
        get() = bottom - top

    var stateId = 0
        private set
    var isPressed = false

    /** The preset icon for this code in this state, if there is one. */
    val keyIcon: Drawable?
        get() = keyIcons[Objects.hash(code, stateId)]

    fun changeState(state: Int) {
        stateId = state
    }

    fun setPosition(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun contains(x: Int, y: Int): Boolean = x in left until right && y in top until bottom
}
