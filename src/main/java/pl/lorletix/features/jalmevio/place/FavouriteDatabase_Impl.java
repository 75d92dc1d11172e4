/*
 * Creates, checks and clears the SQLite schema of two tables: favourites_offers, keyed by a text
 * hashedId, and favourites_filters, keyed by an auto-increment id. It also hands out one shared
 * DAO for each table. createOpenHelper wraps a RoomOpenHelper delegate in a helper from the
 * configured factory. The delegate creates and drops both tables together, validates them in turn,
 * and on open stores the database in mDatabase and starts tracking both tables. clearAllTables
 * empties both in one transaction, and the two DAO getters build their objects lazily on the first
 * call.
 */
package pl.lorletix.features.jalmevio.place;

import app.favourite.dao.FavouriteFilterDao;
import app.favourite.dao.FavouriteFilterDaoImpl;
import app.favourite.dao.FavouriteOfferDao;
import app.favourite.dao.FavouritesOfferDao_Impl;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavouriteDatabase_Impl extends FavouriteDatabase {
  /**
   * Offer DAO cache, read without locking in getPlaceDao; volatile makes a non-null value seen
   * there point at a fully built object.
   */
  private volatile FavouriteOfferDao _favouriteOfferDao;

  /**
   * Filter DAO cache for getFavouriteDao, kept apart from the offer DAO but guarded by the same
   * lock.
   */
  private volatile FavouriteFilterDao _favouriteFilterDao;

  // Builds the open helper with the schema delegate.
  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) gives schema version 2, and RoomOpenHelper weighs it with the identity and
    // legacy hashes passed after the delegate when deciding to create, migrate or validate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates the tables and stores the identity hash.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // hashedId is the NOT NULL primary key, so each hash appears at most once; insertTime is
        // the only nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites_offers` (`hashedId` TEXT NOT NULL, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL, `insertTime` INTEGER, PRIMARY KEY(`hashedId`))");
        // id auto-increments; filterServerID may be null, while filtersModel, synced and observed
        // may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filtersModel` TEXT NOT NULL, `filterServerID` INTEGER, `synced` INTEGER NOT NULL, `observed` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash equals the first one passed to RoomOpenHelper below, so reopening the file
        // sees an unchanged schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ca76955c49e07a0fe79931c48111e96')");
      }

      // Drops all tables and notifies the callbacks.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Both tables are dropped before any callback hears of the destructive migration, so
        // callbacks run only after both are gone.
        _db.execSQL("DROP TABLE IF EXISTS `favourites_offers`");
        _db.execSQL("DROP TABLE IF EXISTS `favourites_filters`");
        if (FavouriteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (FavouriteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before tracker setup and the callbacks, so both already see the open
        // database.
        FavouriteDatabase_Impl.this.mDatabase = _db;
        FavouriteDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (FavouriteDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = FavouriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            FavouriteDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsFavouritesOffers = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type, not-null, primary-key position, default and origin. hashedId
        // is expected not-null at key position 1 as the single key column, while insertTime
        // further down is nullable at position 0, matching its CREATE TABLE definition.
        _columnsFavouritesOffers.put("hashedId", new TableInfo.Column("hashedId", "TEXT", true, 1, null, 1));
        _columnsFavouritesOffers.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        _columnsFavouritesOffers.put("observed", new TableInfo.Column("observed", "INTEGER", true, 0, null, 1));
        _columnsFavouritesOffers.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritesOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouritesOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouritesOffers = new TableInfo("favourites_offers", _columnsFavouritesOffers, _foreignKeysFavouritesOffers, _indicesFavouritesOffers);
        final TableInfo _existingFavouritesOffers = TableInfo.read(_db, "favourites_offers");
        // Offers are checked first and a mismatch returns at once, so a broken offers table hides
        // any fault in favourites_filters until the offers table matches.
        if (! _infoFavouritesOffers.equals(_existingFavouritesOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "favourites_offers(pl.lorletix.features.jalmevio.place.FavouriteOfferData).\n"
                  + " Expected:\n" + _infoFavouritesOffers + "\n"
                  + " Found:\n" + _existingFavouritesOffers);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouritesFilters = new HashMap<String, TableInfo.Column>(5);
        // id is expected nullable at key position 1, matching its INTEGER PRIMARY KEY
        // AUTOINCREMENT definition without NOT NULL.
        _columnsFavouritesFilters.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFavouritesFilters.put("filtersModel", new TableInfo.Column("filtersModel", "TEXT", true, 0, null, 1));
        _columnsFavouritesFilters.put("filterServerID", new TableInfo.Column("filterServerID", "INTEGER", false, 0, null, 1));
        _columnsFavouritesFilters.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, 1));
        _columnsFavouritesFilters.put("observed", new TableInfo.Column("observed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouritesFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouritesFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouritesFilters = new TableInfo("favourites_filters", _columnsFavouritesFilters, _foreignKeysFavouritesFilters, _indicesFavouritesFilters);
        final TableInfo _existingFavouritesFilters = TableInfo.read(_db, "favourites_filters");
        // Any difference in columns, nullability, key positions, foreign keys or indices makes
        // equals false and fails validation.
        if (! _infoFavouritesFilters.equals(_existingFavouritesFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "favourites_filters(pl.lorletix.features.jalmevio.place.FavouriteFilterData).\n"
                  + " Expected:\n" + _infoFavouritesFilters + "\n"
                  + " Found:\n" + _existingFavouritesFilters);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ca76955c49e07a0fe79931c48111e96", "786a1dc9470aa4f5a8d840156a6a112b");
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
    // Both table names are watched; the empty maps mean no shadow tables or views depend on them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favourites_offers","favourites_filters");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes sit between beginTransaction() and setTransactionSuccessful(). If the first throws, the second is
      // skipped and finally still runs.
      _db.execSQL("DELETE FROM `favourites_offers`");
      _db.execSQL("DELETE FROM `favourites_filters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite rejects VACUUM inside an open transaction. Keep it after endTransaction().
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO interface, each mapped to the converter classes its implementation
    // reports, so the needs of both DAOs are declared together.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavouriteOfferDao.class, FavouritesOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteFilterDao.class, FavouriteFilterDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking returns one shared offer DAO; the second null check under
   * synchronized(this) stops two first callers from each building one.
   */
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

  /**
   * Same pattern for the filter DAO. Both getters lock on this, so a first build of one DAO waits
   * for a first build of the other.
   */
  @Override
  public FavouriteFilterDao getFavouriteDao() {
    if (_favouriteFilterDao != null) {
      return _favouriteFilterDao;
    } else {
      synchronized(this) {
        if(_favouriteFilterDao == null) {
          _favouriteFilterDao = new FavouriteFilterDaoImpl(this);
        }
        return _favouriteFilterDao;
      }
    }
  }
}
