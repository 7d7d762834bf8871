/*
 * Produces device identifiers for the login flow. getImei reads the IMEI through reflection only
 * below Android 10; on later versions or any failure, it returns an empty string. getAndroidId
 * reads the secure Android ID and hands it to buildId. buildId derives a hex id from that value,
 * or a random one when it is blank, then stores the result in deviceId and saves it through
 * LoginPreferences.
 */
package app.login.support

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.pridador.smartkeyboard.utils.Hook
import java.util.UUID

object DeviceIdentity {
    var deviceId: String = ""

    fun getImei(): String {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    val telephonyManager = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val method = telephonyManager.javaClass.getMethod("getImei")
                    return method.invoke(telephonyManager) as String? ?: ""
                } catch (e: Exception) {
                }
            }
            ""
        } catch (e: Exception) {
            ""
        }
    }

    // Falls back to a random id when no Android ID is available
    fun buildId(salt: String, androidId: String): String {
        deviceId = if (androidId.isBlank()) {
            salt + UUID.randomUUID().toString().replace("-", "")
        } else {
            // Name-based UUIDs are deterministic, so the same Android ID always yields the same id
            // of 32 hex digits once the dashes are removed.
            salt + UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString().replace("-", "")
        }
        LoginPreferences.instance.saveDeviceId(deviceId)
        return deviceId
    }

    fun getAndroidId(): String {
        return try {
            val androidId = Hook.getSecureString(PhoneLoginHelper.application.contentResolver, Settings.Secure.ANDROID_ID)
            buildId("", androidId ?: "")
        } catch (e: Exception) {
            buildId("", "")
        }
    }
}
