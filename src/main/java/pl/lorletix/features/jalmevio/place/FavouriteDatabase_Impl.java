package pl.lorletix.features.jalmevio.place;

import app.favourite.dao.FavouriteFilterDao;
import app.favourite.dao.FavouriteFilterDaoImpl;
import app.favourite.dao.FavouriteOfferDao;
import app.favourite.dao.FavouritesOfferDao_Impl;
import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema, open hook and DAO access for two tables, favourites_offers and favourites_filters.
 */
public final class FavouriteDatabase_Impl extends FavouriteDatabase {
  /**
   * Volatile for the same reason as the other DAO field. Both getters lock on this, so they never
   * build concurrently.
   */
  private volatile FavouriteOfferDao _favouriteOfferDao;

  private volatile FavouriteFilterDao _favouriteFilterDao;

  // Builds the open helper with the schema delegate.
  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(2) {
      // Creates the tables and stores the identity hash.
      @Override
      public void a(d.q0.a.b_2 _db) {
        // The primary key is the text hashedId, with no AUTOINCREMENT, so inserting an existing
        // hashedId collides with the stored row. insertTime is the only nullable column.
        _db.Q2("CREATE TABLE IF NOT EXISTS `favourites_offers` (`hashedId` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, `insertTime` INTEGER, PRIMARY KEY(`hashedId`))");
        _db.Q2("CREATE TABLE IF NOT EXISTS `favourites_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filtersModel` TEXT NOT NULL, `filterServerID` INTEGER, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL)");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash literal passed after the delegate. The two change
        // together whenever either CREATE TABLE changes.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ca76955c49e07a0fe79931c48111e96')");
      }

      // Drops all tables and notifies the callbacks.
      @Override
      public void b(d.q0.a.b_2 _db) {
        _db.Q2("DROP TABLE IF EXISTS `favourites_offers`");
        // Both foreign key sets below are empty, so the drop order between the two tables does not
        // matter.
        _db.Q2("DROP TABLE IF EXISTS `favourites_filters`");
        if (FavouriteDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.j.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.j.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(d.q0.a.b_2 _db) {
        if (FavouriteDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.j.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.j.get(_i).a(_db);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void d(d.q0.a.b_2 _db) {
        FavouriteDatabase_Impl.this.c = _db;
        FavouriteDatabase_Impl.this.w(_db);
        if (FavouriteDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.j.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.j.get(_i).c(_db);
          }
        }
      }

      // Runs before migrations.
      @Override
      public void f(d.q0.a.b_2 _db) {
        d.o0.k3.c_2.b(_db);
      }

      @Override
      public void e(d.q0.a.b_2 _db) {
      }

      // Checks the schema on disk against the entities.
      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        // Capacity 4 matches the four offer columns. The filters map below uses 5 for its five
        // columns.
        final HashMap<String, h_2.a_2> _columnsFavouritesOffers = new HashMap<String, h_2.a_2>(4);
        // Each entry must mirror the CREATE TABLE statement. true or false follows NOT NULL, and 1
        // or 0 follows primary key membership. For example, hashedId is true, 1 and insertTime is
        // false, 0.
        _columnsFavouritesOffers.put("hashedId", new h_2.a_2("hashedId", "TEXT", true, 1, null, 1));
        _columnsFavouritesOffers.put("synced", new h_2.a_2("synced", "INTEGER", true, 0, null, 1));
        _columnsFavouritesOffers.put("observed", new h_2.a_2("observed", "INTEGER", true, 0, null, 1));
        _columnsFavouritesOffers.put("insertTime", new h_2.a_2("insertTime", "INTEGER", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysFavouritesOffers = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesFavouritesOffers = new HashSet<h_2.d_2>(0);
        final h_2 _infoFavouritesOffers = new h_2("favourites_offers", _columnsFavouritesOffers, _foreignKeysFavouritesOffers, _indicesFavouritesOffers);
        final h_2 _existingFavouritesOffers = h_2.a(_db, "favourites_offers");
        // The check returns at the first mismatch. When offers differ, favourites_filters is not
        // compared and appears nowhere in the message.
        if (! _infoFavouritesOffers.equals(_existingFavouritesOffers)) {
          return new t2.b_2(false, "favourites_offers(pl.lorletix.features.jalmevio.place.FavouriteOfferData).\n"
                  + " Expected:\n" + _infoFavouritesOffers + "\n"
                  + " Found:\n" + _existingFavouritesOffers);
        }
        final HashMap<String, h_2.a_2> _columnsFavouritesFilters = new HashMap<String, h_2.a_2>(5);
        // id is declared without NOT NULL, so false here, unlike the other columns.
        _columnsFavouritesFilters.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsFavouritesFilters.put("filtersModel", new h_2.a_2("filtersModel", "TEXT", true, 0, null, 1));
        _columnsFavouritesFilters.put("filterServerID", new h_2.a_2("filterServerID", "INTEGER", false, 0, null, 1));
        _columnsFavouritesFilters.put("synced", new h_2.a_2("synced", "INTEGER", true, 0, null, 1));
        _columnsFavouritesFilters.put("observed", new h_2.a_2("observed", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysFavouritesFilters = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesFavouritesFilters = new HashSet<h_2.d_2>(0);
        final h_2 _infoFavouritesFilters = new h_2("favourites_filters", _columnsFavouritesFilters, _foreignKeysFavouritesFilters, _indicesFavouritesFilters);
        final h_2 _existingFavouritesFilters = h_2.a(_db, "favourites_filters");
        if (! _infoFavouritesFilters.equals(_existingFavouritesFilters)) {
          return new t2.b_2(false, "favourites_filters(pl.lorletix.features.jalmevio.place.FavouriteFilterData).\n"
                  + " Expected:\n" + _infoFavouritesFilters + "\n"
                  + " Found:\n" + _existingFavouritesFilters);
        }
        return new t2.b_2(true, null);
      }
    }, "9ca76955c49e07a0fe79931c48111e96", "786a1dc9470aa4f5a8d840156a6a112b");
    final d.q0.a.c_2.b_2 _sqliteConfig = d.q0.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d.q0.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public a2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table in the schema must be listed here. Leave one out and it goes untracked.
    return new a2(this, _shadowTablesMap, _viewTables, "favourites_offers","favourites_filters");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // Both deletes sit between super.c() and super.I(). If the first throws, the second is
      // skipped and finally still runs.
      _db.Q2("DELETE FROM `favourites_offers`");
      _db.Q2("DELETE FROM `favourites_filters`");
      super.I();
    } finally {
      super.i();
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d6()) {
        // SQLite rejects VACUUM inside an open transaction. Keep it after super.i().
        _db.Q2("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to its own converter list, and both must be registered.
    _typeConvertersMap.put(FavouriteOfferDao.class, FavouritesOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteFilterDao.class, FavouriteFilterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public FavouriteOfferDao getPlaceDao() {
    if (_favouriteOfferDao != null) {
      return _favouriteOfferDao;
    } else {
      synchronized(this) {
        if(_favouriteOfferDao == null) {
          _favouriteOfferDao = new FavouritesOfferDao_Impl(this);
        }
        return _favouriteOfferDao;
      }
    }
  }

  @Override
  public FavouriteFilterDao getFavouriteDao() {
    if (_favouriteFilterDao != null) {
      return _favouriteFilterDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so each DAO is created at most once.
        if(_favouriteFilterDao == null) {
          _favouriteFilterDao = new FavouriteFilterDaoImpl(this);
        }
        return _favouriteFilterDao;
      }
    }
  }
}
