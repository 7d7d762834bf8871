/*
 * A clickable span for the confirmation dialog's privacy-policy title. A tap opens the in-app web
 * page activity with the privacy-policy URL from PhoneLoginHelper's protocol params and this
 * span's title. Any exception while building or starting the intent is ignored.
 */
package app.login.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class DialogPrivacyLinkSpan(
        linkColor: Int,
        private val dialog: ConfirmDialog,
        private val title: String,
        url: String?
) : ColoredClickSpan(linkColor) {

    override fun onClick(widget: View) {
        try {
            val bundle = Bundle().apply {
                putString("url", PhoneLoginHelper.mProtocolParams.privacyPolicyUrl())
                putString("title", title)
            }
            val intent = Intent(dialog.context, PhoneLoginWebClientActivity::class.java)
            intent.putExtras(bundle)
            dialog.context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
