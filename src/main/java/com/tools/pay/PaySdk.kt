/*
 * Serves as the single entry point for payments. init reads the app's manifest meta-data to find
 * payment handler singletons, registers them by channel id, and may start a login through
 * UserRepository. pay and login look up a handler by channel. pay shows a loading indicator that
 * PayResultCallback or notifyPayFailed later hides. The network suspend methods wrap enqueued
 * OkHttp calls in suspendCancellableCoroutine and resume through dedicated callback classes.
 * context, config and the shared loading dialog are process-wide state set up by init, so init
 * must run before any method that reads context.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.tools.pay.net.Request
import com.tools.pay.ui.SubInfoActivity
import com.tools.base.dialog.LoadingDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The context field holds only the application context taken in init, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
object PaySdk {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
        private set
    private var config: SdkConfig? = null
    /**
     * Reused across showLoading calls while non-null; hideLoading drops it, so the next
     * showLoading builds a new dialog for the activity passed then.
     */
    private var loadingDialog: LoadingDialog? = null

    val token: String
        get() = UserRepository.getToken()

    /**
     * Falls back to the token when the stored id is null or blank; for example, a null id and the
     * token "abc" give "abc".
     */
    val userId: String
        get() = storedUserId.orEmpty().ifBlank { token }

    val userFlow: MutableStateFlow<UserInfo?>
        get() = UserRepository.userFlow

    /**
     * Until init has run, every read builds a fresh default SdkConfig.
     */
    val payConfig: SdkConfig
        get() = config ?: SdkConfig()

    suspend fun cancelAccount(): Boolean = UserRepository.cancelAccount()

    fun getUserConfigMap(productId: String?): Map<String, Any>? {
        // The key is the prefix plus productId, so a null productId reads the key ending in
        // "null". A missing entry yields an empty string, which Gson turns into null.
        val json = PaySdkPrefs.preferences.getString("$CUSTOM_PREF$productId", "")
        return GsonHolder.gson.fromJson(json, object : TypeToken<Map<String?, Any?>?>() {}.type)
    }

    /**
     * Maps the integer channel codes used across the SDK to localized display names; unknown codes
     * give an empty string.
     */
    fun getChannelName(payChannel: Int): String =
        when (payChannel) {
            0 -> context.getString(R.string.pay_sdk_wx_app)
            1 -> context.getString(R.string.pay_sdk_alipay_app)
            5 -> context.getString(R.string.pay_sdk_huawei_pay)
            8 -> context.getString(R.string.pay_sdk_xiaomi_pay)
            7 -> context.getString(R.string.pay_sdk_honor_pay)
            10 -> context.getString(R.string.pay_sdk_easy_pay)
            12 -> context.getString(R.string.pay_sdk_dou_gong_pay)
            else -> ""
        }

    /**
     * Prefers the user loaded in userFlow and consults preferences only when no user is loaded.
     */
    val storedUserId: String?
        get() = UserRepository.userFlow.value?.userId ?: PaySdkPrefs.userId

    /**
     * With a user loaded, the account counts as bound when its account is non-blank; with no user,
     * the persisted login flag decides.
     */
    val isAccountBound: Boolean
        get() = UserRepository.userFlow.value?.let { !it.account.isNullOrBlank() } ?: PaySdkPrefs.isLogin

    suspend fun getSubscribeRecords(): List<RefundRecord>? {
        // Bridges OkHttp's asynchronous enqueue into a suspend call; SubscribeRecordCallback
        // resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            val url = Request.getBaseUrl() + "/api/v1/user/subscribe/record"
            val request: okhttp3.Request = okhttp3.Request.Builder().url(url).get().build()
            Request.getClient().newCall(request)
                .enqueue(SubscribeRecordCallback(continuation))
        }
    }

    suspend fun queryPayChannel(payChannel: Int?): SubscribeInfo? =
        Request.getSubscribeInfo(payChannel)

    suspend fun hasActiveSign(): Boolean {
        // A null list counts as having no active sign, so the result is false.
        return getSignInfos()?.any { it.isActive() } ?: false
    }

    suspend fun getUserInfo(): UserInfo? = UserRepository.fetchUserInfo()

    fun isAppInstalled(payChannel: Int): Boolean {
        val pkg = when (payChannel) {
            5 -> "com.huawei.hwid"
            7 -> "com.hihonor.id"
            0 -> "com.tencent.mm"
            1 -> "com.eg.android.AlipayGphone"
            else -> ""
        }
        // Only four channels map to a package; every other code, including 8, 10 and 12 that
        // getChannelName knows, reports not installed.
        return if (pkg.isEmpty()) {
            false
        } else {
            AppInfo.isInstalled(context, pkg)
        }
    }

    suspend fun refundAndFeedback(payOrderId: String?, channel: Int): ApiResponse<String>? {
        return suspendCancellableCoroutine { continuation ->
            val url = Request.getBaseUrl() + "/api/v1/refund/refundAndFeedback"
            // Every call sends the same fixed reason, refundOptions 3 and unsign true; the
            // remaining optional fields go as empty strings.
            val payload = mapOf<String?, Any?>(
                "payOrderId" to payOrderId,
                "channel" to channel,
                "reason" to "用户主动退款",
                "refundOptions" to 3,
                "unsign" to true,
                "thirdAppId" to "",
                "complainEventId" to "",
                "feedbackCode" to "",
                "feedbackContent" to "",
                "source" to ""
            )
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(CodeUtil.buildBody(payload))
            Request.getClient().newCall(builder.build()).enqueue(RefundCallback(continuation))
        }
    }

    fun saveCustomData(productId: String?, customData: Map<String, Any>?) {
        PaySdkPrefs.putCustomData(productId, customData)
    }

    suspend fun checkStopTime(): Boolean {
        val resp = suspendCancellableCoroutine<ApiResponse<String>?> { continuation ->
            val url = Request.getBaseUrl() + "/api/v1/vip/stop/time"
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(CodeUtil.buildBody(emptyMap<String?, Any?>()))
            Request.getClient().newCall(builder.build()).enqueue(StringResponseCallback(continuation))
        }
        // True only when a response arrived and its message reports success; a null response gives
        // false.
        return resp?.message?.isSuccess == true
    }

    fun clearCache() {
        // commit writes synchronously, so the preferences are empty when this returns.
        PaySdkPrefs.preferences.edit().clear().commit()
    }

    suspend fun logout(): Boolean = UserRepository.logout()

    suspend fun unsubscribe(payChannel: Int): ApiResponse<Boolean>? {
        return suspendCancellableCoroutine { continuation ->
            val url = Request.getBaseUrl() + "/api/v1/sku/payment/unsubscribe?payChannel=" + payChannel
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(CodeUtil.buildBody(emptyMap<String?, Any?>()))
            Request.getClient().newCall(builder.build()).enqueue(BooleanResponseCallback(continuation))
        }
    }

    fun resetAgreement() {
        PaySdkPrefs.isFirstOpen = false
    }

    fun init(context: Context, payConfig: SdkConfig, initListener: LoginCallback?) {
        // Keeping the application context means the static field does not pin the Activity that
        // called init.
        this.context = context.applicationContext
        PayLogger.enabled = payConfig.isDebug
        config = payConfig

        // Payment platforms are registered through meta-data entries whose value is "PAY_PLATFORM"
        try {
            val appInfo = context.getPackageManager().getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = appInfo.metaData
            if (bundle != null) {
                // Each meta-data key whose value equals PAY_PLATFORM is treated as a class name,
                // and its static INSTANCE field, as a Kotlin object exposes, is read by
                // reflection.
                for (key in bundle.keySet()) {
                    if ("PAY_PLATFORM" == bundle.get(key)) {
                        // A failure for one key is printed and skipped, so the other platforms
                        // still register.
                        try {
                            val clazz = Class.forName(key)
                            val field = clazz.getField("INSTANCE")
                            val handler = field.get(null) as? PayHandler
                            if (handler != null) {
                                handler.init(context)
                                PayHandlerRegistry.handlers
                                    .put(handler.channelId(), handler)
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        PayLogger.log(
            StringBuilder()
                .append("register platforms ")
                .append(PayHandlerRegistry.handlers)
                .toString()
        )
        // Login starts only when ChannelUtil accepts the context; otherwise initListener is not
        // called from here.
        if (ChannelUtil.isSupported(context)) {
            UserRepository.loginAndNotify(initListener)
        }
        // onInit runs last, after handler registration and after the login has been started.
        payConfig.onInit()
    }

    fun login(request: AuthConfig, payChannel: Int, listener: AuthUserCallback?) {
        // Login is delegated to the handler registered for payChannel; with none, the listener
        // receives code -99 and no handler is called.
        val handler = PayHandlerRegistry.handlers.get(payChannel)
        if (handler == null) {
            PayLogger.log("not support login, payChannel=$payChannel")
            if (listener != null) {
                listener.onError(
                    -99, "", context.getString(R.string.pay_sdk_not_support_login)
                )
            }
        } else {
            handler.login(request, listener)
        }
    }

    fun openSubInfo(context: Context, payChannels: IntArray) {
        val intent = Intent(context, SubInfoActivity::class.java)
        intent.putExtra("channels", payChannels)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun pay(
        activity: Activity?,
        sku: SkuItem,
        customData: Map<String, Any>? = null,
        userName: String? = null,
        paySuccess: ((SkuItem) -> Unit)? = null,
        payFail: ((SkuItem, Int, String) -> Unit)? = null
    ) {
        PayLogger.log("pay $sku")
        // sku.type serves as the channel id for the handler lookup.
        val handler = PayHandlerRegistry.handlers.get(sku.type)
        if (handler == null) {
            PayLogger.log(
                StringBuilder()
                    .append("not support pay channel ")
                    .append(sku.type)
                    .toString()
            )
            notifyPayFailed(activity, sku, -1, context.getString(R.string.pay_sdk_not_support), payFail)
        } else {
            // The loading shown here is hidden by PayResultCallback on success or by
            // notifyPayFailed on failure.
            showLoading(activity)
            val request = PayRequest(activity, sku, customData, userName)
            val callback = PayResultCallback(activity, paySuccess, sku, payFail)
            handler.pay(request, callback)
        }
    }

    fun showLoading(activity: Activity?) {
        // A null activity skips the loading UI entirely; hideLoading does the same.
        if (activity == null) return

        // When a showLoader hook is configured, the built-in dialog is never created.
        val showLoader = config?.hooks?.showLoader
        if (showLoader != null) {
            showLoader.invoke(activity)
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(activity)
            }
            loadingDialog?.show()
        }
    }

    fun hideLoading(activity: Activity?) {
        if (activity == null) return

        val hideLoader = config?.hooks?.hideLoader
        if (hideLoader != null) {
            hideLoader.invoke(activity)
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    suspend fun getSignInfos(): List<SignInfo>? {
        return suspendCancellableCoroutine { continuation ->
            val list = listOf(
                mapOf("pkg" to context.packageName, "token" to token)
            )
            val url = Request.getBaseUrl() + "/api/v1/user/sign/info"
            val json = GsonHolder.gson.toJson(list)
            val builder = okhttp3.Request.Builder().url(url)
            builder.post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            Request.getClient().newCall(builder.build()).enqueue(ListItemsCallback(continuation))
        }
    }

    fun openAlipay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Any failure to start the activity, such as no app handling the link, is ignored.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000024"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (throwable: Throwable) {
        }
    }

    suspend fun getSkuConfig(): PkgConfig? {
        return suspendCancellableCoroutine { continuation ->
            val url = Request.getBaseUrl() + "/api/v1/sku/config"
            val request: okhttp3.Request = okhttp3.Request.Builder().url(url).get().build()
            Request.getClient().newCall(request)
                .enqueue(ModelResponseCallback(continuation))
        }
    }

    suspend fun querySkuList(page: String? = null, autoQueryThirdSku: Boolean = false): List<SkuItem>? {
        return UserRepository.fetchSkuList(page, autoQueryThirdSku)
    }

    fun <T> notifyPayFailed(
        activity: Activity?,
        item: T,
        code: Int,
        message: String,
        callback: ((T, Int, String) -> Unit)?
    ) {
        PayLogger.log("pay onPayFailed $code $message")
        hideLoading(activity)
        // An explicit callback replaces the default dialog; the dialog appears only when no
        // callback is given and an activity exists.
        if (callback != null) {
            callback.invoke(item, code, message)
        } else if (activity != null) {
            MessageDialog(activity).withMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show()
        }
    }

    private class PayResultCallback(
        private val activity: Activity?,
        private val paySuccess: ((SkuItem) -> Unit)?,
        private val sku: SkuItem,
        private val payFail: ((SkuItem, Int, String) -> Unit)?
    ) : PayCallback {

        override fun onSuccess() {
            PayEventReporter.report("pay_suc")
            val flow = UserRepository.userFlow
            val value = flow.value
            // Marks the cached user as VIP at once so observers update immediately; a null user
            // stays null.
            flow.value = value?.copy(vipStatus = 1)
            PaySdk.hideLoading(activity)
            // Refetches user info after a 1000 ms delay, so the server's data replaces the
            // optimistic flag.
            MainScope().launch {
                delay(1_000L)
                PaySdk.getUserInfo()
            }
            // paySuccess runs right away, before that refetch completes.
            paySuccess?.invoke(sku)
        }

        override fun onFail(code: Int, msg: String?) {
            val context = PaySdk.context
            // A non-null msg is shown as-is. Otherwise the code picks the text, and -10
            // names the channel's app.
            val alertInfo = msg ?: when (code) {
                -10 -> context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getChannelName(sku.type))
                -3 -> context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                -2 -> context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                -4 -> context.getString(R.string.pay_sdk_failed_to_sign)
                else -> context.getString(R.string.pay_sdk_failed_to_pay)
            }
            PaySdk.notifyPayFailed(activity, sku, code, alertInfo, payFail)
        }
    }

    /**
     * Prefix for the per-product custom data keys that getUserConfigMap reads.
     */
    private const val CUSTOM_PREF = "k_custom_"
}
