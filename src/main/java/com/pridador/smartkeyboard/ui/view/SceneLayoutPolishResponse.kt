/*
 * Applies a returned polish response. Unless the status is DefaultStatus, it marks success, calls
 * incrementFreeTrialCount, swaps the loading indicator for the result views and then runs the
 * caller's onSuccess.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.utils.incrementFreeTrialCount

/** 润色请求返回：显示结果区域，调用 [onSuccess] 应用结果。 */
internal suspend fun SceneLayout.onPolishResponse(
    response: ApiResponse<ChatResultBean>,
    onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit,
) {
    // This is the same guard as the failure path. A response that arrives at DefaultStatus is
    // dropped, onSuccess is not called and polishing keeps its value.
    if (polishStatus != PolishStatusMode.DefaultStatus) {
        requestStatus = RequestStatusMode.Success
        incrementFreeTrialCount()
        binding.resultLoading.visibility = View.GONE
        binding.resultLoading.cancelAnimation()
        binding.resultList.visibility = View.VISIBLE
        binding.rvRecommend.visibility = View.VISIBLE
        binding.ivResetScene.visibility = View.VISIBLE
        binding.resultTips.visibility = View.VISIBLE
        onSuccess(response)
        // polishing = false is reached only if onSuccess returns normally.
        polishing = false
    }
}
