/*
 * Lets the request helpers test success and read the data, code and message.
 */
package com.tools.base.network

/** 服务端响应的统一外壳，由各业务的响应类实现 */
abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
