/*
 * Sizes an activity's window to match the screen in both directions and sets a transparent status
 * bar color.
 */
package app.login.support

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup

/** 底部弹出式页面的窗口样式：铺满屏幕、透明状态栏 */
object ActivityStyler {
    fun applyStyle(activity: Activity) {
        val window = activity.window
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.statusBarColor = Color.TRANSPARENT
    }
}
