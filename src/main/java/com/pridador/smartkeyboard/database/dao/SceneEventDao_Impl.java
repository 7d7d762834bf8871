/*
 * Implements SceneEventDao over a RoomDatabase for scene_event rows that hold a text id, an int
 * count and a long time. Inserts use OR REPLACE, deletes match on id, and getAll reads every row
 * into SceneEvent objects. Each write runs in its own transaction and commits only when the
 * statement finishes. No statement here adds to count; callers write whole rows with the count
 * already computed.
 */
package com.pridador.smartkeyboard.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pridador.smartkeyboard.database.entry.SceneEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the scene_event table, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneEventDao_Impl implements SceneEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SceneEvent> __insertionAdapterOfSceneEvent;

  private final EntityDeletionOrUpdateAdapter<SceneEvent> __deletionAdapterOfSceneEvent;

  public SceneEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneEvent = new EntityInsertionAdapter<SceneEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is bound as given, with no nullif, so the caller supplies it. Inserting an id that
        // conflicts with a stored row replaces that row's count and time.
        return "INSERT OR REPLACE INTO `scene_event` (`id`,`count`,`time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SceneEvent entity) {
        // Indexes 1 to 3 follow the column list in the query.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getCount());
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__deletionAdapterOfSceneEvent = new EntityDeletionOrUpdateAdapter<SceneEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only id is matched, so the passed entity's count and time are ignored.
        return "DELETE FROM `scene_event` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SceneEvent entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final SceneEvent bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is kept only if setTransactionSuccessful runs before endTransaction.
      __insertionAdapterOfSceneEvent.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SceneEvent> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway leaves none of it.
      __insertionAdapterOfSceneEvent.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends SceneEvent> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by id inside the shared transaction.
      __deletionAdapterOfSceneEvent.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SceneEvent> getAll() {
    final String _sql = "SELECT * FROM scene_event";
    // The query takes no arguments, and the pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // An empty table returns an empty list.
      final List<SceneEvent> _result = new ArrayList<SceneEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SceneEvent _item;
        final String _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // Values are passed in constructor order: id, count, time.
        _item = new SceneEvent(_tmpId, _tmpCount, _tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
