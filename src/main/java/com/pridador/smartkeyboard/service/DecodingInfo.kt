package com.pridador.smartkeyboard.service

import com.pridador.smartkeyboard.core.CandidateListItem
import com.pridador.smartkeyboard.core.Kernel

/**
 * The composition state between the keys and the engine. Everything is read from Kernel when asked,
 * so a schema switch that drops the composition shows here at once.
 */
object DecodingInfo {

    val isEmpty: Boolean
        get() = Kernel.getComposition().isEmpty()

    /** Feeds one typed character to the engine; false when the engine does not take it. */
    fun inputAction(char: Char): Boolean = Kernel.processKey(char)

    /** Deletes one composed character; false when nothing was being composed. */
    fun deleteAction(): Boolean = Kernel.deleteKey()

    /** Text of candidate [index], which the engine then commits; null for an index out of range. */
    fun chooseCandidate(index: Int): String? = Kernel.selectCandidate(index)

    /** The raw composition, committed as typed, e.g. by the enter key. */
    fun commitComposing(): String = Kernel.commitComposition()

    fun reset() {
        Kernel.clearComposition()
    }

    fun getComposingText(): String = Kernel.getComposition()

    fun isCandidatesListEmpty(): Boolean = getCandidatesList().isEmpty()

    fun getCandidatesList(): List<CandidateListItem> = Kernel.getCandidates()

    fun getCandidatesCount(): Int = getCandidatesList().size
}
