/*
 * Holds the parameters of a chat completion request. preferred_model defaults to the model
 * selected when the object is constructed, and style_option defaults to null.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.Data

data class ChatCompletionsParams(
    val sug_id: String,
    val client_persona_id: String?,
    val action: ChatAction,
    val gender: String,
    val birthday: String,
    val messages: List<Message>,
    val preferred_model: String = Data.selectedModel.model,
    val style_option: StyleOption? = null, // 样式选项配置
)
