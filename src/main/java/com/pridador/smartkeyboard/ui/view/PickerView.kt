/*
 * Draws a vertical wheel of integer values with a unit suffix: the selected value sits at the
 * centre, with one neighbour above and one below, scaled and faded by distance. Finger moves add
 * to scrollOffset. Once it passes 28 dp, the selection steps by one and the offset flips sign, so
 * the new item keeps its place on screen. On release a Timer ticks every 10 ms and posts to a
 * main-thread Handler. The Handler walks the offset back to 0 by 2 px per tick and then reports
 * the selected value. Drawing waits for the first measure, which fixes text sizes and spacing.
 */
package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.pridador.smartkeyboard.utils.DevicesUtils

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

class PickerView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var selectedIndex = 0
    private var viewHeight = 0
    private var viewWidth = 0
    private var textSpacing = 0

    private var lastDownY = 0f
    /**
     * Pixel shift of the wheel from rest; a positive value moves every item down. The handler
     * brings it back to 0 after a release.
     */
    private var scrollOffset = 0f

    private var timerTask: MyTimerTask? = null

    private var isMeasured = false

    private var onSelectListener: OnSelectListener? = null

    private val baseTextRatio = 4.2f

    private val settleSpeed = 2f

    private var data: List<Int> = emptyList()
    private var unit = ""
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Number of neighbours drawn on each side; with 1, drawItem only ever sees relative offsets -1
     * and 1.
     */
    private val visibleRadius = 1
    private var largeTextSize = 80f
    private var smallTextSize = 40f
    /**
     * Both steps are recomputed in onMeasure as one sixth of the large-to-small size range and of
     * the 255-to-100 alpha range.
     */
    private var textSizeStep = largeTextSize
    private val maxAlpha = 255f
    private val minAlpha = 100f
    private var alphaStep = maxAlpha


    init {
        initPaint()
    }

    private fun onTouchDown(e: MotionEvent) {
        // Cancelling the settle task lets a new touch freeze the wheel at its current offset.
        timerTask?.cancel()
        timerTask = null
        lastDownY = e.y
    }

    private fun onTouchMove(e: MotionEvent) {
        // dy is measured from the last applied move; at either end of the list lastDownY is not
        // advanced, so the distance keeps growing from that point.
        val dy = e.y - lastDownY
        if (dy > 0) { // scroll down
            if (selectedIndex > 0) {
                scrollOffset += dy
                if (scrollOffset > DevicesUtils.dpToPxInt(28)) {
                    // Example with 28 dp = 28 px: the offset reaches 30, so the previous item
                    // becomes selected and the offset becomes -30. That item is drawn 30 px above
                    // centre, and further downward moves bring it back toward 0.
                    selectedIndex--
                    scrollOffset -= 2 * scrollOffset
                }
                lastDownY = e.y
                invalidate()
            }
        } else if (dy < 0) { // scroll up
            if (selectedIndex < data.size - 1) {
                scrollOffset += dy
                if (scrollOffset < 0 - DevicesUtils.dpToPxInt(28)) {
                    // Mirror case: past -28 dp the next item becomes selected and the negative
                    // offset turns positive.
                    selectedIndex++
                    scrollOffset = abs(scrollOffset)
                }
                lastDownY = e.y
                invalidate()
            }
        }
    }

    private fun onTouchUp(e: MotionEvent) {
        // A release with no offset stops here, without a settle and without notifying the
        // listener.
        if (abs(scrollOffset) < 0.0001) {
            scrollOffset = 0f
            return
        }
        timerTask?.cancel()
        timerTask = null
        val task = MyTimerTask(handler)
        timerTask = task
        // Ticks every 10 ms on the Timer thread. The handler applies each step on the main thread.
        // The thread starts with the first settle and ends when the view leaves its window.
        (timer ?: Timer().also { timer = it }).schedule(task, 0, 10)
    }

    private fun drawSelected(canvas: Canvas) {
        if (data.isEmpty()) {
            return
        }
        // The ratio reaches 0.5 at a 28 dp offset because textSpacing is 14 dp. Example with 16 sp
        // and 10 sp sizes: the step is 1 sp, so the centre text shrinks to 16 - 1*4*0.5 = 14 sp
        // and its alpha drops by about 52.
        var textRatio = abs(scrollOffset) / (textSpacing * 4)
        paint.textSize = largeTextSize - textSizeStep * 4 * textRatio
        paint.alpha = (maxAlpha - alphaStep * 4 * textRatio).toInt()
        paint.isFakeBoldText = true
        var y = viewHeight / 2f + scrollOffset
        val textMetrics = paint.fontMetricsInt
        // Subtracting the mean of the font's top and bottom places the text's vertical centre on
        // y.
        val baseline = y - (textMetrics.bottom / 2f + textMetrics.top / 2f)

        val time = data[selectedIndex]
        canvas.drawText("${time}${unit}", viewWidth / 2f, baseline, paint)

        for (i in 1..visibleRadius) {
            drawItem(canvas, i, -1)
        }
        for (i in 1..visibleRadius) {
            drawItem(canvas, i, 1)
        }
    }

    private fun drawItem(canvas: Canvas, position: Int, factor: Int) {
        val index = selectedIndex + position * factor
        if (index < 0 || index >= data.size) {
            return
        }
        var textSizeLevel = 7f
        var textSizeDiff = 1f
        var offsetYLevel = 6f
        var offsetYRate = 0.5f
        // 按相对选中项的偏移与滚动方向确定字号、透明度和位置参数
        if (scrollOffset >= 0) {
            when (position * factor) {
                -3 -> {
                    textSizeLevel = 7f
                    offsetYLevel = 8f
                    offsetYRate = 0.25f
                }

                -2 -> {
                    textSizeLevel = 6f
                    textSizeDiff = 2f
                    offsetYLevel = 6f
                    offsetYRate = 0.5f
                }

                -1 -> {
                    textSizeLevel = 4f
                    textSizeDiff = 4f
                    offsetYLevel = 4f
                    offsetYRate = 1f
                }

                1 -> {
                    textSizeLevel = 4f
                    textSizeDiff = -2f
                    offsetYLevel = 4f
                }
                2 -> {
                    textSizeLevel = 6f
                    textSizeDiff = -1f
                    offsetYRate = 0.25f

                }

                3 -> {
                    textSizeLevel = 7f
                    textSizeDiff = -0.5f
                    offsetYLevel = 8f
                    offsetYRate = 1f / 6f
                }

                else -> {
                    textSizeLevel = 1f
                    offsetYLevel = 8f
                    offsetYRate = 1f
                }

            }
        } else {
            when (position * factor) {
                -3 -> {
                    textSizeLevel = 7f
                    textSizeDiff = -0.5f
                    offsetYLevel = 8f
                    offsetYRate = 1f
                }

                -2 -> {
                    textSizeLevel = 6f
                    textSizeDiff = -1f
                    offsetYRate = 0.25f
                }

                -1 -> {
                    textSizeLevel = 4f
                    textSizeDiff = -2f
                    offsetYLevel = 4f
                    offsetYRate = 0.5f
                }

                1 -> {
                    textSizeLevel = 4f
                    textSizeDiff = 4f
                    offsetYLevel = 4f
                    offsetYRate = 1f
                }

                2 -> {
                    textSizeLevel = 6f
                    textSizeDiff = 2f
                    offsetYLevel = 6f
                    offsetYRate = 0.5f
                }

                3 -> {
                    textSizeLevel = 7f
                    textSizeDiff = 1f
                    offsetYRate = 0.25f
                    offsetYLevel = 8f
                }

                else -> {
                    textSizeLevel = 1f
                    offsetYLevel = 8f
                    offsetYRate = 1f
                }
            }
        }
        var textRatio = abs(scrollOffset) / (textSpacing * 4)
        // Example for the item above, with a non-negative offset at ratio 0.5 and 16/10 sp: 16 -
        // 1*4 + 1*4*0.5 = 14 sp, matching the centre text at that moment.
        paint.textSize =
            largeTextSize - textSizeStep * textSizeLevel + textSizeStep * textSizeDiff * textRatio
        paint.alpha =
            (maxAlpha - alphaStep * textSizeLevel + alphaStep * textSizeDiff * textRatio).toInt()

        paint.isFakeBoldText = true
        // factor times factor is 1, so each neighbour shifts by offset times offsetYRate in the
        // offset's own direction, on top of its fixed distance of offsetYLevel spacings. Example:
        // the item above at offset 0 with level 4 and 14 dp spacing sits at centre - 56 dp.
        var y =
            viewHeight / 2f + factor * (textSpacing * offsetYLevel + scrollOffset * factor * offsetYRate)
        val textMetrics = paint.fontMetricsInt
        val baseline = y - (textMetrics.bottom / 2f + textMetrics.top / 2f)

        val time = data[selectedIndex + position * factor]
        canvas.drawText("${time}${unit}", viewWidth / 2f, baseline, paint)
    }

    private fun initPaint() {
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        // Only the alpha is replaced later, and setAlpha keeps the RGB part, so the text draws
        // black at the computed alpha.
        paint.color = Color.TRANSPARENT
    }

    private var timer: Timer? = null

    /**
     * Runs on the main thread for each timer tick and moves the offset toward 0 by settleSpeed,
     * using offset divided by its absolute value as the sign. Example: -7 goes to -5, -3, then -1;
     * below 2 it snaps to 0, stops the task and notifies.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (abs(scrollOffset) < settleSpeed) {
            scrollOffset = 0f
            timerTask?.cancel()
            timerTask = null
            notifySelected()
        } else {
            scrollOffset -= scrollOffset / abs(scrollOffset) * settleSpeed
        }
        invalidate()
        true
    }

    /**
     * Returns 0 when the list is empty or the index lies outside it.
     */
    fun getSelected(): Int {
        try {
            return data[selectedIndex]
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * 选中回调
     */
    private fun notifySelected() {
        if (onSelectListener != null) {
            onSelectListener!!.onSelect(data[selectedIndex])
        }
    }


    fun setData(data: List<Int>,unit:String){
        this.unit = unit
        this.data = data
        // The old index may lie past the end of a shorter list.
        selectedIndex = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isMeasured) {
            drawSelected(canvas)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = measuredHeight
        viewWidth = measuredWidth
        textSpacing = DevicesUtils.dpToPxInt(14)
        largeTextSize = DevicesUtils.spToPx(16).toFloat()
        smallTextSize = DevicesUtils.spToPx(10).toFloat()
        textSizeStep = (largeTextSize - smallTextSize) / 6
        alphaStep = (maxAlpha - minAlpha) / 6

        isMeasured = true
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onTouchDown(event)
            MotionEvent.ACTION_MOVE -> onTouchMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchUp(event)
        }
        // Returning true keeps the whole gesture here; ACTION_CANCEL settles the wheel like a
        // release.
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerTask = null
        // Cancelling the Timer drops any scheduled task and ends its thread; the next release
        // creates a new Timer.
        timer?.cancel()
        timer = null
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.onSelectListener = listener
    }

    fun setSelectTime(time:Int){
        val length = data.size
        // Every match calls setSelected, so with repeated values the last match wins. With no
        // match the selection stays as it is. The listener is not notified either way.
        for (i in 0 until length) {
            if (time==data[i]){
                setSelected(i)
            }
        }
    }

    fun setSelected(selectItem: Int) {
        selectedIndex = selectItem
        invalidate()
    }

    interface OnSelectListener {
        /**
         * 选中的回调
         * @param value
         */
        fun onSelect(value: Int)
    }

    inner class MyTimerTask(private val handler: Handler) : TimerTask() {
        override fun run() {
            // Runs on the Timer thread and only posts an empty message, so all state changes
            // happen in the main-thread handler.
            handler.sendMessage(handler.obtainMessage())
        }
    }
}
