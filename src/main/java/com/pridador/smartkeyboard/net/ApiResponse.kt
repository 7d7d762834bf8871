package com.pridador.smartkeyboard.net

import com.tools.base.network.BaseResponse

/**
 * The app backend's reply envelope: code 0 is success, msg explains any other code.
 */
data class ApiResponse<T>(
    val data: T,
    val code: Int,
    val msg: String
) : BaseResponse<T>() {
    override fun isSuccess(): Boolean = code == 0

    override fun getResponseData(): T = data

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String = msg
}
