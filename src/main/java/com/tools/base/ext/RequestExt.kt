/*
 * Runs network calls in viewModelScope and turns their results into callbacks or ResultState:
 * launchRequest unwraps a BaseResponse through executeResponse and converts any throwable with
 * ExceptionHandle, and launchRequestInto feeds a LiveData that parseState later reads in an
 * Activity.
 */
package com.tools.base.ext

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel
import com.tools.base.network.AppException
import com.tools.base.network.BaseResponse
import com.tools.base.network.ExceptionHandle
import com.tools.base.network.state.ResultState
import com.tools.base.network.state.setResultError
import com.tools.base.network.state.setResultSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** 按结果分发（先关闭加载弹窗）：成功交给 onSuccess，失败交给 onError */
fun <T> Activity.parseState(
    state: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) {
    (this as? BaseActivity<*, *>)?.dismissLoading()
    // ResultState is sealed, so these two branches cover every state; when onError is null, errors
    // are dropped.
    when (state) {
        is ResultState.Success -> onSuccess(state.data)
        is ResultState.Error -> onError?.invoke(state.error)
    }
}

/** 成功的响应把数据交给 success，失败的响应抛出带服务端错误码与提示的 [AppException] */
inline fun <T> BaseResponse<T>.executeResponse(success: (T) -> Unit) {
    // A failed response becomes an AppException, so launchRequest sends it to onError together
    // with network failures.
    if (isSuccess()) success(getResponseData()) else throw AppException(getResponseCode(), getResponseMsg())
}

/** 在 viewModelScope 中发起请求，网络异常与失败响应都交给 onError */
fun <T> BaseViewModel.launchRequest(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    // The inner runCatching also catches exceptions thrown inside onSuccess, so those reach
    // onError too.
    runCatching { block() }
        .onSuccess { response ->
            runCatching { response.executeResponse(onSuccess) }
                .onFailure { onError(ExceptionHandle.handleException(it)) }
        }
        .onFailure { onError(ExceptionHandle.handleException(it)) }
}

/** 请求结果直接写入 liveData */
fun <T> BaseViewModel.launchRequestInto(
    block: suspend () -> BaseResponse<T>,
    liveData: MutableLiveData<ResultState<T>>
): Job = launchRequest(block, { liveData.setResultSuccess(it) }, { liveData.setResultError(it) })
