/*
 * Builds a non-cancelable loading dialog from base_dialog_loading in init; setLoadingText updates
 * the message view and hides it for empty text.
 */
package com.tools.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import com.tools.base.BaseDialog
import com.tools.base.R

/** 加载中弹窗：转圈加一行提示文字，文字为空时只显示转圈 */
class LoadingDialog(context: Context) : BaseDialog(context) {

    private val loadingText: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, null)
        loadingText = view.findViewById(R.id.loading_text)
        setContentView(view)
        // Back presses and outside taps cannot close it; the owner must dismiss it.
        setCancelable(false)
    }

    fun setLoadingText(text: String) {
        loadingText.text = text
        loadingText.isVisible = text.isNotEmpty()
    }
}
