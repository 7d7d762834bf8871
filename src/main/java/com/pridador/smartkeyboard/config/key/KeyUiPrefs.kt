package com.pridador.smartkeyboard.config.key

import com.tools.base.BaseApplication

/** Shape of the keys. */
object KeyUiPrefs {
    /** Corner radius of a key background, 6 dp in px. */
    val keyRadius: Int
        get() = (6 * BaseApplication.getAppContext().resources.displayMetrics.density).toInt()
}
