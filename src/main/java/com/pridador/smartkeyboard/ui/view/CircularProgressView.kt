/*
 * Draws a full background ring and, on top of it, a round-capped arc covering progress percent of
 * the circle, both with a stroke 4 dp wide. Setting progress clamps it to 0..100 and redraws.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 环形进度条（下载更新包时显示进度，0 到 100）
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This is 4 dp in pixels, and onDraw also uses it to inset the arc's rectangle.
     */
    private val strokeWidth = resources.displayMetrics.density * 4

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        color = Color.parseColor("#E6E8F0")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#4E6BFF")
    }

    private val rect = RectF()

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep it from
        // being clipped. For example, with density 2 the stroke is 8 px and the oval sits 4 px
        // inside the padding.
        val half = strokeWidth / 2
        rect.set(
            paddingLeft + half, paddingTop + half,
            width - paddingRight - half, height - paddingBottom - half
        )
        canvas.drawArc(rect, 0f, 360f, false, backPaint)
        // 从顶部顺时针画出已完成的部分
        canvas.drawArc(rect, -90f, 360f * progress / 100, false, progressPaint)
    }
}
