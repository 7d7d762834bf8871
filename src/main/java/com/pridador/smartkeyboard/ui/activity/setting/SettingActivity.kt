/*
 * Runs the settings screen, where most rows open a screen or dialog after logging an analytics
 * event. refreshVipState copies VIP, login and user id state from Data and PaySdk into the bound
 * SettingViewModel. It runs on each onResume, after logout and when the login dialog calls back.
 * Taps on the header avatar are counted and then resolved in one batch by handleHeaderTaps through
 * a delayed main-thread handler.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import com.tools.pay.UserInfo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySettingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.SelectSexActivity
import com.pridador.smartkeyboard.ui.activity.home.SubscribeActivity
import com.pridador.smartkeyboard.ui.dialog.CallDialog
import com.pridador.smartkeyboard.ui.dialog.DeregisterDialog
import com.pridador.smartkeyboard.ui.dialog.ScoreDialog
import com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.UIHelper
import com.tools.base.BaseActivity
import com.tools.base.ext.loadImage
import com.tools.base.ext.putExtras
import com.tools.pay.PaySdk

import kotlinx.coroutines.flow.MutableStateFlow

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {
    /**
     * Taps on the header avatar since the last batch was resolved; handleHeaderTaps resets it to
     * 0.
     */
    private var tapCount = 0
    /**
     * Main-looper handler used only for the delayed header-tap checks, so clearing all its
     * callbacks affects nothing else.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initData() {
    }

    /**
     * Reads Data and PaySdk afresh on every call, so it reflects login, logout and onResume changes.
     * Non-VIP gets vip_type_3; permanent VIP gets vip_type_1; otherwise remaining days are
     * formatted into vip_type_2.
     */
    private fun refreshVipState() {
        viewModel.isVip.set(Data.isVip)
        viewModel.isLogin.set(PaySdk.isAccountBound)
        viewModel.userId.set(PaySdk.storedUserId)
        viewModel.vipText.set(
            if (Data.isVip){
                if (!Data.userFlow.value.isLifetimeVip) {
                    String.format(getString(R.string.vip_type_2), Data.userFlow.value.remainingDays().toString())
                } else {
                    getString(R.string.vip_type_1)
                }
            } else {
                getString(R.string.vip_type_3)
            }
        )
    }

    override fun initListener() {
        viewModel.isLogin.set(PaySdk.isAccountBound)

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(getString(R.string.settings))
        binding.llFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }

        binding.llCallMe.setOnClickListener {
            ReportManager.reportEvent("setting_contact")
            CallDialog(this).show()
        }

        binding.ivEditInfo.setOnClickListener {
            val intent = Intent(this, SelectSexActivity::class.java)
            intent.putExtras("isSet" to true)
            startActivity(intent)
        }

        binding.llAbout.setOnClickListener {
            ReportManager.reportEvent("setting_about")
            startActivity(Intent(this, AboutActivity::class.java))
        }

        binding.llEvaluate.setOnClickListener {
            ScoreDialog(this).show()
        }

        binding.llDeregister.setOnClickListener {
            ReportManager.reportEvent("setting_cancellation")
            // The dialog receives deregistration as a callback, so the view model is asked to
            // deregister only from inside the dialog, not on the row tap itself.
            DeregisterDialog(this){
                viewModel.deregisterUser()
            }.show()
        }

        binding.ivHeader.setOnClickListener {
            // Every tap posts its own check 800 ms later; the first one to fire reads the total
            // and clears the rest. For example, five taps within 800 ms of the first leave
            // tapCount at 5 when it fires, which opens the subscription screen with source user.
            tapCount++
            mainHandler.postDelayed({ handleHeaderTaps() }, 800)
        }

        val avatarUrl = Data.userFlow.value.avatarUrl
        avatarUrl?.let {
            binding.ivHeader.loadImage(
                it,
                R.mipmap.ic_launcher
            )
        }

        binding.ivHeader.setImageResource(
            if (MMKvUtils.getString("Sex") == "MALE") R.mipmap.img_head_male else R.mipmap.img_head_famale
        )

        binding.tvLogout.setOnClickListener {
            ReportManager.reportEvent("setting_logout")
            viewModel.isLogin.set(false)
            // A new flow object replaces Data.userFlow instead of emitting into the old one, so
            // code reading Data.userFlow.value afterwards sees a default UserInfo before the view
            // model logs out.
            Data.userFlow = MutableStateFlow(UserInfo())
            refreshVipState()
            viewModel.logout()
        }

        // The VIP icon and the content area below run the same branch: VIP users go to the member
        // center, and everyone else goes to the subscription screen tagged bannerS.
        binding.ivVip.setOnClickListener {
            ReportManager.reportEvent("setting_subscription")
            if (Data.isVip){
                UIHelper.openMemberCenter(this)
            } else {
                SubscribeActivity.start(
                    this,
                    "bannerS"
                )
            }
        }

        binding.ivContent.setOnClickListener {
            ReportManager.reportEvent("setting_subscription")
            if (Data.isVip){
                UIHelper.openMemberCenter(this)
            } else {
                SubscribeActivity.start(
                    this,
                    "bannerS"
                )
            }
        }

        binding.ll110.setOnClickListener {
            startActivity(Intent(this, ReportActivity::class.java))
        }

        binding.llUploadMeme.setOnClickListener {
            ReportManager.reportEvent("home_expression")
            startActivity(Intent(this, UploadMemeActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getVariableId(): Int? = BR.viewModel

    override fun onResume() {
        super.onResume()

        refreshVipState()
    }

    private fun handleHeaderTaps() {
        // Counts of 2 to 4 match no branch and are discarded by the reset below.
        when (tapCount) {
            1 -> {
                ReportManager.reportEvent("setting_icon")
                when {
                    Data.isVip -> UIHelper.openMemberCenter(this)
                    // A logged-in non-VIP gets no action here. A logged-out user gets the login
                    // dialog, whose callback refreshes the bound VIP and login fields.
                    !PaySdk.isAccountBound -> UIHelper.showLoginDialog(this) { refreshVipState() }
                }
            }
            in 5..Int.MAX_VALUE -> {
                SubscribeActivity.start(this,
                    "user"
                )
            }
        }
        // Cancels the checks posted by later taps in this batch, so the batch is resolved only
        // once.
        mainHandler.removeCallbacksAndMessages(null)
        tapCount = 0
    }
}
