/*
 * Holds result items and style options, and either list may be null.
 */
package com.pridador.smartkeyboard.entity

data class AiGenerationResultBean(
    val items: List<Item>?,
    val style_options: List<StyleOption>?
)
