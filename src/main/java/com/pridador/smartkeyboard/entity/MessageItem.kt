/*
 * Keeps a message's content, role and type as plain strings, with a mutable bad-result flag.
 */
package com.pridador.smartkeyboard.entity

data class MessageItem(
    val content: String,
    val role: String,
    val type: String,
    // 是否是不好的结果
    var isBadResult: Boolean = false
)
