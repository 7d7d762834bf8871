/*
 * Sends named events to Firebase Analytics, FunReportSdk and EventReporter, and batches scene
 * events through the local database to a server API. initReport must run first, because it sets
 * firebaseAnalytics, and reportEvent drops every event while that field is null. initReport also
 * reads the OAID and the network operator and configures FunReportSdk. reportSceneEvents stores
 * each batch, then under a mutex reads every stored event and posts them once more than 20 have
 * built up, deleting only the posted list on success.
 */
package com.pridador.smartkeyboard.manager

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.milavia.report.sdk.DeviceIdProvider
import com.milavia.report.sdk.DeviceIdentifier
import com.milavia.report.sdk.FunReportCallback
import com.milavia.report.sdk.FunReportConfig
import com.milavia.report.sdk.FunReportResult
import com.milavia.report.sdk.FunReportSdk
import com.milavia.report.sdk.TokenHelper
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.entity.SceneEventData
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.TimeUtils
import com.pridador.smartkeyboard.utils.isFunReportReady

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import org.json.JSONObject

import sdk.EventReporter
import sdk.FirebaseCollectionSwitch

object ReportManager {

    /**
     * Serialises the read-post-delete sequence so that concurrent launches do not post the same
     * rows twice.
     */
    private val mutex = Mutex()
    /**
     * Empty until setOaid runs, for example from the getOaid callback in initReport.
     */
    private var oaid: String = ""
    /**
     * Stays empty when the telephony service is missing or reading it throws.
     */
    private var networkOperator: String = ""
    /**
     * Null until initReport; while it is null, reportEvent returns without sending anything to any
     * of the three reporters.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * The client is built the first time its value is requested and is reused after that.
     */
    private val httpClientLazy = lazy { createHttpClient() }

    /**
     * Null maps to the empty string, so the field is never null.
     */
    fun setOaid(oaid: String?) {
        this.oaid = oaid ?: ""
    }

    private fun createHttpClient(): OkHttpClient {
        // Allows only TLS 1.3 and 1.2 within MODERN_TLS; since CLEARTEXT is absent, plain http
        // URLs are refused.
        val spec = listOf(
            ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(
                    TlsVersion.TLS_1_3,
                    TlsVersion.TLS_1_2
                )
                .build()
        )
        // All three timeouts are 30 seconds, and OkHttp may retry a request after a
        // connection-level failure.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(spec)
            .build()

    }

    fun checkPrivacy(context: Context) {
        if (!isFunReportReady()) return
    }

    fun initReport(context: Application) {
        LogUtils.d("初始化埋点服务----------------------------")
        // Assigned first, so reportEvent works even if a later step in this method throws.
        firebaseAnalytics = Firebase.analytics

        // The callback stores its result in the field through setOaid, while the provider below
        // returns the separately fetched local oaid.
        DeviceIdentifier.getOaid(context) { oaid ->
            setOaid(oaid)
        }

        try {
            val telephonyManager = context
                .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            networkOperator = telephonyManager?.networkOperator.orEmpty()
        } catch (e: Throwable) {
        }

        val oaid = DeviceIdentifier.getOaid(context)
        // Read-phone-state access is inferred from whether getPhoneState returns non-null.
        val readPhoneStatePermission = TokenHelper.getPhoneState(context) != null
        val appAdvertisingToken = TokenHelper.getAdvertisingToken(context)
        val config = FunReportConfig.Builder()
            .setAdvertisingToken(appAdvertisingToken)

            .b(true)
            .setReadPhoneState(readPhoneStatePermission)

            .setCallback(object : FunReportCallback {
                override fun d() {
                    // Reuses the Application passed to initReport.
                    ReportManager.checkPrivacy(context)
                }

                override fun b(json: JSONObject): Boolean {
                    // Always answers false for every JSON passed in.
                    return false
                }

                override fun a(result: FunReportResult) {
                }

                override fun c(extraJson: String?) {
                }
            })
            .setDeviceIdProvider(object : DeviceIdProvider {
                override fun b(): String {
                    // isFunReportReady is checked on each call, so an empty value is returned
                    // until it becomes true.
                    return if (isFunReportReady()) DeviceIdentifier.g(context) else ""
                }

                override fun getOaid(): String {
                    return oaid
                }

                override fun getMac(): String {
                    return ""
                }

                override fun c(): String {
                    return ""
                }
            })
            .c(false)
            .build()

        FunReportSdk.getInstance().init(context, config)

        // Collection is switched on unconditionally every time initReport runs.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        FirebaseCollectionSwitch.getInstance(Firebase).setCollectionEnabled(true)
    }

    /**
     * Converts recursively: a nested map becomes a nested Bundle, and values of other types, such
     * as lists, are skipped. For example, {"a"=1, "b"={"c"="x"}} gives an int a and a bundle b
     * holding the string c.
     */
    private fun toBundle(map: Map<String, Any>): Bundle {
        val bundle: Bundle = Bundle()
        for ((key, value) in map) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Char -> bundle.putChar(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Map<*, *> -> bundle.putBundle(key, toBundle(value as Map<String, Any>))
            }
        }
        return bundle
    }


    /**
     * An empty map is treated like null. FunReportSdk records the event with amount 0.0 in CNY,
     * then Firebase logs it, then EventReporter sends it.
     */
    fun reportEvent(key: String, value: Map<String, Any>? = null) {
        val analytics = firebaseAnalytics ?: return
        if (!value.isNullOrEmpty()) {
            FunReportSdk.getInstance().track(key, 0.0, FunReportSdk.PaymentCurrency.CNY, value)
            analytics.logEvent(key, toBundle(value))
        } else {
            FunReportSdk.getInstance().track(key, 0.0, FunReportSdk.PaymentCurrency.CNY, null)
            analytics.logEvent(key, null)
        }

        EventReporter.report(key, ImeApplication.instance)
    }

    fun reportSceneEvents(newList: MutableList<SceneEvent>) {
        // Returns at once; the insert and the upload run later on Data.scope.
        Data.scope.launch {
            DataBaseKT.instance.getSceneEventDao().insertAll(newList)
            // The insert happens before the lock, so the read below may include rows from other
            // concurrent calls.
            mutex.lock()
            try {

                val events = DataBaseKT.instance.getSceneEventDao().getAll()

                // 累积超过 20 条时上报，成功后删除已上报的事件
                if (events.size > 20) {
                    // The empty catch swallows request failures, so collect never runs and the
                    // rows stay for the next call; the sex field defaults to MALE when none is
                    // stored.
                    flow {
                        emit(
                            getApiService().postLogEvent(
                                SceneEventParams(
                                    UUID.randomUUID().toString(),
                                    "exposure",
                                    MMKvUtils.getString("Sex", "MALE"),
                                    SceneEventData(
                                        TimeUtils.getCurrentTime(),
                                        events
                                    )
                                )
                            )
                        )
                    }.catch {
                    }.collect {
                        // Deletes exactly the list that was read, so rows inserted during the
                        // upload are kept.
                        DataBaseKT.instance.getSceneEventDao().deleteAll(events)
                    }
                }
            } finally {
                // Runs even when the DAO throws, so the next call can still take the lock.
                mutex.unlock()
            }
        }
    }

}
