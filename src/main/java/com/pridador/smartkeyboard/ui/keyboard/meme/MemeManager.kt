/*
 * Holds meme panel flags and the meme pop switch, stored in MMKV and read as on when nothing has
 * been saved.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import com.pridador.smartkeyboard.utils.MMKvUtils

object MemeManager {
    private val popSwitchKey = "key_meme_pop_switch"
    /** True while the meme panel's search box is open: typed keys go to it and enter searches. */
    var memeSearchOpen: Boolean = false
    var cachedPopAllowed: Boolean = false
    fun readPopSwitch(): Boolean {
        return MMKvUtils.getBoolean(popSwitchKey, true)
    }

    private val statusListeners = mutableListOf<IMemePopSwitchStatusChange>()

    fun addStatusListener(memePopSwitchStatusChange: IMemePopSwitchStatusChange) {
        // Removing before adding keeps each listener registered once and moves a re-added one to
        // the end.
        statusListeners.remove(memePopSwitchStatusChange)
        statusListeners.add(memePopSwitchStatusChange)
    }

    fun togglePopSwitch() {
        // The value is written and then read back, and every listener is told the new state.
        MMKvUtils.putBoolean(popSwitchKey, !readPopSwitch())
        val opened = readPopSwitch()
        statusListeners.forEach {
            it.onStatusChanged(opened)
        }
    }
}
