/*
 * Implements SideSymbolDao over a RoomDatabase for sideSymbol rows of symbolKey, symbolValue and
 * type text. Inserts and deletes each run in their own transaction. Two reads select the rows
 * whose type is 'pinyin' or 'number' and share a private __query helper that maps a cursor to
 * SideSymbol objects. Rows of any other type can be stored, but neither read returns them.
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
import com.pridador.smartkeyboard.database.entry.SideSymbol;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the sideSymbol table, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SideSymbolDao_Impl implements SideSymbolDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SideSymbol> __insertionAdapterOfSideSymbol;

  private final EntityDeletionOrUpdateAdapter<SideSymbol> __deletionAdapterOfSideSymbol;

  public SideSymbolDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSideSymbol = new EntityInsertionAdapter<SideSymbol>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All three columns are bound as text in the order of this column list.
        return "INSERT OR REPLACE INTO `sideSymbol` (`symbolKey`,`symbolValue`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SideSymbol entity) {
        statement.bindString(1, entity.getSymbolKey());
        statement.bindString(2, entity.getSymbolValue());
        statement.bindString(3, entity.getType());
      }
    };
    this.__deletionAdapterOfSideSymbol = new EntityDeletionOrUpdateAdapter<SideSymbol>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletion matches symbolKey alone, and the entity's symbolValue and type are not
        // consulted.
        return "DELETE FROM `sideSymbol` WHERE `symbolKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SideSymbol entity) {
        // Only the key is bound, because it is the only placeholder in the delete.
        statement.bindString(1, entity.getSymbolKey());
      }
    };
  }

  @Override
  public void insert(final SideSymbol bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is kept only when setTransactionSuccessful runs before endTransaction.
      __insertionAdapterOfSideSymbol.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SideSymbol> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so an error leaves none of it.
      __insertionAdapterOfSideSymbol.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends SideSymbol> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its symbolKey inside the shared transaction.
      __deletionAdapterOfSideSymbol.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SideSymbol> getPinyinSymbols() {
    // The type is written into the SQL text, so no argument is bound; the helper acquires the
    // query with zero arguments.
    return __query("SELECT * FROM sideSymbol where type = 'pinyin'");
  }

  @Override
  public List<SideSymbol> getNumberSymbols() {
    // Same path as getPinyinSymbols, with 'number' as the fixed type.
    return __query("SELECT * FROM sideSymbol where type = 'number'");
  }

  // Serves both typed reads. It accepts only SQL without placeholders, since it acquires zero bind
  // arguments.
  private List<SideSymbol> __query(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and a missing column throws.
      final int _cursorIndexOfSymbolKey = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolKey");
      final int _cursorIndexOfSymbolValue = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolValue");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // A type with no rows returns an empty list.
      final List<SideSymbol> _result = new ArrayList<SideSymbol>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SideSymbol _item;
        final String _tmpSymbolKey = _cursor.getString(_cursorIndexOfSymbolKey);
        final String _tmpSymbolValue = _cursor.getString(_cursorIndexOfSymbolValue);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        // Values are passed in constructor order: key, value, type.
        _item = new SideSymbol(_tmpSymbolKey, _tmpSymbolValue, _tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, and the query object is then released for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
