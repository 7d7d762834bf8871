/*
 * Holds one chat reply: its Item list, request id, optional persona and next stage, and style
 * options.
 */
package com.pridador.smartkeyboard.entity

data class ChatResultBean(
    val items: List<Item>,
    val request_id: String,
    val persona_key: String?,
    val next_stage: String?,
    val style_options: List<StyleOption>
)
