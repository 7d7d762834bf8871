/*
 * Two constants, polish and reply, whose name() strings are lowercase as declared.
 */
package com.pridador.smartkeyboard.entity

enum class ChatAction {
    polish,
    reply
}
