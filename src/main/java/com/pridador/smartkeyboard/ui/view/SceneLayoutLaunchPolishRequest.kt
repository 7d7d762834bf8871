/*
 * Runs the polish request flow once. Any exception thrown upstream is swallowed and passed to
 * onPolishRequestError, and each emitted response goes to onPolishResponse together with the
 * caller's onSuccess.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** 启动润色请求并统一处理错误与结果。 */
internal suspend fun CoroutineScope.launchPolishRequest(
    layout: SceneLayout,
    requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
    onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit,
) {
    requestFlow()
        .catch { layout.onPolishRequestError() }
        .collect { response -> layout.onPolishResponse(response, onSuccess) }
}
