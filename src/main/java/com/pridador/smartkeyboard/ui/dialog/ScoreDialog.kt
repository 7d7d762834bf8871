package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.pridador.smartkeyboard.databinding.DialogScoreBinding
import com.tools.base.BaseDialog

/** Rate the app: a tap on a star marks it and the ones before; submit opens the store page. */
class ScoreDialog(context: Context) : BaseDialog(context) {
    private val binding = DialogScoreBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        val stars = binding.llStars
        for (i in 0 until stars.childCount) {
            stars.getChildAt(i).setOnClickListener {
                for (j in 0 until stars.childCount) stars.getChildAt(j).isSelected = j <= i
            }
        }
        binding.tvSubmit.setOnClickListener {
            dismiss()
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
