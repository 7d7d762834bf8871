/*
 * A named item list, and deepCopy copies each item, so updateTime changes stay separate.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionListBean(
    val id: String,
    val name: String,
    val items: MutableList<SuggestionListItemBean>
) {
    fun deepCopy(): SuggestionListBean {
        return SuggestionListBean(id, name, items.map { it.copy() }.toMutableList())
    }
}
