package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.pridador.smartkeyboard.databinding.DialogDeregisterBinding
import com.tools.base.BaseDialog

/** Asks before deleting the account; sure closes the dialog and runs onConfirm. */
class DeregisterDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context) {
    private val binding = DialogDeregisterBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSure.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
