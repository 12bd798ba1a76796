/*
 * Stores and reads memos and tabs in two SQLite tables, memo and tabList, through Room. The
 * constructor builds an insert adapter for each entity, an update adapter for memos, and one
 * reusable statement for each fixed write query. Each write method runs one of these inside its
 * own transaction; each read binds its arguments to a pooled query, walks the cursor and builds
 * entity objects column by column. Both tables carry a status column: the soft deletes set it to
 * 0, the recover methods set it to 1, the "true" deletes remove rows outright, and the selects
 * return only rows whose status equals the caller's value.
 */
package com.evraria.module_main.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evraria.module_main.entity.MemoEntity;
import com.evraria.module_main.entity.TabList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TextDao on top of one RoomDatabase; every public method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
public final class TextDao_Impl implements TextDao {
  /**
   * Database that every adapter and shared statement below is built against; it also opens,
   * commits and ends the transactions used by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes a MemoEntity with INSERT OR IGNORE, so a row that breaks a constraint, such as a
   * duplicate id, is dropped without an exception.
   */
  private final EntityInsertionAdapter<MemoEntity> __insertionAdapterOfMemoEntity;

  /**
   * Same insert-or-ignore behaviour as the memo adapter, for the three-column tabList table.
   */
  private final EntityInsertionAdapter<TabList> __insertionAdapterOfTabList;

  /**
   * Rewrites every column of the memo row whose id matches the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<MemoEntity> __updateAdapterOfMemoEntity;

  /**
   * Each SharedSQLiteStatement compiles its query once and hands it out through acquire; every
   * acquire below is paired with a release in a finally block so the statement can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Soft delete: sets status to 0 for one memo and keeps the row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Hard delete: removes one memo row, so it can no longer be recovered by recoverById.
   */
  private final SharedSQLiteStatement __preparedStmtOfTrueDeleteById;

