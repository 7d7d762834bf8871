package com.pridador.smartkeyboard.utils

import android.content.res.Configuration

/** The parts of a Configuration the keyboard's look depends on. */
data class UiConfig(val isNightMode: Boolean)

fun Configuration.toUiConfig(): UiConfig =
    UiConfig((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
