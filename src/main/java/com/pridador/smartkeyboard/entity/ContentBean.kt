/*
 * Holds content text, a title and a list of image strings, all non-null.
 */
package com.pridador.smartkeyboard.entity

data class ContentBean(
    val content: String,
    val title: String,
    val contentImages: List<String>
)
