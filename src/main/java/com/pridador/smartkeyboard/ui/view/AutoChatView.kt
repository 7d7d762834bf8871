package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The auto-chat area of the keyboard container (auto_view); nothing in the code fills it yet. */
class AutoChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
