/*
 * A dialog shown as a full-width bottom sheet with the dialog_tips layout. Its only control,
 * tv_know, dismisses it.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.tools.base.BaseDialog

/** A bottom sheet with the screenshot-help picture and a close button. */
class BottomTipsDialog(context: Context) : BaseDialog(context) {
    /**
     * Inflated without a parent, so the sheet's size comes from the window attributes set below.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null)

    init {
        setContentView(view)
        view.findViewById<View>(R.id.tv_know).setOnClickListener { dismiss() }
        // Full width, content height and bottom gravity turn the dialog into a bottom sheet.
        window?.run {
            setWindowAnimations(R.style.BottomDialogAnimation)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}
