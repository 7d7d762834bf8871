/*
 * Provides the Room store for four tables, sideSymbol, clipBoard, scene_event and
 * chat_user_profile, at schema version 5. Room calls createOpenHelper to get a SQLite helper. Its
 * delegate creates the tables, drops them on destructive migration, checks the live layout against
 * the expected one, and on open records the database and starts change tracking.
 * createInvalidationTracker names the same four tables so changes to them can be reported to
 * observers. The four DAO getters share one lock on this instance, and each builds its
 * implementation at most once.
 */
package com.pridador.smartkeyboard.database;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pridador.smartkeyboard.database.dao.ChatUserProfileDao;
import com.pridador.smartkeyboard.database.dao.ChatUserProfileDao_Impl;
import com.pridador.smartkeyboard.database.dao.ClipboardDao;
import com.pridador.smartkeyboard.database.dao.ClipboardDao_Impl;
import com.pridador.smartkeyboard.database.dao.SceneEventDao;
import com.pridador.smartkeyboard.database.dao.SceneEventDao_Impl;
import com.pridador.smartkeyboard.database.dao.SideSymbolDao;
import com.pridador.smartkeyboard.database.dao.SideSymbolDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataBaseKT_Impl extends DataBaseKT {
	/**
	 * Each DAO field is volatile so the unlocked first read in its getter sees a fully built
	 * instance published by another thread. Null means the DAO has not been created yet.
	 */
	public volatile SideSymbolDao _sideSymbolDao;

	public volatile ClipboardDao _clipboardDao;

	public volatile SceneEventDao _sceneEventDao;

	public volatile ChatUserProfileDao _chatUserProfileDao;

	// Tracks changes on all tables of this database.
	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// No shadow tables and no views exist, so both maps stay empty. The table names listed
		// after them must match those made in createAllTables, or changes to a missing table go
		// unreported.
		final HashMap<String, String> _shadowTables = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTables, _viewTables, "sideSymbol", "clipBoard", "scene_event", "chat_user_profile");
	}

	// Builds the open helper with the schema callbacks (version 5).
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The 5 is the schema version Room compares with the stored one to choose between
		// creating, migrating or rebuilding. The first hash after the delegate must equal the
		// identity_hash written into room_master_table.
		final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
			// Creates all tables and stores the schema identity hash.
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// sideSymbol is keyed by symbolKey alone, so two rows with the same key cannot
				// coexist whatever their type.
				db.execSQL("CREATE TABLE IF NOT EXISTS `sideSymbol` (`symbolKey` TEXT NOT NULL, `symbolValue` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`symbolKey`))");
				// clipBoard uses the clip text itself as primary key, so any given content can be
				// stored only once.
				db.execSQL("CREATE TABLE IF NOT EXISTS `clipBoard` (`content` TEXT NOT NULL, `isKeep` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`content`))");
				// scene_event is keyed by its text id, so there is one row per id.
				db.execSQL("CREATE TABLE IF NOT EXISTS `scene_event` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Only chat_user_profile gets a generated key. AUTOINCREMENT makes SQLite assign
				// rising ids that are not reused after deletes, and every other column is nullable
				// TEXT.
				db.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `persona_key` TEXT, `app` TEXT, `gender` TEXT, `age` TEXT, `intimacy` TEXT, `location` TEXT, `interests` TEXT, `tags` TEXT, `personality` TEXT, `zodiac` TEXT, `occupation` TEXT)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE with the fixed id 42 keeps room_master_table at one row, whose
				// identity_hash lets Room spot on later opens that the stored schema differs from
				// the one expected here.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3875a3264aa00e913832e40d8f99701a')");
			}

			// Drops all tables and notifies the registered callbacks.
			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `sideSymbol`");
				db.execSQL("DROP TABLE IF EXISTS `clipBoard`");
				db.execSQL("DROP TABLE IF EXISTS `scene_event`");
				db.execSQL("DROP TABLE IF EXISTS `chat_user_profile`");
				// mCallbacks is null when no callbacks were registered. Every loop here checks for
				// that first.
				final List<? extends RoomDatabase.Callback> _callbacks = DataBaseKT_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onDestructiveMigration(db);
					}
				}
			}

			// Forwards first-time creation to the registered callbacks; the tables themselves are
			// made in createAllTables.
			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				final List<? extends RoomDatabase.Callback> _callbacks = DataBaseKT_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onCreate(db);
					}
				}
			}

			// Keeps the opened database, sets up change tracking and notifies the callbacks.
			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				// mDatabase is set before the tracker is initialised and before any callback runs,
				// so code reached from onOpen callbacks already sees the open database.
				DataBaseKT_Impl.this.mDatabase = db;
				DataBaseKT_Impl.this.internalInitInvalidationTracker(db);
				final List<? extends RoomDatabase.Callback> _callbacks = DataBaseKT_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(db);
					}
				}
			}

			// Before migrations run, any FTS sync triggers are dropped. The empty shadow-table map
			// shows this schema has none of its own.
			@Override
			public void onPreMigrate(SupportSQLiteDatabase db) {
				DBUtil.dropFtsSyncTriggers(db);
			}

			// Left empty: no work is done after migrating these tables.
			@Override
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}

			// Compares the expected table layouts with the ones found in the database.
			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				// Each column is given by name, declared type, not-null flag and primary-key
				// position (1 for the single key column, 0 otherwise). These must mirror the
				// CREATE TABLE statements above exactly, or validation fails.
				final HashMap<String, TableInfo.Column> _columnsSideSymbol = new HashMap<String, TableInfo.Column>(3);
				_columnsSideSymbol.put("symbolKey", new TableInfo.Column("symbolKey", "TEXT", true, 1, null, 1));
				_columnsSideSymbol.put("symbolValue", new TableInfo.Column("symbolValue", "TEXT", true, 0, null, 1));
				_columnsSideSymbol.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSideSymbol = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesSideSymbol = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoSideSymbol = new TableInfo("sideSymbol", _columnsSideSymbol, _foreignKeysSideSymbol, _indicesSideSymbol);
				// TableInfo.read builds the same kind of description from the live database, so
				// the two can be compared with equals.
				final TableInfo _existingSideSymbol = TableInfo.read(db, "sideSymbol");
				// The first table that does not match ends validation with a message showing the
				// expected and found layouts; later tables are not checked.
				if (!_infoSideSymbol.equals(_existingSideSymbol)) {
					return new RoomOpenHelper.ValidationResult(false, "sideSymbol(com.pridador.smartkeyboard.database.entry.SideSymbol).\n"
							+ " Expected:\n" + _infoSideSymbol + "\n"
							+ " Found:\n" + _existingSideSymbol);
				}
				final HashMap<String, TableInfo.Column> _columnsClipboard = new HashMap<String, TableInfo.Column>(3);
				_columnsClipboard.put("content", new TableInfo.Column("content", "TEXT", true, 1, null, 1));
				_columnsClipboard.put("isKeep", new TableInfo.Column("isKeep", "INTEGER", true, 0, null, 1));
				_columnsClipboard.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysClipboard = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesClipboard = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoClipboard = new TableInfo("clipBoard", _columnsClipboard, _foreignKeysClipboard, _indicesClipboard);
				final TableInfo _existingClipboard = TableInfo.read(db, "clipBoard");
				if (!_infoClipboard.equals(_existingClipboard)) {
					return new RoomOpenHelper.ValidationResult(false, "clipBoard(com.pridador.smartkeyboard.database.entry.Clipboard).\n"
							+ " Expected:\n" + _infoClipboard + "\n"
							+ " Found:\n" + _existingClipboard);
				}
				final HashMap<String, TableInfo.Column> _columnsSceneEvent = new HashMap<String, TableInfo.Column>(3);
				_columnsSceneEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsSceneEvent.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
				_columnsSceneEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysSceneEvent = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesSceneEvent = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoSceneEvent = new TableInfo("scene_event", _columnsSceneEvent, _foreignKeysSceneEvent, _indicesSceneEvent);
				final TableInfo _existingSceneEvent = TableInfo.read(db, "scene_event");
				if (!_infoSceneEvent.equals(_existingSceneEvent)) {
					return new RoomOpenHelper.ValidationResult(false, "scene_event(com.pridador.smartkeyboard.database.entry.SceneEvent).\n"
							+ " Expected:\n" + _infoSceneEvent + "\n"
							+ " Found:\n" + _existingSceneEvent);
				}
				// id is the only not-null column here. The other twelve are nullable TEXT,
				// matching the CREATE statement.
				final HashMap<String, TableInfo.Column> _columnsChatUserProfile = new HashMap<String, TableInfo.Column>(13);
				_columnsChatUserProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				_columnsChatUserProfile.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("persona_key", new TableInfo.Column("persona_key", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("intimacy", new TableInfo.Column("intimacy", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("personality", new TableInfo.Column("personality", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("zodiac", new TableInfo.Column("zodiac", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysChatUserProfile = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesChatUserProfile = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoChatUserProfile = new TableInfo("chat_user_profile", _columnsChatUserProfile, _foreignKeysChatUserProfile, _indicesChatUserProfile);
				final TableInfo _existingChatUserProfile = TableInfo.read(db, "chat_user_profile");
				if (!_infoChatUserProfile.equals(_existingChatUserProfile)) {
					return new RoomOpenHelper.ValidationResult(false, "chat_user_profile(com.pridador.smartkeyboard.database.entry.ChatUserProfile).\n"
							+ " Expected:\n" + _infoChatUserProfile + "\n"
							+ " Found:\n" + _existingChatUserProfile);
				}
				// Reached only when all four tables match.
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "3875a3264aa00e913832e40d8f99701a", "5bf4933099c40d1a2cf33be80170d7f6");
		// The helper takes the database name and context from Room's configuration and is built by
		// the factory it supplies, with the callback above handling create, open, migrate and
		// validate.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	// Empties every table in one transaction, then compacts the file.
	@Override
	public void clearAllTables() {
		// Throws when called on the main thread, since the deletes and the VACUUM below block on
		// disk I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All four deletes share one transaction, so either every table is emptied or, if a
			// statement fails, the rows are kept.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `sideSymbol`");
			_db.execSQL("DELETE FROM `clipBoard`");
			_db.execSQL("DELETE FROM `scene_event`");
			_db.execSQL("DELETE FROM `chat_user_profile`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// A full WAL checkpoint first writes pending changes into the main file so the VACUUM
			// can shrink it. The cursor is closed at once because only the side effect is wanted.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction. If the caller had its own transaction open
			// around this call, the one ended above was only nested, and the compaction is
			// skipped.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	/**
	 * No auto-migrations are declared; a new empty list is returned on each call.
	 */
	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		final List<Migration> _autoMigrations = new ArrayList<Migration>();
		return _autoMigrations;
	}

	/**
	 * Likewise no auto-migration spec classes are required, so the set is always empty.
	 */
	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
		return _autoMigrationSpecs;
	}

	/**
	 * Maps each DAO interface to the type converter classes its implementation reports needing, so
	 * Room can supply or check them.
	 */
	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(SideSymbolDao.class, SideSymbolDao_Impl.getRequiredConverters());
		_typeConvertersMap.put(ClipboardDao.class, ClipboardDao_Impl.getRequiredConverters());
		_typeConvertersMap.put(SceneEventDao.class, SceneEventDao_Impl.getRequiredConverters());
		_typeConvertersMap.put(ChatUserProfileDao.class, ChatUserProfileDao_Impl.getRequiredConverters());
		return _typeConvertersMap;
	}

	/**
	 * Double-checked locking: the fast path returns an already built DAO without locking.
	 * Otherwise the null check is repeated under the lock on this instance, so two racing threads
	 * still create only one SideSymbolDao_Impl.
	 */
	@Override
	public SideSymbolDao getSideSymbolDao() {
		if (_sideSymbolDao != null) {
			return _sideSymbolDao;
		} else {
			synchronized(this) {
				if(_sideSymbolDao == null) {
					_sideSymbolDao = new SideSymbolDao_Impl(this);
				}
				return _sideSymbolDao;
			}
		}
	}

	@Override
	public ClipboardDao getClipboardDao() {
		// Uses the same lazy single-instance pattern as getSideSymbolDao().
		if (_clipboardDao != null) {
			return _clipboardDao;
		} else {
			synchronized(this) {
				if(_clipboardDao == null) {
					_clipboardDao = new ClipboardDao_Impl(this);
				}
				return _clipboardDao;
			}
		}
	}

	@Override
	public SceneEventDao getSceneEventDao() {
		// Uses the same lazy single-instance pattern as getSideSymbolDao().
		if (_sceneEventDao != null) {
			return _sceneEventDao;
		} else {
			synchronized(this) {
				if(_sceneEventDao == null) {
					_sceneEventDao = new SceneEventDao_Impl(this);
				}
				return _sceneEventDao;
			}
		}
	}

	@Override
	public ChatUserProfileDao getChatUserProfileDao() {
		// Uses the same lazy single-instance pattern as getSideSymbolDao().
		if (_chatUserProfileDao != null) {
			return _chatUserProfileDao;
		} else {
			synchronized(this) {
				if(_chatUserProfileDao == null) {
					_chatUserProfileDao = new ChatUserProfileDao_Impl(this);
				}
				return _chatUserProfileDao;
			}
		}
	}
}
