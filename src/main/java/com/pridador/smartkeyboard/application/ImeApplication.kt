/*
 * Sets up the keyboard app's process-wide services when the process starts and runs consent-gated
 * work once privacy has been accepted. onCreate builds MMKV storage first, so stored flags can be
 * read. It then initializes preferences, key styling, default symbols and clipboard monitoring,
 * and copies and deploys Rime data on a worker thread. Reporting, remote config and the pay SDK
 * start only after the privacy flag is set. A remote review check decides whether reporting
 * starts, and a stored flag skips that check on later launches. A lifecycle callback gives two
 * pay-SDK screens edge-to-edge layout with system-bar padding.
 */
package com.pridador.smartkeyboard.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.google.firebase.FirebaseApp
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.emoji.ImeEmojiCompat
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.service.ClipboardHelper
import com.pridador.smartkeyboard.utils.AssetUtils
import com.pridador.smartkeyboard.utils.ClarityHelper
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.thread.ThreadPoolUtils
import com.pridador.smartkeyboard.utils.toUiConfig
import com.tools.base.BaseApplication
import com.tools.base.ext.loadImage
import com.tools.pay.Environment
import com.tools.pay.LoginCallback
import com.tools.pay.PayHooks
import com.tools.pay.PaySdk
import com.tools.pay.RefundRecord
import com.tools.pay.SdkConfig
import com.tools.pay.UserInfo
import java.util.Date
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ImeApplication : BaseApplication() {

    companion object {
        /**
         * Set to wall-clock milliseconds in onCreate; stays 0 until then.
         */
        var startTime: Long = 0

        /**
         * Assigned first thing in onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ImeApplication

        @JvmStatic
        fun getAppContext(): Context = BaseApplication.getAppContext()

        // 图片加载（用户头像）
        fun loadUserAvatar(imageView: ImageView) {
            val user = Data.userFlow.value
            // A null avatar URL is treated as empty, so the launcher icon is shown instead of
            // loading an image.
            val url = user.avatarUrl ?: ""
            if (url.isNotEmpty()) {
                imageView.loadImage(url, R.mipmap.ic_launcher)
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher)
            }
        }

        // 法律政策点击
        fun handleAgreementLink(application: ImeApplication, type: String) {
            // Any other type string is ignored without action.
            when (type) {
                "user_agreement" -> Data.openUserAgreement(application)
                "privacy" -> Data.openPrivacyPolicy(application)
            }
        }

        // 记录详情
        fun openRecordDetail(activity: Activity, record: RefundRecord) {
            // Only the record's orderId is passed on to the detail screen.
            UIHelper.showRecordDetail(activity, record.orderId)
        }

        /** 部署Rime数据，并让夜间模式跟随系统 */
        fun deployAndFollowSystemNightMode(application: ImeApplication) {
            // Called from the worker thread in initInBackground, so the night-mode default is set
            // only after Rime deployment returns.
            application.deployRimeData()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    /**
     * 初始化核心组件
     */
    private fun initCoreComponents() {
        // Must run before deployRimeData reads ImePrefs; initAppModules calls this before starting
        // the background task, which keeps that order.
        ImePrefs.init(PreferenceManager.getDefaultSharedPreferences(getAppContext()))
        //key UI configuration
        val configuration = getAppContext().resources.configuration
        // Seeds key styling from the startup configuration; later changes arrive through
        // onConfigurationChanged.
        KeyUIStyleManager.setConfiguration(configuration)
       //database
        DataBaseKT.insertDefaultSymbols()
        //start clipboard listener
        ClipboardHelper.startMonitoring()
    }

    fun fetchConfig() {
        // Runs asynchronously on Data.scope, so callers return before the response is handled.
        Data.scope.launch {
            flow { emit(getApiService().getConfig()) }
                .catch {
                    if (ClarityHelper.isEnabled()) ClarityHelper.refreshConfig()
                }.collect { response ->
                    val inReview = response.data.config.in_review?.get("xiaomi")?.contains("101") ?: false
                    LogUtils.d("getConfig: " + (inReview))
                    if (!inReview) {
                        LogUtils.d("非审核中------------")
                        // Storing this flag makes initAfterPrivacy skip the fetch on later
                        // launches and start reporting directly.
                        MMKvUtils.putBoolean("noRequest", true)
                        initReporting()
                    }else{
                        LogUtils.d("审核中------------")
                    }
                    // Runs whether or not the app is in review.
                    if (ClarityHelper.isEnabled()) ClarityHelper.setCurrentConfig(response.data.config)
                }
        }
    }

    fun deployRimeData() {
        // Assets are copied only when the stored data version is lower than the constant; writing
        // the constant afterwards makes later launches skip the copy.
        if (ImePrefs.getInstance().settings.rimeDataVersion.value < 20250819) {
            AssetUtils.copyAssets(getAppContext(), "rime", "", CustomConstant.rimeDir, true)
            ImePrefs.getInstance().settings.rimeDataVersion.value = 20250819
        }
        //deploy
        Kernel.deploy()
    }


    private fun initAppModules() {
        initCoreComponents()
        initInBackground()
    }

    /**
     * 初始化 需要用户同意隐私的
     */
    fun initAfterPrivacy() {
        // On this ROM, remote config is never fetched and reporting always starts.
        if (RomUtils.isHuawei()) {
            if (ClarityHelper.isEnabled()) ClarityHelper.refreshConfig()
            initReporting()
        }else{
            if (MMKvUtils.getBoolean("noRequest")) {
                if (ClarityHelper.isEnabled()) ClarityHelper.refreshConfig()
                initReporting()
            } else {
                fetchConfig()
            }
        }
        // Runs in every branch without waiting for fetchConfig, which completes asynchronously.
        initPaySdk()
    }

    private fun initPaySdk() {
        PaySdk.init(
            this,
            SdkConfig(
                baseUrl = ApiClient.baseUrl,
                privacyCheckbox = false,
                primaryButtonText = null,
                secondaryButtonForTeen = false,
                hooks = PayHooks(
                    setUserAvatar = { loadUserAvatar(it) },
                    onAgreementLink = { handleAgreementLink(this, it) },
                    onOpenRecordDetail = { activity, record ->
                        openRecordDetail(activity, record)
                    },
                ),
            ),
            object : LoginCallback {
                override fun onResult(success: Boolean, userInfo: UserInfo?) {
                    // Data.prepare runs for both successful and failed logins; userInfo is not
                    // used.
                    Data.prepare()
                }
            }
        )

        // The second argument is whether Environment.current is null.
        UIHelper.initPrivacyCheck(this, Environment.current == null)
    }

    /**
     * 触发配置更改时
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Converts the new configuration so key styles follow later system changes.
        KeyUIStyleManager.updateStyle(newConfig.toUiConfig())
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        startTime = Date().time
        // MMKV must be built before any MMKvUtils read, including the flags read in
        // initAfterPrivacy and fetchConfig.
        MMKvUtils.Builder().setContext(this).build()
        initAppModules()
        setAARActivitySize()
        // Without the stored acceptance flag, none of the consent-gated setup runs here.
        if (MMKvUtils.getBoolean("PrivacyAccepted")) {
            initAfterPrivacy()
        }
        // Disables LogUtils output from here on; fetchConfig logs asynchronously, so its messages
        // may be suppressed.
        LogUtils.getConfig().setLogSwitch(false)
        ImeEmojiCompat.init(getAppContext())
        PridadorToaster.init(this)
    }

    fun initReporting() {
        // Firebase is initialized before ReportManager; this can run from initAfterPrivacy or from
        // the fetchConfig coroutine.
        FirebaseApp.initializeApp(getAppContext())
        ReportManager.initReport(this)
    }

    /**
     * 初始化其他任务
     */
    private fun initInBackground() {
        // Keeps asset copying and Rime deployment off the main thread during onCreate.
        ThreadPoolUtils.execute {
            deployAndFollowSystemNightMode(this)
        }
    }

    private fun setAARActivitySize(){
        // Matched by exact fully qualified class name, so subclasses or renamed screens are not
        // affected.
        val activityName = listOf(
            "com.tools.pay.ui.SubInfoActivity",
            "com.tools.pay.ui.SubRecordActivity")
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                val name = activity.javaClass.name
                if(activityName.contains(name)){
                    (activity as AppCompatActivity).enableEdgeToEdge()
                    activity.window.decorView.let { view ->
                        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            // Pads the decor view by the system-bar insets so content stays clear
                            // of the bars; the insets are returned unconsumed.
                            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                            insets
                        }
                    }
                }
            }

            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

}
