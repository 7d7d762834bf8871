/*
 * Guides the user through turning on the floating keyboard in two steps. The first step makes this
 * keyboard the default input method. The second grants the overlay permission and starts
 * KeyBoardFloatingService. While the keyboard is not the default, initListener registers a
 * ContentObserver on the default-input-method setting. When that setting names this package, the
 * observer re-runs initListener so the button label can move to the second step. The observer is
 * kept in imeObserver so onDestroy can unregister it.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.Manifest
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityFloatingHelpBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.service.KeyBoardFloatingService
import com.pridador.smartkeyboard.ui.dialog.OpenWechatDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.Hook
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import permission.PermissionHelper

class FloatingHelpActivity: BaseActivity<ActivityFloatingHelpBinding, MainViewModel>() {

    /** Watches for this keyboard becoming the default; unregistered in onDestroy. */
    private var imeObserver: ContentObserver? = null

    /**
     * Each click decides the step again from InputMethodUtil.isImeDefault, not from the button
     * label.
     */
    private fun onOpenFloatingClick(view: View) {
        if (InputMethodUtil.isImeDefault == false) {
            // 启用输入法
            InputMethodUtil.showImePicker()
        } else {
            ReportManager.reportEvent("home_floating_activate")

            // If the overlay permission is already granted, the service starts and the WeChat
            // dialog opens while this page stays open.
            if (PermissionHelper.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                KeyBoardFloatingService.start(this@FloatingHelpActivity)
                showOpenWechatDialog()
            } else {
                PermissionHelper.with(this)
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .unchecked()
                    .request(::onFloatingPermissionResult)
            }
        }
    }

    private fun onFloatingPermissionResult(
        granted: MutableList<String>,
        all: Boolean
    ) {
        // This path stores "open_floating" = true, starts the service and closes the page without
        // showing the WeChat dialog. When not everything is granted, only startPermissionActivity runs.
        if (all) {
            MMKvUtils.putBoolean("open_floating", true)
            KeyBoardFloatingService.start(this@FloatingHelpActivity)
            finish()
        } else {
            PermissionHelper.startPermissionActivity(this@FloatingHelpActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_floating_help

    override fun getVariableId(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.openWechat.setOnClickListener(::onOpenFloatingClick)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Both branches load the same Lottie guide; only the button label differs.
        if (InputMethodUtil.isImeDefault == false) {
            binding.lottieGuide.setImageAssetsFolder("guide_floating/images")
            binding.lottieGuide.setAnimation("guide_floating/data.json")
            binding.openWechat.text = getString(R.string.select_keyboard)

            // 监听输入法切换
            contentResolver.registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD),
                false,
                object : ContentObserver(Handler(Looper.getMainLooper())) {
                    override fun onChange(selfChange: Boolean) {
                        super.onChange(selfChange)
                        // The setting is read fresh on every change. contains(packageName) matches
                        // any input-method id that includes this app's package name.
                        val currentIme = Hook.getSecureString(
                            contentResolver,
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        )
                        if (currentIme != null && currentIme.contains(packageName)) {
                            // Re-running initListener checks isImeDefault again and sets the label
                            // that matches the result.
                            initListener()
                        }
                    }
                }.also { imeObserver = it })
        } else {
            binding.lottieGuide.setImageAssetsFolder("guide_floating/images")
            binding.lottieGuide.setAnimation("guide_floating/data.json")
            binding.openWechat.text = "去开启"
        }
    }

    fun showOpenWechatDialog() {
        OpenWechatDialog(this).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // imeObserver is null when the keyboard was already the default at startup, because no
        // observer was registered then.
        imeObserver?.let { contentResolver.unregisterContentObserver(it) }
    }


}
