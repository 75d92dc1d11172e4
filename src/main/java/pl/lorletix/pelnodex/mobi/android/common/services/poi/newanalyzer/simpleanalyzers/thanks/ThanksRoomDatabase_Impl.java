/*
 * Implements the Room database for a single table, Thanks, at schema version 1. createOpenHelper
 * gives Room a delegate that creates, drops, opens and validates the schema, and wraps it in the
 * helper made by the configured factory. The invalidation tracker watches only Thanks,
 * clearAllTables empties it in a transaction before checkpointing and vacuuming, and the DAO is
 * built lazily once per database instance.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import app.poi.analyzer.thanks.ThanksDao;
import app.poi.analyzer.thanks.ThanksDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ThanksRoomDatabase_Impl extends ThanksRoomDatabase {
  /**
   * Volatile so the double-checked locking in getThanksDao() publishes a fully built DAO to other
   * threads.
   */
  private volatile ThanksDao _thanksDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings after the delegate are the identity
    // hash and the legacy hash that RoomOpenHelper compares with the one stored in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column constraints here must match the TableInfo built in onValidateSchema, or
        // validation fails on open; for example nick is NOT NULL here and notNull true there,
        // while avatarUrl is plain TEXT and notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thanks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nick` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `poiType` INTEGER NOT NULL, `avatarUrl` TEXT)");
        // room_master_table holds one row keyed by id 42; INSERT OR REPLACE overwrites that row
        // instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same identity string is also passed to RoomOpenHelper below; change both together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad46f70691d24816aa1540db5ca66b15')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Thanks`");
        // mCallbacks may be null, so every callback loop is guarded; entries are called in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration step and drops FTS sync triggers from the database.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsThanks = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, not-null flag and primary key position; id is
        // position 1 and not-null false because the CREATE statement declares no NOT NULL on it.
        _columnsThanks.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsThanks.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
        _columnsThanks.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsThanks.put("poiType", new TableInfo.Column("poiType", "INTEGER", true, 0, null, 1));
        _columnsThanks.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThanks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThanks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThanks = new TableInfo("Thanks", _columnsThanks, _foreignKeysThanks, _indicesThanks);
        final TableInfo _existingThanks = TableInfo.read(_db, "Thanks");
        if (! _infoThanks.equals(_existingThanks)) {
          return new RoomOpenHelper.ValidationResult(false, "Thanks(pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksDatabaseModel).\n"
                  + " Expected:\n" + _infoThanks + "\n"
                  + " Found:\n" + _existingThanks);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "ad46f70691d24816aa1540db5ca66b15", "41385fa4e826a5d7c5f66501bdbf81af");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the concrete helper; a null configuration name
    // gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the Thanks table is tracked, with no shadow tables or views, so observers are notified
    // only for changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Thanks");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete sits between beginTransaction() and setTransactionSuccessful(); the finally block still runs if it
      // throws.
      _db.execSQL("DELETE FROM `Thanks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction(), so a full WAL checkpoint writes the committed or rolled-back
      // state into the main database file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ThanksDao getThanksDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_thanksDao != null) {
      return _thanksDao;
    } else {
      synchronized(this) {
        if(_thanksDao == null) {
          _thanksDao = new ThanksDaoImpl(this);
        }
        return _thanksDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports needing.
    _typeConvertersMap.put(ThanksDao.class, ThanksDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
