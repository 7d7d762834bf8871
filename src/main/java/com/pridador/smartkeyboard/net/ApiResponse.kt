package com.pridador.smartkeyboard.net

/**
 * The app backend's reply envelope: code 0 is success, msg explains any other code.
 */
data class ApiResponse<T>(
    val data: T,
    val code: Int,
    val msg: String
)
