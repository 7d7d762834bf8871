/*
 * Uses the DAOs of the shared DataBaseKT.instance under BaseApplication: it first waits for the
 * seeded side symbols, then checks that clipboard rows and scene events insert, replace and delete
 * as the app expects.
 */
package com.pridador.smartkeyboard.database

import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.tools.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DataBaseKTTest {

    @Test
    fun daosReadAndWriteTheTablesTheAppUses() {
        val db = DataBaseKT.instance

        // Creating the database seeds the side symbols on a background thread.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to five seconds until seven number symbols exist; if the
        // deadline passes, the assertions below fail instead of hanging.
        while (db.getSideSymbolDao().getNumberSymbols().size < 7 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(listOf("，", "。", "？", "！", "……", "：", "；", "."),
            db.getSideSymbolDao().getPinyinSymbols().map { it.symbolKey })
        assertEquals(7, db.getSideSymbolDao().getNumberSymbols().size)

        val clipboard = db.getClipboardDao()
        clipboard.insert(Clipboard("hello", time = 1))
        clipboard.insert(Clipboard("world", time = 2))
        // Inserting content that already exists replaces the earlier row, so the set holds a
        // single "hello", with isKeep 1 and time 3.
        clipboard.insert(Clipboard("hello", isKeep = 1, time = 3))
        assertEquals(setOf(Clipboard("hello", 1, 3), Clipboard("world", 0, 2)), clipboard.getAllClipboard().toSet())
        // Deleting by content removes that row whatever its keep flag.
        clipboard.deleteByContent("hello")
        assertEquals(listOf("world"), clipboard.getAllClipboard().map { it.content })

        val events = db.getSceneEventDao()
        events.insertAll(listOf(SceneEvent("a", 1, 10), SceneEvent("b", 2, 20)))
        // A scene event with an id that already exists overwrites it: "a" goes from 1, 10 to 5,
        // 30.
        events.insert(SceneEvent("a", 5, 30))
        assertEquals(setOf(SceneEvent("a", 5, 30), SceneEvent("b", 2, 20)), events.getAll().toSet())
        // deleteAll takes the rows themselves, so the rows with id "a" are read back first and
        // then passed in.
        events.deleteAll(events.getAll().filter { it.id == "a" })
        assertEquals(listOf("b"), events.getAll().map { it.id })
    }
}
