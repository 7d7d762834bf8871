/*
 * Each item carries three non-null strings: id, url and format.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchItemBean(
    val id: String,
    val url: String,
    val format: String
)
