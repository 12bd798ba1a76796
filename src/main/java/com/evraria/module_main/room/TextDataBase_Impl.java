/*
 * Builds the SQLite layer for the app's two tables and hands out the single DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops, validates and opens the schema. It passes
 * that delegate to the configured open-helper factory under the configured database name. On open,
 * the delegate stores the database and starts the invalidation tracker, which
 * createInvalidationTracker set up to watch memo and tabList, so observers of either table hear of
 * writes. dao lazily makes one TextDao_Impl over this instance, and clearAllTables empties both
 * tables in a single transaction off the main thread.
 */
package com.evraria.module_main.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database behind TextDataBase: the `memo` and `tabList` tables that TextDao_Impl reads and
 * writes, in the file memo.db.
 */
public final class TextDataBase_Impl extends TextDataBase {
  /**
   * Cached DAO. It is volatile so that the unsynchronized first read in dao sees an instance fully
   * published by another thread's synchronized write.
   */
  private volatile TextDao _textDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The two hash arguments after the delegate
    // are the identity hash and the legacy hash, here the same value, which RoomOpenHelper
    // compares with the stored one on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Types, NOT NULL flags and the primary key here must match the TableInfo built in
        // onValidateSchema, or validation fails. AUTOINCREMENT means SQLite does not reuse ids of
        // deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `memo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `tag` TEXT NOT NULL, `content` TEXT NOT NULL, `background` TEXT NOT NULL, `startTime` TEXT NOT NULL, `notifyTime` TEXT NOT NULL, `titleMargin` INTEGER NOT NULL, `contentMargin` INTEGER NOT NULL, `titleSize` REAL NOT NULL, `contentSize` REAL NOT NULL, `titleColor` TEXT NOT NULL, `contentColor` TEXT NOT NULL, `titleAlpha` REAL NOT NULL, `contentAlpha` REAL NOT NULL, `titleGravity` TEXT NOT NULL, `contentGravity` TEXT NOT NULL, `titleStyle` TEXT NOT NULL, `contentStyle` TEXT NOT NULL, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tabList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL, `status` INTEGER NOT NULL)");
        // Room's bookkeeping table. Its row holds the identity hash, so a later open can tell
        // whether the file's schema matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at a fixed id, so running table creation again
        // overwrites the hash rather than adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83d5ac0f0ece8cd0a598d0dc22e444f3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays, and createAllTables
        // rewrites it when Room runs it right after, in a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `memo`");
        _db.execSQL("DROP TABLE IF EXISTS `tabList`");
        // mCallbacks holds the callbacks given to the database builder and may be null, so every
        // hook checks it before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before user callbacks run, so the
        // tracker is ready when any callback touches the tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before migrating; this schema declares no FTS tables
        // of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // A file opened without Room's identity row is checked column by column against the
        // entities.
        final HashMap<String, TableInfo.Column> _columnsMemo = new HashMap<String, TableInfo.Column>(20);
        // The fourth argument is the position in the primary key: 1 for id and 0 for columns
        // outside it. true marks NOT NULL.
        _columnsMemo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("notifyTime", new TableInfo.Column("notifyTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleMargin", new TableInfo.Column("titleMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentMargin", new TableInfo.Column("contentMargin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleSize", new TableInfo.Column("titleSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentSize", new TableInfo.Column("contentSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleColor", new TableInfo.Column("titleColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentColor", new TableInfo.Column("contentColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleAlpha", new TableInfo.Column("titleAlpha", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentAlpha", new TableInfo.Column("contentAlpha", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleGravity", new TableInfo.Column("titleGravity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentGravity", new TableInfo.Column("contentGravity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("titleStyle", new TableInfo.Column("titleStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("contentStyle", new TableInfo.Column("contentStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMemo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMemo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMemo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMemo = new TableInfo("memo", _columnsMemo, _foreignKeysMemo, _indicesMemo);
        // TableInfo.read takes the live table's shape from the file. Any difference from the
        // expected shape returns false, and RoomOpenHelper then throws IllegalStateException
        // carrying the expected and found texts.
        final TableInfo _existingMemo = TableInfo.read(_db, "memo");
        if (! _infoMemo.equals(_existingMemo)) {
          return new RoomOpenHelper.ValidationResult(false, "memo(com.evraria.module_main.entity.MemoEntity).\n"
                  + " Expected:\n" + _infoMemo + "\n"
                  + " Found:\n" + _existingMemo);
        }
        final HashMap<String, TableInfo.Column> _columnsTabList = new HashMap<String, TableInfo.Column>(3);
        _columnsTabList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabList.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabList = new TableInfo("tabList", _columnsTabList, _foreignKeysTabList, _indicesTabList);
        final TableInfo _existingTabList = TableInfo.read(_db, "tabList");
        // tabList is checked only after memo has passed, so a file that is wrong in both tables
        // reports memo alone.
        if (! _infoTabList.equals(_existingTabList)) {
          return new RoomOpenHelper.ValidationResult(false, "tabList(com.evraria.module_main.entity.TabList).\n"
                  + " Expected:\n" + _infoTabList + "\n"
                  + " Found:\n" + _existingTabList);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "83d5ac0f0ece8cd0a598d0dc22e444f3", "83d5ac0f0ece8cd0a598d0dc22e444f3");
    // The file name comes from the builder configuration, and the helper itself is made by the
    // configured factory, so this class never opens SQLite directly.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches just the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "memo","tabList");
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if one fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `memo`");
      _db.execSQL("DELETE FROM `tabList`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure and rolls back unless setTransactionSuccessful was
      // reached.
      super.endTransaction();
      // The checkpoint moves WAL pages into the main file before VACUUM rebuilds it. Both steps
      // run in finally, after the transaction has ended.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when this is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells RoomDatabase which type-converter classes the DAO needs, as listed by TextDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TextDao.class, TextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TextDao dao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each creating one.
    if (_textDao != null) {
      return _textDao;
    } else {
      synchronized(this) {
        if(_textDao == null) {
          _textDao = new TextDao_Impl(this);
        }
        return _textDao;
      }
    }
  }
}
