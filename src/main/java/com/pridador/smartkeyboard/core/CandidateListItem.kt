package com.pridador.smartkeyboard.core

/**
 * One candidate from the engine: the text to commit and the engine's note on it (empty when none).
 */
data class CandidateListItem(val comment: String, val text: String)
