/*
 * Builds the Room storage for three report tables (`single_events`, `events`, `runtime_events`) at
 * schema version 1. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * validates and opens the schema, then hands it to the configured SQLite open-helper factory. The
 * invalidation tracker, clearAllTables and the three lazily built DAOs all work over the same
 * three tables. A table added to createAllTables must therefore also be added to dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, or those paths fall out of step.
 */
package me.ixnobex.sdk.data;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.event.db.EventDao;
import app.event.db.EventDao2;
import app.event.db.RuntimeEventDao;
import app.event.db.RuntimeEventDao2;
import app.event.db.SingleEventDao;
import app.event.db.SingleEventDao2;

public final class IxnobexSdkReportDatabase_Impl extends IxnobexSdkReportDatabase {
  /**
   * All three DAO fields share one pattern. Each is set at most once under the lock on this, and
   * is volatile so the unlocked read in its getter sees a fully built object.
   */
  private volatile SingleEventDao _singleEventDao;

  private volatile EventDao _eventDao;

  private volatile RuntimeEventDao _runtimeEventDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash string at the end must equal the identity value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // `type` is the primary key, so the table holds at most one row per type, and a second row
        // with the same type conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `single_events` (`type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // Unlike the log table, `id` here is declared NOT NULL, so validation expects notNull true
        // for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `extra` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `date` alone is the key, giving one row per date value. The four counters default to 0,
        // and validation checks those defaults as the string "0".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `runtime_events` (`libraryVersion` TEXT NOT NULL, `date` INTEGER NOT NULL, `workTime` INTEGER NOT NULL DEFAULT 0, `appLibStartCount` INTEGER NOT NULL DEFAULT 0, `autoStartLibCount` INTEGER NOT NULL DEFAULT 0, `bluetoothStartLibCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writing a single row under id 42 with INSERT OR REPLACE means re-running creation never
        // adds a second identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e3ebecc5d94e15c4add19787b3ba13a')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // All three tables are dropped before callbacks are told of the destructive migration.
        // mCallbacks may be null when none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `single_events`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `runtime_events`");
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
        // Stored first so the tracker initialisation and the open callbacks that follow all work
        // on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration step.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each on-disk table layout with the expected entity schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 outside
        // the key) and default value. For example, `type` is TEXT, true, 1, no default, matching
        // `type TEXT NOT NULL` plus `PRIMARY KEY(type)`.
        final HashMap<String, TableInfo.Column> _columnsSingleEvents = new HashMap<String, TableInfo.Column>(2);
        _columnsSingleEvents.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsSingleEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSingleEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSingleEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSingleEvents = new TableInfo("single_events", _columnsSingleEvents, _foreignKeysSingleEvents, _indicesSingleEvents);
        final TableInfo _existingSingleEvents = TableInfo.read(_db, "single_events");
        // Tables are checked one at a time, and the first mismatch returns at once. A broken
        // `single_events` therefore hides any problems in the two later tables.
        if (! _infoSingleEvents.equals(_existingSingleEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "single_events(me.ixnobex.sdk.data.entities.report.SingleEvent).\n"
                  + " Expected:\n" + _infoSingleEvents + "\n"
                  + " Found:\n" + _existingSingleEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEvents.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        // Position 1 marks `id` as the whole primary key. `type` and `timestamp` carry 0 because
        // they are ordinary columns here, even though `type` is the key in `single_events`.
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(me.ixnobex.sdk.data.entities.report.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsRuntimeEvents = new HashMap<String, TableInfo.Column>(6);
        _columnsRuntimeEvents.put("libraryVersion", new TableInfo.Column("libraryVersion", "TEXT", true, 0, null, 1));
        _columnsRuntimeEvents.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
        // The default must be "0" to match `DEFAULT 0` in the CREATE statement. A null here would
        // make equals fail against a database built by createAllTables.
        _columnsRuntimeEvents.put("workTime", new TableInfo.Column("workTime", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("appLibStartCount", new TableInfo.Column("appLibStartCount", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("autoStartLibCount", new TableInfo.Column("autoStartLibCount", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("bluetoothStartLibCount", new TableInfo.Column("bluetoothStartLibCount", "INTEGER", true, 0, "0", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuntimeEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRuntimeEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRuntimeEvents = new TableInfo("runtime_events", _columnsRuntimeEvents, _foreignKeysRuntimeEvents, _indicesRuntimeEvents);
        final TableInfo _existingRuntimeEvents = TableInfo.read(_db, "runtime_events");
        // The message names the table and its entity and prints both layouts, which shows which
        // column differs.
        if (! _infoRuntimeEvents.equals(_existingRuntimeEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "runtime_events(me.ixnobex.sdk.data.entities.report.RuntimeEvent).\n"
                  + " Expected:\n" + _infoRuntimeEvents + "\n"
                  + " Found:\n" + _existingRuntimeEvents);
        }
        // Reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e3ebecc5d94e15c4add19787b3ba13a", "ab85017610e3262c367a4043cf4b6d76");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. The empty maps mean no shadow tables or
    // views are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "single_events","events","runtime_events");
  }

  @Override
  public void clearAllTables() {
    // Blocks main-thread callers, since the deletes, checkpoint and VACUUM below run
    // synchronously.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if one
      // fails, none of the deletes is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `single_events`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `runtime_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even after a failed delete. VACUUM is skipped
      // while an outer transaction remains open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The DAO getters lazily create their instances with double-checked locking.
  @Override
  public SingleEventDao getReportEntryDao() {
    if (_singleEventDao != null) {
      return _singleEventDao;
    } else {
      // All three getters lock on this, so a thread building one DAO briefly blocks threads
      // building the others.
      synchronized(this) {
        if(_singleEventDao == null) {
          // SingleEventDao2 is the implementation behind the SingleEventDao interface that
          // getReportEntryDao returns.
          _singleEventDao = new SingleEventDao2(this);
        }
        return _singleEventDao;
      }
    }
  }

  @Override
  public EventDao getReportDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          // EventDao2 backs getReportDao, whose interface type is EventDao.
          _eventDao = new EventDao2(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public RuntimeEventDao getReportSummaryDao() {
    if (_runtimeEventDao != null) {
      return _runtimeEventDao;
    } else {
      synchronized(this) {
        if(_runtimeEventDao == null) {
          // RuntimeEventDao2 backs getReportSummaryDao, whose interface type is RuntimeEventDao.
          _runtimeEventDao = new RuntimeEventDao2(this);
        }
        return _runtimeEventDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the list from its implementation's static getRequiredConverters.
    // There is one entry per DAO getter above.
    _typeConvertersMap.put(SingleEventDao.class, SingleEventDao2.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao2.getRequiredConverters());
    _typeConvertersMap.put(RuntimeEventDao.class, RuntimeEventDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
