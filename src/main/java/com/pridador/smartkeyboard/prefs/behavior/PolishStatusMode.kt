package com.pridador.smartkeyboard.prefs.behavior

/** What the candidates bar's AI panel shows. */
enum class PolishStatusMode {
    MenuView,
    ResultTextView,
    ResultImgView,
    FailView,
    CloseView,
    ClipboardView,
    DefaultStatus,
}
