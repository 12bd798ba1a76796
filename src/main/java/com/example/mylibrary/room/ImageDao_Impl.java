/*
 * Implements ImageDao on a RoomDatabase. Inserts and deletes use statements that are prepared once
 * in the constructor, and selectAll reads every row into ImageEntity objects. A write is kept only
 * if setTransactionSuccessful runs before endTransaction; otherwise it is rolled back. The delete
 * statement is shared between calls, so it is acquired before each use and released in a finally
 * block. Every method first asserts that it is not running inside a suspending transaction.
 */
package com.example.mylibrary.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the `image` table. Writes run in their own transaction, or join the caller's if
 * one is open.
 */
public final class ImageDao_Impl implements ImageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an ImageEntity to the three placeholders in the order id, url, name, and is reused for
    // every insert.
    this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so the table assigns the key; a row with the
        // same key is replaced.
        return "INSERT OR REPLACE INTO `image` (`id`,`url`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ImageEntity value) {
        // An ImageEntity built with the two-argument constructor carries id 0 here, which the
        // query turns into a newly assigned key.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from image where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ImageEntity imageEntity) {
    // Throws IllegalStateException when called from within a suspending transaction, because this
    // blocking call does not belong to it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageEntity.insert(imageEntity);
      // Without this call, the endTransaction in finally rolls the insert back, so an exception
      // thrown by insert discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the one cached statement when it is free, and the outer finally returns it
    // for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // An id that matches no row deletes nothing and does not throw.
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ImageEntity> selectAll() {
    final String _sql = "select * from image order by `id` asc";
    // The count is zero because the query has no placeholders, and the pooled query object is
    // released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false leaves the cursor as the database returns it instead of copying it first, and
    // no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, and the lookup throws if a
      // column is missing, so a schema change fails loudly instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized by the row count, so it does not grow while filling; an empty table
      // gives an empty list, never null.
      final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new ImageEntity(_tmpId,_tmpUrl,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no TypeConverters; ImageDataBase_Impl reports it
   * under the ImageDao key.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
