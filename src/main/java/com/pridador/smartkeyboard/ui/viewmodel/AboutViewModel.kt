/*
 * Holds the about page's version text, "V" plus the app version name, read once when the view
 * model is created.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.tools.base.BaseViewModel
import com.tools.base.databind.StringObservableField

class AboutViewModel : BaseViewModel() {

    // 版本号，绑定到关于页的版本文字
    val version = StringObservableField("V" + AppUtils.getAppVersionName())
}
