/*
 * Wraps the private "phone_login" preferences file in a lazily created singleton; saveDeviceId
 * writes with apply, which returns before the write reaches disk.
 */
package app.login.support

import android.content.Context
import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper

/** SDK 的本地存储，设备 id 存在 key_udid 下 */
class LoginPreferences {
    val prefs: SharedPreferences =
        PhoneLoginHelper.application.getSharedPreferences("phone_login", Context.MODE_PRIVATE)

    fun saveDeviceId(id: String) {
        prefs.edit().putString("key_udid", id).apply()
    }

    companion object {
        val instance by lazy { LoginPreferences() }
    }
}
