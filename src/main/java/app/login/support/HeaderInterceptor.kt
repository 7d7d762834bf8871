/*
 * Adds a fixed set of device, app, locale, network and identity headers to each request passing
 * through an OkHttp chain, then forwards the rebuilt request. Most values come from
 * RequestConstants, whose lazy properties are computed once and reused. The language, country,
 * network type, timestamp and signature are worked out again on every call. The device id is read
 * from DeviceIdentity; when it is blank it is looked up under a class lock, with a saved
 * preference as the first fallback.
 */
package app.login.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import androidx.core.content.ContextCompat
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return attachHeaders(chain)
    }

    /**
     * Headers are collected in an insertion-ordered map first, so they reach the request in the
     * order written below. addHeader appends, so any header of the same name already on the
     * request stays alongside.
     */
    fun attachHeaders(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()
        val request = origRequest.newBuilder()
        val headers: MutableMap<String, String> = mutableMapOf()

        // Captured once, so the ts header and the signature input carry the same millisecond
        // value.
        val currentTime = System.currentTimeMillis().toString()
        headers["w"] = RequestConstants.screenWidth.toString()
        headers["h"] = RequestConstants.screenHeight.toString()
        headers["model"] = RequestConstants.deviceModel
        headers["vendor"] = RequestConstants.deviceVendor
        headers["sdk"] = RequestConstants.sdkVersionInfo
        headers["dpi"] = RequestConstants.screenDpi
        headers["pkg"] = RequestConstants.packageName
        headers["v"] = RequestConstants.versionCode.toString()
        headers["vn"] = RequestConstants.versionName
        headers["vs"] = RequestConstants.sdkVersion
        headers["lc"] = RequestConstants.localeCode
        headers["tk"] = RequestConstants.loginToken
        headers["lang"] = RequestConstants.currentLanguage()
        headers["os"] = RequestConstants.osName
        headers["op"] = RequestConstants.operatorName
        headers["locale"] = RequestConstants.currentCountry()
        // The network label is "no_net" when there is no available active network and "wifi" when
        // Wi-Fi is connecting or connected; otherwise it is the cellular generation reported by
        // TelephonyManager.
        headers["ntt"] = NetworkState.instance.value.let {
            val cm =
                PhoneLoginHelper.application
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val netInfo: NetworkInfo? = cm.activeNetworkInfo

            if (netInfo != null && netInfo.isAvailable) {
                val wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                val state = wifiInfo?.state
                // Wi-Fi wins even if cellular is also up, and CONNECTING counts too, so a Wi-Fi
                // link that is still coming up is reported as wifi.
                if (wifiInfo != null && null != state && (state == NetworkInfo.State.CONNECTING || state == NetworkInfo.State.CONNECTED)) {
                    "wifi"
                } else {
                    val tm = PhoneLoginHelper.application
                        .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // Reading networkType needs READ_PHONE_STATE; without that permission the
                    // label is "unknow" rather than a guessed generation.
                    if (ContextCompat.checkSelfPermission(
                            PhoneLoginHelper.application,
                            Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                        // For example, NETWORK_TYPE_LTE gives "4g", HSPA gives "3g" and EDGE gives
                        // "2g"; any code not listed falls to "unknow".
                        when (tm.networkType) {
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            -> "2g"
                            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
                            TelephonyManager.NETWORK_TYPE_NR -> "5g"
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            -> "3g"
                            else -> "unknow"
                        }
                    } else {
                        "unknow"
                    }
                }
            } else "no_net"
        }

        headers["ts"] = currentTime
        // Signs the login token, package name, language and the timestamp sent in ts, joined in
        // that order with no separator. Changing the order or the timestamp changes the vc value.
        headers["vc"] = SignUtils.sign(
            RequestConstants.loginToken +
                    RequestConstants.packageName +
                    RequestConstants.currentLanguage() +
                    currentTime)
        headers["telecom"] = RequestConstants.operatorName
        // Device id: cached in memory, else restored from preferences, else newly created
        headers["adid"] = if (DeviceIdentity.deviceId.isBlank()) {
            // The blank test is repeated inside the lock, so a thread that waited does not restore
            // the id again after another thread has already set deviceId.
            synchronized(DeviceIdentity::class.java) {
                if (DeviceIdentity.deviceId.isBlank()) {
                    // A missing key or a null result becomes an empty string, which counts as
                    // blank and leads to getAndroidId.
                    val savedId = LoginPreferences.instance.prefs.getString("key_udid", "") ?: ""
                    if (savedId.isNotBlank()) {
                        DeviceIdentity.deviceId = savedId
                        savedId
                    } else {
                        DeviceIdentity.getAndroidId()
                    }
                } else {
                    DeviceIdentity.deviceId
                }
            }
        } else {
            DeviceIdentity.deviceId
        }
        headers["brand"] = Build.BRAND
        // The IMEI fields come from lazy sources, so they keep whatever was read on first access
        // for the rest of the process.
        headers["imei"] = RequestConstants.imei
        headers["imeimd5"] = RequestConstants.imeiMd5
        headers["ch"] = RequestConstants.channelId
        headers.forEach { (key, value) ->
            request.addHeader(key, value)
        }

        // Only the rebuilt request goes on down the chain; the original request object is not
        // modified.
        return chain.proceed(request.build())
    }
}
