/*
 * Per-scene trigger counter keyed by id; time defaults to when the object is built, not when it is
 * saved.
 */
package com.pridador.smartkeyboard.database.entry

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "scene_event"
)
data class SceneEvent(
    @PrimaryKey
    var id: String,//场景的实体ID
    var count: Int = 0,//已经触发的次数
    val time: Long = System.currentTimeMillis()
)
