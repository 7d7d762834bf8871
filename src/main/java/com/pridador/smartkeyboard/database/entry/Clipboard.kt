/*
 * One clipboard entry keyed by its text, so inserting the same text again replaces the row; Room
 * ignores pinned, so it is never stored.
 */
package com.pridador.smartkeyboard.database.entry

import androidx.room.Entity
import androidx.room.Ignore

/**
 * @param isKeep 固定显示的剪切板
 */
@Entity(
    tableName = "clipBoard",
    primaryKeys = ["content"]
)
data class Clipboard(var content: String,
                     var isKeep: Int = 0,
                     val time: Long = System.currentTimeMillis()) {
    @Ignore
    var pinned: Boolean = false
}
