/*
 * Declares the keyboard's Room database over four entity tables and builds one shared instance
 * named ime_db. Databases at version 2, 3 or 4 are upgraded to version 5 by chained migrations.
 * These migrations drop two old tables, then add scene_event, then chat_user_profile. When the
 * database is first created, a callback seeds the side-symbol table off the main thread through
 * insertDefaultSymbols, which writes back through the shared instance and its DAO.
 */
package com.pridador.smartkeyboard.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pridador.smartkeyboard.database.converter.ListStringConverter
import com.pridador.smartkeyboard.database.dao.ChatUserProfileDao
import com.pridador.smartkeyboard.database.dao.ClipboardDao
import com.pridador.smartkeyboard.database.dao.SceneEventDao
import com.pridador.smartkeyboard.database.dao.SideSymbolDao
import com.pridador.smartkeyboard.database.entry.ChatUserProfile
import com.pridador.smartkeyboard.database.entry.Clipboard
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.database.entry.SideSymbol
import com.pridador.smartkeyboard.utils.thread.ThreadPoolUtils
import com.tools.base.BaseApplication

@Database(
    entities = [SideSymbol::class, Clipboard::class, SceneEvent::class, ChatUserProfile::class],
    version = 5,
    exportSchema = false
)
/**
 * Registers the JSON list converter for every entity and DAO here, so List<String> fields are
 * stored as text.
 */
@TypeConverters(ListStringConverter::class)
abstract class DataBaseKT : RoomDatabase() {

    abstract fun getSideSymbolDao(): SideSymbolDao
    abstract fun getClipboardDao(): ClipboardDao
    abstract fun getSceneEventDao(): SceneEventDao
    abstract fun getChatUserProfileDao(): ChatUserProfileDao

    companion object {
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS usedSymbol")
                db.execSQL("DROP TABLE IF EXISTS phrase")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Room checks the migrated table against the SceneEvent entity after the upgrade,
                // so these column names, types and NOT NULL flags must match its fields.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS scene_event (
                        id TEXT NOT NULL PRIMARY KEY,
                        count INTEGER NOT NULL,
                        time INTEGER NOT NULL
                    )
                """.trimIndent()
                )
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each column must match the ChatUserProfile entity, because Room validates the
                // table after migrating; every column except id is nullable text.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS chat_user_profile (
                        id INTEGER NOT NULL PRIMARY KEY,
                        nickname TEXT,
                        persona_key TEXT,
                        app TEXT,
                        gender TEXT,
                        age TEXT,
                        intimacy TEXT,
                        location TEXT,
                        interests TEXT,
                        tags TEXT,
                        personality TEXT,
                        zodiac TEXT,
                        occupation TEXT
                    )
                """.trimIndent()
                )
            }
        }

        /**
         * Built eagerly the first time the companion is touched, so the application context must
         * already exist; allowMainThreadQueries lets DAO calls run on the UI thread.
         */
        val instance: DataBaseKT =
            Room.databaseBuilder(BaseApplication.getAppContext(), DataBaseKT::class.java, "ime_db")
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when the database file is created fresh, not after a migration, so
                    // upgraded databases are not seeded from here.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // 在后台线程写入默认的侧边符号
                        ThreadPoolUtils.execute { insertDefaultSymbols() }
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                }).build()

        /**
         * Seeds eight punctuation marks as pinyin symbols, which is the SideSymbol default type,
         * and seven operators as number symbols, using each mark as both key and value; because
         * inserts use REPLACE, a repeat call rewrites the same rows.
         */
        fun insertDefaultSymbols() {
            instance.getSideSymbolDao().insertAll(
                listOf(
                    "，","。","？","！","……","：","；","."
                ).map {
                    SideSymbol(it, it,)
                }
            )
            instance.getSideSymbolDao().insertAll(
                listOf(
                    "%","/","-","+","*","#","@"
                ).map {
                    SideSymbol(it, it, "number")
                }
            )
        }
    }

}
