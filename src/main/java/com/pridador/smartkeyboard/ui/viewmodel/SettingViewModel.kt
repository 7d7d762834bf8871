package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel
import com.tools.base.databind.BooleanObservableField
import com.tools.base.databind.StringObservableField

class SettingViewModel : BaseViewModel() {

    // 是否会员
    val isVip = BooleanObservableField()

    // 是否已登录，登录时显示退出登录
    val isLogin = BooleanObservableField()

    // 会员状态文字
    val vipText = StringObservableField()

    // 用户 id
    val userId = StringObservableField()
}
