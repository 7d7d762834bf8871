/*
 * Holds the parameters of an auto-reply request: persona, user gender and birthday, message
 * history, and model, stage and style choices. Defaults supply the currently selected model,
 * action "reply", source "keyboard" and the client time at construction.
 */
package com.pridador.smartkeyboard.entity

import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.TimeUtils

data class AutoHeartParams(
    val persona_key: String?,
    val gender: String,
    val birthday: String,
    val messages: List<Message>,
    val preferred_model: String = Data.selectedModel.model,
    val auto_choice: Boolean,
    val action: String = "reply",
    val source: String = "keyboard",
    val stage_id: String? = null,
    val stage_path_id: String?,
    val style_option: StyleOption? = null, // 样式选项配置
    val client_time: String =TimeUtils.getCurrentDateTime() // 客户端当前时间
)
