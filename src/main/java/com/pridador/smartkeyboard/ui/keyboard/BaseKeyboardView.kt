package com.pridador.smartkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.entity.keyboard.SoftKeyboard
import com.pridador.smartkeyboard.interfaces.SoftKeyListener
import com.pridador.smartkeyboard.utils.DevicesUtils

/**
 * A view that draws a [SoftKeyboard] and turns touches into keys: a key is pressed on touch down,
 * follows the finger, and is delivered to [mKeyListener] when the finger lifts. Held, the delete key
 * repeats.
 */
abstract class BaseKeyboardView(context: Context) : View(context) {
    var mSoftKeyboard: SoftKeyboard? = null
        protected set

    /** The area still to be repainted into the key cache. */
    protected val mDirtyRect = Rect()
    protected var mDrawPending = false

    /** Where keys go; the keyboard draws for preview only while this is null. */
    var mKeyListener: SoftKeyListener? = null

    private var pressedKey: SoftKey? = null
    private var repeated = false
    private val repeatHandler = Handler(Looper.getMainLooper())
    private val repeatKey = object : Runnable {
        override fun run() {
            val key = pressedKey ?: return
            repeated = true
            mKeyListener?.sendSoftKey(key)
            repeatHandler.postDelayed(this, REPEAT_INTERVAL)
        }
    }

    open fun releaseBitmaps() {}

    abstract fun getSoftKeyAt(x: Int, y: Int): SoftKey?

    abstract fun drawKeys(softKey: SoftKey?)

    open fun setSoftKeyboard(softSkb: SoftKeyboard) {
        mSoftKeyboard = softSkb
    }

    fun invalidateAllKeys() {
        mDirtyRect.union(0, 0, width, height)
        mDrawPending = true
        invalidate()
    }

    fun invalidateKey(softKey: SoftKey) {
        mDirtyRect.union(softKey.left, softKey.top, softKey.right, softKey.bottom)
        mDrawPending = true
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt() - paddingLeft
        val y = event.y.toInt() - paddingTop
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val key = getSoftKeyAt(x, y) ?: return false
                press(key)
                DevicesUtils.playKeySound(key)
                if (ImePrefs.getInstance().keyFeedback().vibrationLevel().value > 0) {
                    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val key = getSoftKeyAt(x, y)
                if (key != null && key !== pressedKey) {
                    release()
                    press(key)
                }
            }

            MotionEvent.ACTION_UP -> {
                val key = pressedKey
                val wasRepeated = repeated
                release()
                if (key != null && !wasRepeated) {
                    mKeyListener?.sendSoftKey(key)
                }
            }

            MotionEvent.ACTION_CANCEL -> release()
        }
        return true
    }

    private fun press(key: SoftKey) {
        pressedKey = key
        repeated = false
        key.isPressed = true
        invalidateKey(key)
        if (key.code == KeyEvent.KEYCODE_DEL) {
            repeatHandler.postDelayed(repeatKey, REPEAT_START_DELAY)
        }
    }

    private fun release() {
        repeatHandler.removeCallbacks(repeatKey)
        pressedKey?.let {
            it.isPressed = false
            invalidateKey(it)
        }
        pressedKey = null
    }

    companion object {
        private const val REPEAT_START_DELAY = 400L
        private const val REPEAT_INTERVAL = 50L
    }
}
