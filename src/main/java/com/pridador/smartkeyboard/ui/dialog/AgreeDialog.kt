/*
 * Shows a bottom sheet asking the user to accept the terms before paying, and reports acceptance
 * through payCallback. The agreement line is one spanned text with two tappable links. Back or an
 * outside tap closes the sheet without calling the callback, so only the pay button leads on.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogAgreeBinding
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseDialog

class AgreeDialog(
    context: Context,
    isShowVipTerms: Boolean,
    private val payCallback: () -> Unit
) : BaseDialog(context) {
    private val binding = DialogAgreeBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)

        binding.agreeText.text = SpanUtils.with(binding.agreeText)
            .append(context.getString(R.string.vip_check_tip_agree))
            .append(context.getString(R.string.vip_terms))
            .setClickSpan(context.getColor(R.color.FF478A), true) {
                Data.openVipService(context)
            }
            .append(context.getString(R.string.vip_check_tip_part2))
            .append(context.getString(if (isShowVipTerms) R.string.vip_subscribe else R.string.privacy_policy))
            .setClickSpan(context.getColor(R.color.FF478A), true) {
                if (isShowVipTerms) {
                    Data.openVipSubscription(context)
                } else {
                    Data.openPrivacyPolicy(context)
                }
            }
            .create()

        binding.payBtn.setOnClickListener {
            // The sheet is dismissed first, and then the caller continues the payment flow.
            dismiss()
            payCallback()
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setWindowAnimations(R.style.BottomDialogAnimation)
            // A ColorDrawable with no colour is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
            attributes.apply {
                // The sheet spans the full width and is pinned to the bottom.
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                this@run.attributes = this
            }
            addNavigationBarPadding(binding.root)
        }
    }
}
