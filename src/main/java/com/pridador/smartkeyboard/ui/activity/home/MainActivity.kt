/*
 * Drives the app's home screen: it loads the remote config and the AI model list through
 * MainViewModel and reacts to both in the observers set up in initData. Config values are copied
 * into the shared Data object, the MMKV store and the freeTrialLimit and adTrialBonus globals, and
 * may raise an update dialog or arm the discount banner. Launch intents are read in handleIntent,
 * whose extras set three flags. These flags later decide whether onStart opens the subscription
 * page, whether the model picker opens by itself once models arrive, and whether granting album
 * permission closes the screen. onNewIntent clears the flags and then runs handleIntent again.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityMainBinding
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.entity.VersionInfo
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.KeyBoardFloatingService
import com.pridador.smartkeyboard.ui.activity.setting.KeyEffectActivity
import com.pridador.smartkeyboard.ui.activity.setting.ScreenHelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.ui.dialog.BottomSkuDialog
import com.pridador.smartkeyboard.ui.dialog.SelectModelsDialog
import com.pridador.smartkeyboard.ui.dialog.UpdateDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.adTrialBonus
import com.pridador.smartkeyboard.utils.freeTrialLimit
import com.tools.base.BaseActivity
import com.tools.base.ext.clipToRoundedOutline
import com.tools.base.ext.parseState
import com.tools.base.ext.putExtras
import permission.PermissionCallback
import permission.PermissionHelper
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(){
    /**
     * Set when a "from", "login" or "permission" extra is non-empty, and after onStart has opened
     * the subscription page; while false, onStart opens SubscribeActivity with the source "start".
     */
    private var fromExtra = false

    /**
     * Set by a "from" extra and cleared only in resetFlags, so every successful models emission
     * taps the model container until the next new intent.
     */
    private var pendingModelClick = false

    /**
     * Set by a "permission" extra: the album permission is then requested without the explanation
     * dialog, and a grant finishes this activity.
     */
    private var permissionFlag = false

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which still fits in an Int; it is the minimum
     * gap between update prompts when updateType is 1.
     */
    private val debounceIntervalMs = 24 * 60 * 60 * 1000

    /**
     * Stays empty until the first successful models result, and showModelPicker refuses to open
     * while it is empty.
     */
    var models: List<ModelItem> = emptyList()

    /**
     * Nothing is posted here; onDestroy only clears whatever is queued.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 检查相册读取权限
    private fun hasAlbumPermission(): Boolean {
        // From Android 13 (TIRAMISU), image access uses READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        return PermissionHelper.isGranted(this, permission)
    }


    /**
     * Dark status bar icons are requested first, then inset handling, rounded corners and the
     * click handlers, each of which forwards to a companion helper.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarLightMode(false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->

            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()) // 状态栏的内边距
            val navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // 设置状态栏高度
            (binding.systemBarBaseLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The top margin of the systemBarBaseLine view tracks the system bars' top inset,
                // and reassigning layoutParams makes the change take effect.
                it.topMargin = statusBars.top
                binding.systemBarBaseLine.layoutParams = it
            }

            (binding.systemImeBaseLine.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The systemImeBaseLine view gets the navigation bar height as its bottom margin,
                // in the same way.
                it.bottomMargin = navBars.bottom
                binding.systemImeBaseLine.layoutParams = it
            }
            insets // 必须返回 insets，表示事件未被消费，继续传递
        }
        binding.imgSkuGuide.clipToRoundedOutline(20f)
        binding.datingHelpContainer.clipToRoundedOutline(16f)
        binding.askAiContainer.clipToRoundedOutline(16f)
        binding.aiModelContainer.clipToRoundedOutline(16f)
        binding.openWechat.setOnClickListener { openWechat(this, it) }
        binding.ivSetting.setOnClickListener { openSettings(this, it) }

        binding.ivVip.setOnClickListener { openVip(this, it) }

        binding.aiModelContainer.setOnClickListener { showModelPicker(this, it) }

        binding.askAiContainer.setOnClickListener { openAskAi(this, it) }

        binding.datingHelpContainer.setOnClickListener { openDatingHelp(this, it) }

        binding.keyboardSetting.setOnClickListener { openKeyEffect(this, it) }

        binding.profileSetting.setOnClickListener { openProfileSetting(this, it) }
    }

    /**
     * Both observers act only through parseState's onSuccess, so loading and error states change
     * nothing here.
     */
    override fun initData() {
        viewModel.configResult.observe(this) { result ->
            parseState(result, onSuccess = { bean ->

                freeTrialLimit = bean.config.free_trial.suggest.quota
                val translateLabel = bean.config.settings.translateLabel
                MMKvUtils.putString("translateLabel", translateLabel ?: "") // 如果为空，存入空字符串

                Data.sourceTag = bean.config.settings.service_url ?: getString(R.string.wx_url)
                Data.pageUrls = bean.config.devicetype_skupage_config
                    ?.get(DeviceUtils.getManufacturer().lowercase())

                if (freeTrialLimit == 3) {
                    // Both branches end in showHomeSku, because showHomeSkuFromConfig only
                    // delegates to it.
                    showHomeSkuFromConfig()
                } else {
                    showHomeSku()
                }

                val inReview = bean.config.in_review
                val xiaomiReview = inReview?.get("xiaomi")
                if (xiaomiReview == null || !xiaomiReview.contains("101")) {
                    // "testLogin" becomes true when the "xiaomi" entry of in_review is missing or
                    // does not contain "101"; nothing here ever sets it back to false.
                    MMKvUtils.putBoolean("testLogin", true)
                }

                adTrialBonus = bean.config.settings.user_popular_count


                // version适配
                val version = bean.config.version
                if (version != null) {
                    // 检查是否有xiaomi字段，如果没有则使用default
                    val versionJson = (version["xiaomi"] ?: version["default"])
                    // The "xiaomi" object wins over "default"; a missing or non-object value skips
                    // the update check entirely.
                    if (versionJson != null && versionJson.isJsonObject) {
                        val versionData = GsonUtils.fromJson(versionJson.toString(), VersionInfo::class.java)
                        // The text comes from the version object's own "updateContent" key, not
                        // from the chosen sub-object. A JSON string prints with its quotes, so
                        // "abc" serialises as "\"abc\"" and the substring leaves abc; a missing
                        // key gives "".
                        val updateContent = version["updateContent"]?.toString()?.let { it.substring(1, it.length - 1) } ?: ""

                        // With a non-empty updateVersion other than "1.0.1", the prompt follows
                        // updateType. With exactly "1.0.1", a single dialog is shown while
                        // "1.0.1updateInfo" is unset. An empty version shows nothing.
                        if (!TextUtils.isEmpty(versionData.updateVersion)&&!TextUtils.equals(versionData.updateVersion,"1.0.1")){
                            // 版本升级(updateType: 0-不更新，1-每天最多提醒一次，其他-每次提醒)
                            if (versionData.updateType != 0) {
                                // 检查防抖时间
                                val lastUpdateTime = MMKvUtils.getLong("lastUpdateTime", -1)
                                // Any updateType other than 1 always prompts; type 1 prompts when
                                // no time is stored (-1) or a day has passed. A gap of 86,340,000
                                // ms is skipped. The time is saved before showing, so each prompt
                                // restarts the interval.
                                if (versionData.updateType != 1 || lastUpdateTime == -1L || System.currentTimeMillis() - lastUpdateTime >= debounceIntervalMs) {
                                    MMKvUtils.putLong("lastUpdateTime", System.currentTimeMillis())
                                    UpdateDialog(this@MainActivity, versionData, updateContent, true).show()
                                }
                            }
                        }else if (!TextUtils.isEmpty(versionData.updateVersion)&&TextUtils.equals(versionData.updateVersion,"1.0.1")&&!MMKvUtils.getBoolean("1.0.1updateInfo",false)){
                            UpdateDialog(this@MainActivity, versionData,updateContent,false).show()
                        }
                    }
                }
            })
        }

        viewModel.models.observe(this) { result ->
            parseState(result, onSuccess = { bean ->
                models = bean.items
                if (pendingModelClick) {
                    // callOnClick runs showModelPicker exactly as a tap would, now that models is
                    // filled.
                    binding.aiModelContainer.callOnClick()
                }
            })
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun getVariableId() = BR.viewModel

    /**
     * The intent is handled here, after initView and initData have run, so the view model results
     * it triggers reach observers that already exist.
     */
    override fun initListener() {

        handleIntent(intent)

        Glide.with(this)
            .load("https://assets.example/intelligence/banners/membership2.png")
            .into(binding.imgSkuGuide)

    }

    /**
     * Starts the floating keyboard service only when overlay permission is already held. It then
     * refreshes config and models, whose results arrive in the initData observers, and consumes
     * the extras.
     */
    private fun handleIntent(intent: Intent) {
        if (PermissionHelper.isGranted(this@MainActivity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            KeyBoardFloatingService.start(this@MainActivity)
        }

        // 刷新配置与模型列表
        viewModel.getConfig()
        viewModel.getModels()

        // Each extra is removed after it is read, so a later read of the same Intent does not act
        // on it again. An empty "from" still sets pendingModelClick but leaves fromExtra false.
        intent.getStringExtra("from")?.let {
            intent.removeExtra("from")
            fromExtra = it.isNotEmpty()
            pendingModelClick = true
        }

        intent.getStringExtra("login")?.let {
            intent.removeExtra("login")
            fromExtra = it.isNotEmpty()
            UIHelper.showLogin(this)
        }

        // The flag is set before requestAlbumPermission runs below, which is what lets it skip the
        // dialog.
        intent.getStringExtra("permission")?.let {
            intent.removeExtra("permission")
            permissionFlag = true
            fromExtra = it.isNotEmpty()
        }

        binding.aiModelTips.text = Data.selectedModel.name

        requestAlbumPermission()

        // Mirrors the in-memory VIP state into MMKV under "isVip".
        if (Data.isVip) {
            MMKvUtils.putBoolean("isVip", true)
        } else {
            MMKvUtils.putBoolean("isVip", false)
        }

    }

    /**
     * Does nothing when the permission is held. With permissionFlag it asks the system at once.
     * Otherwise the explanation dialog shows only while "permissionApplication" is true, which is
     * its default. Both Cancel and Confirm store false, so the dialog appears at most once.
     */
    fun requestAlbumPermission() {

        // 使用新方法检查权限
        if (!hasAlbumPermission()) {
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            if (permissionFlag) {
                requestPermission(permission)
            } else {
                if (MMKvUtils.getBoolean(
                        "permissionApplication",
                        true
                    )
                ) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.need_album_permission))
                        .setMessage(getString(R.string.need_album_permission_content))
                        .setPositiveButton(
                            getString(R.string.sure)
                        ) { _, _ ->
                            requestPermission(permission)
                        }.setNegativeButton(
                            getString(R.string.cancel)
                        ) { _, _ ->
                            MMKvUtils.putBoolean("permissionApplication", false)
                        }.show()
                }
            }
        }
    }

    fun requestPermission(permissionString: String) {
        // The flag is cleared before the request, so the explanation dialog stays hidden whatever
        // the user answers.
        MMKvUtils.putBoolean("permissionApplication", false)
        PermissionHelper.with(this)
            .permission(permissionString)
            .unchecked()
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // When the user has chosen not to be asked again, a toast explains why and the
                    // permission settings page opens for the denied permissions.
                    if (doNotAskAgain) {
                        PridadorToaster.show(
                            getString(R.string.album_permission_content)
                        )
                        PermissionHelper.startPermissionActivity(this@MainActivity, permissions)
                    }
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    all: Boolean
                ) {
                    // Only intents that carried "permission" close the home screen on grant.
                    if (permissionFlag) {
                        finish()
                    }
                }
            })
    }

    /**
     * On Android 11 (R) and later, the mask limits the change to the light-status-bar bit, and a
     * value of 0 clears it; a null controller returns without change. Older versions set or clear
     * that same bit in systemUiVisibility and leave the other flags untouched.
     */
    fun setStatusBarLightMode(isLightMode: Boolean) {
        val window = this.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return
            if (isLightMode) {
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                controller.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            val decorView = window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            systemUiVisibility = if (isLightMode) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            decorView.systemUiVisibility = systemUiVisibility
        }
    }

    override fun isStatusBarImmersive(): Boolean {
        return true
    }

    /**
     * The click helpers are static, so each one takes the activity explicitly.
     */
    companion object {
        private fun openKeyEffect(activity: MainActivity, it: View) {
            val intent = Intent(activity, KeyEffectActivity::class.java)
            activity.startActivity(intent)
        }

        private fun openProfileSetting(activity: MainActivity, it: View) {
            val intent = Intent(activity, SelectSexActivity::class.java)
            // Opens SelectSexActivity with both flags true, as opposed to the first-run launch
            // from onStart, which passes no extras.
            intent.putExtras(
                "isSet" to true,
                "isProfileSetting" to true
            )
            activity.startActivity(intent)
        }

        /**
         * Reports "home_wxtry" with Install 1 when the package com.tencent.mm has a launch intent
         * and starts it. When getLaunchIntentForPackage returns null, it reports Install 0 and
         * shows a toast instead.
         */
        private fun openWechat(activity: MainActivity, it: View) {
            val params = mutableMapOf<String, Any>()
            // 启动微信
            val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                params.put("Install", 1)
                ReportManager.reportEvent(
                    "home_wxtry", params
                )

                activity.startActivity(intent)
            } else {
                params.put("Install", 0)
                ReportManager.reportEvent("home_wxtry", params)

                PridadorToaster.show(
                    activity.getString(R.string.wx_not_install)
                )
            }
        }

        private fun openSettings(activity: MainActivity, it: View) {
            ReportManager.reportEvent("home_setting")
            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }

        private fun openVip(activity: MainActivity, it: View) {
            // "homeVIPIcon" is the source tag passed to the subscription screen.
            SubscribeActivity.start(activity, "homeVIPIcon")
        }

        private fun showModelPicker(activity: MainActivity, it: View) {
            fun updateDisplayedModel() {
                activity.binding.aiModelTips.text = Data.selectedModel.name
            }

            if (activity.models.isEmpty()) {
                PridadorToaster.show(
                    activity.getString(R.string.mode_fail_tips)
                )
                return
            }

            // 弹出模型选择框
            val dialog = SelectModelsDialog(activity.models) { updateDisplayedModel() }
            // The dialog's callback updates the model label, so the name shown follows
            // Data.selectedModel after a choice.
            dialog.show(activity.supportFragmentManager, "tag")
        }

        private fun openAskAi(activity: MainActivity, it: View) {
            val intent = Intent(activity, AskAIActivity::class.java)
            activity.startActivity(intent)
            // Sets "ai_new" to true after launching the AI chat screen.
            MMKvUtils.putBoolean("ai_new", true)
        }

        private fun openDatingHelp(activity: MainActivity, it: View) {
            val intent = Intent(activity, ScreenHelpActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private fun showHomeSkuFromConfig() {
        showHomeSku()
    }


    /**
     * Keeps the view model's VIP observable in step with Data.isVip each time the screen returns.
     * Once "SetSex" is stored, it also calls Data.dataRequest with an empty callback.
     */
    override fun onResume() {
        super.onResume()
        viewModel.isVip().set(
            Data.isVip
        )
        if (MMKvUtils.getBoolean("SetSex")) {
            Data.dataRequest() {

            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Several screens may start in one pass, and the last one started ends up on top. On a cold
     * launch without extras, fromExtra is false, so SubscribeActivity opens and the flag turns
     * true; returning from it runs onStart again but skips that step.
     */
    override fun onStart() {
        super.onStart()

        if (SetupActivity.shouldShow()) {
            val intent = Intent(this, SetupActivity::class.java)
            startActivity(intent)
        }

        // 冷启动默认进入VIP商品
        if (!fromExtra) {
            SubscribeActivity.start(this, "start")
            fromExtra = true
        }

        // SelectSexActivity keeps opening until "SetSex" is true, and only after that does
        // GuildActivity open until "ShowGuild" is true.
        if (!MMKvUtils.getBoolean(
                "SetSex"
            )
        ) {
            val intent = Intent(this, SelectSexActivity::class.java)
            startActivity(intent)
        } else if (!MMKvUtils.getBoolean(
                "ShowGuild"
            )
        ) {
            val intent =
                Intent(this, GuildActivity::class.java)
            this@MainActivity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still queued on mainHandler so none run after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Clearing the flags first means only the new intent's extras count. A new intent with no
        // extras leaves fromExtra false, so the next onStart opens the subscription page again.
        resetFlags()
        handleIntent(intent)
    }

    private fun resetFlags() {
        fromExtra = false
        pendingModelClick = false
        permissionFlag = false
    }

    /**
     * Skips VIP users. The page URL is entry 2 of the per-manufacturer list from config, or
     * Data.defaultPages[2] when that list is missing or too short. An empty SKU list leaves the
     * banner without a click handler.
     */
    private fun showHomeSku() {
        if (Data.isVip) return
        lifecycleScope.launch {
            val pageUrl = Data.pageUrls?.getOrNull(2) ?: Data.defaultPages[2]
            val skuList = Data.loadSkus(pageUrl)
            if (skuList.isEmpty()) return@launch

            val sorted = skuList.sortedBy { it.price }
            // The list is sorted ascending by price (fen), so last() is the entry with the
            // highest price.
            val highestPricedSku = sorted.last()

            // With SKU prices 600, 1800 and 9800, the dialog offers the 9800 entry. Each tap
            // reports "home_discount_view_item", and dismissing the dialog hides the banner for
            // good.
            binding.imgSkuGuide.setOnClickListener {
                ReportManager.reportEvent("home_discount_view_item")
                BottomSkuDialog(
                    activity = this@MainActivity,
                    context = this@MainActivity,
                    sku = highestPricedSku,
                    onDismiss = {
                        binding.imgSkuGuide.setVisibility(View.GONE)
                    }
                ).show()
            }

        }
    }

}
