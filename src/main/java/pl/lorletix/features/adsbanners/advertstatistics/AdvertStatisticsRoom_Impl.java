/*
 * Sets up the SQLite database behind the advert statistics store at schema version 1, with a
 * single table of rows holding a timestamp, an advert type and a binary model. When the database
 * opens, the helper creates tables on first use and checks the existing table against the expected
 * columns. It records the open database for the invalidation tracker and notifies any registered
 * callbacks. The other methods clear all rows off the main thread and hand out one lazily built
 * DAO.
 */
package pl.lorletix.features.adsbanners.advertstatistics;

import app.advert.statistics.db.AdvertStatisticsDao;
import app.advert.statistics.db.AdvertStatisticsRoomDao;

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

public final class AdvertStatisticsRoom_Impl extends AdvertStatisticsRoom {
  /**
   * Volatile, so a DAO built by one thread is seen fully built by others in the unlocked check in
   * advertDao.
   */
  private volatile AdvertStatisticsDao _advertStatisticsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed here is the schema version. The two hash strings passed after the delegate are
    // compared with the value stored in room_master_table to spot a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // rowId uses AUTOINCREMENT, so SQLite never reuses the id of a deleted row. The other
        // three columns are NOT NULL, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdvertStatistics` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `advertType` INTEGER NOT NULL, `model` BLOB NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps room_master_table to one row, and INSERT OR REPLACE overwrites
        // that row. This hash must equal the first one passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '793e1249ae6e5f429459805a12782a44')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AdvertStatistics`");
        // The callbacks are told about the destructive migration after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is set up and before the
        // callbacks run, so both can already use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After a migration, any leftover full-text-search sync triggers are dropped.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAdvertStatistics = new HashMap<String, TableInfo.Column>(4);
        // rowId is the only key column (position 1) and is listed as nullable because its
        // declaration lacks NOT NULL. The other columns use 0 for "not in the key" and true for
        // NOT NULL.
        _columnsAdvertStatistics.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertStatistics.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertStatistics.put("advertType", new TableInfo.Column("advertType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvertStatistics.put("model", new TableInfo.Column("model", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertStatistics = new TableInfo("AdvertStatistics", _columnsAdvertStatistics, _foreignKeysAdvertStatistics, _indicesAdvertStatistics);
        final TableInfo _existingAdvertStatistics = TableInfo.read(db, "AdvertStatistics");
        // The table read from disk must match column for column, with no foreign keys and no
        // indices. Otherwise a failed result is returned, and its message shows the expected and
        // found layouts.
        if (! _infoAdvertStatistics.equals(_existingAdvertStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "AdvertStatistics(pl.lorletix.features.adsbanners.advertstatistics.AdvertDatabaseModel).\n"
                  + " Expected:\n" + _infoAdvertStatistics + "\n"
                  + " Found:\n" + _existingAdvertStatistics);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "793e1249ae6e5f429459805a12782a44", "bf81d91c160409cbd241918be40bfdc2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the AdvertStatistics table is observed, because the two empty maps mean there are no
    // shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdvertStatistics");
  }

  @Override
  public void clearAllTables() {
    // This method throws if it is called on the main thread, because the delete, checkpoint and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits only if setTransactionSuccessful runs. If the DELETE throws,
      // endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdvertStatistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the database file. VACUUM then runs only
      // when no outer transaction is open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdvertStatisticsDao advertDao() {
    // This is double-checked locking. The fast path reads the volatile field without a lock, and
    // the synchronized block re-checks it, so at most one DAO is built per database object.
    if (_advertStatisticsDao != null) {
      return _advertStatisticsDao;
    } else {
      synchronized(this) {
        if(_advertStatisticsDao == null) {
          _advertStatisticsDao = new AdvertStatisticsRoomDao(this);
        }
        return _advertStatisticsDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class is mapped to the converter classes it needs, here the list the DAO reports
    // for itself.
    _typeConvertersMap.put(AdvertStatisticsDao.class, AdvertStatisticsRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }
}
