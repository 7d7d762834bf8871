/*
 * One content entry carrying a single non-null text string.
 */
package com.pridador.smartkeyboard.entity

data class UserMsgContentBean(
    val text: String
)
