/*
 * Shows a help screen that plays a Lottie guide animation from assets and opens a bottom tips
 * dialog. It also has a button that launches another installed app and reports whether that app
 * was found.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityScreenHelpBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.BottomTipsDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseActivity

class ScreenHelpActivity : BaseActivity<ActivityScreenHelpBinding, MainViewModel>() {
    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.openWechat.setOnClickListener {
            val reportParams = mutableMapOf<String, Any>()
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and that null selects the else branch below.
                val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                // Both branches report the same event name; only the Install value (1 when found,
                // 0 when missing) tells them apart.
                reportParams["Install"] = 1
                ReportManager.reportEvent("home_wxtry", reportParams)
                startActivity(intent) // 打开微信主界面
            } else {
                reportParams["Install"] = 0
                ReportManager.reportEvent("home_wxtry", reportParams)
                PridadorToaster.show(getString(R.string.wx_not_install))
            }
        }

        binding.lottieGuide.imageAssetsFolder = "guide_screen/images"
        binding.lottieGuide.setAnimation("guide_screen/data.json")

        binding.tvTips.setOnClickListener {
            BottomTipsDialog(this).show()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_screen_help

    override fun getVariableId(): Int? = null
}
