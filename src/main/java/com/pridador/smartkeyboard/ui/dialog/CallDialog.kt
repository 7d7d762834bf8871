package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogCallBinding
import com.pridador.smartkeyboard.utils.Data
import com.tools.base.BaseDialog

/** Contact us: the service phone (dialer) or the WeChat service link (Data.sourceTag). */
class CallDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogCallBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.llPhone.setOnClickListener {
            dismiss()
            runCatching {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.service_phone))))
            }
        }
        binding.llWechat.setOnClickListener {
            dismiss()
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Data.sourceTag.ifEmpty { context.getString(R.string.wx_url) })))
            }
        }
    }
}
