/*
 * Holds at most one platform SpeechRecognizer at a time. start first tears down any earlier one,
 * then listens once in free-form mode for zh-CN. From each outcome it reports exactly one
 * callback: onResult with the top text, or onError.
 */
package com.pridador.smartkeyboard.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Voice input for the keyboard through the platform speech recogniser: [start] listens once and
 * hands the best result (or an error) to the listener; [stop] ends listening.
 */
object VoiceRecognizer {

    /**
     * onError carries no detail, so an unavailable recogniser, a platform error and an empty
     * result all look the same.
     */
    interface Listener {
        fun onResult(text: String)
        fun onError()
    }

    private var recognizer: SpeechRecognizer? = null

    fun start(context: Context, listener: Listener) {
        // Cancelling the previous session first means its listener gets no late result after a new
        // start.
        stop()
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            listener.onError()
            return
        }
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = speechRecognizer
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onResults(results: Bundle?) {
                // The results list is ordered best first, so only the first entry is used. A
                // missing or empty entry counts as an error.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                if (text.isNullOrEmpty()) listener.onError() else listener.onResult(text)
            }

            override fun onError(error: Int) {
                listener.onError()
            }

            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The language is fixed here and does not follow the device locale.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN")
        }
        speechRecognizer.startListening(intent)
    }

    /**
     * Does nothing when no session exists. cancel stops listening, and destroy then releases the
     * recogniser.
     */
    fun stop() {
        recognizer?.let {
            it.cancel()
            it.destroy()
        }
        recognizer = null
    }
}