  /**
   * Undoes the soft delete by setting the memo's status back to 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfRecoverById;

  /**
   * Tab counterparts of the memo statements: soft delete by id or by tag, hard delete by id,
   * recover by id, and a tag rename.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTabById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTabByTab;

  private final SharedSQLiteStatement __preparedStmtOfTrueDeleteTabById;

  private final SharedSQLiteStatement __preparedStmtOfRecoverTabById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTabByTab;

  /**
   * All adapters and statements are created here, once per DAO instance.
   */
  public TextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemoEntity = new EntityInsertionAdapter<MemoEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL and leaves any other id unchanged, e.g. 5 stays
        // 5. The column list fixes the placeholder order that bind must follow.
        return "INSERT OR IGNORE INTO `memo` (`id`,`title`,`tag`,`content`,`background`,`startTime`,`notifyTime`,`titleMargin`,`contentMargin`,`titleSize`,`contentSize`,`titleColor`,`contentColor`,`titleAlpha`,`contentAlpha`,`titleGravity`,`contentGravity`,`titleStyle`,`contentStyle`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemoEntity value) {
        // Positions 1 to 20 follow the column list in createQuery exactly; changing either one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL rather than passed to bindString, so null
        // fields are stored as NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackground());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getNotifyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotifyTime());
        }
        // Margins are bound as integers and sizes as doubles, widened from the float values read
        // back in the selects.
        stmt.bindLong(8, value.getTitleMargin());
        stmt.bindLong(9, value.getContentMargin());
        stmt.bindDouble(10, value.getTitleSize());
        stmt.bindDouble(11, value.getContentSize());
        if (value.getTitleColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitleColor());
        }
        if (value.getContentColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentColor());
        }
        stmt.bindDouble(14, value.getTitleAlpha());
        stmt.bindDouble(15, value.getContentAlpha());
        if (value.getTitleGravity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitleGravity());
        }
        if (value.getContentGravity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContentGravity());
        }
        if (value.getTitleStyle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTitleStyle());
        }
        if (value.getContentStyle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContentStyle());
        }
        // Status is the flag the soft-delete, recover and select statements compare against: 0
        // after deleteById, 1 after recoverById.
        stmt.bindLong(20, value.getStatus());
      }
    };
    this.__insertionAdapterOfTabList = new EntityInsertionAdapter<TabList>(__db) {
      @Override
      protected String createQuery() {
        // Same id handling as the memo insert. An id of 0 is bound as NULL, and a conflicting row
        // is ignored.
        return "INSERT OR IGNORE INTO `tabList` (`id`,`tag`,`status`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TabList value) {
        // Positions 1 to 3 match the column order id, tag, status.
        stmt.bindLong(1, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        stmt.bindLong(3, value.getStatus());
      }
    };
    this.__updateAdapterOfMemoEntity = new EntityDeletionOrUpdateAdapter<MemoEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. The exception leaves updateById before
        // setTransactionSuccessful, so its transaction is rolled back. If no row has the id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `memo` SET `id` = ?,`title` = ?,`tag` = ?,`content` = ?,`background` = ?,`startTime` = ?,`notifyTime` = ?,`titleMargin` = ?,`contentMargin` = ?,`titleSize` = ?,`contentSize` = ?,`titleColor` = ?,`contentColor` = ?,`titleAlpha` = ?,`contentAlpha` = ?,`titleGravity` = ?,`contentGravity` = ?,`titleStyle` = ?,`contentStyle` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MemoEntity value) {
        // The SET clause rewrites id as well. Because position 1 and the WHERE key at position 21
        // both come from getId, the id itself never changes.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackground());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getNotifyTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotifyTime());
        }
        stmt.bindLong(8, value.getTitleMargin());
        stmt.bindLong(9, value.getContentMargin());
        stmt.bindDouble(10, value.getTitleSize());
        stmt.bindDouble(11, value.getContentSize());
        if (value.getTitleColor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitleColor());
        }
        if (value.getContentColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentColor());
        }
        stmt.bindDouble(14, value.getTitleAlpha());
        stmt.bindDouble(15, value.getContentAlpha());
        if (value.getTitleGravity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitleGravity());
        }
        if (value.getContentGravity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContentGravity());
        }
        if (value.getTitleStyle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTitleStyle());
        }
        if (value.getContentStyle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContentStyle());
        }
        stmt.bindLong(20, value.getStatus());
        // Position 21 is the WHERE key. For an entity with id 12, the row with id 12 is
        // overwritten with every field of the entity.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every memo row, whatever its status, with no soft-delete step.
        final String _query = "delete from memo";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks the memo with the given id as deleted by setting status to 0; the row stays in the
        // table.
        final String _query = "update memo set status=0 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfTrueDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the memo row for good, whatever its current status.
        final String _query = "delete from memo where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets status back to 1, making a soft-deleted memo match selects for status 1 again.
        final String _query = "update memo set status=1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTabById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-deletes one tab by id; memos that carry the same tag are not touched.
        final String _query = "update tabList set status=0 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTabByTab = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft-deletes every tab row whose tag equals the argument, so duplicate tags are all
        // hidden at once.
        final String _query = "update tabList set status=0 where tag=?";
        return _query;
      }
    };
    this.__preparedStmtOfTrueDeleteTabById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of one tab row by id.
        final String _query = "delete from tabList where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfRecoverTabById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Restores a soft-deleted tab by setting its status to 1.
        final String _query = "update tabList set status=1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTabByTab = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new tag and the second the old one. Only tabList changes;
        // memo.tag values that hold the old name stay as they were.
        final String _query = "update tabList set tag=? where tag=?";
        return _query;
      }
    };
  }

  /**
   * Inserts inside a transaction: if the adapter throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  @Override
  public void insert(final MemoEntity memoEntity) {
    // Throws when called on a thread inside a suspending Room transaction, since this method opens
    // its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemoEntity.insert(memoEntity);
      // Must run before endTransaction for the insert to commit; without it the transaction ends
      // in a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, for one tab. An ignored conflict still ends in a
   * successful, empty commit.
   */
  @Override
  public void insertTab(final TabList tab) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTabList.insert(tab);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update adapter inside a transaction. The count of changed rows that handle returns
   * is not passed on to the caller.
   */
  @Override
  public void updateById(final MemoEntity memoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMemoEntity.handle(memoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction opens and released in the outer finally, so
   * it is returned even when beginTransaction or the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Soft delete by id. An id with no matching row changes nothing and raises no error.
   */
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id is bound before the transaction opens; the statement is reused, so each call rebinds
    // its own id.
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

  /**
   * Permanent delete by id, using the same acquire, bind, transaction and release order as
   * deleteById.
   */
  @Override
  public void trueDeleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrueDeleteById.acquire();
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
      __preparedStmtOfTrueDeleteById.release(_stmt);
    }
  }

  /**
   * Recover by id. A row that is already at status 1 is simply rewritten with the same value.
   */
  @Override
  public void recoverById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecoverById.acquire();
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
      __preparedStmtOfRecoverById.release(_stmt);
    }
  }

  /**
   * Soft-deletes one tab by id, using the same transaction and release order as the memo methods.
   */
  @Override
  public void deleteTabById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabById.acquire();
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
      __preparedStmtOfDeleteTabById.release(_stmt);
    }
  }

  /**
   * Soft-deletes all tabs with the given tag. A null tag binds NULL, and since tag = NULL is never
   * true in SQL, no rows are updated.
   */
  @Override
  public void deleteTabByTab(final String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTabByTab.acquire();
    if (tag == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tag);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTabByTab.release(_stmt);
    }
  }

  /**
   * Hard-deletes one tab by id.
   */
  @Override
  public void trueDeleteTabById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTrueDeleteTabById.acquire();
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
      __preparedStmtOfTrueDeleteTabById.release(_stmt);
    }
  }

  /**
   * Recovers one tab by id by setting its status to 1.
   */
  @Override
  public void recoverTabById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRecoverTabById.acquire();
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
      __preparedStmtOfRecoverTabById.release(_stmt);
    }
  }

  /**
   * Renames a tag across tabList. For example, be_tag "work" and af_tag "home" turns every row
   * tagged "work" into "home", whatever its status.
   */
  @Override
  public void updateTabByTab(final String be_tag, final String af_tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTabByTab.acquire();
    // af_tag fills position 1 because the SET placeholder comes before the WHERE placeholder in
    // the SQL, which is the reverse of the parameter order.
    if (af_tag == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, af_tag);
    }
    // A null be_tag makes the WHERE clause match nothing, so the call leaves the table unchanged.
    if (be_tag == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, be_tag);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTabByTab.release(_stmt);
    }
  }

  /**
   * Returns the memos with the given status, newest id first. Rows with ids 3, 7 and 5 come back
   * as 7, 5, 3. An empty table gives an empty list, never null.
   */
  @Override
  public List<MemoEntity> selectAll(final int status) {
    final String _sql = "select * from memo where status=? order by id desc";
    // Takes a pooled query sized for one argument; it is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so rows are
    // read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the code does not depend on the
      // column order that select * returns. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTime");
      final int _cursorIndexOfTitleMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMargin");
      final int _cursorIndexOfContentMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMargin");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColor");
      final int _cursorIndexOfTitleAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlpha");
      final int _cursorIndexOfContentAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAlpha");
      final int _cursorIndexOfTitleGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "titleGravity");
      final int _cursorIndexOfContentGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "contentGravity");
      final int _cursorIndexOfTitleStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleStyle");
      final int _cursorIndexOfContentStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStyle");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized from the cursor's row count so it does not need to grow while filling.
      final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemoEntity _item;
        final int _tmpId;
        // id, the margins, the sizes, the alphas and status are read as primitives. Every text
        // column goes through an isNull check so that NULL comes back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpNotifyTime;
        if (_cursor.isNull(_cursorIndexOfNotifyTime)) {
          _tmpNotifyTime = null;
        } else {
          _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        }
        final int _tmpTitleMargin;
        _tmpTitleMargin = _cursor.getInt(_cursorIndexOfTitleMargin);
        final int _tmpContentMargin;
        _tmpContentMargin = _cursor.getInt(_cursorIndexOfContentMargin);
        final float _tmpTitleSize;
        // Sizes and alphas are read as floats, narrowing the double values that the adapters
        // bound.
        _tmpTitleSize = _cursor.getFloat(_cursorIndexOfTitleSize);
        final float _tmpContentSize;
        _tmpContentSize = _cursor.getFloat(_cursorIndexOfContentSize);
        final String _tmpTitleColor;
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null;
        } else {
          _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
        }
        final String _tmpContentColor;
        if (_cursor.isNull(_cursorIndexOfContentColor)) {
          _tmpContentColor = null;
        } else {
          _tmpContentColor = _cursor.getString(_cursorIndexOfContentColor);
        }
        final float _tmpTitleAlpha;
        _tmpTitleAlpha = _cursor.getFloat(_cursorIndexOfTitleAlpha);
        final float _tmpContentAlpha;
        _tmpContentAlpha = _cursor.getFloat(_cursorIndexOfContentAlpha);
        final String _tmpTitleGravity;
        if (_cursor.isNull(_cursorIndexOfTitleGravity)) {
          _tmpTitleGravity = null;
        } else {
          _tmpTitleGravity = _cursor.getString(_cursorIndexOfTitleGravity);
        }
        final String _tmpContentGravity;
        if (_cursor.isNull(_cursorIndexOfContentGravity)) {
          _tmpContentGravity = null;
        } else {
          _tmpContentGravity = _cursor.getString(_cursorIndexOfContentGravity);
        }
        final String _tmpTitleStyle;
        if (_cursor.isNull(_cursorIndexOfTitleStyle)) {
          _tmpTitleStyle = null;
        } else {
          _tmpTitleStyle = _cursor.getString(_cursorIndexOfTitleStyle);
        }
        final String _tmpContentStyle;
        if (_cursor.isNull(_cursorIndexOfContentStyle)) {
          _tmpContentStyle = null;
        } else {
          _tmpContentStyle = _cursor.getString(_cursorIndexOfContentStyle);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // Arguments must follow MemoEntity's constructor order, which here is the same as the
        // table's column order.
        _item = new MemoEntity(_tmpId,_tmpTitle,_tmpTag,_tmpContent,_tmpBackground,_tmpStartTime,_tmpNotifyTime,_tmpTitleMargin,_tmpContentMargin,_tmpTitleSize,_tmpContentSize,_tmpTitleColor,_tmpContentColor,_tmpTitleAlpha,_tmpContentAlpha,_tmpTitleGravity,_tmpContentGravity,_tmpTitleStyle,_tmpContentStyle,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns memos that have both the given tag and the given status, newest id first. A null tag
   * binds NULL, which matches no rows and gives an empty list.
   */
  @Override
  public List<MemoEntity> selectByTag(final String tag, final int status) {
    final String _sql = "select * from memo where tag=? and status=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // The status argument goes to position 2, after the tag, matching the order of the
    // placeholders in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyTime");
      final int _cursorIndexOfTitleMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "titleMargin");
      final int _cursorIndexOfContentMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "contentMargin");
      final int _cursorIndexOfTitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSize");
      final int _cursorIndexOfContentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSize");
      final int _cursorIndexOfTitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColor");
      final int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColor");
      final int _cursorIndexOfTitleAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "titleAlpha");
      final int _cursorIndexOfContentAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAlpha");
      final int _cursorIndexOfTitleGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "titleGravity");
      final int _cursorIndexOfContentGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "contentGravity");
      final int _cursorIndexOfTitleStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "titleStyle");
      final int _cursorIndexOfContentStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStyle");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MemoEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpNotifyTime;
        if (_cursor.isNull(_cursorIndexOfNotifyTime)) {
          _tmpNotifyTime = null;
        } else {
          _tmpNotifyTime = _cursor.getString(_cursorIndexOfNotifyTime);
        }
        final int _tmpTitleMargin;
        _tmpTitleMargin = _cursor.getInt(_cursorIndexOfTitleMargin);
        final int _tmpContentMargin;
        _tmpContentMargin = _cursor.getInt(_cursorIndexOfContentMargin);
        final float _tmpTitleSize;
        _tmpTitleSize = _cursor.getFloat(_cursorIndexOfTitleSize);
        final float _tmpContentSize;
        _tmpContentSize = _cursor.getFloat(_cursorIndexOfContentSize);
        final String _tmpTitleColor;
        if (_cursor.isNull(_cursorIndexOfTitleColor)) {
          _tmpTitleColor = null;
        } else {
          _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor);
        }
        final String _tmpContentColor;
        if (_cursor.isNull(_cursorIndexOfContentColor)) {
          _tmpContentColor = null;
        } else {
          _tmpContentColor = _cursor.getString(_cursorIndexOfContentColor);
        }
        final float _tmpTitleAlpha;
        _tmpTitleAlpha = _cursor.getFloat(_cursorIndexOfTitleAlpha);
        final float _tmpContentAlpha;
        _tmpContentAlpha = _cursor.getFloat(_cursorIndexOfContentAlpha);
        final String _tmpTitleGravity;
        if (_cursor.isNull(_cursorIndexOfTitleGravity)) {
          _tmpTitleGravity = null;
        } else {
          _tmpTitleGravity = _cursor.getString(_cursorIndexOfTitleGravity);
        }
        final String _tmpContentGravity;
        if (_cursor.isNull(_cursorIndexOfContentGravity)) {
          _tmpContentGravity = null;
        } else {
          _tmpContentGravity = _cursor.getString(_cursorIndexOfContentGravity);
        }
        final String _tmpTitleStyle;
        if (_cursor.isNull(_cursorIndexOfTitleStyle)) {
          _tmpTitleStyle = null;
        } else {
          _tmpTitleStyle = _cursor.getString(_cursorIndexOfTitleStyle);
        }
        final String _tmpContentStyle;
        if (_cursor.isNull(_cursorIndexOfContentStyle)) {
          _tmpContentStyle = null;
        } else {
          _tmpContentStyle = _cursor.getString(_cursorIndexOfContentStyle);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new MemoEntity(_tmpId,_tmpTitle,_tmpTag,_tmpContent,_tmpBackground,_tmpStartTime,_tmpNotifyTime,_tmpTitleMargin,_tmpContentMargin,_tmpTitleSize,_tmpContentSize,_tmpTitleColor,_tmpContentColor,_tmpTitleAlpha,_tmpContentAlpha,_tmpTitleGravity,_tmpContentGravity,_tmpTitleStyle,_tmpContentStyle,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns tabs with the given status. There is no ORDER BY, so callers get rows in whatever
   * order SQLite produces.
   */
  @Override
  public List<TabList> selectTabAll(final int status) {
    final String _sql = "select * from tabList where status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<TabList> _result = new ArrayList<TabList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TabList _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // TabList is built in id, tag, status order, the same order the insert adapter binds.
        _item = new TabList(_tmpId,_tmpTag,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps directly to an int, float or String with
   * no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
