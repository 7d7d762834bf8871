/*
 * Pairs a Long time with a list of SceneEvent records.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.database.entry.SceneEvent

data class SceneEventData(
    val time: Long,
    val events: List<SceneEvent>
)
