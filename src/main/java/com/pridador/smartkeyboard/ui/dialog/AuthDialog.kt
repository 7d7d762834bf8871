/*
 * Shows a centred login prompt whose icon, title and button look are chosen by payChannel. Login
 * is gated on the agreement checkbox. Once it is ticked, the dialog closes and UIHelper.login
 * receives the same channel and onSuccess. The two text links open the agreement pages.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogAuthBinding
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.tools.base.BaseDialog
import com.tools.base.ext.clipToRoundedOutline

/**
 * 华为登录、荣耀登录提示
 */
class AuthDialog(private val activity: Activity, payChannel: Int, onSuccess: () -> Unit) : BaseDialog(activity) {
    private val binding = DialogAuthBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        binding.root.clipToRoundedOutline(10f)

        // Only channels 5 and 7 restyle the dialog. Any other value keeps the layout's defaults,
        // yet the button still starts login with that channel.
        when (payChannel) {
            5 -> {
                binding.icon.setImageResource(R.mipmap.ic_pl_huawei_login)
                binding.title.setText(R.string.pl_login_huawei)
                binding.ok.setText(R.string.huawei_one_key_login)
                binding.ok.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FC454F"))
            }

            7 -> {
                binding.icon.setImageResource(R.mipmap.ic_pl_honor_login)
                binding.title.setText(R.string.str_pl_honor_login_title)
                binding.ok.setText(R.string.honor_one_key_login)
                binding.ok.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#256FFF"))
            }
        }

        binding.close.setOnClickListener { dismiss() }

        binding.ok.setOnClickListener {
            // If the box is unticked, the tap only shows a toast and the dialog stays open for
            // another try.
            if (binding.checkbox.isChecked.not()) {
                PridadorToaster.show(R.string.pay_sdk_plz_agree_privacy)
                return@setOnClickListener
            }
            dismiss()
            UIHelper.login(activity, payChannel, onSuccess)
        }

        binding.userAgreement.setOnClickListener {
            Data.openUserAgreement(activity)
        }

        binding.privacy.setOnClickListener {
            Data.openPrivacyPolicy(activity)
        }

        window?.run {
            // A transparent window background keeps the default dialog frame from showing behind
            // the clipped root's corners.
            setBackgroundDrawable(ColorDrawable())
            attributes.apply {
                // The width comes from BaseDialog.
                width = getDialogWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                // Assigning the params back is what applies width, height and gravity to the
                // window.
                this@run.attributes = this
            }
        }
    }
}
