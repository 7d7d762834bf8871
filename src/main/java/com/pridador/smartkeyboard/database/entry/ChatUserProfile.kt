/*
 * Maps one row of chat_user_profile to a mutable data class. Every field is nullable except id,
 * which defaults to 0 so that the DAO's nullif(?, 0) insert lets SQLite assign a new id.
 */
package com.pridador.smartkeyboard.database.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 聊天对象的画像，interests 与 tags 经 ListStringConverter 存为 JSON 文本
 */
@Entity(
    tableName = "chat_user_profile"
)
/**
 * Because the fields are var, a loaded profile can be edited and passed back to the DAO's OR
 * REPLACE insert, which replaces the row with that same id.
 */
data class ChatUserProfile(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var nickname: String? = null,
    var persona_key: String? = null,
    var app: String? = null,
    var gender: String? = null,
    var age: String? = null,
    var intimacy: String? = null,
    var location: String? = null,
    var interests: List<String>? = null,
    var tags: List<String>? = null,
    var personality: String? = null,
    var zodiac: String? = null,
    var occupation: String? = null
)
