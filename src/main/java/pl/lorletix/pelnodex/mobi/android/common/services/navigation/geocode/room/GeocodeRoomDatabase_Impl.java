/*
 * Builds and opens the SQLite database behind GeocodeRoomDatabase through Room's RoomOpenHelper.
 * The schema has three tables that share one twelve-column layout keyed by recordTimestamp.
 * createOpenHelper supplies a delegate that creates, drops and checks those tables and passes
 * create and open events to registered callbacks; the factory in the DatabaseConfiguration builds
 * the resulting helper. The invalidation tracker watches the same three tables. clearAllTables
 * empties them in one transaction and then compacts the file, and each DAO getter lazily builds
 * one DAO per database instance and shares it across threads.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room;

import app.geocode.db.FavoriteGeocodeDao;
import app.geocode.db.FavoriteGeocodeDaoImpl;
import app.geocode.db.HistoryGeocodeDao;
import app.geocode.db.HistoryGeocodesDaoImpl;
import app.geocode.db.YourPlacesGeocodeDao;
import app.geocode.db.YourPlacesGeocodesDaoImpl;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class GeocodeRoomDatabase_Impl extends GeocodeRoomDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block of its getter is seen fully
     * built by threads that read it without locking.
     */
    private volatile HistoryGeocodeDao historyGeocodeDao;

    private volatile FavoriteGeocodeDao favoriteGeocodeDao;

    private volatile YourPlacesGeocodeDao yourPlacesGeocodeDao;

    /**
     * Room calls this when the database is built; it only returns a helper, and the delegate
     * methods below run later, when the helper opens the file.
     */
    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Delegate(3) states schema version 3; the first of the two strings after the delegate is
        // the same identity hash that createAllTables stores in room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // All three tables share one column set: name and recordTimestamp are NOT NULL,
                // and recordTimestamp is the sole primary key, so two rows with the same timestamp
                // cannot coexist in one table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, PRIMARY KEY(`recordTimestamp`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, PRIMARY KEY(`recordTimestamp`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `YourPlacesGeocodes` (`name` TEXT NOT NULL, `coordinates` TEXT, `recordTimestamp` INTEGER NOT NULL, `cityName` TEXT, `community` TEXT, `district` TEXT, `placeName` TEXT, `region` TEXT, `placeType` INTEGER, `poiName` TEXT, `quarter` TEXT, `waypoints` TEXT, PRIMARY KEY(`recordTimestamp`))");
                // room_master_table holds the schema identity hash; INSERT OR REPLACE on the fixed
                // id keeps a single row even if createAllTables runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b29ba383f922a58ffe94b36314645324\")");
            }

            // Drops only the three data tables and leaves room_master_table in place, which
            // createAllTables later overwrites; IF EXISTS lets this run on a partly built file.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `HistoryGeocodes`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteGeocodes`");
                _db.execSQL("DROP TABLE IF EXISTS `YourPlacesGeocodes`");
            }

            // Runs only when the file is first created; mCallbacks is null when no callbacks were
            // registered, hence the check.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (GeocodeRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GeocodeRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GeocodeRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so code reached from either can use the open database through this instance.
                GeocodeRoomDatabase_Impl.this.mDatabase = _db;
                GeocodeRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GeocodeRoomDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GeocodeRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GeocodeRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Checks each table's on-disk shape after a migration by building the expected
            // TableInfo and comparing it with TableInfo.read. The first mismatch throws
            // IllegalStateException showing the expected and found schemas, and the tables after
            // it are not checked.
            @Override
            protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHistoryGeocodes = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
                _columnsHistoryGeocodes.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsHistoryGeocodes.put("coordinates", new androidx.room.util.TableInfo.Column("coordinates", "TEXT", false, 0));
                // Column arguments are name, SQL type, NOT NULL flag and primary-key position;
                // position 1 makes recordTimestamp the single key column, and 0 means the column
                // is not part of the key.
                _columnsHistoryGeocodes.put("recordTimestamp", new androidx.room.util.TableInfo.Column("recordTimestamp", "INTEGER", true, 1));
                _columnsHistoryGeocodes.put("cityName", new androidx.room.util.TableInfo.Column("cityName", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("community", new androidx.room.util.TableInfo.Column("community", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("district", new androidx.room.util.TableInfo.Column("district", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("placeName", new androidx.room.util.TableInfo.Column("placeName", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("placeType", new androidx.room.util.TableInfo.Column("placeType", "INTEGER", false, 0));
                _columnsHistoryGeocodes.put("poiName", new androidx.room.util.TableInfo.Column("poiName", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("quarter", new androidx.room.util.TableInfo.Column("quarter", "TEXT", false, 0));
                _columnsHistoryGeocodes.put("waypoints", new androidx.room.util.TableInfo.Column("waypoints", "TEXT", false, 0));
                // The empty sets state that the expected table has no foreign keys and no indices.
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHistoryGeocodes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesHistoryGeocodes = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoHistoryGeocodes = new androidx.room.util.TableInfo("HistoryGeocodes", _columnsHistoryGeocodes, _foreignKeysHistoryGeocodes, _indicesHistoryGeocodes);
                final androidx.room.util.TableInfo _existingHistoryGeocodes = androidx.room.util.TableInfo.read(_db, "HistoryGeocodes");
                if (!_infoHistoryGeocodes.equals(_existingHistoryGeocodes)) {
                    throw new IllegalStateException("Migration didn't properly handle HistoryGeocodes(pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room.HistoryGeocode).\n"
                            + " Expected:\n" + _infoHistoryGeocodes + "\n"
                            + " Found:\n" + _existingHistoryGeocodes);
                }
                // Repeats the check for FavoriteGeocodes with an identical column map; a column
                // change to one table must be mirrored here, in createAllTables and in the other
                // two maps.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavoriteGeocodes = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
                _columnsFavoriteGeocodes.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsFavoriteGeocodes.put("coordinates", new androidx.room.util.TableInfo.Column("coordinates", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("recordTimestamp", new androidx.room.util.TableInfo.Column("recordTimestamp", "INTEGER", true, 1));
                _columnsFavoriteGeocodes.put("cityName", new androidx.room.util.TableInfo.Column("cityName", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("community", new androidx.room.util.TableInfo.Column("community", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("district", new androidx.room.util.TableInfo.Column("district", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("placeName", new androidx.room.util.TableInfo.Column("placeName", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("placeType", new androidx.room.util.TableInfo.Column("placeType", "INTEGER", false, 0));
                _columnsFavoriteGeocodes.put("poiName", new androidx.room.util.TableInfo.Column("poiName", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("quarter", new androidx.room.util.TableInfo.Column("quarter", "TEXT", false, 0));
                _columnsFavoriteGeocodes.put("waypoints", new androidx.room.util.TableInfo.Column("waypoints", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavoriteGeocodes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesFavoriteGeocodes = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoFavoriteGeocodes = new androidx.room.util.TableInfo("FavoriteGeocodes", _columnsFavoriteGeocodes, _foreignKeysFavoriteGeocodes, _indicesFavoriteGeocodes);
                final androidx.room.util.TableInfo _existingFavoriteGeocodes = androidx.room.util.TableInfo.read(_db, "FavoriteGeocodes");
                if (!_infoFavoriteGeocodes.equals(_existingFavoriteGeocodes)) {
                    throw new IllegalStateException("Migration didn't properly handle FavoriteGeocodes(pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room.FavoriteGeocode).\n"
                            + " Expected:\n" + _infoFavoriteGeocodes + "\n"
                            + " Found:\n" + _existingFavoriteGeocodes);
                }
                // Third and last check, for YourPlacesGeocodes, with the same twelve columns.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsYourPlacesGeocodes = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
                _columnsYourPlacesGeocodes.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0));
                _columnsYourPlacesGeocodes.put("coordinates", new androidx.room.util.TableInfo.Column("coordinates", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("recordTimestamp", new androidx.room.util.TableInfo.Column("recordTimestamp", "INTEGER", true, 1));
                _columnsYourPlacesGeocodes.put("cityName", new androidx.room.util.TableInfo.Column("cityName", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("community", new androidx.room.util.TableInfo.Column("community", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("district", new androidx.room.util.TableInfo.Column("district", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("placeName", new androidx.room.util.TableInfo.Column("placeName", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("placeType", new androidx.room.util.TableInfo.Column("placeType", "INTEGER", false, 0));
                _columnsYourPlacesGeocodes.put("poiName", new androidx.room.util.TableInfo.Column("poiName", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("quarter", new androidx.room.util.TableInfo.Column("quarter", "TEXT", false, 0));
                _columnsYourPlacesGeocodes.put("waypoints", new androidx.room.util.TableInfo.Column("waypoints", "TEXT", false, 0));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysYourPlacesGeocodes = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesYourPlacesGeocodes = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoYourPlacesGeocodes = new androidx.room.util.TableInfo("YourPlacesGeocodes", _columnsYourPlacesGeocodes, _foreignKeysYourPlacesGeocodes, _indicesYourPlacesGeocodes);
                final androidx.room.util.TableInfo _existingYourPlacesGeocodes = androidx.room.util.TableInfo.read(_db, "YourPlacesGeocodes");
                if (!_infoYourPlacesGeocodes.equals(_existingYourPlacesGeocodes)) {
                    throw new IllegalStateException("Migration didn't properly handle YourPlacesGeocodes(pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room.YourPlacesGeocode).\n"
                            + " Expected:\n" + _infoYourPlacesGeocodes + "\n"
                            + " Found:\n" + _existingYourPlacesGeocodes);
                }
            }
        }, "b29ba383f922a58ffe94b36314645324", "1642245aa425b837d6bf9914b74f44cc");
        // Wraps the delegate in a helper configuration that uses the database name from the Room
        // configuration.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration decides which SQLite helper is used; this method only
        // returns it.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the tables whose writes notify observers; a table left out here would never trigger
     * invalidation.
     */
    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return new androidx.room.InvalidationTracker(this, "HistoryGeocodes", "FavoriteGeocodes", "YourPlacesGeocodes");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
        // block on disk work.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs run in one transaction, so either all tables are emptied or, on a
            // failure, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryGeocodes`");
            _db.execSQL("DELETE FROM `FavoriteGeocodes`");
            _db.execSQL("DELETE FROM `YourPlacesGeocodes`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a DELETE throws, and rolls back when
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // A FULL checkpoint writes WAL contents back to the main file before compaction; the
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads from each building a DAO.
     */
    @Override
    public HistoryGeocodeDao getHistoryDao() {
        if (historyGeocodeDao != null) {
            return historyGeocodeDao;
        } else {
            synchronized(this) {
                if(historyGeocodeDao == null) {
                    historyGeocodeDao = new HistoryGeocodesDaoImpl(this);
                }
                return historyGeocodeDao;
            }
        }
    }

    /**
     * Same lazy single-instance pattern as getHistoryDao, locking on this database object.
     */
    @Override
    public FavoriteGeocodeDao getFavoritesDao() {
        if (favoriteGeocodeDao != null) {
            return favoriteGeocodeDao;
        } else {
            synchronized(this) {
                if(favoriteGeocodeDao == null) {
                    favoriteGeocodeDao = new FavoriteGeocodeDaoImpl(this);
                }
                return favoriteGeocodeDao;
            }
        }
    }

    /**
     * Same pattern again; all three getters share one lock, so building one DAO briefly blocks the
     * others.
     */
    @Override
    public YourPlacesGeocodeDao getYourPlacesDao() {
        if (yourPlacesGeocodeDao != null) {
            return yourPlacesGeocodeDao;
        } else {
            synchronized(this) {
                if(yourPlacesGeocodeDao == null) {
                    yourPlacesGeocodeDao = new YourPlacesGeocodesDaoImpl(this);
                }
                return yourPlacesGeocodeDao;
            }
        }
    }
}
