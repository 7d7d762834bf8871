/*
 * Holds the age and zodiac text as one observable field, which getAgeAndZodiac returns so callers
 * can set and observe it.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

class SelectSexViewModel : BaseViewModel() {

    // 年龄与星座文字，选择生日时更新
    private val ageAndZodiac = StringObservableField()

    fun getAgeAndZodiac(): StringObservableField = ageAndZodiac
}
