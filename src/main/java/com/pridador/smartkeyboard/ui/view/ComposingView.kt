/*
 * Draws the current composing text as a single line inside the keyboard, sized to fit it.
 * updateVisibility reads the text from DecodingInfo. It hides the view when the text is blank and
 * otherwise requests a new layout and redraw. onMeasure then computes an exact width from the
 * padding, gap and text, and onDraw paints the same trimmed string. The text size is fixed once in
 * init, while setStyle only changes the paint colour.
 */
package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyle
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.DecodingInfo

/**
 * 待选文字的View
 */
class ComposingView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {
    private val paint = Paint()
    /**
     * Taken once in init, right after the text size is set, and used by drawComposingText to place
     * the baseline.
     */
    private val fontMetrics: Paint.FontMetricsInt
    private var text = ""

    override fun onDraw(canvas: Canvas) {
        drawComposingText(canvas)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The incoming measure specs are ignored: height is always the keyboard height and width
        // is forced exact, so a parent cannot stretch or shrink the view.
        val heightSize = EnvironmentSingleton.getInstance().getKeyboardHeight()
        var widthSize = 0f

        // text为空白时宽度设为0
        if (text.isNotBlank()) {
            // Width = both paddings + TEXT_GAP (10 px) + text width; at density 2 that is 20 + 20 +
            // 10 = 50 px plus the text.
            widthSize = (paddingLeft + paddingRight + TEXT_GAP).toFloat()
            // Measures what drawComposingText shows: over MAX_SHOWN_CHARS (50) characters, "…" and
            // the last 47.
            val shown = if (text.length > MAX_SHOWN_CHARS) "…" + text.substring(text.length - MAX_SHOWN_CHARS + 3) else text
            widthSize += paint.measureText(shown, 0, shown.length)
        }

        val measuredWidth = View.MeasureSpec.makeMeasureSpec(widthSize.toInt(), View.MeasureSpec.EXACTLY)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY)
        super.onMeasure(measuredWidth, measuredHeight)
    }

    fun setStyle(keyUIStyle: KeyUIStyle) {
        paint.color = keyUIStyle.textColor
    }

    fun drawComposingText(canvas: Canvas) {
        // TEXT_GAP / 2 is integer division, so the text starts 5 px past the left padding.
        val x = paddingLeft.toFloat() + TEXT_GAP / 2
        // fontMetrics.top is negative, so subtracting it moves the baseline down until the tallest
        // glyph starts at the top padding; with top = -40 and no padding, y is 40.
        val y = paddingTop.toFloat() - fontMetrics.top
        if (text.length > MAX_SHOWN_CHARS) {
            val tail = text.substring(text.length - MAX_SHOWN_CHARS + 3)
            // Draws 48 characters, the ellipsis plus the 47-character tail, which matches the
            // string onMeasure measured.
            canvas.drawText("…$tail", 0, tail.length + 1, x, y, paint)
        } else if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, 0, text.length, x, y, paint)
        }
    }

    fun updateVisibility() {
        // In English mode the method returns early, leaving the text and visibility as they were.
        if (InputModeSwitcherManager.isEnglishMode()) {
            return
        }
        text = DecodingInfo.getComposingText()
        if(text.isBlank()) {
            visibility = INVISIBLE
        } else {
            visibility = VISIBLE
            // The width depends on the text, so a new measure pass is needed before the redraw.
            requestLayout()
            invalidate()
        }
    }

    companion object {
        private const val TEXT_GAP = 10
        private const val MAX_SHOWN_CHARS = 50
    }

    init {
        paint.color = KeyUIStyleManager.getCurrentStyle().textColor
        paint.isAntiAlias = true
        // The text size is 14 dp truncated to whole pixels; at density 2.75 that is 38.5, stored
        // as 38.
        paint.textSize = (14 * context.resources.displayMetrics.density).toInt().toFloat()
        fontMetrics = paint.fontMetricsInt
        measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Adds 10 dp of left and right padding and none at top or bottom; onMeasure adds this
        // padding to the width.
        val horizontalPadding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }
}
