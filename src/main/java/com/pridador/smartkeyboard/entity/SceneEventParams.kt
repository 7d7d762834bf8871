/*
 * Groups the id, type and gender strings with one SceneEventData payload.
 */
package com.pridador.smartkeyboard.entity

data class SceneEventParams(
    val id: String,
    val type: String,
    val gender: String,
    val data: SceneEventData
)
