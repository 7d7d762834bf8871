/*
 * Declares the callbacks for a candidate view: input updates and queries, choice selection by id,
 * opening, closing, refresh, visibility, floating, level and menu mode changes.
 */
package com.pridador.smartkeyboard.interfaces

import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode

interface CandidateViewListener {
    fun setFloating(isFloat: Boolean)

    fun onInputUpdated(curInput: String)

    fun getCurrentInput(): String

    fun onChoiceSelected(choiceId: Int)

    fun onInputCleared()

    fun onCandidateOpened()

    fun onCandidateClosed()

    fun onCandidateRefresh()

    fun setCandidateVisible(isShow: Boolean)

    fun onLevelChanged(level: Int)

    fun onMenuModeChanged(skbMenuMode: SkbMenuMode)
}
