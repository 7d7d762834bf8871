package com.callaren.phonelogin.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils

/** 点击输入框以外的区域时收起软键盘 */
class PlHideBordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = findFocus()
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    KeyboardUtils.hideSoftInput(focused)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
