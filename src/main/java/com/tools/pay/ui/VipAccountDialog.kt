/*
 * Shows a name and password form; each OK tap launches a main-thread coroutine that calls
 * Request.audit, reports the result and closes the dialog only on success.
 */
package com.tools.pay.ui

import android.app.Activity
import android.view.LayoutInflater
import android.widget.EditText
import com.tools.base.BaseDialog
import com.tools.pay.R
import com.tools.pay.net.Request
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Signs in with a VIP review account (Request.audit); callback gets whether the server accepted it. */
class VipAccountDialog(activity: Activity, private val callback: (Boolean) -> Unit) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.pay_sdk_vip_account_dialog, null)
        val nameView = view.findViewById<EditText>(R.id.name)
        val pwdView = view.findViewById<EditText>(R.id.pwd)
        view.findViewById<android.view.View>(R.id.ok).setOnClickListener {
            // Each tap creates a fresh MainScope and adds its job to the jobs inherited from
            // BaseDialog.
            jobs += MainScope().launch {
                val success = Request.audit(nameView.text.toString(), pwdView.text.toString())
                // The callback also runs on failure, and the dialog then stays open for another
                // try.
                callback(success)
                if (success) dismiss()
            }
        }
        setContentView(view)
    }
}
