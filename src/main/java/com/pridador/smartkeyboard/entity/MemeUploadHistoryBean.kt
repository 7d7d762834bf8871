package com.pridador.smartkeyboard.entity

/**
 * isLoadingMore is set by the client: false for page 1, true for a page appended to the list.
 */
data class MemeUploadHistoryBean(
    val items: List<MemeUploadHistoryItemBean>?,
    var isLoadingMore: Boolean = false
)
