/*
 * Shows a static help page. It sets the toolbar title, renders the help string resource into the
 * content view, and closes when the close button is tapped.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.os.Bundle
import android.text.Html
import android.view.View
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityHelpBinding
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.tools.base.BaseActivity

class HelpActivity: BaseActivity<ActivityHelpBinding, MainViewModel>() {

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_help

    override fun getVariableId(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(resources.getString(R.string.find_keyboard))
        // Html.fromHtml turns the markup inside the string resource into styled text before it is
        // shown.
        binding.tvContent.text = Html.fromHtml(getString(R.string.help_content))
        binding.close.setOnClickListener(::onCloseClick)
    }

    override fun initData() {
    }

    override fun initListener() {
    }


}
