/*
 * Holds a mutable list of UserMsgContentBean entries.
 */
package com.pridador.smartkeyboard.entity

data class UserMsgBean(
    val msgContent: MutableList<UserMsgContentBean>
)
