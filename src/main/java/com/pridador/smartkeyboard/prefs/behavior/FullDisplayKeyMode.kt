package com.pridador.smartkeyboard.prefs.behavior

/** Job of the full-display bar's left and right keys, stored by name. */
enum class FullDisplayKeyMode {
    None;

    companion object {
        fun fromValue(value: String): FullDisplayKeyMode = entries.firstOrNull { it.name == value } ?: None
    }
}
