/*
 * A named entry under a key, with its list of stage sequences.
 */
package com.pridador.smartkeyboard.entity

data class AutoSuggestions(
    val key: String,
    val name: String,
    val stage_sequence: List<StageSequence>
)
