/*
 * Pairs one message with the name of its model and an optional response id.
 */
package com.pridador.smartkeyboard.entity

data class Item(
    val message: MessageItem,
    val model: String,
    val resp_id: String?
)
