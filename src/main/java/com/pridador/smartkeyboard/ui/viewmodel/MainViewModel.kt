/*
 * Fetches the app config and the model list from the API service; launchRequestInto posts each
 * call's state into the matching LiveData for observers. The VIP flag is kept private and exposed
 * through isVip().
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.ModelsBean
import com.pridador.smartkeyboard.net.getApiService
import com.tools.base.BaseViewModel
import com.tools.base.databind.BooleanObservableField
import com.tools.base.ext.launchRequestInto
import com.tools.base.network.state.ResultState

class MainViewModel : BaseViewModel() {

    // 配置结果
    val configResult = MutableLiveData<ResultState<ConfigBean>>()

    // 模型列表结果
    val models = MutableLiveData<ResultState<ModelsBean>>()

    // 是否会员，会员时首页隐藏会员入口和 SKU 横幅
    private val isVip = BooleanObservableField()

    /**
     * Callers get the same field instance, so they can both set it and observe it.
     */
    fun isVip(): BooleanObservableField = isVip

    fun getConfig() {
        launchRequestInto({ getApiService().getConfig() }, configResult)
    }

    fun getModels() {
        launchRequestInto({ getApiService().getModels() }, models)
    }
}
