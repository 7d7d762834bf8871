/*
 * Horizontal bar with a left icon, a stretching centre area and a right icon, configured from the
 * ImePrefs behavior settings when it is built. The icons are chosen from the left and right key
 * settings at construction, but each click re-reads the setting, so the action follows the current
 * preference. When the centre mode is MoveCursor, horizontal drags across the bar become left or
 * right cursor keys sent through the InputView.
 */
package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.prefs.behavior.FullDisplayCenterMode
import com.pridador.smartkeyboard.prefs.behavior.FullDisplayKeyMode
import com.pridador.smartkeyboard.ui.keyboard.InputView

@SuppressLint("ViewConstructor")
class FullDisplayKeyboardBar(
    context: Context,
    private val inputView: InputView
) : LinearLayout(context) {

    private val leftIcon: ImageView = ImageView(context)
    private val rightIcon: ImageView = ImageView(context)
    private val centerLayout: LinearLayout = LinearLayout(context)
    /**
     * Read once in init, so a later change to the centre mode takes effect only on a newly built
     * bar.
     */
    private val moveCursorEnabled: Boolean
    /**
     * Holds the x of the down event or of the last touch that sent a key; it is -1 before any
     * touch.
     */
    private var lastTouchX = -1f

    init {
        val hPx = (20 * context.resources.displayMetrics.density).toInt()
        val vPx = (10 * context.resources.displayMetrics.density).toInt()
        // Left padding is 20 dp and top padding 10 dp; right and bottom padding are both 20 dp.
        setPadding(hPx, vPx, (20 * context.resources.displayMetrics.density).toInt(), (20 * context.resources.displayMetrics.density).toInt())

        val leftKey = ImePrefs.getInstance().behavior.leftKey.value
        val rightKey = ImePrefs.getInstance().behavior.rightKey.value
        val centerMode = FullDisplayCenterMode.fromValue(ImePrefs.getInstance().behavior.centerMode.value)
        moveCursorEnabled = (FullDisplayCenterMode.MoveCursor == centerMode)

        gravity = Gravity.CENTER

        leftIcon.apply {
            setImageResource(getKeyIconRes(FullDisplayKeyMode.fromValue(leftKey)))
            isClickable = true
            isEnabled = true
            setOnClickListener {
                handleKeyMode(FullDisplayKeyMode.fromValue(ImePrefs.getInstance().behavior.leftKey.value))
            }
        }

        rightIcon.apply {
            val iconResId = getKeyIconRes(FullDisplayKeyMode.fromValue(rightKey))
            if (iconResId != 0) {
                setImageResource(iconResId)
            }
            isClickable = true
            isEnabled = true
            setOnClickListener {
                handleKeyMode(FullDisplayKeyMode.fromValue(ImePrefs.getInstance().behavior.rightKey.value))
            }
        }

        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = -1
            weight = 0f
        })

        // Zero width with weight 1 makes the centre take all the space left over by the two
        // wrap-content icons.
        addView(centerLayout, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            gravity = -1
            weight = 1f
        })

        addView(rightIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = -1
            weight = 0f
        })

        isClickable = true
        isEnabled = true
    }

    fun getKeyIconRes(keyMode: FullDisplayKeyMode): Int {
        return when (keyMode) {
            else -> 0
        }
    }

    fun handleKeyMode(keyMode: FullDisplayKeyMode) {
    }

    fun setIconTint(textColor: Int) {
        // An icon with no image has a null drawable and is skipped.
        leftIcon.drawable?.setTint(textColor)
        rightIcon.drawable?.setTint(textColor)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(me: MotionEvent): Boolean {
        val touchX = me.x
        var handled = false

        // Only ACTION_DOWN is matched; every other action, including up and cancel, goes through
        // the drag check.
        when (me.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = touchX
                handled = true
            }
            else -> {
                // A key is sent each time the finger has moved more than 10 px from the anchor,
                // and the anchor then moves to the new x. For example, down at 100 and a move to
                // 115 sends right and anchors at 115; a move to 108 (7 px) then sends nothing.
                if (Math.abs(touchX - lastTouchX) > 10f && moveCursorEnabled) {
                    val action = if (touchX < lastTouchX) {
                        SoftKey().apply { code = KeyEvent.KEYCODE_DPAD_LEFT }
                    } else {
                        SoftKey().apply { code = KeyEvent.KEYCODE_DPAD_RIGHT }
                    }
                    inputView.sendSoftKey(action)
                    lastTouchX = touchX
                    handled = true
                }
            }
        }
        // Returning true on down keeps the gesture's later events coming to this view; after that
        // it returns true only when a key was sent.
        return handled
    }
}
