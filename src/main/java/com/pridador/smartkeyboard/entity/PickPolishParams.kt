/*
 * Holds a nullable request_id, an integer position and a non-null text string.
 */
package com.pridador.smartkeyboard.entity

data class PickPolishParams(
    val request_id: String?,
    val position: Int,
    val text: String
)
