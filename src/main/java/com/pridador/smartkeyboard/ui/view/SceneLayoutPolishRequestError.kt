/*
 * On a failed polish request, marks the request failed, stops the loading animation and shows the
 * failure view.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode

/** 润色请求失败：隐藏加载并切换到失败视图。 */
internal suspend fun SceneLayout.onPolishRequestError() {
    // A failure that arrives while the status is DefaultStatus changes nothing.
    if (polishStatus != PolishStatusMode.DefaultStatus) {
        requestStatus = RequestStatusMode.Fail
        binding.resultLoading.visibility = View.GONE
        binding.resultLoading.cancelAnimation()
        showStatusViews(PolishStatusMode.FailView)
    }
}
