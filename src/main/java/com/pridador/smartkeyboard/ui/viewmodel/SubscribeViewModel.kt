package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.net.getApiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.launchRequestInto
import com.tools.base.network.state.ResultState

class SubscribeViewModel : BaseViewModel() {

    // 配置结果
    val configResult = MutableLiveData<ResultState<ConfigBean>>()

    fun getConfig() {
        launchRequestInto({ getApiService().getConfig() }, configResult)
    }
}
