/*
 * Implements the Room database for the NotifyPoiData table at schema version 4. createOpenHelper
 * wraps a delegate that creates, drops, opens and validates that one table in the helper made by
 * the configured factory, and Room calls the delegate while opening the file. The invalidation
 * tracker watches only NotifyPoiData, clearAllTables deletes all its rows in a transaction and
 * then checkpoints and vacuums, and the DAO is built lazily once per database instance.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import app.notify.poi.data.NotifyPoiDao;
import app.notify.poi.data.NotifyPoiDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotifyPoiDatabase_Impl extends NotifyPoiDatabase {
  /**
   * Holds the lazily built DAO; volatile so the unlocked read in getNotifyPoiDao() sees a fully
   * constructed object.
   */
  private volatile NotifyPoiDao _notifyPoiDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 is the schema version compared with the one stored in the file; the trailing
    // strings are the identity and legacy hashes checked against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Every column, the primary key included, is declared without NOT NULL, matching notNull
        // false for all thirteen entries in onValidateSchema; a NOT NULL added here must be
        // mirrored there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyPoiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coordinates` TEXT, `time` INTEGER, `course` INTEGER, `speed` INTEGER, `dynamicPoiType` INTEGER, `poiType` INTEGER, `undercoverPoiType` INTEGER, `originalPoiType` INTEGER, `newServerConf` TEXT, `readTimeout` INTEGER, `connectionTimeout` INTEGER, `response` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay equal to the identity hash passed to RoomOpenHelper
        // below, or the stored identity will not match on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '498a012512bed99a41e262152bcb4fd7')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NotifyPoiData`");
        // mCallbacks may be null, so each callback loop checks it first; entries run in list order.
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
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and before any callback runs.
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
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotifyPoiData = new HashMap<String, TableInfo.Column>(13);
        // Arguments are name, SQL type, not-null flag and primary key position: id is the only
        // column with position 1, and its not-null flag is false because the CREATE statement does
        // not declare NOT NULL.
        _columnsNotifyPoiData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsNotifyPoiData.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, 1));
        _columnsNotifyPoiData.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("course", new TableInfo.Column("course", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("speed", new TableInfo.Column("speed", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("dynamicPoiType", new TableInfo.Column("dynamicPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("poiType", new TableInfo.Column("poiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("undercoverPoiType", new TableInfo.Column("undercoverPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("originalPoiType", new TableInfo.Column("originalPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("newServerConf", new TableInfo.Column("newServerConf", "TEXT", false, 0, null, 1));
        _columnsNotifyPoiData.put("readTimeout", new TableInfo.Column("readTimeout", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("connectionTimeout", new TableInfo.Column("connectionTimeout", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("response", new TableInfo.Column("response", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyPoiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyPoiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyPoiData = new TableInfo("NotifyPoiData", _columnsNotifyPoiData, _foreignKeysNotifyPoiData, _indicesNotifyPoiData);
        // Reads columns, foreign keys and indices of the table as it exists in the file; the
        // expected info has neither foreign keys nor indices, so an extra index in the file also
        // fails validation.
        final TableInfo _existingNotifyPoiData = TableInfo.read(_db, "NotifyPoiData");
        if (! _infoNotifyPoiData.equals(_existingNotifyPoiData)) {
          return new RoomOpenHelper.ValidationResult(false, "NotifyPoiData(pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier.NotifyPoiData).\n"
                  + " Expected:\n" + _infoNotifyPoiData + "\n"
                  + " Found:\n" + _existingNotifyPoiData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "498a012512bed99a41e262152bcb4fd7", "5043eb6ebb02d41fbd4224154059506c");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration builds the helper that receives the open callback
    // above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only NotifyPoiData is tracked, with no shadow tables or views, so change notifications come
    // only from this table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotifyPoiData");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless main-thread queries were allowed for this database.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Every row is deleted between beginTransaction() and setTransactionSuccessful(); the finally block runs whether or
      // not the delete succeeds.
      _db.execSQL("DELETE FROM `NotifyPoiData`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction() runs even if the delete throws, committing only when
      // setTransactionSuccessful() was reached.
      super.endTransaction();
      // The full WAL checkpoint copies the log into the main database file; the cursor from
      // query() is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotifyPoiDao getNotifyPoiDao() {
    // Unlocked fast path; the second check under the lock keeps two threads from both constructing
    // NotifyPoiDao2.
    if (_notifyPoiDao != null) {
      return _notifyPoiDao;
    } else {
      synchronized(this) {
        if(_notifyPoiDao == null) {
          _notifyPoiDao = new NotifyPoiDao2(this);
        }
        return _notifyPoiDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO interface is keyed to the converter list reported by NotifyPoiDao2.
    _typeConvertersMap.put(NotifyPoiDao.class, NotifyPoiDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
