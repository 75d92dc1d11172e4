package pl.lorletix.libraries.geocode.room;

import app.geocode.db.FavoriteGeocodeDao;
import app.geocode.db.FavoriteGeocodeDaoImpl;
import app.geocode.db.HistoryGeocodeDao;
import app.geocode.db.HistoryGeocodesDaoImpl;
import app.geocode.db.YourPlacesGeocodeDao;
import app.geocode.db.YourPlacesGeocodesDaoImpl;
import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeocodeRoomDatabase_Impl extends GeocodeRoomDatabase {
  /**
   * Holds the HistoryGeocodeDao instance, which getPlaceDao builds. The field is volatile so the
   * unlocked null check in the getter never sees a half-built object.
   */
  private volatile HistoryGeocodeDao placesDao;

  /**
   * Holds the FavoriteGeocodeDao instance, despite the field name; getFavoriteDao fills it.
   */
  private volatile FavoriteGeocodeDao historyDao;

  /**
   * Holds the YourPlacesGeocodeDao instance, despite the field name; getWaypointDao fills it.
   */
  private volatile YourPlacesGeocodeDao favoritesDao;

  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(6) {
      @Override
      public void a(d.q0.a.b_2 _db) {
        // The three tables share one column layout, and each is keyed by recordTimestamp, so two
        // rows with the same timestamp cannot coexist in one table. Because of IF NOT EXISTS,
        // rerunning these statements on an existing database creates nothing new.
        _db.Q2("CREATE TABLE IF NOT EXISTS `HistoryGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        _db.Q2("CREATE TABLE IF NOT EXISTS `FavoriteGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        _db.Q2("CREATE TABLE IF NOT EXISTS `YourPlacesGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, `geocodePoiType` INTEGER, `advertIdentifier` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, PRIMARY KEY(`recordTimestamp`))");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash passed after this callback. Any change
        // to the CREATE statements needs both updated together. INSERT OR REPLACE keeps a single
        // row with this id, so a repeat run overwrites it rather than adding a second row.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '698dbb3bcf545007441954496127e532')");
      }

      @Override
      public void b(d.q0.a.b_2 _db) {
        // Every table created above must also be dropped here, or a rebuilt database keeps an old
        // table beside the new ones.
        _db.Q2("DROP TABLE IF EXISTS `HistoryGeocodes`");
        _db.Q2("DROP TABLE IF EXISTS `FavoriteGeocodes`");
        _db.Q2("DROP TABLE IF EXISTS `YourPlacesGeocodes`");
        // j may be null, and then the loop is skipped; its size is read once before iterating.
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(d.q0.a.b_2 _db) {
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.q0.a.b_2 _db) {
        // c is assigned before w runs, so w and the loop below already see this database.
        GeocodeRoomDatabase_Impl.this.c = _db;
        w(_db);
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(d.q0.a.b_2 _db) {
      }

      @Override
      public void f(d.q0.a.b_2 _db) {
        d.o0.k3.c_2.b(_db);
      }

      // Compares the expected schema of each table with the one found in the database.
      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        // Each map entry must match its CREATE statement column for column. The boolean is true
        // exactly for the NOT NULL columns, and the fourth argument is 1 only for recordTimestamp,
        // the primary key. The 16 is the column count.
        final HashMap<String, h_2.a_2> _columnsHistoryGeocodes = new HashMap<String, h_2.a_2>(16);
        _columnsHistoryGeocodes.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsHistoryGeocodes.put("coordinates", new h_2.a_2("coordinates", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("recordTimestamp", new h_2.a_2("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsHistoryGeocodes.put("cityName", new h_2.a_2("cityName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("community", new h_2.a_2("community", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("district", new h_2.a_2("district", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("placeName", new h_2.a_2("placeName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("region", new h_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("placeType", new h_2.a_2("placeType", "INTEGER", false, 0, null, 1));
        _columnsHistoryGeocodes.put("poiName", new h_2.a_2("poiName", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("quarter", new h_2.a_2("quarter", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("waypoints", new h_2.a_2("waypoints", "TEXT", false, 0, null, 1));
        _columnsHistoryGeocodes.put("geocodePoiType", new h_2.a_2("geocodePoiType", "INTEGER", false, 0, null, 1));
        _columnsHistoryGeocodes.put("advertIdentifier", new h_2.a_2("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsHistoryGeocodes.put("title", new h_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsHistoryGeocodes.put("subtitle", new h_2.a_2("subtitle", "TEXT", true, 0, null, 1));
        // Both sets are empty because the CREATE statements declare no foreign keys and no
        // indices; adding either there means adding it here.
        final HashSet<h_2.b_2> _foreignKeysHistoryGeocodes = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesHistoryGeocodes = new HashSet<h_2.d_2>(0);
        final h_2 _infoHistoryGeocodes = new h_2("HistoryGeocodes", _columnsHistoryGeocodes, _foreignKeysHistoryGeocodes, _indicesHistoryGeocodes);
        final h_2 _existingHistoryGeocodes = h_2.a(_db, "HistoryGeocodes");
        // The checks stop at the first table that differs, so later tables are not examined and
        // the message names only that table.
        if (! _infoHistoryGeocodes.equals(_existingHistoryGeocodes)) {
          return new t2.b_2(false, "HistoryGeocodes(pl.lorletix.libraries.geocode.room.HistoryGeocode).\n"
                  + " Expected:\n" + _infoHistoryGeocodes + "\n"
                  + " Found:\n" + _existingHistoryGeocodes);
        }
        final HashMap<String, h_2.a_2> _columnsFavoriteGeocodes = new HashMap<String, h_2.a_2>(16);
        _columnsFavoriteGeocodes.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("coordinates", new h_2.a_2("coordinates", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("recordTimestamp", new h_2.a_2("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsFavoriteGeocodes.put("cityName", new h_2.a_2("cityName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("community", new h_2.a_2("community", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("district", new h_2.a_2("district", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("placeName", new h_2.a_2("placeName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("region", new h_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("placeType", new h_2.a_2("placeType", "INTEGER", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("poiName", new h_2.a_2("poiName", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("quarter", new h_2.a_2("quarter", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("waypoints", new h_2.a_2("waypoints", "TEXT", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("geocodePoiType", new h_2.a_2("geocodePoiType", "INTEGER", false, 0, null, 1));
        _columnsFavoriteGeocodes.put("advertIdentifier", new h_2.a_2("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("title", new h_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsFavoriteGeocodes.put("subtitle", new h_2.a_2("subtitle", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysFavoriteGeocodes = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesFavoriteGeocodes = new HashSet<h_2.d_2>(0);
        final h_2 _infoFavoriteGeocodes = new h_2("FavoriteGeocodes", _columnsFavoriteGeocodes, _foreignKeysFavoriteGeocodes, _indicesFavoriteGeocodes);
        final h_2 _existingFavoriteGeocodes = h_2.a(_db, "FavoriteGeocodes");
        if (! _infoFavoriteGeocodes.equals(_existingFavoriteGeocodes)) {
          return new t2.b_2(false, "FavoriteGeocodes(pl.lorletix.libraries.geocode.room.FavoriteGeocode).\n"
                  + " Expected:\n" + _infoFavoriteGeocodes + "\n"
                  + " Found:\n" + _existingFavoriteGeocodes);
        }
        final HashMap<String, h_2.a_2> _columnsYourPlacesGeocodes = new HashMap<String, h_2.a_2>(16);
        _columnsYourPlacesGeocodes.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("coordinates", new h_2.a_2("coordinates", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("recordTimestamp", new h_2.a_2("recordTimestamp", "INTEGER", true, 1, null, 1));
        _columnsYourPlacesGeocodes.put("cityName", new h_2.a_2("cityName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("community", new h_2.a_2("community", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("district", new h_2.a_2("district", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("placeName", new h_2.a_2("placeName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("region", new h_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("placeType", new h_2.a_2("placeType", "INTEGER", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("poiName", new h_2.a_2("poiName", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("quarter", new h_2.a_2("quarter", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("waypoints", new h_2.a_2("waypoints", "TEXT", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("geocodePoiType", new h_2.a_2("geocodePoiType", "INTEGER", false, 0, null, 1));
        _columnsYourPlacesGeocodes.put("advertIdentifier", new h_2.a_2("advertIdentifier", "INTEGER", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("title", new h_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsYourPlacesGeocodes.put("subtitle", new h_2.a_2("subtitle", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysYourPlacesGeocodes = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesYourPlacesGeocodes = new HashSet<h_2.d_2>(0);
        final h_2 _infoYourPlacesGeocodes = new h_2("YourPlacesGeocodes", _columnsYourPlacesGeocodes, _foreignKeysYourPlacesGeocodes, _indicesYourPlacesGeocodes);
        final h_2 _existingYourPlacesGeocodes = h_2.a(_db, "YourPlacesGeocodes");
        if (! _infoYourPlacesGeocodes.equals(_existingYourPlacesGeocodes)) {
          return new t2.b_2(false, "YourPlacesGeocodes(pl.lorletix.libraries.geocode.room.YourPlacesGeocode).\n"
                  + " Expected:\n" + _infoYourPlacesGeocodes + "\n"
                  + " Found:\n" + _existingYourPlacesGeocodes);
        }
        // Reached only when all three tables match.
        return new t2.b_2(true, null);
      }
    }, "698dbb3bcf545007441954496127e532", "ef01a7a3d69686c3f34879f8b26ae0f3");
    final d.q0.a.c_2.b_2 _sqliteConfigBuilder = d.q0.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d.q0.a.c_2 _helper = configuration.a.a(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public a2 g() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These three names match the tables created in the open callback; both maps are empty.
    return new a2(this, _shadowTablesMap, _viewTables, "HistoryGeocodes","FavoriteGeocodes","YourPlacesGeocodes");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums outside of a transaction.
  @Override
  public void d() {
    // super.a() runs before the writable database is fetched.
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // No foreign keys link these tables, so the order of the three deletes does not matter.
      _db.Q2("DELETE FROM `HistoryGeocodes`");
      _db.Q2("DELETE FROM `FavoriteGeocodes`");
      _db.Q2("DELETE FROM `YourPlacesGeocodes`");
      super.I();
    } finally {
      // This block runs whether or not the deletes succeed, so the checkpoint and the vacuum run
      // on failure too.
      super.i();
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction, so it is skipped when d6 reports true.
      if (!_db.d6()) {
        _db.Q2("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    // Each DAO interface returned by the getters below has one entry.
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryGeocodeDao.class, HistoryGeocodesDaoImpl.getDependencies());
    _typeConvertersMap.put(FavoriteGeocodeDao.class, FavoriteGeocodeDaoImpl.emptyClassList());
    _typeConvertersMap.put(YourPlacesGeocodeDao.class, YourPlacesGeocodesDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public FavoriteGeocodeDao getFavoriteDao() {
    // The first read takes no lock; only when the field is null does the thread lock and check
    // again, so at most one instance is built per database object.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new FavoriteGeocodeDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public HistoryGeocodeDao getPlaceDao() {
    // Same double-checked pattern as getFavoriteDao; all three getters lock on this.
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
    // Same double-checked pattern; the instance is built once and then returned without locking.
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
