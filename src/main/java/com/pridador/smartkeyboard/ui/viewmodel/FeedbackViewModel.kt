/*
 * Sends feedback through the API service and reports the outcome in feedResult as a ResultState:
 * success carrying Unit, or the error passed to the failure callback.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.net.getApiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.launchRequest
import com.tools.base.network.state.ResultState
import com.tools.base.network.state.setResultError
import com.tools.base.network.state.setResultSuccess

class FeedbackViewModel : BaseViewModel() {

    // 提交结果
    val feedResult = MutableLiveData<ResultState<Unit>>()

    fun feedback(params: FeedbackParams) {
        launchRequest({
            // The call's return value is not used; the success callback only posts Unit.
            getApiService().postFeedback(params)
        }, {
            feedResult.setResultSuccess(Unit)
        }, {
            feedResult.setResultError(it)
        })
    }
}
