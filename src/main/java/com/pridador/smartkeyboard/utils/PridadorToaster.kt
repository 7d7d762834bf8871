/*
 * Shows toasts with a custom inflated layout; init stores the Application used for inflating and
 * strings, and current holds the last toast so the next show can cancel it.
 */
package com.pridador.smartkeyboard.utils

import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.pridador.smartkeyboard.R

/** 应用统一样式的 Toast（布局 pridador_toast_view），新的提示会替换仍在显示的旧提示 */
object PridadorToaster {

    /**
     * Set by init; calling show before it throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private var current: Toast? = null

    fun init(application: Application) {
        this.application = application
    }

    fun show(text: CharSequence) {
        val view = LayoutInflater.from(application).inflate(R.layout.pridador_toast_view, null)
        view.findViewById<TextView>(R.id.toast_text).text = text
        // Cancelling first removes a toast still on screen instead of queueing behind it.
        current?.cancel()
        current = Toast(application).apply {
            @Suppress("DEPRECATION")
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    fun show(@StringRes resId: Int) = show(application.getString(resId))
}
