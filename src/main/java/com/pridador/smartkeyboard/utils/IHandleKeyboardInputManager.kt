package com.pridador.smartkeyboard.utils

/**
 * Takes the keyboard's input while another box (the meme search) holds it; each call returns true
 * when the input was used there and must not reach the editor.
 */
interface IHandleKeyboardInputManager {
    fun onKeyEvent(keyCode: Int): Boolean
    fun onCommitText(text: String): Boolean
    fun onComposingText(text: CharSequence): Boolean
}
