package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseViewModel
import com.tools.base.databind.BooleanObservableField
import com.tools.base.databind.StringObservableField
import com.tools.pay.PaySdk
import com.tools.pay.UserInfo
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    // 是否会员
    val isVip = BooleanObservableField()

    // 是否已登录，登录时显示退出登录
    val isLogin = BooleanObservableField()

    // 会员状态文字
    val vipText = StringObservableField()

    // 用户 id
    val userId = StringObservableField()

    /** Deletes the account on the billing server; on success the pay SDK's user and the app's copy are reset to empty ones. */
    fun deregisterUser() {
        viewModelScope.launch {
            if (PaySdk.cancelAccount()) {
                PaySdk.clearCache()
                PaySdk.userFlow.value = UserInfo()
                Data.userFlow.value = UserInfo()
                isVip.set(false)
                isLogin.set(false)
                PridadorToaster.show(R.string.deregister_success)
            } else {
                PridadorToaster.show(R.string.deregister_failed)
            }
        }
    }

    /** Signs the bound account out through the pay SDK. */
    fun logout() {
        viewModelScope.launch { PaySdk.logout(); isLogin.set(PaySdk.isAccountBound) }
    }
}
