package com.pridador.smartkeyboard.interfaces

import com.pridador.smartkeyboard.entity.keyboard.SoftKey

/** Receives the keys the keyboard views deliver (the input view implements it). */
interface SoftKeyListener {
    /** Handles [softKey] as pressed: a letter, a KeyEvent code, or a negative mode-switch code. */
    fun sendSoftKey(softKey: SoftKey)
}
