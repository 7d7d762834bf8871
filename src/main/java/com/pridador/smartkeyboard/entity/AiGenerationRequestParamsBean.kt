package com.pridador.smartkeyboard.entity

/**
 * A null sessionId starts a new ask-AI session.
 */
data class AiGenerationRequestParamsBean(
    val sessionId: String?,
    val msg: UserMsgBean
)
