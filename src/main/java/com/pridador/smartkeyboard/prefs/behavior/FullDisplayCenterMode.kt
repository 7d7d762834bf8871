package com.pridador.smartkeyboard.prefs.behavior

/** Job of a drag across the full-display bar's centre, stored by name. */
enum class FullDisplayCenterMode {
    None,
    MoveCursor;

    companion object {
        fun fromValue(value: String): FullDisplayCenterMode = entries.firstOrNull { it.name == value } ?: None
    }
}
