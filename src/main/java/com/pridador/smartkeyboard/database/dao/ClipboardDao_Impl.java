/*
 * Implements ClipboardDao over a RoomDatabase. It offers an upsert of content, isKeep and time, an
 * entity delete keyed by content, a delete that takes the content string directly, and a read of
 * every row. Each write runs in its own transaction and commits only after its statement finishes.
 * The read turns each cursor row into a Clipboard and closes the cursor in finally.
 */
package com.pridador.smartkeyboard.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pridador.smartkeyboard.database.entry.Clipboard;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the clipBoard table, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardDao_Impl implements ClipboardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Clipboard> __insertionAdapterOfClipboard;

  private final EntityDeletionOrUpdateAdapter<Clipboard> __deletionAdapterOfClipboard;

  // SharedSQLiteStatement reuses one compiled statement when it is free and builds a fresh one
  // when another caller holds it. Each acquire is paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByContent;

  public ClipboardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClipboard = new EntityInsertionAdapter<Clipboard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // isKeep and time are bound as longs; OR REPLACE overwrites an existing row when the new
        // one conflicts on a key.
        return "INSERT OR REPLACE INTO `clipBoard` (`content`,`isKeep`,`time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Clipboard entity) {
        // Indexes 1 to 3 follow the column list in the query above.
        statement.bindString(1, entity.getContent());
        statement.bindLong(2, entity.isKeep());
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__deletionAdapterOfClipboard = new EntityDeletionOrUpdateAdapter<Clipboard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on content only, so deleting an entity removes the row with that text whatever
        // its isKeep or time.
        return "DELETE FROM `clipBoard` WHERE `content` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Clipboard entity) {
        statement.bindString(1, entity.getContent());
      }
    };
    this.__preparedStmtOfDeleteByContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same match as the entity delete, but it takes the text directly, so callers need no
        // Clipboard object.
        return "delete from clipBoard where content = ?";
      }
    };
  }

  @Override
  public void insert(final Clipboard bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClipboard.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Clipboard> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClipboard.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends Clipboard> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfClipboard.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByContent(final String content) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and the outer finally returns the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContent.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, content);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is dropped, so deleting text that is not stored simply changes
        // nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByContent.release(_stmt);
    }
  }

  @Override
  public List<Clipboard> getAllClipboard() {
    final String _sql = "select * from clipBoard";
    // The query takes no bind arguments, and the pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the live cursor is read directly, and the null signal means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on the column order
      // of select *; a missing column throws.
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfIsKeep = CursorUtil.getColumnIndexOrThrow(_cursor, "isKeep");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // getCount sizes the list up front, and an empty table yields an empty list.
      final List<Clipboard> _result = new ArrayList<Clipboard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Clipboard _item;
        final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final int _tmpIsKeep = _cursor.getInt(_cursorIndexOfIsKeep);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // Rows are added in cursor order; the SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _item = new Clipboard(_tmpContent, _tmpIsKeep, _tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
