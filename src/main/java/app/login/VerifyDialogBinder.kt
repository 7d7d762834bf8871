/*
 * Inflates the verify-login dialog layout with the host's inflater and binds its four text views
 * into a DialogBinding, throwing with the missing view's resource name otherwise.
 */
package app.login

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.login.support.ConfirmDialog
import com.callaren.phonelogin.R
import androidx.viewbinding.ViewBindings

/** inflate 验证码弹窗布局并取出按钮/文本控件；缺少控件时抛出 NullPointerException。 */
class VerifyDialogBinder(private val host: ConfirmDialog) : () -> DialogBinding {
    override fun invoke(): DialogBinding {
        // The layout is inflated with no parent, so the view is not attached to anything here.
        val view = host.layoutInflater.inflate(R.layout.pl_dialog_verify_login_layout, null, false)
        // id always holds the most recently looked-up ID, so the exception below names the first
        // view that was not found.
        var id = R.id.agree
        val btnAgree = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (btnAgree != null) {
            id = R.id.cancel
            val btnDisAgree = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (btnDisAgree != null) {
                id = R.id.tvInfo
                val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvInfo != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvTitle != null) {
                        // The cast requires the layout root to be a FrameLayout.
                        return DialogBinding(view as FrameLayout, btnAgree, btnDisAgree, tvInfo, tvTitle)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
