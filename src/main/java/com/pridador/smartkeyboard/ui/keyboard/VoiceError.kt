/*
 * On the main thread, swaps the voice panel to its error layout, stops recognition and the wave
 * animation, and sets voice state 0.
 */
package com.pridador.smartkeyboard.ui.keyboard

import android.view.View
import com.pridador.smartkeyboard.service.VoiceRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InputView.showVoiceError() {
    withContext(Dispatchers.Main) {
        binding.voiceInput.llError.visibility = View.VISIBLE
        binding.voiceInput.gpInput.visibility = View.GONE
        VoiceRecognizer.stop()
        binding.voiceInput.waveView.stopAnimation()
        setVoiceState(0)
    }
}
