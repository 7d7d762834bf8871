package com.pridador.smartkeyboard.prefs.behavior

/** Panels the candidate view can ask the keyboard to switch to. */
enum class SkbMenuMode {
    EmojiKeyboard,
}
