/*
 * Process-wide mutable state of the one-key login flow; tests set and read these fields directly.
 */
package loginstate

import android.app.Dialog
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** 一键登录过程中的全局状态 */
object AppGlobals {
    /** 拉起授权页期间显示的加载框 */
    var mAuthPageLoadDialog: Dialog? = null
    var isAuthPageAlive = false
    var accessToken: String? = null
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
}
