/*
 * Bundles a mutable list of suggestion lists with optional auto suggestions.
 */
package com.pridador.smartkeyboard.entity

data class SuggestionBean(
    val items: MutableList<SuggestionListBean>,
    val auto_suggestions:List<AutoSuggestions>?
){
    fun deepCopy(): SuggestionBean {
        // The copy gets a new list of per-item copies, while the auto_suggestions list reference
        // stays shared.
        return SuggestionBean(items.map { it.deepCopy() }.toMutableList(), auto_suggestions)
    }
}
