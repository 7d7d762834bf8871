/*
 * Small Android helpers: finding the host activity of a wrapped Context, the bottom system-bar
 * inset, Intent extras from pairs, dp-to-px and cents-to-yuan formatting.
 */
package com.tools.base.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal

/** 沿 ContextWrapper 链找到宿主 FragmentActivity，找不到时返回 null */
fun Context.findFragmentActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        // Unwraps one ContextWrapper layer per loop; reaching a base that is not a wrapper ends
        // the search with null.
        context = context.baseContext
    }
    return null
}

/** 当前窗口系统栏（导航栏）底部高度，窗口尚未拿到 insets 时为 0 */
fun FragmentActivity.getSystemBarsBottomInset(): Int {
    val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return 0
    return insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
}

/** 以键值对写入 Intent 的 extras */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent = putExtras(bundleOf(*params))

/**
 * Adds 0.5 to round to the nearest pixel: 10dp at density 2.625 is 26.25 + 0.5, truncated to 26.
 */
fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** 分转元，保留两位小数，例如 990 → "9.90" */
val Long.fenToYuan: String
    get() = BigDecimal(this).movePointLeft(2).setScale(2).toPlainString()
