/*
 * Lists the roles a chat message sender can have, plus an unknown value.
 */
package com.pridador.smartkeyboard.entity

enum class ChatRole {
    user,           // 用户自己发消息
    assistant,
    persona,
    chat_streak,
    unknown
}
