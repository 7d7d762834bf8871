/*
 * Keeps one cached KeyUIStyle in a process-wide object and picks dark or light colour resources
 * from a UiConfig's night-mode flag. Callers pass a new Configuration through setConfiguration,
 * which converts it and rebuilds the style. getCurrentStyle returns the cached style; on first use
 * it builds one from the application context's current configuration. Colours are resolved to ints
 * when the style is built, so the cache keeps those values until the next update.
 */
package com.pridador.smartkeyboard.config.key

import android.content.res.Configuration
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.utils.UiConfig
import com.pridador.smartkeyboard.utils.toUiConfig
import com.tools.base.BaseApplication

/**
 * The key theme in use: light or dark, following the system's night mode.
 */
object KeyUIStyleManager {
    /**
     * Null until the first update, after which getCurrentStyle fills it on demand.
     */
    private var currentStyle: KeyUIStyle? = null

    fun setConfiguration(configuration: Configuration) {
        updateStyle(configuration.toUiConfig())
    }

    fun updateStyle(uiConfig: UiConfig) {
        // The enter-key and highlight resources are the same in both themes. Only the key,
        // pressed, key-text and candidate-text colours differ between night and day.
        currentStyle = if (uiConfig.isNightMode) style(
            R.color.keyboard_dark_key, R.color.keyboard_dark_key_pressed, R.color.keyboard_enter_key,
            R.color.keyboard_dark_key_text, R.color.keyboard_dark_candidate_text, R.color.keyboard_candidate_highlight
        ) else style(
            R.color.keyboard_light_key, R.color.keyboard_light_key_pressed, R.color.keyboard_enter_key,
            R.color.keyboard_light_key_text, R.color.keyboard_light_candidate_text, R.color.keyboard_candidate_highlight
        )
    }

    /** Until a configuration is given, the style follows the application's own. */
    fun getCurrentStyle(): KeyUIStyle =
        currentStyle ?: run {
            // setConfiguration assigns currentStyle through updateStyle, so the non-null assertion
            // on the next line holds unless that call throws.
            setConfiguration(BaseApplication.getAppContext().resources.configuration)
            currentStyle!!
        }

    /**
     * Resolves each resource id with Context.getColor and passes the results in the order
     * KeyUIStyle's constructor expects.
     */
    private fun style(key: Int, pressed: Int, enter: Int, keyText: Int, text: Int, highlight: Int): KeyUIStyle {
        val context = BaseApplication.getAppContext()
        return KeyUIStyle(
            context.getColor(key), context.getColor(pressed), context.getColor(enter),
            context.getColor(keyText), context.getColor(text), context.getColor(highlight)
        )
    }
}
