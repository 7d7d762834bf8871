/*
 * Waits 100 ms, then resets input if no character precedes the cursor and the IME is not idle; a
 * null reply counts as empty.
 */
package com.pridador.smartkeyboard.ui.keyboard

import kotlinx.coroutines.delay

suspend fun InputView.processInput() {
    delay(100)
    val beforeText =
        service.currentInputConnection.getTextBeforeCursor(1, 1)?.toString() ?: ""

    if (beforeText.isEmpty() && imeState !== InputView.ImeState.STATE_IDLE) {
        resetInput()
    }
}
