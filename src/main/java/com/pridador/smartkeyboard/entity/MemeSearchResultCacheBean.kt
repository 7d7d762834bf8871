package com.pridador.smartkeyboard.entity

/**
 * The memes loaded so far for one emotion or one search query: pn is the last page loaded,
 * allItems every item so far, newItems those of the last page, hasMore whether another page may
 * follow.
 */
data class MemeSearchResultCacheBean(
    var pn: Int,
    val query: String,
    val emotion: String,
    var emotions: List<MemeSearchEmotionsItemBean>?,
    var allItems: MutableList<MemeSearchItemBean>,
    var newItems: List<MemeSearchItemBean>?
) {
    var hasMore: Boolean = false
}
