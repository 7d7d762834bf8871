/*
 * HttpException keeps its HTTP status as errCode; null and other throwables get -1, and an
 * AppException passes through unchanged.
 */
package com.tools.base.network

import retrofit2.HttpException

/** 把请求中抛出的任意异常统一转换为 [AppException] */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), e.message(), e)
        null -> AppException(-1, "unknown error")
        else -> AppException(e)
    }
}
