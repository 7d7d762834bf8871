/*
 * Keyboard settings screen. Of its two rows, one opens the sex selection screen with the extra
 * isSet set to true and the other opens the key effect screen. The view model reloads the stored
 * settings on every resume, so values changed in those screens show up when the user comes back.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityKeyboardSettingBinding
import com.pridador.smartkeyboard.ui.activity.home.SelectSexActivity
import com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel
import com.tools.base.BaseActivity
import com.tools.base.ext.putExtras

/**
 * 键盘设置页面
 */
class KeyboardSettingActivity : BaseActivity<ActivityKeyboardSettingBinding, KeyboardSettingViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_keyboard_setting

    /**
     * BR.viewModel binds the view model into the layout so its fields drive the views.
     */
    override fun getVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setTitle(resources.getString(R.string.setting_keyboard_setting))
        binding.llSex.setOnClickListener { openSexSelect(it) }
        binding.llKeyboard.setOnClickListener { openKeyEffect(it) }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        // 页面恢复时重新加载本地设置
        viewModel.loadLocalKeyBoardSetting()
    }

    private fun openSexSelect(v: View){
        val intent = Intent(this, SelectSexActivity::class.java)
        intent.putExtras("isSet" to true)
        startActivity(intent)
    }

    private fun openKeyEffect(v: View){
        val intent = Intent(this, KeyEffectActivity::class.java)
        startActivity(intent)
    }
}
