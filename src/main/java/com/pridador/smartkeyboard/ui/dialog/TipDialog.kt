package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pridador.smartkeyboard.R
import com.tools.base.BaseDialog

/**
 * A message dialog built fluently: title, content, a positive and an optional negative button.
 * Each button closes the dialog before running its action.
 */
class TipDialog(context: Context) : BaseDialog(context) {
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null)
    private val titleView: TextView = view.findViewById(R.id.tv_title)
    private val contentView: TextView = view.findViewById(R.id.tv_content)
    private val positiveView: TextView = view.findViewById(R.id.tv_sure)
    private val negativeView: TextView = view.findViewById(R.id.tv_cancel)

    init {
        setContentView(view)
        window?.attributes = window?.attributes?.apply { width = getDialogWidth() }
    }

    fun title(title: String): TipDialog = apply {
        titleView.text = title
        titleView.visibility = View.VISIBLE
    }

    fun content(content: String): TipDialog = apply { contentView.text = content }

    fun positiveButton(text: String, action: () -> Unit): TipDialog = apply {
        positiveView.text = text
        positiveView.setOnClickListener {
            dismiss()
            action()
        }
    }

    fun negativeButton(text: String, action: () -> Unit): TipDialog = apply {
        negativeView.text = text
        negativeView.visibility = View.VISIBLE
        negativeView.setOnClickListener {
            dismiss()
            action()
        }
    }

    fun cancelable(cancelable: Boolean): TipDialog = apply { setCancelable(cancelable) }
}
