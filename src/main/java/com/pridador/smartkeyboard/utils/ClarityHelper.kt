/*
 * Starts Clarity session recording only once both a signed-in user and the remote config are
 * known, and only for the share of users chosen by the config's sample rate. setCurrentUser and
 * setCurrentConfig each store a value only while none is held, and both call tryInitialize.
 * Whichever of the two arrives last triggers the sampling decision. refreshConfig fetches the
 * config in the background and passes it to setCurrentConfig. Numeric ids and hashed ids give the
 * same decision for the same user every time.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.tools.base.BaseApplication
import com.pridador.smartkeyboard.entity.Config
import com.pridador.smartkeyboard.net.getApiService
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.tools.pay.UserInfo
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object ClarityHelper {

    private var currentUser: UserInfo? = null
    private var currentConfig: Config? = null

    fun setCurrentUser(user: UserInfo?) {
        // Once a user is held, later calls are ignored, so a user switch does not rerun sampling.
        if (currentUser != null) {
            return;
        }
        currentUser = user
        tryInitialize()
    }

    fun setCurrentConfig(config: Config?) {
        if (currentConfig != null) {
            return;
        }
        currentConfig = config
        tryInitialize()
    }

    // 用户和配置都就绪后才按采样率初始化
    fun tryInitialize() {
        if (currentConfig == null || currentUser == null) {
            return
        }

        // An empty userId falls back to accountId. A null userId leaves sessionId null, which
        // samples at random below.
        val sessionId = currentUser?.userId?.let { id ->
            if (id.isEmpty()) currentUser?.accountId else id
        }

        // A missing clarity_sample counts as 0, which shouldSample treats as disabled.
        val sampleRate = currentConfig?.clarity_sample ?: 0

        val valueToCheck = sessionId ?: ""

        if (shouldSample(valueToCheck, sampleRate)) {
            initializeSdk(BaseApplication.getAppContext(), sessionId ?: "")
        }
    }

    fun shouldSample(value: String, sampleRate: Int): Boolean {
        if (sampleRate <= 0) return false  // 0 或负数 → 禁用
        if (sampleRate >= 100) return true // ≥100 → 全开，不用算

        // With no id the draw is random, so the decision can differ from one launch to the next.
        if (value.isEmpty()) {
            return Random().nextInt(100) < sampleRate
        }

        // For example, id "12345" with rate 30 gives 12345 % 100 = 45, which is not below 30, so
        // the session is not sampled.
        return try {
            // 如果是全数字 → 直接用长整型比较
            val num = value.toLong()
            (num % 100) < sampleRate
        } catch (e: Exception) {
            LogUtils.d(Log.getStackTraceString(e))
            // Ids that are not numeric are hashed, which keeps the same id in the same bucket.
            val h = hashToLong(value)
            (h % 100) < sampleRate
        }
    }

    fun hashToLong(str: String): Long {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(str.toByteArray(Charsets.UTF_8))
            // Keeps the low 64 bits of the digest read as an unsigned number, negating it when
            // negative before the modulo.
            BigInteger(1, bytes).toLong().let { if (it < 0) -it else it }  // 确保非负，简单映射
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.d(Log.getStackTraceString(e))
            str.hashCode().toLong().let { if (it < 0) -it else it }  // 备用：用hashCode + 映射
        }
    }

    fun initializeSdk(context: Context, sessionId: String) {
        val currentClaritySessionId = Clarity.getCurrentSessionId()
        // An active session means the SDK is already running, so repeated calls do nothing.
        if (currentClaritySessionId != null) {
            return
        }
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID", sessionId, LogLevel.None)
        Clarity.initialize(context, config)
    }

    fun isEnabled(): Boolean {
        if ("YOUR_CLARITY_PROJECT_ID".isEmpty()) {
            return false
        }

        return isSdkSupported()
    }

    fun isSdkSupported(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        // API 29 (Android 10) 到 35
        return if (sdkInt < Build.VERSION_CODES.Q) {
            false
        } else sdkInt <= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    fun refreshConfig() {
        Data.scope.launch {
            flow {
                emit(getApiService().getConfig())
            }.catch {
                // 请求失败时忽略
            }.collect {
                // Ignored when a config is already held, so later refreshes do not change the
                // sampling.
                setCurrentConfig(it.data.config)
            }
        }
    }

}
