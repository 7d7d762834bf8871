package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.net.getApiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.launchRequestInto
import com.tools.base.network.state.ResultState
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class SubscribeViewModel : BaseViewModel() {

    // 配置结果
    val configResult = MutableLiveData<ResultState<ConfigBean>>()

    fun getConfig() {
        launchRequestInto({ getApiService().getConfig() }, configResult)
    }

    /** Refreshes the user (and so the VIP state) from the pay SDK, then closes the loading dialog. */
    fun queryUser() {
        viewModelScope.launch {
            runCatching { PaySdk.getUserInfo() }
            loadingChange.loadingVisible.value = false
        }
    }
}
