/*
 * Reports the chosen polish option. Errors and the response both go to empty handlers, so the UI
 * is left untouched.
 */
package com.pridador.smartkeyboard.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/** 上报选中的第 pos 个润色选项。 */
internal suspend fun CoroutineScope.runPolishClick(layout: SceneLayout, pos: Int, text: String) {
    layout.pickPolishFlow(pos, text)
        .catch { onPolishClickError() }
        .collect { consumePolishResult(it) }
}
