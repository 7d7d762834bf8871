package com.pridador.smartkeyboard.entity

/** The recently used scenes, stored as JSON under "SceneBeanJson". */
data class SceneBean(
    val beans: List<SuggestionListItemBean> = listOf()
)
