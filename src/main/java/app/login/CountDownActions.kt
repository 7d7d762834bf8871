/*
 * Three callbacks for a resend-code countdown share one text view: start disables it, each tick
 * shows the seconds left, and end restores the text and enables it.
 */
package app.login

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

/** 倒计时开始：重发按钮不可点 */
class CountDownStartAction(
    private val view: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        view.isEnabled = false
    }
}

/** 倒计时每秒：显示剩余秒数 */
class CountDownTickAction(
    private val view: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        // Needs retryTextRes to be set, or the !! throws; the seconds fill its single format
        // argument.
        view.text = frag.getString(frag.retryTextRes!!, seconds)
    }
}

/** 倒计时结束：恢复重发按钮 */
class CountDownEndAction(
    private val view: AppCompatTextView,
    private val frag: PlVerifyInputFrag
) : () -> Unit {
    override fun invoke() {
        view.text = frag.getString(frag.retryEndTextRes!!)
        view.isEnabled = true
    }
}
