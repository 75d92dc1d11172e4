package pl.lorletix.pelnodex.mobi.android.common.navi.service.backup;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import app.data.backup.BackupRouteDao;
import app.data.backup.BackupRouteDao2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the single table BackupRouteData; the CREATE statement, the identity string and the
 * column check below must stay consistent.
 */
public final class BackupRouteDatabase_Impl extends BackupRouteDatabase {
  private volatile BackupRouteDao _backupRouteDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BackupRouteData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` BLOB NOT NULL, `requestData` BLOB NOT NULL, `distanceTraveled` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity string is repeated as the second argument to RoomOpenHelper below; any change
        // must be made in both places.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '544244c9d522b962344caae401d8eff4')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BackupRouteData`");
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
        final HashMap<String, TableInfo.Column> _columnsBackupRouteData = new HashMap<String, TableInfo.Column>(4);
        _columnsBackupRouteData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBackupRouteData.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
        _columnsBackupRouteData.put("requestData", new TableInfo.Column("requestData", "BLOB", true, 0, null, 1));
        _columnsBackupRouteData.put("distanceTraveled", new TableInfo.Column("distanceTraveled", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupRouteData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackupRouteData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackupRouteData = new TableInfo("BackupRouteData", _columnsBackupRouteData, _foreignKeysBackupRouteData, _indicesBackupRouteData);
        final TableInfo _existingBackupRouteData = TableInfo.read(_db, "BackupRouteData");
        if (! _infoBackupRouteData.equals(_existingBackupRouteData)) {
          return new RoomOpenHelper.ValidationResult(false, "BackupRouteData(app.data.backup.BackupRouteData).\n"
                  + " Expected:\n" + _infoBackupRouteData + "\n"
                  + " Found:\n" + _existingBackupRouteData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "544244c9d522b962344caae401d8eff4", "544244c9d522b962344caae401d8eff4");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BackupRouteData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BackupRouteData`");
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
  public BackupRouteDao getBackupRouteDao() {
    if (_backupRouteDao != null) {
      return _backupRouteDao;
    } else {
      synchronized(this) {
        if(_backupRouteDao == null) {
          _backupRouteDao = new BackupRouteDao2(this);
        }
        return _backupRouteDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BackupRouteDao2 needs no type converters.
    _typeConvertersMap.put(BackupRouteDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
