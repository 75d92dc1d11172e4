/*
 * Implements a Room database with one table, rawdata. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema, and Room drives those callbacks
 * when the file is opened or migrated. onOpen stores the handle and starts the invalidation
 * tracker, which watches rawdata. clearAllTables empties the table in a transaction, then
 * checkpoints and vacuums the file. The DAO is built lazily, at most once per instance, and shared
 * between threads.
 */
package me.ixnobex.sdk.data;

import app.log.store.dao.RawDataDao;
import app.log.store.dao.RawDataDaoImpl;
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
 * A database for analytics data.
 */
public final class IxnobexSdkAnalyticsDatabase_Impl extends IxnobexSdkAnalyticsDatabase {
  /**
   * Volatile so that the unlocked read in getAnalyticsDao sees a fully built instance once another
   * thread has published it.
   */
  private volatile RawDataDao rawDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate. The two strings at the end are the expected identity hash
    // and the legacy hash. RoomOpenHelper checks them against room_master_table to tell whether
    // the file on disk was made for this schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and constraints here must match those in onValidateSchema, or a later open
        // of the same file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rawdata` (`rawDataType` TEXT NOT NULL, `insertTime` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `data` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash is written into a fixed row so that later opens can compare it with
        // the one this class expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a3e485affe32a0de748123084571d7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `rawdata`");
        // Callbacks are told only after the table is gone, so they see the emptied schema.
        if (IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so the tracker setup and every callback run against an
        // instance that already holds the open database.
        IxnobexSdkAnalyticsDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkAnalyticsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected schema has three NOT NULL columns, data may be null, and id sits at
        // primary-key position 1. No foreign keys or indices are expected. TableInfo.read then
        // loads the live table, and equals compares the two.
        final HashMap<String, TableInfo.Column> _columnsRawdata = new HashMap<String, TableInfo.Column>(5);
        _columnsRawdata.put("rawDataType", new TableInfo.Column("rawDataType", "TEXT", true, 0, null, 1));
        _columnsRawdata.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, 1));
        _columnsRawdata.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, 1));
        _columnsRawdata.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        _columnsRawdata.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawdata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawdata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRawdata = new TableInfo("rawdata", _columnsRawdata, _foreignKeysRawdata, _indicesRawdata);
        final TableInfo _existingRawdata = TableInfo.read(_db, "rawdata");
        // On any mismatch the result is a failure whose message prints the expected and the found
        // schema, and Room reports it as an error instead of using the table.
        if (! _infoRawdata.equals(_existingRawdata)) {
          return new RoomOpenHelper.ValidationResult(false, "rawdata(me.ixnobex.sdk.data.entities.RawDataModel).\n"
                  + " Expected:\n" + _infoRawdata + "\n"
                  + " Found:\n" + _existingRawdata);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4a3e485affe32a0de748123084571d7", "3ec7d58c6a0e923e7bccf879add81827");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; rawdata is the only table whose changes reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rawdata");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `rawdata`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction whether or not the delete committed. The checkpoint flushes
      // the WAL into the main file. VACUUM cannot run inside a transaction, so it is skipped while
      // an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RawDataDao getAnalyticsDao() {
    // Double-checked locking. Once the DAO exists, the fast path skips the lock. The second check
    // inside the lock stops two racing threads from each building their own instance.
    if (rawDataDao != null) {
      return rawDataDao;
    } else {
      synchronized(this) {
        if(rawDataDao == null) {
          rawDataDao = new RawDataDaoImpl(this);
        }
        return rawDataDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation needs, so Room can supply them
    // when the DAO is used.
    _typeConvertersMap.put(RawDataDao.class, RawDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
