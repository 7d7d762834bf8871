package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.pridador.smartkeyboard.R

/**
 * The candidates bar's "ask AI" button, shown while the field holds text; the input view opens the
 * ask-AI panel with that text when it is tapped.
 */
class CandidatesAiFunctionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_white_corner_12)
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        addView(TextView(context).apply {
            setText(R.string.keyboard_ask_ai)
            setTextColor(context.getColor(R.color.keyboard_enter_key))
            textSize = 14f
        })
    }
}
