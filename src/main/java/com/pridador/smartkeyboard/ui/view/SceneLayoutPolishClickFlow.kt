/*
 * Builds a cold flow that, when collected, posts the option index and text with the layout's
 * requestId and emits the single response.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.PickPolishParams
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import kotlinx.coroutines.flow.flow

/** 上报所选润色选项的请求流。 */
internal fun SceneLayout.pickPolishFlow(pos: Int, text: String) = flow<ApiResponse<Any>> {
    val response: ApiResponse<Any> = getApiService().postPickPolish(
        PickPolishParams(requestId, pos, text),
    )
    emit(response)
}
