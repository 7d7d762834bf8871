package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogPrivacyBinding
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseDialog

/**
 * First-launch consent: the text links the user agreement and the privacy policy; agree or
 * disagree closes the dialog and hands the answer to onResult.
 */
class PrivacyDialog(
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit
) : BaseDialog(activity) {
    private val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = SpanUtils.with(binding.tvContent)
            .append(activity.getString(R.string.privacy_content_part1))
            .append(activity.getString(R.string.user_agreement))
            .setClickSpan(activity.getColor(R.color.FF478A), false) { Data.openUserAgreement(activity) }
            .append(activity.getString(R.string.vip_check_tip_part2))
            .append(activity.getString(R.string.privacy_policy))
            .setClickSpan(activity.getColor(R.color.FF478A), false) { Data.openPrivacyPolicy(activity) }
            .append(activity.getString(R.string.privacy_content_part2))
            .create()
        binding.tvAgree.setOnClickListener {
            dismiss()
            onResult(true)
        }
        binding.tvDisagree.setOnClickListener {
            dismiss()
            onResult(false)
        }
    }
}
