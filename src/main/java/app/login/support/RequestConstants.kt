/*
 * Holds the values used in request headers for the life of the process. Most are lazy properties
 * backed by source objects and computed once on first read. sdkVersion, osName and channelId are
 * set when the object is first initialised. currentLanguage and currentCountry are recomputed on
 * every call from resources and LanguageTable.
 */
package app.login.support

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.Locale
import app.login.DeviceModelSource
import app.login.DeviceVendorSource
import app.login.ImeiMd5Source
import app.login.ImeiSource
import app.login.LocaleCodeSource
import app.login.LoginTokenSource
import app.login.OperatorNameSource
import app.login.PackageNameSource
import app.login.ScreenDpiSource
import app.login.ScreenHeightSource
import app.login.ScreenWidthSource
import app.login.SdkVersionSource
import app.login.VersionCodeSource
import app.login.VersionNameSource

object RequestConstants {
    val screenHeight by lazy(ScreenHeightSource.instance)
    val screenWidth by lazy(ScreenWidthSource.instance)

    val deviceModel by lazy(DeviceModelSource.instance)
    val deviceVendor by lazy(DeviceVendorSource.instance)
    val sdkVersionInfo by lazy(SdkVersionSource.instance)
    val screenDpi by lazy(ScreenDpiSource.instance)
    val packageName by lazy(PackageNameSource.instance)
    val versionCode by lazy(VersionCodeSource.instance)
    val versionName by lazy(VersionNameSource.instance)
    val sdkVersion = Build.VERSION.SDK_INT.toString()
    val localeCode by lazy(LocaleCodeSource.instance)
    val loginToken by lazy(LoginTokenSource.instance)
    val osName = "android"
    val operatorName by lazy(OperatorNameSource.instance)
    val imei by lazy(ImeiSource.instance)
    val imeiMd5 by lazy(ImeiMd5Source.instance)
    /**
     * Read from PhoneLoginHelper.params when RequestConstants is first touched, so params must be
     * set before any header is built.
     */
    val channelId = PhoneLoginHelper.params.channelId

    /**
     * Matches the localised pl_current_language string against each table entry's [1] and [2]
     * joined together. For example, parts "zh" and "CN" match "zhCN" and give "zh-CN"; an empty
     * [2] gives just [1], and no match gives "English".
     */
    fun currentLanguage(): String {
        val current = ResourceUtils.loadString(R.string.pl_current_language)
        LanguageTable.table.find { entry -> TextUtils.equals((entry[1] + entry[2]), current) }.run {
            return if (this == null) "English" else {
                if (TextUtils.isEmpty(this[2])) {
                    this[1]
                } else {
                    this[1] + "-" + this[2]
                }
            }
        }
    }

    /**
     * Returns the country of the first configured locale. If that throws, it falls back to the
     * matching table entry's [0] name: the one fixed name compared here gives Locale.CHINA's
     * country, and anything else gives Locale.ENGLISH's.
     */
    fun currentCountry(): String {
        try {
            return PhoneLoginHelper.application.resources.configuration.locales[0].country
        } catch (e: Exception) {
            val current = ResourceUtils.loadString(R.string.pl_current_language)
            return if (LanguageTable.table.find { entry -> TextUtils.equals((entry[1] + entry[2]), current) }.let { result ->
                    if (result == null) "English" else result[0]
                } == "简体中文") Locale.CHINA.country else
                Locale.ENGLISH.country
        }
    }
}
