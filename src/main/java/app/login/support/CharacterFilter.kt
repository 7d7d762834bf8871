/*
 * Drops every character that is not a letter or digit from typed or pasted text.
 */
package app.login.support

import android.text.InputFilter
import android.text.Spanned

/** 验证码输入只保留字母和数字 */
class CharacterFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() }
        // Returning null keeps the edit as typed; pasting "a-1" inserts "a1".
        return if (kept.length == end - start) null else kept
    }
}
