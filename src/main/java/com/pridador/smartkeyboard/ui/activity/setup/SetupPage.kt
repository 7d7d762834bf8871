package com.pridador.smartkeyboard.ui.activity.setup

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.service.ImeMonitorService
import com.pridador.smartkeyboard.ui.activity.setting.KeyboardPickerActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingGuideActivity
import com.pridador.smartkeyboard.utils.InputMethodUtil

/** The two steps of the setup wizard: enable the keyboard, then select it as the default. */
enum class SetupPage {
    Enable,
    Select;

    fun imageAssetsFolder(): String = "guide_screen/images"

    fun animation(): String = "guide_screen/data.json"

    fun guideText(context: Context): String =
        context.getString(if (this == Enable) R.string.setup_enable_guide else R.string.setup_select_guide)

    fun buttonText(context: Context): String =
        context.getString(if (this == Enable) R.string.setup_enable_button else R.string.select_keyboard)

    /**
     * Enable starts the monitor that brings the wizard back once the keyboard is enabled, then
     * opens the system input-method settings with the safety notice over them; Select opens the
     * input-method picker.
     */
    fun performAction(context: Context) {
        when (this) {
            Enable -> {
                ContextCompat.startForegroundService(context, Intent(context, ImeMonitorService::class.java))
                InputMethodUtil.openImeSettings(context)
                context.startActivity(Intent(context, SettingGuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            Select -> KeyboardPickerActivity.launch(context)
        }
    }

    fun isDone(): Boolean = if (this == Enable) InputMethodUtil.isImeEnabled else InputMethodUtil.isImeDefault

    companion object {
        fun isKeyboardSelected(): Boolean = InputMethodUtil.isImeDefault

        fun isLastPage(page: SetupPage): Boolean = page == entries.last()
    }
}
