/*
 * Implements a Room database with two tables of identical columns, rawdata and rawdataUniqueHash,
 * where the second has a unique index on hash. createOpenHelper hands Room a delegate that
 * creates, drops, validates and opens both tables, and onOpen stores the handle and starts an
 * invalidation tracker that watches both. clearAllTables empties both tables in one transaction,
 * then checkpoints and vacuums. Each table has its own DAO, built lazily under this instance's
 * lock. getPrimaryDao serves rawdata and getSecondaryDao serves rawdataUniqueHash.
 */
package me.ixnobex.sdk.data;

import app.log.store.dao.RawDataDao;
import app.log.store.dao.RawDataDaoImpl2;
import app.log.store.dao.RawDataDaoLegacyImpl;
import app.log.store.dao.RawDataUniqueHashDao;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO field is volatile and set at most once, so the accessors' unlocked fast path returns a
 * fully built object.
 */
public final class IxnobexSdkDatabase_Impl extends IxnobexSdkDatabase {
  private volatile RawDataDao rawDataDao;
  private volatile RawDataUniqueHashDao rawDataUniqueHashDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The trailing identity and legacy hashes are compared with
    // room_master_table to decide whether the file matches this schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rawdata` (`rawDataType` TEXT NOT NULL, `insertTime` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `data` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Same columns as rawdata. The unique index on the next line means no two rows in this
        // table can hold the same hash value, while rawdata allows duplicates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rawdataUniqueHash` (`rawDataType` TEXT NOT NULL, `insertTime` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `data` BLOB, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // This index must also be listed in onValidateSchema, or validation of a file built here
        // would fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rawdataUniqueHash_hash` ON `rawdataUniqueHash` (`hash`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash so later opens can detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a454de13950773a7d1d8a4e74d0453c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before callbacks are told, so a destructive migration starts
        // again from createAllTables with nothing left over.
        _db.execSQL("DROP TABLE IF EXISTS `rawdata`");
        _db.execSQL("DROP TABLE IF EXISTS `rawdataUniqueHash`");
        if (IxnobexSdkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (IxnobexSdkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is set before the tracker and callbacks run, so they see an open database on
        // this instance.
        IxnobexSdkDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (IxnobexSdkDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = IxnobexSdkDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            IxnobexSdkDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected rawdata: three NOT NULL columns, a nullable data blob, and id as primary key at
        // position 1, with no foreign keys or indices. It is checked first, and a mismatch returns
        // at once without looking at the second table.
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
        // A failed result carries both schemas in its message, and Room treats it as a fatal error
        // when opening.
        if (! _infoRawdata.equals(_existingRawdata)) {
          return new RoomOpenHelper.ValidationResult(false, "rawdata(me.ixnobex.sdk.data.entities.RawDataModel).\n"
                  + " Expected:\n" + _infoRawdata + "\n"
                  + " Found:\n" + _existingRawdata);
        }
        // The expected rawdataUniqueHash has the same columns but also the unique index. If that
        // index were missing from the file, equals would fail even with identical columns.
        final HashMap<String, TableInfo.Column> _columnsRawdataUniqueHash = new HashMap<String, TableInfo.Column>(5);
        _columnsRawdataUniqueHash.put("rawDataType", new TableInfo.Column("rawDataType", "TEXT", true, 0, null, 1));
        _columnsRawdataUniqueHash.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, 1));
        _columnsRawdataUniqueHash.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, 1));
        _columnsRawdataUniqueHash.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        _columnsRawdataUniqueHash.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRawdataUniqueHash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRawdataUniqueHash = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique; the column list holds just hash, matching the CREATE
        // UNIQUE INDEX statement above.
        _indicesRawdataUniqueHash.add(new TableInfo.Index("index_rawdataUniqueHash_hash", true, Arrays.asList("hash")));
        final TableInfo _infoRawdataUniqueHash = new TableInfo("rawdataUniqueHash", _columnsRawdataUniqueHash, _foreignKeysRawdataUniqueHash, _indicesRawdataUniqueHash);
        final TableInfo _existingRawdataUniqueHash = TableInfo.read(_db, "rawdataUniqueHash");
        if (! _infoRawdataUniqueHash.equals(_existingRawdataUniqueHash)) {
          return new RoomOpenHelper.ValidationResult(false, "rawdataUniqueHash(me.ixnobex.sdk.data.entities.RawDataUniqueHashModel).\n"
                  + " Expected:\n" + _infoRawdataUniqueHash + "\n"
                  + " Found:\n" + _existingRawdataUniqueHash);
        }
        // Success only after both tables match their expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a454de13950773a7d1d8a4e74d0453c", "e03c8473b5de2ea8ccadab17ac5de81d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are registered, so a write to either one notifies observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "rawdata", "rawdataUniqueHash");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because clearing both tables and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction. If the second throws, no success is set and
      // endTransaction rolls back the first as well.
      _db.execSQL("DELETE FROM `rawdata`");
      _db.execSQL("DELETE FROM `rawdataUniqueHash`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a rollback: the WAL is checkpointed, and VACUUM runs only when no outer
      // transaction is open, since SQLite forbids it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RawDataDao getPrimaryDao() {
    // Double-checked locking on this instance. Concurrent first callers all get the same
    // RawDataDaoLegacyImpl.
    if (rawDataDao != null) {
      return rawDataDao;
    } else {
      synchronized(this) {
        if(rawDataDao == null) {
          rawDataDao = new RawDataDaoLegacyImpl(this);
        }
        return rawDataDao;
      }
    }
  }

  @Override
  public RawDataUniqueHashDao getSecondaryDao() {
    // Same pattern as getPrimaryDao and the same lock, so building one DAO briefly blocks a first
    // call for the other.
    if (rawDataUniqueHashDao != null) {
      return rawDataUniqueHashDao;
    } else {
      synchronized(this) {
        if(rawDataUniqueHashDao == null) {
          rawDataUniqueHashDao = new RawDataDaoImpl2(this);
        }
        return rawDataUniqueHashDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is mapped to the converter list its implementation reports, so Room can
    // check and supply converters per DAO.
    _typeConvertersMap.put(RawDataDao.class, RawDataDaoLegacyImpl.getRequiredConverters());
    _typeConvertersMap.put(RawDataUniqueHashDao.class, RawDataDaoImpl2.getDependencies());
    return _typeConvertersMap;
  }
}
