/*
 * Implements ChatUserProfileDao over a RoomDatabase using two adapters built once in the
 * constructor: an upsert of thirteen profile columns and a delete keyed by id. Each public write
 * opens a transaction, runs its adapter, marks success and ends the transaction in finally. If the
 * write throws, the batch is rolled back. The interests and tags lists become JSON text through
 * ListStringConverter before binding, and every nullable string goes through bindText.
 */
package com.pridador.smartkeyboard.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.pridador.smartkeyboard.database.converter.ListStringConverter;
import com.pridador.smartkeyboard.database.entry.ChatUserProfile;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the chat_user_profile table, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserProfileDao_Impl implements ChatUserProfileDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insert and insertAll call.
  private final EntityInsertionAdapter<ChatUserProfile> __insertionAdapterOfChatUserProfile;

  private final ListStringConverter __listStringConverter = new ListStringConverter();

  private final EntityDeletionOrUpdateAdapter<ChatUserProfile> __deletionAdapterOfChatUserProfile;

  public ChatUserProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatUserProfile = new EntityInsertionAdapter<ChatUserProfile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id, while any other
        // id conflicts with, and under OR REPLACE replaces, the row that has it. For example, a
        // profile with id 0 gets a fresh row, and one with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `chat_user_profile` (`id`,`nickname`,`persona_key`,`app`,`gender`,`age`,`intimacy`,`location`,`interests`,`tags`,`personality`,`zodiac`,`occupation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatUserProfile entity) {
        // Placeholder indexes start at 1 and follow the column list in the query above, so adding
        // a column means shifting every later index.
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getNickname());
        bindText(statement, 3, entity.getPersona_key());
        bindText(statement, 4, entity.getApp());
        bindText(statement, 5, entity.getGender());
        bindText(statement, 6, entity.getAge());
        bindText(statement, 7, entity.getIntimacy());
        bindText(statement, 8, entity.getLocation());
        // A null list binds SQL NULL without reaching the converter; a non-null list is stored as
        // whatever listToJson returns.
        bindText(statement, 9, entity.getInterests() == null ? null : __listStringConverter.listToJson(entity.getInterests()));
        bindText(statement, 10, entity.getTags() == null ? null : __listStringConverter.listToJson(entity.getTags()));
        bindText(statement, 11, entity.getPersonality());
        bindText(statement, 12, entity.getZodiac());
        bindText(statement, 13, entity.getOccupation());
      }
    };
    this.__deletionAdapterOfChatUserProfile = new EntityDeletionOrUpdateAdapter<ChatUserProfile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the entity's id is used to find the row; its other fields are ignored.
        return "DELETE FROM `chat_user_profile` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatUserProfile entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Null becomes SQL NULL through bindNull, and any other value is bound as text.
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final ChatUserProfile bean) {
    // Throws if called while a coroutine transaction holds the database, because this method
    // blocks its thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful before endTransaction, the insert would be rolled back.
      __insertionAdapterOfChatUserProfile.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ChatUserProfile> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any row fails to insert, none of the rows are
      // kept.
      __insertionAdapterOfChatUserProfile.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends ChatUserProfile> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple deletes each profile by its id, and an id that is not stored deletes
      // nothing.
      __deletionAdapterOfChatUserProfile.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The database builder need not supply any converter, since ListStringConverter is created
    // directly as a field.
    return Collections.emptyList();
  }
}
