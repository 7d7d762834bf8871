/*
 * The secondary constructor uses code -1 and falls back to toString() when the throwable has no
 * message.
 */
package com.tools.base.network

/** 请求失败的统一异常：错误码、提示文字和原始异常（HTTP 错误时为 retrofit2.HttpException） */
class AppException(
    val errCode: Int,
    val errorMsg: String,
    val throwable: Throwable? = null
) : Exception(errorMsg, throwable) {

    constructor(throwable: Throwable) : this(-1, throwable.message ?: throwable.toString(), throwable)
}
