package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.net.ApiResponse

/** 上报结果：不处理返回内容。 */
internal suspend fun consumePolishResult(@Suppress("UNUSED_PARAMETER") response: ApiResponse<Any>) {}
