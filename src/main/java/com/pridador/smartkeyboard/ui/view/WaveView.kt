/*
 * Draws 9 vertical bars centred on the view. While running, a runnable reposted every 50 ms
 * advances phase and redraws, so each bar's height follows a shifted sine. stopAnimation leaves
 * still bars at 20% of the height.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

/** The voice panel's listening wave: bars that move while [startAnimation] runs. */
class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF5E75F9.toInt() }
    private var phase = 0f
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            phase += 0.3f
            invalidate()
            if (running) postDelayed(this, 50)
        }
    }

    fun startAnimation() {
        // The guard keeps a second start from posting another tick loop, which would advance phase
        // twice as fast.
        if (running) return
        running = true
        post(tick)
    }

    fun stopAnimation() {
        running = false
        removeCallbacks(tick)
        phase = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bars = 9
        // The width is split into 18 slots; each bar fills one slot and is shifted half a slot to
        // the right.
        val barWidth = width / (bars * 2f)
        for (i in 0 until bars) {
            // Levels run from 0.2 to 1.0, and each bar is 0.6 rad ahead of the one before it. For
            // example, at phase 0 bar 0 is 0.2 and bar 1 is 0.2 + 0.8·sin 0.6 ≈ 0.65.
            val level = if (running) 0.2f + 0.8f * abs(sin(phase + i * 0.6f)) else 0.2f
            val h = height * level
            val left = barWidth * (2 * i + 0.5f)
            canvas.drawRect(left, (height - h) / 2, left + barWidth, (height + h) / 2, paint)
        }
    }
}
