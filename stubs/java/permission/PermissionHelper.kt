// Stand-in for the runtime-permission library the app calls as permission.PermissionHelper (not served
// here). It requests permissions through the activity's ActivityResultRegistry; the overlay permission
// goes through the system's overlay settings page and is read back with Settings.canDrawOverlays.
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    fun with(activity: ComponentActivity): Request = Request(activity)

    fun isGranted(context: Context, permission: String): Boolean =
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            Settings.canDrawOverlays(context)
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

    /** Opens the settings page where the user can grant what the system dialog no longer asks for. */
    fun startPermissionActivity(activity: Activity, permissions: List<String> = emptyList()) {
        val action = if (Manifest.permission.SYSTEM_ALERT_WINDOW in permissions) {
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        } else {
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName)))
    }

    class Request(private val activity: ComponentActivity) {
        private val permissions = mutableListOf<String>()

        fun permission(permission: String): Request = apply { permissions += permission }

        /** The library's manifest check is skipped; nothing else changes. */
        fun unchecked(): Request = this

        fun request(callback: PermissionCallback) {
            val key = "permission#" + System.nanoTime()
            // With the overlay permission in the list, only its settings page opens; the other
            // listed permissions are not asked for, and deliver reports them by their current
            // state.
            if (Manifest.permission.SYSTEM_ALERT_WINDOW in permissions) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Intent>
                launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
                    launcher.unregister()
                    deliver(callback)
                }
                launcher.launch(intent)
                return
            }
            lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) {
                launcher.unregister()
                deliver(callback)
            }
            launcher.launch(permissions.toTypedArray())
        }

        private fun deliver(callback: PermissionCallback) {
            val granted = permissions.filter { isGranted(activity, it) }.toMutableList()
            val denied = permissions.filterNot { isGranted(activity, it) }.toMutableList()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                // The overlay permission never counts toward doNotAskAgain, since it is read from
                // Settings.canDrawOverlays rather than from the permission dialog.
                val doNotAskAgain = denied.any {
                    it != Manifest.permission.SYSTEM_ALERT_WINDOW &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                }
                callback.onDenied(denied, doNotAskAgain)
            }
        }
    }
}
