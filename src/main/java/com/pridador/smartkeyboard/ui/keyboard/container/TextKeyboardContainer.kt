package com.pridador.smartkeyboard.ui.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.pridador.smartkeyboard.interfaces.SoftKeyListener
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil

/**
 * The container of one keyboard group (Chinese, English or numbers): a [TextKeyboard] showing that
 * group's keyboard as KeyboardLoaderUtil last built it.
 */
@SuppressLint("ViewConstructor")
class TextKeyboardContainer(
    context: Context,
    listener: SoftKeyListener?,
    private val keyboardGroup: Int,
) : FrameLayout(context) {

    val textKeyboard = TextKeyboard(context).also {
        it.mService = listener
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Takes the keyboard as loaded now, applies the toggle states (enter, shift) and redraws. */
    fun refresh() {
        textKeyboard.setSoftKeyboard(KeyboardLoaderUtil.getInstance().getSoftKeyboard(keyboardGroup))
        textKeyboard.syncToggleStates()
    }
}
