package com.pridador.smartkeyboard.ui.keyboard.meme

/** Told when the meme pop-up suggestions switch is turned on or off. */
interface IMemePopSwitchStatusChange {
    fun onStatusChanged(isEnable: Boolean)
}
