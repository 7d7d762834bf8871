package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel
import com.tools.base.event.EventLiveData

class SplashViewModel : BaseViewModel() {

    // 是否弹出隐私协议
    private val showPrivacyDialog = EventLiveData<Boolean>()

    fun getShowPrivacyDialog(): EventLiveData<Boolean> = showPrivacyDialog
}
