/*
 * Lists the kinds of chat entry: text, image, or a request id.
 */
package com.pridador.smartkeyboard.entity

enum class ChatType {
    text,       // ⽂字信息
    image,
    request_id
}
