/*
 * An item with an id and text, where accept defaults to empty and updateTime defaults to 0.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionListItemBean(
    val id: String,
    val itemText: String,
    val accept: List<String> = listOf(),
    var updateTime: Long = 0
)
