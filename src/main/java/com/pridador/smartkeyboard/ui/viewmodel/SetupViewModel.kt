/*
 * Holds the setup guide's text fields and an all-done flag. None of them are set here, so their
 * values come from the screen that uses this view model.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

class SetupViewModel : BaseViewModel() {

    // 引导文字
    val guideText = StringObservableField()

    // 按钮文字
    val buttonText = StringObservableField()

    // 所有步骤是否完成
    val isAllDone = MutableLiveData<Boolean>()
}
