/*
 * Search response holding a nullable item list plus nullable aggregations of emotion counts.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchResultBean(
    val items: ArrayList<MemeSearchItemBean>?,
    val aggs: MemeSearchAggsBean?
)

data class MemeSearchAggsBean(
    val emotions: List<MemeSearchEmotionsItemBean>?
)
