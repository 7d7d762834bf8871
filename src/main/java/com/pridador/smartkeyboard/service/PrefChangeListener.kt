package com.pridador.smartkeyboard.service

import com.pridador.smartkeyboard.config.ime.Pref
import com.pridador.smartkeyboard.utils.InputMethodUtil

/**
 * Listens to the clipboard text ClipboardHelper stores: a newly copied text becomes the reply source
 * of the candidates bar's polish panel, as choosing it from the clipboard history does.
 */
class PrefChangeListener(private val service: ImeService) : Pref.OnChangeListener<String> {
    override fun onChange(pref: Pref<String>, value: String) {
        // ClipboardHelper clears the pref before each new text; the clearing is not a copy.
        if (value.isEmpty()) return
        val inputView = InputMethodUtil.inputView ?: return
        if (inputView.service !== service) return
        inputView.binding.candidatesBar.binding.itemPolishView.setPolishReplayText(value)
    }
}
