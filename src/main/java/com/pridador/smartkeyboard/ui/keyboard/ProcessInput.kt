package com.pridador.smartkeyboard.ui.keyboard

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun InputView.processInput(beforeText: Ref.ObjectRef<String>) {
    delay(100)
    beforeText.element =
        service.currentInputConnection.getTextBeforeCursor(1, 1)?.toString() ?: ""

    // With no text before the cursor and a non-idle state, the input is reset.
    if (beforeText.element.isNullOrEmpty() && imeState !== InputView.ImeState.STATE_IDLE) {
        resetInput()
    }
}
