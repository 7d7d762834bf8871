/*
 * Runs a 48dp launcher-icon button in an overlay window pinned to the screen's end edge. A touch
 * that moves less than a quarter of the button's size counts as a tap and opens the input-method
 * picker. A larger vertical drag moves the window by changing params.y. The view and its window
 * manager are kept, so onDestroy can remove the window.
 */
package com.pridador.smartkeyboard.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.DevicesUtils
import kotlin.math.abs

/**
 * The floating button over other apps (overlay permission): it can be dragged along the screen
 * edge, and a tap opens the input-method picker so this keyboard can be chosen in the app below.
 */
class KeyBoardFloatingService : Service() {
    /**
     * Both stay null when the overlay was never shown, and onDestroy then has nothing to remove.
     */
    private var windowManager: WindowManager? = null
    private var floatingView: ImageView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Permission is checked only at creation. Without it the service runs with no view.
        if (Settings.canDrawOverlays(this)) {
            showFloatingView()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatingView() {
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val size = DevicesUtils.dpToPxInt(48)
        // From Android O the overlay must use TYPE_APPLICATION_OVERLAY, so older versions fall
        // back to TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key focus with the app below.
        val params = WindowManager.LayoutParams(
            size, size,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With CENTER_VERTICAL, params.y is an offset from the screen's vertical centre, so 0
            // keeps the button centred.
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        val view = ImageView(this).apply { setImageResource(R.mipmap.ic_launcher) }
        var downY = 0f
        var startY = 0
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    startY = params.y
                    moved = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - downY
                    // size is in pixels and divided as an Int, so a 144px button must move more
                    // than 36px before it counts as a drag. Once set, moved stays true until the
                    // next ACTION_DOWN.
                    if (abs(dy) > size / 4) moved = true
                    if (moved) {
                        // The new y is the start position plus the total travel since the press,
                        // not a sum of steps. This keeps rounding from building up.
                        params.y = startY + dy.toInt()
                        wm.updateViewLayout(v, params)
                    }
                }

                // A release that never crossed the threshold is a tap.
                MotionEvent.ACTION_UP -> if (!moved) {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
                }
            }
            // Returning true takes the whole gesture, so ACTION_MOVE and ACTION_UP keep reaching
            // this listener.
            true
        }
        wm.addView(view, params)
        windowManager = wm
        floatingView = view
    }

    override fun onDestroy() {
        floatingView?.let { windowManager?.removeView(it) }
        floatingView = null
        super.onDestroy()
    }

    companion object {
        /**
         * Repeated calls reach the running instance, so onCreate, and with it the view, runs only
         * once per service lifetime.
         */
        fun start(context: Context) {
            context.startService(Intent(context, KeyBoardFloatingService::class.java))
        }
    }
}
