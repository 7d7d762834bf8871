/*
 * Each object wraps a lambda that computes one device, app or user value each time it is invoked,
 * and nothing is cached here. The ones that read PhoneLoginHelper.application need init to have
 * run first.
 */
package app.login

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import app.login.support.DeviceIdentity
import com.blankj.utilcode.util.EncryptUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import java.util.Locale

// 请求头各项取值，供 RequestConstants 懒加载

object ScreenWidthSource {
    /**
     * Width in pixels under the current configuration, so the value can change after rotation.
     */
    val instance: () -> Int = { PhoneLoginHelper.application.resources.displayMetrics.widthPixels }
}

object ScreenHeightSource {
    val instance: () -> Int = { PhoneLoginHelper.application.resources.displayMetrics.heightPixels }
}

object DeviceModelSource {
    val instance: () -> String = { Build.MODEL }
}

object DeviceVendorSource {
    val instance: () -> String = { Build.MANUFACTURER }
}

/** SDK 自身的版本 */
object SdkVersionSource {
    val instance: () -> String = { "1.0.0" }
}

object ScreenDpiSource {
    val instance: () -> String = { PhoneLoginHelper.application.resources.displayMetrics.densityDpi.toString() }
}

object PackageNameSource {
    val instance: () -> String = { PhoneLoginHelper.application.packageName }
}

object VersionCodeSource {
    /**
     * PackageInfoCompat returns the long version code on newer platforms and the plain versionCode
     * on older ones.
     */
    val instance: () -> Long = {
        val app = PhoneLoginHelper.application
        PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
    }
}

object VersionNameSource {
    /**
     * A package without a versionName yields an empty string.
     */
    val instance: () -> String = {
        val app = PhoneLoginHelper.application
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}

object LocaleCodeSource {
    /**
     * BCP 47 tag of the default locale, for example en-US.
     */
    val instance: () -> String = { Locale.getDefault().toLanguageTag() }
}

/** 登录态 token：与支付 SDK 的用户共用同一个 token，服务端据此把登录的手机号绑定到该用户 */
object LoginTokenSource {
    val instance: () -> String = { PaySdk.token }
}

/** 运营商代码（MCC+MNC，纯 ASCII，可放进请求头） */
object OperatorNameSource {
    /**
     * A missing telephony service or no registered network gives an empty string.
     */
    val instance: () -> String = {
        val tm = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        tm?.networkOperator ?: ""
    }
}

object ImeiSource {
    val instance: () -> String = { DeviceIdentity.getImei() }
}

object ImeiMd5Source {
    /**
     * An empty IMEI stays empty instead of being hashed; any other IMEI becomes a lowercase hex
     * MD5.
     */
    val instance: () -> String = {
        val imei = DeviceIdentity.getImei()
        if (imei.isEmpty()) "" else EncryptUtils.encryptMD5ToString(imei).lowercase()
    }
}
