package com.pridador.smartkeyboard.ui.keyboard.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Hosts the keyboard container KeyboardManager shows for the current input mode.
 */
class InputViewParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
