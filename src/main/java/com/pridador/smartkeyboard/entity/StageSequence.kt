/*
 * Each stage carries three non-null strings: id, name and desc.
 */
package com.pridador.smartkeyboard.entity

data class StageSequence(
    val id: String,
    val name: String,
    val desc: String
)
