package pl.lorletix.pelnodex.mobi.android.common.navi.service.debug;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import app.data.debug.DebugRouteDao;
import app.data.debug.DebugRouteDao2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the single table DebugRouteData; the CREATE statement, the identity string and the
 * column check below must stay consistent.
 */
public final class DebugRouteDatabase_Impl extends DebugRouteDatabase {
  private volatile DebugRouteDao _debugRouteDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DebugRouteData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `data` BLOB NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity string is repeated as the second argument to RoomOpenHelper below; any change
        // must be made in both places.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1ecc5981eb3a82e726f34e24f041043')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DebugRouteData`");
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
        final HashMap<String, TableInfo.Column> _columnsDebugRouteData = new HashMap<String, TableInfo.Column>(2);
        _columnsDebugRouteData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDebugRouteData.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDebugRouteData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDebugRouteData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDebugRouteData = new TableInfo("DebugRouteData", _columnsDebugRouteData, _foreignKeysDebugRouteData, _indicesDebugRouteData);
        final TableInfo _existingDebugRouteData = TableInfo.read(_db, "DebugRouteData");
        if (! _infoDebugRouteData.equals(_existingDebugRouteData)) {
          return new RoomOpenHelper.ValidationResult(false, "DebugRouteData(app.data.debug.DebugRouteData).\n"
                  + " Expected:\n" + _infoDebugRouteData + "\n"
                  + " Found:\n" + _existingDebugRouteData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "a1ecc5981eb3a82e726f34e24f041043", "a1ecc5981eb3a82e726f34e24f041043");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DebugRouteData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DebugRouteData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DebugRouteDao getRouteDao() {
    if (_debugRouteDao != null) {
      return _debugRouteDao;
    } else {
      synchronized(this) {
        if(_debugRouteDao == null) {
          _debugRouteDao = new DebugRouteDao2(this);
        }
        return _debugRouteDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DebugRouteDao2 needs no type converters.
    _typeConvertersMap.put(DebugRouteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
