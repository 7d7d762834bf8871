/*
 * Loads every scene_event row in no set order; inserts from BaseDao replace any row with the same
 * id.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.SceneEvent

@Dao
interface SceneEventDao : BaseDao<SceneEvent> {
   @Query("SELECT * FROM scene_event")
   fun getAll(): List<SceneEvent>
}
