/*
 * Supplies Room-backed SQLite storage for three tables of geocode records that share one column
 * layout, and hands out one DAO per table. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema, then asks the configured factory for the
 * platform open helper. The invalidation tracker watches the same three tables, and clearAllTables
 * empties them in one transaction before compacting the file. Each DAO getter builds its DAO on
 * first call and caches it in a volatile field under the database instance's monitor, so later
 * calls return that same object.
 */
package pl.lorletix.libraries.geocode.room;

import app.geocode.db.FavoriteGeocodeDao;
import app.geocode.db.FavoriteGeocodeDaoImpl;
import app.geocode.db.HistoryGeocodeDao;
import app.geocode.db.HistoryGeocodesDaoImpl;
import app.geocode.db.YourPlacesGeocodeDao;
import app.geocode.db.YourPlacesGeocodesDaoImpl;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeocodeRoomDatabase_Impl extends GeocodeRoomDatabase {
  /**
   * Caches the HistoryGeocodeDao returned by getPlaceDao; volatile so the unlocked null check in
   * the getter sees a fully constructed instance.
   */
  private volatile HistoryGeocodeDao placesDao;

  /**
   * Caches the FavoriteGeocodeDao returned by getFavoriteDao.
   */
  private volatile FavoriteGeocodeDao historyDao;

  /**
   * Caches the YourPlacesGeocodeDao returned by getWaypointDao.
   */
  private volatile YourPlacesGeocodeDao favoritesDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 6, and the first trailing string equals the
    // identity_hash that createAllTables writes into room_master_table, so RoomOpenHelper can tell
    // whether the stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // All three tables get the same sixteen columns; recordTimestamp is the primary key, so
        // two rows in one table with the same timestamp collide. IF NOT EXISTS makes a repeated
        // call harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YourPlacesGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        // room_master_table holds the schema hash that RoomOpenHelper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id, overwriting any hash stored
        // earlier.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '698dbb3bcf545007441954496127e532')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays and is overwritten
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `HistoryGeocodes`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteGeocodes`");
        _db.execSQL("DROP TABLE IF EXISTS `YourPlacesGeocodes`");
        // mCallbacks may be null, and then the loop is skipped; its size is read once before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear of the destructive migration only after all three drops have run.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks are told of creation; the tables themselves come from
            // createAllTables, not from here.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker runs, so it and the loop below already see this database.
        GeocodeRoomDatabase_Impl.this.mDatabase = _db;
        // The tracker is set up on the opened database before any onOpen callback runs, so
        // callbacks that observe tables start from a ready tracker.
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
        // FTS sync triggers are removed before a migration touches the schema; onPostMigrate adds
        // nothing back.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected schema of each table with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected layout of HistoryGeocodes; capacity 16 matches the sixteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsHistoryGeocodes = new HashMap<String, TableInfo.Column>(16);
        _columnsHistoryGeocodes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsHistoryGeocodes.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, 1));
        // A primaryKeyPosition of 1 matches PRIMARY KEY(`recordTimestamp`), while every other
        // column passes 0.
        _columnsHistoryGeocodes.put("recordTimestamp", new TableInfo.Column("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsHistoryGeocodes.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("placeType", new TableInfo.Column("placeType", "INTEGER", false, 0, null, 1));
        _columnsHistoryGeocodes.put("poiName", new TableInfo.Column("poiName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("quarter", new TableInfo.Column("quarter", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("geocodePoiType", new TableInfo.Column("geocodePoiType", "INTEGER", false, 0, null, 1));
        // The notNull flags must mirror the CREATE statement: true for name, recordTimestamp,
        // advertIdentifier, title and subtitle, and false for the rest.
        _columnsHistoryGeocodes.put("advertIdentifier", new TableInfo.Column("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsHistoryGeocodes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHistoryGeocodes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        // Empty sets declare that no foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryGeocodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryGeocodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryGeocodes = new TableInfo("HistoryGeocodes", _columnsHistoryGeocodes, _foreignKeysHistoryGeocodes, _indicesHistoryGeocodes);
        // TableInfo.read builds the same description from the schema actually stored in the
        // database.
        final TableInfo _existingHistoryGeocodes = TableInfo.read(_db, "HistoryGeocodes");
        // On the first mismatch the method returns at once, so tables after it go unchecked; the
        // message prints both the expected and the found layout for debugging.
        if (! _infoHistoryGeocodes.equals(_existingHistoryGeocodes)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryGeocodes(pl.lorletix.libraries.geocode.room.HistoryGeocode).\n"
                  + " Expected:\n" + _infoHistoryGeocodes + "\n"
                  + " Found:\n" + _existingHistoryGeocodes);
        }
        // FavoriteGeocodes is checked against the same column layout as HistoryGeocodes.
        final HashMap<String, TableInfo.Column> _columnsFavoriteGeocodes = new HashMap<String, TableInfo.Column>(16);
        _columnsFavoriteGeocodes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("recordTimestamp", new TableInfo.Column("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsFavoriteGeocodes.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("placeType", new TableInfo.Column("placeType", "INTEGER", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("poiName", new TableInfo.Column("poiName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("quarter", new TableInfo.Column("quarter", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("geocodePoiType", new TableInfo.Column("geocodePoiType", "INTEGER", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("advertIdentifier", new TableInfo.Column("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGeocodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGeocodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGeocodes = new TableInfo("FavoriteGeocodes", _columnsFavoriteGeocodes, _foreignKeysFavoriteGeocodes, _indicesFavoriteGeocodes);
        final TableInfo _existingFavoriteGeocodes = TableInfo.read(_db, "FavoriteGeocodes");
        if (! _infoFavoriteGeocodes.equals(_existingFavoriteGeocodes)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteGeocodes(pl.lorletix.libraries.geocode.room.FavoriteGeocode).\n"
                  + " Expected:\n" + _infoFavoriteGeocodes + "\n"
                  + " Found:\n" + _existingFavoriteGeocodes);
        }
        // YourPlacesGeocodes repeats the same layout once more; a change to one entity's columns
        // must be made here, in createAllTables and in the version together.
        final HashMap<String, TableInfo.Column> _columnsYourPlacesGeocodes = new HashMap<String, TableInfo.Column>(16);
        _columnsYourPlacesGeocodes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("recordTimestamp", new TableInfo.Column("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsYourPlacesGeocodes.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("community", new TableInfo.Column("community", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("placeType", new TableInfo.Column("placeType", "INTEGER", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("poiName", new TableInfo.Column("poiName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("quarter", new TableInfo.Column("quarter", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("waypoints", new TableInfo.Column("waypoints", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("geocodePoiType", new TableInfo.Column("geocodePoiType", "INTEGER", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("advertIdentifier", new TableInfo.Column("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYourPlacesGeocodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYourPlacesGeocodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYourPlacesGeocodes = new TableInfo("YourPlacesGeocodes", _columnsYourPlacesGeocodes, _foreignKeysYourPlacesGeocodes, _indicesYourPlacesGeocodes);
        final TableInfo _existingYourPlacesGeocodes = TableInfo.read(_db, "YourPlacesGeocodes");
        if (! _infoYourPlacesGeocodes.equals(_existingYourPlacesGeocodes)) {
          return new RoomOpenHelper.ValidationResult(false, "YourPlacesGeocodes(pl.lorletix.libraries.geocode.room.YourPlacesGeocode).\n"
                  + " Expected:\n" + _infoYourPlacesGeocodes + "\n"
                  + " Found:\n" + _existingYourPlacesGeocodes);
        }
        // Only reached when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "698dbb3bcf545007441954496127e532", "ef01a7a3d69686c3f34879f8b26ae0f3");
    // The platform helper takes its context and file name from the Room configuration and routes
    // lifecycle events to the RoomOpenHelper built above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist, so both maps stay empty.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change notifications are raised only for these three table names; a new table must be added
    // here to be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryGeocodes","FavoriteGeocodes","YourPlacesGeocodes");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums outside of a transaction.
  @Override
  public void clearAllTables() {
    // super.assertNotMainThread() runs before the writable database is fetched.
    super.assertNotMainThread();
    // The writable database is fetched once; statements run on this handle while the transaction
    // is opened and closed through the RoomDatabase methods.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryGeocodes`");
      _db.execSQL("DELETE FROM `FavoriteGeocodes`");
      _db.execSQL("DELETE FROM `YourPlacesGeocodes`");
      // Without this mark, endTransaction rolls all three DELETEs back.
      super.setTransactionSuccessful();
    } finally {
      // Because this runs in finally, the transaction is closed even when a DELETE throws, before
      // the checkpoint and VACUUM are tried.
      super.endTransaction();
      // The checkpoint returns a cursor, which is closed at once so it does not stay open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is skipped when inTransaction reports true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter classes its implementation reports;
    // FavoriteGeocodeDaoImpl reports them through getRequiredConverters, the other two through
    // getDependencies.
    _typeConvertersMap.put(HistoryGeocodeDao.class, HistoryGeocodesDaoImpl.getDependencies());
    _typeConvertersMap.put(FavoriteGeocodeDao.class, FavoriteGeocodeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(YourPlacesGeocodeDao.class, YourPlacesGeocodesDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteGeocodeDao getFavoriteDao() {
    // Fast path without locking once the DAO exists; the volatile read makes the cached object
    // visible across threads.
    if (historyDao != null) {
      return historyDao;
    } else {
      // Locking on this serializes first creation with the other two getters and with any other
      // code synchronized on the database instance.
      synchronized(this) {
        // Second check inside the lock, so two threads that both saw null still create only one
        // FavoriteGeocodeDaoImpl.
        if(historyDao == null) {
          historyDao = new FavoriteGeocodeDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public HistoryGeocodeDao getPlaceDao() {
    // Same double-checked creation as getFavoriteDao, storing a HistoryGeocodesDaoImpl in
    // placesDao.
    if (placesDao != null) {
      return placesDao;
    } else {
      synchronized(this) {
        if(placesDao == null) {
          placesDao = new HistoryGeocodesDaoImpl(this);
        }
        return placesDao;
      }
    }
  }

  @Override
  public YourPlacesGeocodeDao getWaypointDao() {
    // Same double-checked creation, storing a YourPlacesGeocodesDaoImpl in favoritesDao.
    if (favoritesDao != null) {
      return favoritesDao;
    } else {
      synchronized(this) {
        if(favoritesDao == null) {
          favoritesDao = new YourPlacesGeocodesDaoImpl(this);
        }
        return favoritesDao;
      }
    }
  }
}
