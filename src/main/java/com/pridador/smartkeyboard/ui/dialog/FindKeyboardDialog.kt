package com.pridador.smartkeyboard.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pridador.smartkeyboard.R

/** How to find this keyboard in the system input-method list. */
class FindKeyboardDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_find_keyboard, container, false)
        view.findViewById<TextView>(R.id.tv_content).text =
            Html.fromHtml(getString(R.string.help_content), Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
        return view
    }
}
