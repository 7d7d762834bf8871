/*
 * A named message with content, a role, and a type defaulting to text.
 */
package com.pridador.smartkeyboard.entity

data class Message(
    val name: String,
    val content: String,
    val role: ChatRole,
    val type: ChatType = ChatType.text
)
