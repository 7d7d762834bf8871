/*
 * Draws a track with a thumb whose position maps linearly to a level between valueFrom and
 * valueTo, snapped to steps of stepSize counted from valueFrom. A touch maps its x to a level
 * through levelAt and passes it to updateLevel. While dragging, a popup bubble above the thumb
 * shows the integer level, and lifting or cancelling dismisses it. updateLevel is where every
 * level change goes: it snaps, ignores unchanged values, redraws and notifies each listener with
 * whether the change came from touch or from setLevel. Range, step, sizes and colours come from
 * styled attributes and stay fixed after construction.
 */
package com.pridador.smartkeyboard.ui.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.LayoutDefaultTipViewBinding
import kotlin.math.roundToInt

/**
 * 分档滑块：档位从 valueFrom 到 valueTo，每档 stepSize。拖动时在滑块上方显示当前档位。
 */
class EffectSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * fromUser is true for changes made by touch and false for changes made through setLevel.
     */
    fun interface OnLevelChangeListener {
        fun onLevelChanged(slider: EffectSlider, level: Int, fromUser: Boolean)
    }

    private val valueFrom: Float
    private val valueTo: Float
    private val stepSize: Float
    private val trackHeight: Float
    private val thumbRadius: Float
    private val tipViewVisible: Boolean

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private val listeners = mutableListOf<OnLevelChangeListener>()

    /**
     * Always holds a snapped value; it starts at valueFrom.
     */
    private var level = 0f

    private var tip: PopupWindow? = null
    private var tipBinding: LayoutDefaultTipViewBinding? = null

    init {
        // Attributes set in the layout override those in R.style.Widget_EffectSlider; the
        // fallbacks in code apply only when neither supplies a value.
        val a = context.obtainStyledAttributes(attrs, R.styleable.EffectSlider, defStyleAttr, R.style.Widget_EffectSlider)
        valueFrom = a.getFloat(R.styleable.EffectSlider_android_valueFrom, 0f)
        valueTo = a.getFloat(R.styleable.EffectSlider_android_valueTo, 4f)
        stepSize = a.getFloat(R.styleable.EffectSlider_android_stepSize, 1f)
        trackHeight = a.getDimension(R.styleable.EffectSlider_trackHeight, 6 * resources.displayMetrics.density)
        thumbRadius = a.getDimension(R.styleable.EffectSlider_thumbRadius, 10 * resources.displayMetrics.density)
        // Colours default to 0, which is fully transparent, when no attribute or style sets them.
        activePaint.color = a.getColor(R.styleable.EffectSlider_trackColor, 0)
        inactivePaint.color = a.getColor(R.styleable.EffectSlider_trackColorInactive, 0)
        thumbPaint.color = a.getColor(R.styleable.EffectSlider_thumbColor, 0)
        tipViewVisible = a.getBoolean(R.styleable.EffectSlider_tipViewVisible, true)
        a.recycle()
        level = valueFrom
    }

    fun addOnLevelChangeListener(listener: OnLevelChangeListener) {
        listeners.add(listener)
    }

    fun setLevel(value: Float) {
        updateLevel(value, false)
    }

    private fun updateLevel(value: Float, fromUser: Boolean) {
        // Example with range 0..4 and step 1: 2.6 becomes 0 + round(2.6) * 1 = 3, and an
        // out-of-range 7 is first clamped to 4.
        val snapped = valueFrom + ((value.coerceIn(valueFrom, valueTo) - valueFrom) / stepSize).roundToInt() * stepSize
        // Returning early on an equal value means movement within one step neither redraws nor
        // notifies listeners.
        if (snapped == level) return
        level = snapped
        invalidate()
        // Listeners get the level truncated to Int, so a fractional step such as 2.5 is reported
        // as 2.
        listeners.forEach { it.onLevelChanged(this, level.toInt(), fromUser) }
    }

    /**
     * The track is inset by the thumb radius so the thumb circle stays inside the padding at both
     * ends.
     */
    private fun trackStart() = paddingLeft + thumbRadius

    private fun trackEnd() = width - paddingRight - thumbRadius

    /**
     * This is the inverse of thumbX: trackStart gives valueFrom and trackEnd gives valueTo.
     * Positions outside the track give out-of-range levels, which updateLevel clamps.
     */
    private fun levelAt(x: Float) = valueFrom + (x - trackStart()) / (trackEnd() - trackStart()) * (valueTo - valueFrom)

    private fun thumbX() = trackStart() + (trackEnd() - trackStart()) * (level - valueFrom) / (valueTo - valueFrom)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height asks for the thumb's diameter plus vertical padding; the width takes what the
        // parent offers.
        val wanted = (thumbRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val x = thumbX()
        rect.set(trackStart(), cy - trackHeight / 2, trackEnd(), cy + trackHeight / 2)
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, inactivePaint)
        // The same rect is reused with only its right edge moved to the thumb, so the active part
        // runs from the track start to the thumb.
        rect.right = x
        canvas.drawRoundRect(rect, trackHeight / 2, trackHeight / 2, activePaint)
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the drag while the thumb moves; the
                // block is lifted again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                updateLevel(levelAt(event.x), true)
                showTip()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // The lift point is the level, also when a listener moved the thumb during the press.
                if (event.actionMasked == MotionEvent.ACTION_UP) updateLevel(levelAt(event.x), true)
                tip?.dismiss()
            }
        }
        // While enabled, every event returns true so the view keeps receiving the rest of the
        // gesture.
        return true
    }

    /** 在滑块上方显示当前档位 */
    private fun showTip() {
        // A popup needs the view's window, so nothing is shown before the view is attached.
        if (!tipViewVisible || !isAttachedToWindow) return
        // The popup and its binding are built on the first show and reused afterwards.
        val binding = tipBinding ?: LayoutDefaultTipViewBinding.inflate(LayoutInflater.from(context)).also {
            tipBinding = it
            tip = PopupWindow(it.root, WRAP, WRAP)
        }
        binding.tipText.text = level.toInt().toString()
        binding.root.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        getLocationInWindow(location)
        // These are window coordinates: x centres the bubble on the thumb, and y puts its bottom
        // edge at the view's top.
        val x = location[0] + thumbX().toInt() - binding.root.measuredWidth / 2
        val y = location[1] - binding.root.measuredHeight
        val popup = tip!!
        // Passing -1 for width and height in update keeps the popup's current size.
        if (popup.isShowing) popup.update(x, y, -1, -1) else popup.showAtLocation(this, Gravity.NO_GRAVITY, x, y)
    }

    override fun onDetachedFromWindow() {
        // Dismissing on detach keeps the popup from staying on screen after the view leaves its
        // window.
        tip?.dismiss()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val WRAP = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
