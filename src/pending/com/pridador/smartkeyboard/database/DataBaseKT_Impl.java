package com.pridador.smartkeyboard.database;

import androidx.room.RoomDatabase;
import androidx.room.i_2;
import androidx.room.q_2;
import androidx.room.y_2;

import b0.g_2;
import b0.h_2;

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

/**
 * Room database with four tables. Each DAO is created lazily and only once per instance.
 */
public final class DataBaseKT_Impl extends DataBaseKT {
	/**
	 * The DAO fields are volatile so the unlocked fast-path reads in the accessors never see a DAO
	 * that is only partly built.
	 */
	public volatile SideSymbolDao _sideSymbolDao;

	public volatile ClipboardDao _clipboardDao;

	public volatile SceneEventDao _sceneEventDao;

	public volatile ChatUserProfileDao _chatUserProfileDao;

	// Tracks changes on all tables of this database.
	@Override
	public q_2 g() {
		final HashMap<String, String> _shadowTables = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new q_2(this, _shadowTables, _viewTables, "side_symbol", "clipboard", "scene_event", "chat_user_profile");
	}

	// Builds the open helper with the schema callbacks (version 5).
	@Override
	public h_2 h(i_2 config) {
		// 5 is the schema version. The first hash passed after this callback must equal the
		// identity_hash written into room_master_table.
		final y_2 _openCallback = new y_2(config, new y_2.b_2(5) {
			// Creates all tables and stores the schema identity hash.
			@Override
			public void a(g_2 db) {
				db.H("CREATE TABLE IF NOT EXISTS `side_symbol` (`symbolKey` TEXT NOT NULL, `symbolValue` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`symbolKey`))");
				// content is the primary key, so identical clipboard text is stored only once.
				db.H("CREATE TABLE IF NOT EXISTS `clipboard` (`content` TEXT NOT NULL, `isKeep` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`content`))");
				db.H("CREATE TABLE IF NOT EXISTS `scene_event` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Only id is NOT
				// NULL, so every profile field may be null.
				db.H("CREATE TABLE IF NOT EXISTS `chat_user_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `persona_key` TEXT, `app` TEXT, `gender` TEXT, `age` TEXT, `intimacy` TEXT, `location` TEXT, `interests` TEXT, `tags` TEXT, `personality` TEXT, `zodiac` TEXT, `occupation` TEXT)");
				db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE with the fixed id 42 keeps exactly one row. The hash here must
				// stay identical to the one passed to the open helper.
				db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3875a3264aa00e913832e40d8f99701a')");
			}

			// Drops all tables and notifies the registered callbacks.
			@Override
			public void b(g_2 db) {
				db.H("DROP TABLE IF EXISTS `side_symbol`");
				db.H("DROP TABLE IF EXISTS `clipboard`");
				db.H("DROP TABLE IF EXISTS `scene_event`");
				db.H("DROP TABLE IF EXISTS `chat_user_profile`");
				// h is null when no callbacks were registered. Every loop here checks for that
				// first.
				final List<? extends RoomDatabase.b_2> _callbacks = DataBaseKT_Impl.this.h;
				if (_callbacks != null) {
					for (RoomDatabase.b_2 _callback : _callbacks) {
						_callback.b(db);
					}
				}
			}

			// Hands the database to every registered callback. Does nothing if there are none.
			@Override
			public void c(g_2 db) {
				final List<? extends RoomDatabase.b_2> _callbacks = DataBaseKT_Impl.this.h;
				if (_callbacks != null) {
					for (RoomDatabase.b_2 _callback : _callbacks) {
						_callback.a(db);
					}
				}
			}

			// Keeps the opened database, sets up change tracking and notifies the callbacks.
			@Override
			public void d(g_2 db) {
				// Stored before the setup step and the callbacks run, so this instance already
				// holds the open database while they execute.
				DataBaseKT_Impl.this.a = db;
				DataBaseKT_Impl.this.x(db);
				final List<? extends RoomDatabase.b_2> _callbacks = DataBaseKT_Impl.this.h;
				if (_callbacks != null) {
					for (RoomDatabase.b_2 _callback : _callbacks) {
						_callback.c(db);
					}
				}
			}

			@Override
			public void f(g_2 db) {
				a0.b_2.a(db);
			}

			@Override
			public void e(g_2 db) {
			}

			// Compares the expected table layouts with the ones found in the database.
			@Override
			public y_2.c_2 g(g_2 db) {
				// The true/false and 1/0 arguments follow the NOT NULL and PRIMARY KEY markings in
				// the CREATE TABLE statements. Changing one side without the other makes this
				// check fail.
				final HashMap<String, a0.d_2.a_2> _columnsSideSymbol = new HashMap<String, a0.d_2.a_2>(3);
				_columnsSideSymbol.put("symbolKey", new a0.d_2.a_2("symbolKey", "TEXT", true, 1, null, 1));
				_columnsSideSymbol.put("symbolValue", new a0.d_2.a_2("symbolValue", "TEXT", true, 0, null, 1));
				_columnsSideSymbol.put("type", new a0.d_2.a_2("type", "TEXT", true, 0, null, 1));
				final HashSet<a0.d_2.c_2> _foreignKeysSideSymbol = new HashSet<a0.d_2.c_2>(0);
				final HashSet<a0.d_2.e_2> _indicesSideSymbol = new HashSet<a0.d_2.e_2>(0);
				final a0.d_2 _infoSideSymbol = new a0.d_2("side_symbol", _columnsSideSymbol, _foreignKeysSideSymbol, _indicesSideSymbol);
				final a0.d_2 _existingSideSymbol = a0.d_2.a(db, "side_symbol");
				// Returns at the first mismatch, so the tables after it are not checked. The
				// message names the table and its entity class.
				if (!_infoSideSymbol.equals(_existingSideSymbol)) {
					return new y_2.c_2(false, "side_symbol(com.pridador.smartkeyboard.database.entry.SideSymbol).\n"
							+ " Expected:\n" + _infoSideSymbol + "\n"
							+ " Found:\n" + _existingSideSymbol);
				}
				final HashMap<String, a0.d_2.a_2> _columnsClipboard = new HashMap<String, a0.d_2.a_2>(3);
				_columnsClipboard.put("content", new a0.d_2.a_2("content", "TEXT", true, 1, null, 1));
				_columnsClipboard.put("isKeep", new a0.d_2.a_2("isKeep", "INTEGER", true, 0, null, 1));
				_columnsClipboard.put("time", new a0.d_2.a_2("time", "INTEGER", true, 0, null, 1));
				final HashSet<a0.d_2.c_2> _foreignKeysClipboard = new HashSet<a0.d_2.c_2>(0);
				final HashSet<a0.d_2.e_2> _indicesClipboard = new HashSet<a0.d_2.e_2>(0);
				final a0.d_2 _infoClipboard = new a0.d_2("clipboard", _columnsClipboard, _foreignKeysClipboard, _indicesClipboard);
				final a0.d_2 _existingClipboard = a0.d_2.a(db, "clipboard");
				if (!_infoClipboard.equals(_existingClipboard)) {
					return new y_2.c_2(false, "clipboard(com.pridador.smartkeyboard.database.entry.Clipboard).\n"
							+ " Expected:\n" + _infoClipboard + "\n"
							+ " Found:\n" + _existingClipboard);
				}
				final HashMap<String, a0.d_2.a_2> _columnsSceneEvent = new HashMap<String, a0.d_2.a_2>(3);
				_columnsSceneEvent.put("id", new a0.d_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsSceneEvent.put("count", new a0.d_2.a_2("count", "INTEGER", true, 0, null, 1));
				_columnsSceneEvent.put("time", new a0.d_2.a_2("time", "INTEGER", true, 0, null, 1));
				final HashSet<a0.d_2.c_2> _foreignKeysSceneEvent = new HashSet<a0.d_2.c_2>(0);
				final HashSet<a0.d_2.e_2> _indicesSceneEvent = new HashSet<a0.d_2.e_2>(0);
				final a0.d_2 _infoSceneEvent = new a0.d_2("scene_event", _columnsSceneEvent, _foreignKeysSceneEvent, _indicesSceneEvent);
				final a0.d_2 _existingSceneEvent = a0.d_2.a(db, "scene_event");
				if (!_infoSceneEvent.equals(_existingSceneEvent)) {
					return new y_2.c_2(false, "scene_event(com.pridador.smartkeyboard.database.entry.SceneEvent).\n"
							+ " Expected:\n" + _infoSceneEvent + "\n"
							+ " Found:\n" + _existingSceneEvent);
				}
				// Capacity 13 matches the 13 columns of chat_user_profile.
				final HashMap<String, a0.d_2.a_2> _columnsChatUserProfile = new HashMap<String, a0.d_2.a_2>(13);
				_columnsChatUserProfile.put("id", new a0.d_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsChatUserProfile.put("nickname", new a0.d_2.a_2("nickname", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("persona_key", new a0.d_2.a_2("persona_key", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("app", new a0.d_2.a_2("app", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("gender", new a0.d_2.a_2("gender", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("age", new a0.d_2.a_2("age", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("intimacy", new a0.d_2.a_2("intimacy", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("location", new a0.d_2.a_2("location", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("interests", new a0.d_2.a_2("interests", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("tags", new a0.d_2.a_2("tags", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("personality", new a0.d_2.a_2("personality", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("zodiac", new a0.d_2.a_2("zodiac", "TEXT", false, 0, null, 1));
				_columnsChatUserProfile.put("occupation", new a0.d_2.a_2("occupation", "TEXT", false, 0, null, 1));
				final HashSet<a0.d_2.c_2> _foreignKeysChatUserProfile = new HashSet<a0.d_2.c_2>(0);
				final HashSet<a0.d_2.e_2> _indicesChatUserProfile = new HashSet<a0.d_2.e_2>(0);
				final a0.d_2 _infoChatUserProfile = new a0.d_2("chat_user_profile", _columnsChatUserProfile, _foreignKeysChatUserProfile, _indicesChatUserProfile);
				final a0.d_2 _existingChatUserProfile = a0.d_2.a(db, "chat_user_profile");
				if (!_infoChatUserProfile.equals(_existingChatUserProfile)) {
					return new y_2.c_2(false, "chat_user_profile(com.pridador.smartkeyboard.database.entry.ChatUserProfile).\n"
							+ " Expected:\n" + _infoChatUserProfile + "\n"
							+ " Found:\n" + _existingChatUserProfile);
				}
				// Reached only when all four tables match what is expected.
				return new y_2.c_2(true, null);
			}
		}, "3875a3264aa00e913832e40d8f99701a", "5bf4933099c40d1a2cf33be80170d7f6");
		final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
		final h_2 _helper = config.c.a(_sqliteConfig);
		return _helper;
	}

	@Override
	public List<Z.a_2> j(Map<Class<Object>, Object> autoMigrationSpecsMap) {
		// No auto-migrations: both this list and the spec set below are always empty.
		final List<Z.a_2> _autoMigrations = new ArrayList<Z.a_2>();
		return _autoMigrations;
	}

	@Override
	public Set<Class<Object>> p() {
		final Set<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
		return _autoMigrationSpecs;
	}

	@Override
	public Map<Class<?>, List<Class<?>>> q() {
		final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		// Keys are the DAO interface types that the accessors below return. Each value lists the
		// converter classes that DAO needs.
		_typeConvertersMap.put(SideSymbolDao.class, SideSymbolDao_Impl.i());
		_typeConvertersMap.put(ClipboardDao.class, ClipboardDao_Impl.i());
		_typeConvertersMap.put(SceneEventDao.class, SceneEventDao_Impl.i());
		_typeConvertersMap.put(ChatUserProfileDao.class, ChatUserProfileDao_Impl.j());
		return _typeConvertersMap;
	}

	@Override
	public SideSymbolDao sideSymbolDao() {
		// Double-checked creation. The unlocked read serves the common case, and the second check
		// under the lock makes sure racing threads still get one shared instance.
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
	public ClipboardDao clipboardDao() {
		// Uses the same lazy single-instance pattern as sideSymbolDao().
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
	public SceneEventDao sceneEventDao() {
		// Uses the same lazy single-instance pattern as sideSymbolDao().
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
	public ChatUserProfileDao chatUserProfileDao() {
		// Uses the same lazy single-instance pattern as sideSymbolDao().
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
