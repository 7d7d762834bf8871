/*
 * A one-button message dialog inflated from its own layout; both setters return the same instance
 * so calls chain, e.g. MessageDialog(a).withMessage(m).setPositiveButton(t, null).
 */
package com.tools.pay

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.tools.base.BaseDialog

/** A message with one button; the button closes the dialog, then runs its listener. */
class MessageDialog(activity: Activity) : BaseDialog(activity) {
    private val messageView: TextView
    private val positiveView: TextView

    init {
        // Inflated with no parent, so layout params set on the layout's root view are not applied.
        val view = LayoutInflater.from(activity).inflate(R.layout.pay_sdk_message_dialog, null)
        messageView = view.findViewById(R.id.message)
        positiveView = view.findViewById(R.id.positive)
        setContentView(view)
    }

    fun withMessage(message: String): MessageDialog {
        messageView.text = message
        return this
    }

    fun setPositiveButton(text: String, listener: ((MessageDialog) -> Unit)?): MessageDialog {
        positiveView.text = text
        // Calling this again replaces the earlier listener; with a null listener the button still
        // closes the dialog.
        positiveView.setOnClickListener {
            dismiss()
            listener?.invoke(this)
        }
        return this
    }
}
