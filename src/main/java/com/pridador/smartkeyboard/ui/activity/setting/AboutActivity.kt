/*
 * Shows the about screen. The agreement and privacy rows open the matching documents through Data.
 * The logo counts taps and opens a VIP account dialog on the fifth one. A long press on the info
 * text copies a diagnostic string to the clipboard. The tap counter is the only state the page
 * keeps, and only dismissing the dialog sets it back to zero. All listeners are attached in
 * initView; initData and initListener are empty.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityAboutBinding
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.viewmodel.AboutViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseActivity
import com.tools.pay.ui.VipAccountDialog
import com.tools.pay.PaySdk

/**
 * 关于页面：用于展示应用信息、跳转相关服务条款，并在特定条件下展示会员登录入口。
 */
class AboutActivity: BaseActivity<ActivityAboutBinding, AboutViewModel>() {

    /**
     * Counts logo taps since the last dialog dismissal; nothing else reads it.
     */
    private var clickCount: Int = 0


    private fun openUserAgreement(view: View) {
        Data.openUserAgreement(this)
    }

    private fun openPrivacyPolicy(view: View) {
        Data.openPrivacyPolicy(this)
    }

    private fun onLogoClick(view: View) {
        // The dialog opens only when the count is exactly 5. Taps after that keep raising the
        // count without reopening the dialog, until a dismissal resets it.
        clickCount++
        if (clickCount == 5) {
            val dialog = VipAccountDialog(this) { success ->
                if (success) {
                    // Stores the "testLogin" flag before the toast, then closes the page. A failed
                    // lookup only shows a toast and leaves the dialog's own flow to continue.
                    MMKvUtils.putBoolean("testLogin", true)
                    PridadorToaster.show(R.string.pay_sdk_welcome_vip)
                    finish()
                } else {
                    PridadorToaster.show(R.string.pay_sdk_failed_to_find_account)
                }
            }

            dialog.apply {
                // Resetting on dismiss means the user must tap five more times to open the dialog
                // again, whether the login succeeded or not.
                setOnDismissListener {
                    clickCount = 0
                }
                // The OK button is restyled before show() so it appears with the primary button
                // background.
                findViewById<TextView>(R.id.ok).setBackgroundResource(R.drawable.bg_primary_btn)
                show()
            }
        }
    }

    /**
     * Builds one string from the token, the version text, the VIP expiry, the accessibility state,
     * the mobile number and the saved "SceneBeanJson" value, or "{}" if none is saved. The string
     * goes to ClipboardUtils.copyText. Returning true consumes the long click, so no normal click follows.
     */
    private fun copyDebugInfo(view: View): Boolean {
        val token = PaySdk.token
        val infos = "用户Token$token" +
                ", 当前版本1.0.1" +
                ", 会员过期时间${Data.userFlow.value.expireDate}" +
                ", 无障碍权限状态${InputView.getSrvEnabled()}" +
                ",用户手机号${Data.userFlow.value.mobile}" +
                ", 用户最近使用人设${MMKvUtils.getString("SceneBeanJson", "{}")}"
        ClipboardUtils.copyText(infos)
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun getVariableId(): Int? = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(resources.getString(R.string.setting_keyboard_about))
        binding.llUser.setOnClickListener(::openUserAgreement)
        binding.llPrivacy.setOnClickListener(::openPrivacyPolicy)
        binding.imageView12.setOnClickListener(::onLogoClick)
        // The long-press handler returns true to consume the event.
        binding.tvInfos.setOnLongClickListener(::copyDebugInfo)
    }

    override fun initData() {
    }

    override fun initListener() {
    }


}
