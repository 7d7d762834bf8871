/*
 * Holds a request outcome; Error is ResultState<Nothing>, so it fits any ResultState<T>, and both
 * setters write with setValue, which needs the main thread.
 */
package com.tools.base.network.state

import androidx.lifecycle.MutableLiveData
import com.tools.base.network.AppException

/** 请求结果：成功带数据，失败带 [AppException] */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

fun <T> MutableLiveData<ResultState<T>>.setResultSuccess(data: T) {
    value = ResultState.Success(data)
}

fun <T> MutableLiveData<ResultState<T>>.setResultError(error: AppException) {
    value = ResultState.Error(error)
}
