/*
 * Side-bar symbol keyed by symbolKey; type defaults to "pinyin", and the other value the queries
 * use is "number".
 */
package com.pridador.smartkeyboard.database.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 区分拼音和数字符号
 */
@Entity(
    tableName = "sideSymbol"
)
data class SideSymbol(
    @PrimaryKey
    var symbolKey: String,
    var symbolValue: String,
    val type: String = "pinyin"
)
