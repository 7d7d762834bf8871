package com.pridador.smartkeyboard.prefs.behavior

/** State of the AI panel's request. */
enum class RequestStatusMode {
    Default,
    InProgress,
    Success,
    Fail,
}
