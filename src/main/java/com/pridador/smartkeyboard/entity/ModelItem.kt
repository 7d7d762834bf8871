/*
 * A model entry whose isSelected flag is mutable and starts false.
 */
package com.pridador.smartkeyboard.entity

data class ModelItem(
    val name: String,
    val model: String,
    val icon: String,
    var isSelected: Boolean = false
)
