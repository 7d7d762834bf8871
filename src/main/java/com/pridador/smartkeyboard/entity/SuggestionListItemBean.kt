package com.pridador.smartkeyboard.entity

data class SuggestionListItemBean(
    val id: String,
    val itemText: String,
    var updateTime: Long = 0
)
