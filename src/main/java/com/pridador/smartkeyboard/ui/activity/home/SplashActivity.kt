/*
 * Runs the launch screen. It passes SDK setup to AppSdk.addTask, asks the view model to check
 * privacy consent, and shows the privacy dialog whenever the observed LiveData emits. Accepting
 * stores PrivacyAccepted and runs the application's post-privacy setup before notifying the view
 * model. Declining closes the activity.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import androidx.lifecycle.Observer
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivitySplashBinding
import com.pridador.smartkeyboard.ui.dialog.PrivacyDialog
import com.pridador.smartkeyboard.ui.viewmodel.SplashViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import sdk.AppSdk

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun initData() {
        viewModel.getShowPrivacyDialog().observeInActivity(this, Observer { show ->
            showPrivacyDialog(show)
        })
    }

    override fun initListener() {
       viewModel.checkPrivacy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        
        // initSdk is handed to AppSdk.addTask together with this activity rather than called
        // directly here.
        AppSdk.addTask(this){
            initSdk()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getVariableId(): Int? = null

    private fun initSdk() {
        AppSdk.init(ImeApplication.instance)
    }

    /**
     * Passing zero for both animations makes the splash close without a transition, including
     * after the dialog is declined.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0);
    }

    private fun showPrivacyDialog(showPrivacyDialog : Boolean?){
        
        val dialog = PrivacyDialog(this) { accepted ->
            onPrivacyResult(accepted)
        }
        dialog.show()
    }
    
    private fun onPrivacyResult(accepted: Boolean) {
        // The flag is saved before initAfterPrivacy and onPrivacyAccept run, so it is already
        // stored while they execute.
        if (accepted) {
            MMKvUtils.putBoolean("PrivacyAccepted", true)
            (applicationContext as ImeApplication).initAfterPrivacy()
            viewModel.onPrivacyAccept()
        } else {
            finish()
        }
    }

    override fun isStatusBarImmersive(): Boolean {
        return true
    }
}
