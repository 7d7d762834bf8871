package com.pridador.smartkeyboard.ui.activity.setup

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySetupBinding
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SetupActivity : BaseActivity<ActivitySetupBinding, SetupViewModel>() {
    lateinit var dialog: TipDialog

    companion object {
        /** 方便外部获取当前设置状态 */
        fun isKeyboardSelected() = SetupPage.isKeyboardSelected()

        /** The wizard is due while this keyboard is not the default one. */
        fun shouldShow() = !isKeyboardSelected()
    }

    override fun getVariableId(): Int? = null


    override fun getLayoutId(): Int = R.layout.activity_setup

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {


        // Back never leaves setup directly. It shows a non-cancelable dialog, and only its
        // positive button runs ActivityUtils.finishAllActivities().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dialog = TipDialog(this@SetupActivity)
                    .title(getString(R.string.setup_title))
                    .content(getString(R.string.setup_content))
                    .positiveButton(getString(R.string.setup_sure)) {
                        ActivityUtils.finishAllActivities()
                    }
                    .negativeButton(getString(R.string.cancel)) { dialog.dismiss() }
                    .cancelable(false)
                dialog.show()
            }
        })
        // Initial page: default closes at once, enabled but not default shows Select, otherwise
        // Enable.
        if (InputMethodUtil.isImeDefault) {
            finish()
        } else if (InputMethodUtil.isImeEnabled) {
            FragmentUtils.add(supportFragmentManager, SetupFragment.newInstance(SetupPage.Select), R.id.container)
        } else {
            FragmentUtils.add(supportFragmentManager, SetupFragment.newInstance(SetupPage.Enable), R.id.container)
        }


    }

    override fun initData() {


    }


    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The 200 ms wait lets the resume settle. The picker opens only if ActivityUtils.getTopActivity() then
            // reports an activity whose class name contains "SetupActivity", and only while the
            // keyboard is enabled but not yet default. The coroutine is tied to lifecycleScope, so
            // it is dropped if the activity is destroyed first.
            delay(200)
            val topActivity = ActivityUtils.getTopActivity()
            if (topActivity != null && topActivity.localClassName.contains("SetupActivity")) {
                if (InputMethodUtil.isImeEnabled && !InputMethodUtil.isImeDefault) {
                    InputMethodUtil.showImePicker()
                }
            }
        }


    }

    /**
     * This runs on every focus change, including when focus returns after the picker or settings
     * close, so the shown page follows the current keyboard state.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (InputMethodUtil.isImeDefault) {
            // 键盘设置完成 → 把当前时间戳存入mmkv
            MMKvUtils.putLong("keyBoardOpenTime", Date().time)
            finish()
        } else if (InputMethodUtil.isImeEnabled) {
            FragmentUtils.replace(supportFragmentManager, SetupFragment.newInstance(SetupPage.Select), R.id.container)
        } else
            FragmentUtils.replace(supportFragmentManager, SetupFragment.newInstance(SetupPage.Enable), R.id.container)

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
