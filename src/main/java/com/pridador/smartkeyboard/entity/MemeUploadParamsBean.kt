package com.pridador.smartkeyboard.entity

/**
 * data is the image as a data URI (data:image/...;base64,...).
 */
data class MemeUploadParamsBean(
    val data: String
)
