package com.pridador.smartkeyboard.ui.viewmodel

import com.pridador.smartkeyboard.ui.activity.home.MainActivity
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseViewModel
import com.tools.base.event.EventLiveData

class SplashViewModel : BaseViewModel() {

    // 是否弹出隐私协议
    private val showPrivacyDialog = EventLiveData<Boolean>()

    fun getShowPrivacyDialog(): EventLiveData<Boolean> = showPrivacyDialog

    /** Asks for consent until "PrivacyAccepted" is stored; afterwards goes straight on. */
    fun checkPrivacy() {
        if (MMKvUtils.getBoolean("PrivacyAccepted")) {
            onPrivacyAccept()
        } else {
            showPrivacyDialog.value = true
        }
    }

    /** Opens the home screen and closes the splash. */
    fun onPrivacyAccept() {
        startActivity<MainActivity>()
        finish()
    }
}
