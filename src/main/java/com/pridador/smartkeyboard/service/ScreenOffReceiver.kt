package com.pridador.smartkeyboard.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Calls [onScreenOff] when the screen turns off (registered for ACTION_SCREEN_OFF). */
class ScreenOffReceiver(private val onScreenOff: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            onScreenOff()
        }
    }
}
