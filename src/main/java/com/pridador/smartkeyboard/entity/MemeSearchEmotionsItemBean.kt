/*
 * Pairs a non-null string key with an integer count.
 */
package com.pridador.smartkeyboard.entity

data class MemeSearchEmotionsItemBean(
    val key: String,
    val count: Int
)
