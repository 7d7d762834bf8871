package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseDialog

/** The floating keyboard is on: a button goes to WeChat to try it (a toast when not installed). */
class OpenWechatDialog(context: Context) : BaseDialog(context) {
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_open_wechat, null)

    init {
        setContentView(view)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_open).setOnClickListener {
            dismiss()
            val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                context.startActivity(intent)
            } else {
                PridadorToaster.show(R.string.wx_not_install)
            }
        }
    }
}
