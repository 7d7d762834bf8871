/*
 * Posts one log event through the API service, marking the input view's current name as an
 * unsupported scene, with a random UUID, a fixed app label, the stored "Sex" value (default
 * "MALE") and the current time.
 */
package com.pridador.smartkeyboard.ui.keyboard

import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.entity.SceneEventData
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.TimeUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.util.UUID

suspend fun InputView.reportNoSupportScene() {
    // The flow is collected at once, so the caller waits until the post returns; the empty catch
    // swallows any failure and the response is dropped.
    flow {
        emit(
            getApiService().postLogEvent(
                SceneEventParams(
                    UUID.randomUUID().toString(),
                    "cheer_app",
                    MMKvUtils.getString("Sex", "MALE"),
                    SceneEventData(
                        TimeUtils.getCurrentTime(),
                        listOf(
                            SceneEvent(
                                currentName,
                                1,
                                System.currentTimeMillis()
                            )
                        )
                    )
                )
            )
        )
    }.catch { }.collect { }
}
