/*
 * Opens the note login screen from an activity and does nothing when the activity is null. The
 * intent carries a false state flag and the open type, which defaults to "dire_open".
 */
package app.login.support

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.page.PlNoteLoginActivity

object LoginNavigator {
    fun startNoteLogin(activity: Activity?, openType: String = "dire_open") {
        val host = activity ?: return
        val intent = Intent(host, PlNoteLoginActivity::class.java)
        intent.putExtra(PlNoteLoginActivity.STATE_EXTRA, false)
        intent.putExtra(PlNoteLoginActivity.STATE_EXTRA_OPEN_TYPE, openType)
        host.startActivity(intent)
    }
}
