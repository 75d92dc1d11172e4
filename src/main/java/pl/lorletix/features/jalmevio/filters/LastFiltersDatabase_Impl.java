/*
 * Creates, checks and clears the SQLite schema of one LastFilterData table, which holds an
 * auto-increment id and a non-null filters text, and hands out one shared LastFilterDataDao.
 * createOpenHelper wraps a RoomOpenHelper delegate in a helper from the configured factory. That
 * delegate creates, drops and validates the table, and on open it stores the database in mDatabase
 * and starts invalidation tracking. clearAllTables and getDao then work against that same open
 * database.
 */
package pl.lorletix.features.jalmevio.filters;

import app.filter.LastFilterDataDao;
import app.filter.LastFilterDataDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LastFiltersDatabase_Impl extends LastFiltersDatabase {
  /**
   * Cached DAO; volatile so a thread that finds it non-null without locking in getDao also sees
   * the fully built object.
   */
  private volatile LastFilterDataDao _lastFilterDataDao;

  // Builds the open helper with the schema delegate.
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) gives schema version 3, and RoomOpenHelper weighs it with the identity and
    // legacy hashes passed after the delegate when deciding to create, migrate or validate the
    // file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Creates the tables and stores the identity hash.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite hand out rising ids that are not reused after rows are
        // deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastFilterData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filters` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed to RoomOpenHelper below, so a later open of
        // this file sees an unchanged schema; OR REPLACE keeps row 42 unique.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '950782167ef8f2ee98b7da61321a2d3f')");
      }

      // Drops all tables and notifies the callbacks.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LastFilterData`");
        // The null check lets this run when no callback list was set.
        if (LastFiltersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (LastFiltersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so both already
        // see the open database.
        LastFiltersDatabase_Impl.this.mDatabase = _db;
        LastFiltersDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (LastFiltersDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations.
      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Checks the schema on disk against the entities.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLastFilterData = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null, primary-key position, default and origin. id
        // is expected nullable at key position 1, matching INTEGER PRIMARY KEY without NOT NULL,
        // while filters is not-null at position 0, which places it outside the key.
        _columnsLastFilterData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsLastFilterData.put("filters", new TableInfo.Column("filters", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastFilterData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastFilterData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastFilterData = new TableInfo("LastFilterData", _columnsLastFilterData, _foreignKeysLastFilterData, _indicesLastFilterData);
        // The table actually in the file is read and compared with equals, so any difference in
        // columns, types, nullability, keys or indices fails validation.
        final TableInfo _existingLastFilterData = TableInfo.read(_db, "LastFilterData");
        if (! _infoLastFilterData.equals(_existingLastFilterData)) {
          return new RoomOpenHelper.ValidationResult(false, "LastFilterData(pl.lorletix.features.jalmevio.filters.LastFilterData).\n"
                  + " Expected:\n" + _infoLastFilterData + "\n"
                  + " Found:\n" + _existingLastFilterData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "950782167ef8f2ee98b7da61321a2d3f", "dc6bdca3ae681e3383bcc5d53a1ae857");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only LastFilterData is watched; the empty maps mean no shadow tables or views depend on it.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LastFilterData");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LastFilterData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite rejects VACUUM inside an open transaction, so this stays last, after endTransaction(),
        // and runs only when inTransaction() is false.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LastFilterDataDao.class, LastFilterDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The unlocked fast path returns the DAO once it is built. The second null check inside
   * synchronized(this) stops two first callers from each creating one, so every caller gets the
   * same instance.
   */
  @Override
  public LastFilterDataDao getDao() {
    if (_lastFilterDataDao != null) {
      return _lastFilterDataDao;
    } else {
      synchronized(this) {
        if(_lastFilterDataDao == null) {
          _lastFilterDataDao = new LastFilterDataDaoImpl(this);
        }
        return _lastFilterDataDao;
      }
    }
  }
}
