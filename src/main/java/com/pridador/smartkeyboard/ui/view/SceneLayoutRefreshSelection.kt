/*
 * Waits 100 ms, reapplies the adapter's selected scene, then refreshes recommendations only when
 * Data.suggestion is non-null.
 */
package com.pridador.smartkeyboard.ui.view

import com.pridador.smartkeyboard.utils.Data
import kotlinx.coroutines.delay

/** 延迟后刷新一次场景选中态，并同步推荐。 */
internal suspend fun SceneLayout.refreshSelectionAfterDelay() {
    delay(100)
    refreshSceneSelection(menuAdapter.selectedId)
    Data.suggestion?.let { refreshRecommend(it) }
}
