/*
 * One history entry, which holds only a non-null url string.
 */
package com.pridador.smartkeyboard.entity

data class MemeUploadHistoryItemBean(
    val url: String
)
