/*
 * Reads the stored gender and birthday from MMKV into observable text fields for the keyboard
 * settings screen.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

class KeyboardSettingViewModel : BaseViewModel() {

    // 性别文字
    val sex = StringObservableField()

    // 年龄与星座文字
    val age = StringObservableField()

    /** 从本地读取性别与生日；未设置过性别时显示为空 */
    fun loadLocalKeyBoardSetting() {
        // Only the stored values MALE and FEMALE map to a label; any other value, including none,
        // shows empty text.
        sex.set(
            when (MMKvUtils.getString("Sex")) {
                "MALE" -> "男"
                "FEMALE" -> "女"
                else -> ""
            }
        )
        age.set(MMKvUtils.getString("Birthday"))
    }
}
