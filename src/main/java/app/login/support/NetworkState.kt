/*
 * Reports the active network as no_net, wifi or mobile.
 */
package app.login.support

import android.content.Context
import android.net.ConnectivityManager
import com.callaren.phonelogin.PhoneLoginHelper

/** 当前网络状态，用于日志 */
class NetworkState {
    fun currentState(): String {
        val cm = PhoneLoginHelper.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return when {
            // Any active network other than Wi-Fi, such as ethernet, falls through to mobile.
            info == null || !info.isAvailable -> "no_net"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            else -> "mobile"
        }
    }

    companion object {
        /**
         * A Lazy object rather than a delegate, so callers read instance.value.
         */
        val instance = lazy { NetworkState() }
    }
}
