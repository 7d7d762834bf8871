/*
 * Wraps a non-null list of ModelItem entries.
 */
package com.pridador.smartkeyboard.entity

data class ModelsBean(
    val items: List<ModelItem>
)
