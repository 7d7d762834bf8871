package com.pridador.smartkeyboard.entity.keyboard

/**
 * A key with several states, e.g. enter (0 newline, 1 search, 2 send, 3 next, 4 done) or shift
 * (0 off, 1 on, 2 locked). [stateLabels] gives the label of each state, when the key has labels.
 */
class SoftKeyToggle(
    code: Int,
    private val stateLabels: List<String> = emptyList(),
    widthRatio: Float = 0.1f,
) : SoftKey(code, "", widthRatio) {

    override var keyLabel: String
        get() = stateLabels.getOrElse(stateId) { "" }
        set(_) {}

    /** Returns true when the state changed. */
    fun setToggleState(state: Int): Boolean {
        if (state == stateId) return false
        changeState(state)
        return true
    }
}
