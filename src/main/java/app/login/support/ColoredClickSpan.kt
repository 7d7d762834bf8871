/*
 * Base clickable span that paints its text in the given color without an underline; subclasses
 * supply onClick.
 */
package app.login.support

import android.text.TextPaint
import android.text.style.ClickableSpan

/** 带颜色、无下划线的可点击文字 */
abstract class ColoredClickSpan(private val linkColor: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
