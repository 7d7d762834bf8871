/*
 * Manages the user session for a payment SDK. The network calls are OkHttp requests: the enqueued
 * ones are wrapped in suspendCancellableCoroutine, and logout and registration run on the IO
 * dispatcher. Each user result is published to userFlow and copied into PaySdkPrefs (userId,
 * isVip, isLogin), and later calls read those prefs back. loginAndNotify is the entry point. It
 * resolves the channel, forces a logout on first open, registers once, falls back to
 * fetchUserInfo, and then reports on the main thread. The token and version lookups try configured
 * values first, then cached ones.
 */
package com.tools.pay

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import com.tools.pay.net.Request
import okhttp3.internal.EMPTY_REQUEST

// 用户仓库类,管理用户相关的操作和数据
// 负责用户登录,注册,信息获取等功能
object UserRepository {
    // 渠道ID
    var channelId: String? = null
        private set
    // 主线程协程作用域
    val scope = MainScope()

    // 可观察的用户信息状态流
    val userFlow = MutableStateFlow<UserInfo?>(null)

    // 设置渠道ID
    fun setChannelId(value: String?) {
        channelId = value
    }

    // 获取指定页面的SKU列表
    suspend fun fetchSkuList(page: String?, reload: Boolean): List<SkuItem>? {
        val url = buildString {
            append(Request.getBaseUrl())
            append("/api/v1/sku/skuAll")
            // The page is appended only when non-null, so a null page requests every SKU.
            page?.let { append("?page=$it") }
        }
        // Suspends until SkuCallback resumes the continuation, and the call's result is whatever
        // it resumes with.
        return suspendCancellableCoroutine<List<SkuItem>?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(url)
                .get()
                .build()
            Request.getClient().newCall(request).enqueue(SkuCallback(continuation))
        }?.also { list ->
            if (list.isNotEmpty()) {
                // Handlers are told only about a non-empty list, and null registry entries are
                // skipped.
                PayHandlerRegistry.handlers.values.filterNotNull().forEach { handler ->
                    handler.onSkuListLoaded(reload, list)
                }
            }
        }
    }

    // 退出登录,成功后刷新用户信息
    suspend fun logout(): Boolean {
        return withContext(Dispatchers.IO) {
            Request.logout()
        }.apply {
            // apply returns the logout Boolean unchanged, and PaySdk.getUserInfo is called only
            // when logout returned true.
            if (this) PaySdk.getUserInfo()
        }
    }

    // 获取应用版本号
    @Suppress("DEPRECATION")
    fun getAppVersionName(): String {
        // 配置的appVersion
        val version = PaySdk.payConfig.appVersion
        if (!version.isNullOrBlank()) return version
        val context = PaySdk.context
        // The version name is looked up once and cached in AppInfo. On failure it is cached as "",
        // so the lookup is not retried.
        if (AppInfo.versionName == null && context != null) {
            try {
                AppInfo.versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (t: Throwable) {
                t.printStackTrace()
                AppInfo.versionName = ""
            }
        }
        return AppInfo.versionName ?: ""
    }

    // 获取协程作用域
    fun getScope(activity: Activity?): CoroutineScope {
        // Only a ComponentActivity yields a lifecycle-bound scope. Otherwise a new MainScope is
        // returned that nothing here cancels.
        return (activity as? ComponentActivity)?.lifecycleScope ?: MainScope()
    }

    // 登录或注册用户并通知结果
    fun loginAndNotify(callback: LoginCallback?) {
        // The configured channel overwrites any earlier value. Only when it is null or empty does
        // ContextHelper get setChannelId to fill it in.
        channelId = PaySdk.payConfig.channel
        if (channelId.isNullOrEmpty()) {
            ContextHelper.loadChannelId(PaySdk.context, ::setChannelId)
        }
        scope.launch {
            var userInfo: UserInfo? = null
            // On first open a logout is forced before registering. The flag is cleared even if
            // that logout failed, because its result is ignored.
            if (PaySdkPrefs.isFirstOpen) {
                PayLogger.log("is first open, ensure logout")
                withContext(Dispatchers.IO) {
                    Request.logout()
                }
                PaySdkPrefs.isFirstOpen = false
            }
            // Registration runs only until a successful response sets hasRegister.
            if (!PaySdkPrefs.hasRegister) {
                PayLogger.log("register user")
                userInfo = withContext(Dispatchers.IO) {
                    val request = okhttp3.Request.Builder()
                        .url(Request.getBaseUrl() + "/api/v2/user/login")
                        .header("Register", "true")
                        .post(EMPTY_REQUEST)
                        .build()
                    val user = try {
                        val response = Request.getClient().newCall(request).execute()
                        // A failed HTTP response is closed and treated as an empty body. Gson
                        // returns null for an empty body, so user ends up null.
                        val body = if (response.isSuccessful) {
                            response.body?.string() ?: ""
                        } else {
                            response.close()
                            ""
                        }
                        val type = object : TypeToken<ApiResponse<UserInfo>>() {}.type
                        val bodyData: ApiResponse<UserInfo>? =
                            GsonHolder.gson.fromJson<ApiResponse<UserInfo>>(body, type)
                        // hasRegister is set only on API success, even if data is null.
                        if (bodyData != null && bodyData.isSuccess()) {
                            PaySdkPrefs.hasRegister = true
                            PaySdkPrefs.isNewUser = bodyData.data?.isNewUser == true
                        }
                        bodyData?.data
                    } catch (e: Exception) {
                        null
                    }
                    user?.apply {
                        userFlow.value = this
                        PaySdkPrefs.userId = userId
                        PaySdkPrefs.isVip = isVip
                        PaySdkPrefs.isLogin = !account.isNullOrBlank()
                    }
                    user
                }
            }
            // This runs when registration was skipped, failed or returned no data.
            if (userInfo == null) {
                PayLogger.log("query user")
                userInfo = fetchUserInfo()
            }
            withContext(Dispatchers.Main) {
                // The callback gets the current hasRegister, which can be false alongside a user
                // fetched by the query.
                callback?.onResult(PaySdkPrefs.hasRegister, userInfo)
            }
        }
    }

    // 获取用户信息
    suspend fun fetchUserInfo(): UserInfo? {
        return suspendCancellableCoroutine<UserInfo?> { continuation ->
            val request = okhttp3.Request.Builder()
                .url(Request.getBaseUrl() + "/api/v1/user/info")
                .get()
                .build()
            Request.getClient().newCall(request).enqueue(UserInfoCallback(continuation))
        }?.apply {
            // isNewUser comes from prefs because only the registration response carries it.
            isNewUser = PaySdkPrefs.isNewUser
            userFlow.value = this
            PaySdkPrefs.userId = userId
            PaySdkPrefs.isVip = isVip
            PaySdkPrefs.isLogin = !account.isNullOrBlank()
        } ?: run {
            userFlow.value = null
            PaySdkPrefs.isVip = false
            null
        }
    }

    // 获取设备Token
    fun getToken(): String {
        // 配置的tk
        val tk = PaySdk.payConfig.token
        // The order is configured token, then cached device token, then TokenHelper, then a hash
        // of device ID plus package name.
        if (!tk.isNullOrBlank()) return tk
        // 设备tk
        val deviceToken = PaySdkPrefs.deviceToken
        if (!deviceToken.isNullOrBlank()) return deviceToken
        val newDeviceToken: String? = try {
            TokenHelper.getTK(PaySdk.context)
        } catch (t: Throwable) {
            Log.e("PaySdk", "baseLibrary getTK error $t")
            // 生成设备标识
            AppInfo.hash(
                "${ContextHelper.getDeviceId(PaySdk.context)}${PaySdk.context.packageName}"
            )
        }
        // The token is cached even when null, so a null leads the next call to resolve it again.
        PaySdkPrefs.deviceToken = newDeviceToken
        return newDeviceToken ?: ""
    }

    // 注销用户账号
    suspend fun cancelAccount(): Boolean {
        val response = suspendCancellableCoroutine<ApiResponse<String>?> { continuation ->
            val builder = okhttp3.Request.Builder().url(Request.getBaseUrl() + "/api/v1/user/cancel")
            val request = builder.get().build()
            Request.getClient().newCall(request).enqueue(CancelCallback(continuation))
        }
        val success = response?.isSuccess() == true
        // Only a successful cancel clears hasRegister, so the next loginAndNotify registers again.
        if (success) PaySdkPrefs.hasRegister = false
        return success
    }
}
