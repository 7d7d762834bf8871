/*
 * Re-evaluates the submit button after every edit of the code field.
 */
package app.login.support

import android.text.Editable
import android.text.TextWatcher
import app.login.VerifyInputBinding

/** 验证码输入框：有内容时才能提交 */
class VerifyCodeWatcher(private val binding: VerifyInputBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Null, empty and whitespace-only text all disable the button, so "  " cannot be
        // submitted.
        binding.btnGetSubmit.isEnabled = !editable.isNullOrBlank()
    }
}
