package com.pridador.smartkeyboard.entity

import okhttp3.Response

/**
 * TYPE_ASK carries the open event-stream response, TYPE_POLISH the parsed polish result.
 */
data class AiGenerationResult(
    val type: Int,
    val response: Response?,
    val resultData: AiGenerationResultBean?
) {
    companion object {
        const val TYPE_ASK = 1
        const val TYPE_POLISH = 2
    }
}
