/*
 * Implements RoadDataDatabase on Room for one table, RoadData, at schema version 3. Room calls
 * createOpenHelper, and the returned helper drives the delegate callbacks below. The delegate
 * creates or drops the table, checks the stored schema against the expected columns, and on open
 * stores the database and starts invalidation tracking. clearAllTables empties the table inside a
 * Room transaction. The DAO is created lazily and only once per database instance.
 */
package pl.lorletix.features.prirenor.roadstatistics.database;

import app.road.dao.RoadDataDao;
import app.road.dao.RoadDataDaoImpl;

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

public final class RoadDataDatabase_Impl extends RoadDataDatabase {
  /**
   * volatile lets roadDataDao check this field without a lock and still see a fully built DAO that
   * another thread published.
   */
  private volatile RoadDataDao _roadDataDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version that RoomOpenHelper compares with the version
    // stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only nullable column, so SQLite assigns it on insert. All 18 other columns are
        // NOT NULL and must match the NOT NULL flags in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `timeStart` INTEGER NOT NULL, `timeStop` INTEGER NOT NULL, `startPoint` TEXT NOT NULL, `destination` TEXT NOT NULL, `distanceTraveled` INTEGER NOT NULL, `thanksAmount` INTEGER NOT NULL, `notifyAmount` INTEGER NOT NULL, `confirmAmount` INTEGER NOT NULL, `cancelAmount` INTEGER NOT NULL, `averageSpeedAmount` REAL NOT NULL, `averageSpeedCounter` INTEGER NOT NULL, `maxSpeed` REAL NOT NULL, `drivingStyleAmount` INTEGER NOT NULL, `drivingStyleCounter` INTEGER NOT NULL, `lastTimestamp` INTEGER NOT NULL, `poiActionsCount` INTEGER NOT NULL, `polyline` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. On open, RoomOpenHelper compares it with the
        // first hash passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '703010de6870f8f0f1fbe9ee29203aef')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a migration is destructive. Registered callbacks are notified only after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `RoadData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and invalidation tracking is set up before user callbacks run, so
        // those callbacks see a ready database.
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
        // Removes Room's FTS sync triggers, if any exist, before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, type, NOT NULL flag, primary-key position, default value and
        // origin. Only id has notNull false and primary-key position 1. The capacity of 19 equals
        // the column count.
        final HashMap<String, TableInfo.Column> _columnsRoadData = new HashMap<String, TableInfo.Column>(19);
        _columnsRoadData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("timeStop", new TableInfo.Column("timeStop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("startPoint", new TableInfo.Column("startPoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("distanceTraveled", new TableInfo.Column("distanceTraveled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("thanksAmount", new TableInfo.Column("thanksAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("notifyAmount", new TableInfo.Column("notifyAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("confirmAmount", new TableInfo.Column("confirmAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("cancelAmount", new TableInfo.Column("cancelAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("averageSpeedAmount", new TableInfo.Column("averageSpeedAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("averageSpeedCounter", new TableInfo.Column("averageSpeedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("drivingStyleAmount", new TableInfo.Column("drivingStyleAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("drivingStyleCounter", new TableInfo.Column("drivingStyleCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("lastTimestamp", new TableInfo.Column("lastTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("poiActionsCount", new TableInfo.Column("poiActionsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoadData.put("polyline", new TableInfo.Column("polyline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoadData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoadData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoadData = new TableInfo("RoadData", _columnsRoadData, _foreignKeysRoadData, _indicesRoadData);
        final TableInfo _existingRoadData = TableInfo.read(_db, "RoadData");
        // Any difference in columns, foreign keys or indices fails validation. The message shows
        // the expected and the found schema, and Room reports it as an error on open.
        if (! _infoRoadData.equals(_existingRoadData)) {
          return new RoomOpenHelper.ValidationResult(false, "RoadData(pl.lorletix.features.prirenor.roadstatistics.database.RoadData).\n"
                  + " Expected:\n" + _infoRoadData + "\n"
                  + " Found:\n" + _existingRoadData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "703010de6870f8f0f1fbe9ee29203aef", "cbfedcc3b4687a7118d4e6eec535bc1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, using the configured database name
    // and the callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only RoadData is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoadData");
  }

  @Override
  public void clearAllTables() {
    // This call throws when it runs on the main thread, unless the configuration allows
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database class, not _db directly, so Room's invalidation
      // tracker sees the change to RoadData.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoadData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is run. VACUUM is skipped while a
      // caller's outer transaction is still open, because SQLite does not allow VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters RoadDataDaoImpl needs, keyed by the DAO interface.
    _typeConvertersMap.put(RoadDataDao.class, RoadDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public RoadDataDao roadDataDao() {
    // Double-checked locking: the fast path returns without a lock. The second null check inside
    // synchronized stops two threads from each creating a DAO.
    if (_roadDataDao != null) {
      return _roadDataDao;
    } else {
      synchronized(this) {
        if(_roadDataDao == null) {
          _roadDataDao = new RoadDataDaoImpl(this);
        }
        return _roadDataDao;
      }
    }
  }
}
