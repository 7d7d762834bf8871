package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogUpdateBinding
import com.pridador.smartkeyboard.entity.VersionInfo
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseDialog

/**
 * isUpdate true: the new version's notes with an update button that opens the app's store page.
 * isUpdate false: the notes of the installed version, shown once ("1.0.1updateInfo").
 */
class UpdateDialog(
    private val activity: Activity,
    private val info: VersionInfo,
    private val updateContent: String,
    private val isUpdate: Boolean
) : BaseDialog(activity) {
    private val binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        binding.tvUpdateTitle.text = activity.getString(
            if (isUpdate) R.string.update_title else R.string.update_info_title, info.updateVersion
        )
        binding.tvUpdateContent.text = updateContent
        binding.tvUpdate.setText(if (isUpdate) R.string.update_now else R.string.ok)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.rlUpdate.setOnClickListener {
            dismiss()
            if (isUpdate) {
                runCatching {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
        if (!isUpdate) {
            MMKvUtils.putBoolean("1.0.1updateInfo", true)
        }
    }
}
