package com.pridador.smartkeyboard.entity

/**
 * One ask-AI stream event: status "start" carries the session id, "delta" a piece of the answer,
 * "completed" ends the answer.
 */
data class SourceEvent(
    val status: String,
    val id: String?,
    val content: String?
)
