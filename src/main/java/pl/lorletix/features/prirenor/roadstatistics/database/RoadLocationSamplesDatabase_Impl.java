/*
 * Implements a Room database over one table, RoadLocationSamplesData, which holds location samples
 * with an id, uuid, coordinates, speed, time and drive style. createOpenHelper wraps a
 * RoomOpenHelper delegate at schema version 5 that creates, drops and validates that table and
 * forwards create, open and destructive-migration events to the registered callbacks. onOpen keeps
 * the opened database and starts invalidation tracking, which createInvalidationTracker limits to
 * this single table. The DAO is built lazily on first request and shared afterwards, and
 * clearAllTables empties the table and then compacts the file.
 */
package pl.lorletix.features.prirenor.roadstatistics.database;

import app.road.dao.RoadLocationSampleDaoImpl;
import app.road.dao.RoadLocationSamplesDao;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoadLocationSamplesDatabase_Impl extends RoadLocationSamplesDatabase {

    /**
     * Volatile so that a DAO written inside the synchronized block is seen fully built by threads
     * reading it on the unlocked fast path.
     */
    private volatile RoadLocationSamplesDao roadLocationSamplesDao;

    @Override
    public RoadLocationSamplesDao locationSamplesDao() {
        // Double-checked locking: the unlocked read avoids locking once the DAO exists, and the
        // second check under the lock stops two racing threads from each creating one, so each
        // database object hands out a single DAO.
        if (this.roadLocationSamplesDao != null) {
            return this.roadLocationSamplesDao;
        } else {
            synchronized (this) {
                if (this.roadLocationSamplesDao == null) {
                    this.roadLocationSamplesDao = new RoadLocationSampleDaoImpl(this);
                }
                return this.roadLocationSamplesDao;
            }
        }
    }

    // Deletes all rows, then checkpoints the WAL and vacuums outside a transaction.
    @Override
    public void clearAllTables() {
        // The delete below blocks on disk work, so this guards against doing it on the main
        // thread.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RoadLocationSamplesData`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed; if the DELETE threw,
            // setTransactionSuccessful was never reached and the delete is rolled back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The schema has no full-text-search shadow tables and no views, so both maps stay empty
        // and only the one table is observed.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,"RoadLocationSamplesData");
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 5 is the schema version; the two hash strings passed at the end are checked
        // against the hash that createAllTables stores, to tell whether the on-disk schema matches
        // this code.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            // Creates the table and stores the schema identity hash.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Every column except id is NOT NULL; AUTOINCREMENT keeps SQLite from reusing ids
                // of deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoadLocationSamplesData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` INTEGER NOT NULL, `time` INTEGER NOT NULL, `driveStyle` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed key keeps exactly one row, so reopening or
                // recreating only overwrites the stored hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a43bcc60dc3f763a5ce1e315868b239')");
            }

            // Drops the table and notifies the registered callbacks.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RoadLocationSamplesData`");
                // mCallbacks is null when no callbacks were registered, so each notifier checks it
                // before looping.
                if (RoadLocationSamplesDatabase_Impl.this.mCallbacks != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (RoadLocationSamplesDatabase_Impl.this.mCallbacks != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            // Keeps the opened database, sets up invalidation tracking and notifies the callbacks.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                RoadLocationSamplesDatabase_Impl.this.mDatabase = _db;
                RoadLocationSamplesDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RoadLocationSamplesDatabase_Impl.this.mCallbacks != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before a migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRoadLocationSamplesData = new HashMap<>(7);
                // Arguments are name, type, not-null, primary-key position, default and origin; id
                // is the only column that is nullable and at primary-key position 1, while all
                // others use 0.
                _columnsRoadLocationSamplesData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsRoadLocationSamplesData.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("driveStyle", new TableInfo.Column("driveStyle", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRoadLocationSamplesData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRoadLocationSamplesData = new HashSet<>(0);

                TableInfo _infoRoadLocationSamplesData = new TableInfo("RoadLocationSamplesData", _columnsRoadLocationSamplesData, _foreignKeysRoadLocationSamplesData, _indicesRoadLocationSamplesData);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database so they can be compared with the expected layout.
                TableInfo _existingRoadLocationSamplesData = TableInfo.read(_db, "RoadLocationSamplesData");
                if (!_infoRoadLocationSamplesData.equals(_existingRoadLocationSamplesData)) {
                    // A failed result makes Room refuse to open the database; the message prints
                    // both layouts so the differing column can be spotted.
                    return new RoomOpenHelper.ValidationResult(false, "RoadLocationSamplesData(pl.lorletix.features.prirenor.roadstatistics.database.RoadLocationSamplesData).\n Expected:\n" + _infoRoadLocationSamplesData + "\n" + " Found:\n" + _existingRoadLocationSamplesData);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }

        }, "4a43bcc60dc3f763a5ce1e315868b239", "706c1068fa7fefd6dc8679ad61324bb4");
        // Builds the helper configuration from the app context, database name and the callback
        // above; the factory supplied in the configuration chooses the SQLite implementation.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO interface to the converters its implementation needs, so Room can check
        // them against the converters registered when the database is built.
        _typeConvertersMap.put(RoadLocationSamplesDao.class, RoadLocationSampleDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
