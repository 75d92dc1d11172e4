package pl.lorletix.features.prirenor.roadstatistics.database;

import app.road.dao.RoadLocationSampleDaoImpl;
import app.road.dao.RoadLocationSamplesDao;
import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoadLocationSamplesDatabase_Impl extends RoadLocationSamplesDatabase {

    /**
     * Volatile makes a DAO published by one thread fully visible to others that read it without
     * the lock.
     */
    private volatile RoadLocationSamplesDao roadLocationSamplesDao;

    @Override
    public RoadLocationSamplesDao locationSamplesDao() {
        if (this.roadLocationSamplesDao != null) {
            return this.roadLocationSamplesDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads racing past the first check still
                // create only one DAO.
                if (this.roadLocationSamplesDao == null) {
                    this.roadLocationSamplesDao = new RoadLocationSampleDaoImpl(this);
                }
                return this.roadLocationSamplesDao;
            }
        }
    }

    // Deletes all rows, then checkpoints the WAL and vacuums outside a transaction.
    @Override
    public void d() {
        super.a();
        d.q0.a.b_2 _db = super.m().getWritableDatabase();
        try {
            super.c();
            // With no WHERE clause this removes every row. Under AUTOINCREMENT, SQLite keeps the
            // highest id in sqlite_sequence, so new rows do not reuse old ids.
            _db.Q2("DELETE FROM `RoadLocationSamplesData`");
            super.I();
        } finally {
            // Runs even when the delete throws, so the checkpoint and VACUUM are attempted either
            // way.
            super.i();
            _db.G5("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.d6()) {
                // VACUUM rebuilds the file to reclaim the pages freed by the DELETE. SQLite
                // rejects it inside a transaction.
                _db.Q2("VACUUM");
            }
        }
    }

    @Override
    public a2 g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Both maps are empty, so there are no shadow tables or views. The table name must match
        // the one in the CREATE statement below.
        return new a2(this, _shadowTablesMap, _viewTables,"RoadLocationSamplesData");
    }

    @Override
    public d.q0.a.c_2 h(h1 configuration) {
        // The first hash passed here must equal the one written into room_master_table in the
        // create step. Change both together.
        final t2 _openCallback = new t2(configuration, new t2.a_2(5) {
            // Creates the table and stores the schema identity hash.
            @Override
            public void a(d.q0.a.b_2 _db) {
                // The column list must stay in step with the expected columns in the validation
                // step below. Otherwise validation fails.
                _db.Q2("CREATE TABLE IF NOT EXISTS `RoadLocationSamplesData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `uuid` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` INTEGER NOT NULL, `time` INTEGER NOT NULL, `driveStyle` INTEGER NOT NULL)");
                _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a43bcc60dc3f763a5ce1e315868b239')");
            }

            // Drops the table and notifies the registered callbacks.
            @Override
            public void b(d.q0.a.b_2 _db) {
                _db.Q2("DROP TABLE IF EXISTS `RoadLocationSamplesData`");
                // The callback list may be null. Its size is read once before the indexed loop.
                if (RoadLocationSamplesDatabase_Impl.this.j != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.j.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.j.get(_i)).b(_db);
                    }
                }

            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void c(d.q0.a.b_2 _db) {
                if (RoadLocationSamplesDatabase_Impl.this.j != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.j.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.j.get(_i)).a(_db);
                    }
                }

            }

            // Keeps the opened database, sets up invalidation tracking and notifies the callbacks.
            @Override
            public void d(d.q0.a.b_2 _db) {
                RoadLocationSamplesDatabase_Impl.this.c = _db;
                RoadLocationSamplesDatabase_Impl.this.w(_db);
                if (RoadLocationSamplesDatabase_Impl.this.j != null) {
                    int _size = RoadLocationSamplesDatabase_Impl.this.j.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        (RoadLocationSamplesDatabase_Impl.this.j.get(_i)).c(_db);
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

            // Compares the expected table layout with the one found in the database.
            @Override
            public t2.b_2 g(d.q0.a.b_2 _db) {
                HashMap<String, h_2.a_2> _columnsRoadLocationSamplesData = new HashMap<>(7);
                // Only id is marked false and 1 where the others carry true and 0. This matches
                // the CREATE statement, where id alone is the primary key and has no NOT NULL.
                _columnsRoadLocationSamplesData.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsRoadLocationSamplesData.put("uuid", new h_2.a_2("uuid", "TEXT", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("latitude", new h_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("longitude", new h_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("speed", new h_2.a_2("speed", "INTEGER", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("time", new h_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsRoadLocationSamplesData.put("driveStyle", new h_2.a_2("driveStyle", "INTEGER", true, 0, null, 1));
                HashSet<h_2.b_2> _foreignKeysRoadLocationSamplesData = new HashSet<>(0);
                HashSet<h_2.d_2> _indicesRoadLocationSamplesData = new HashSet<>(0);

                h_2 _infoRoadLocationSamplesData = new h_2("RoadLocationSamplesData", _columnsRoadLocationSamplesData, _foreignKeysRoadLocationSamplesData, _indicesRoadLocationSamplesData);
                h_2 _existingRoadLocationSamplesData = h_2.a(_db, "RoadLocationSamplesData");
                // Any difference, such as an extra column, another type or a missing table, fails
                // with both layouts in the message.
                if (!_infoRoadLocationSamplesData.equals(_existingRoadLocationSamplesData)) {
                    return new t2.b_2(false, "RoadLocationSamplesData(pl.lorletix.features.prirenor.roadstatistics.database.RoadLocationSamplesData).\n Expected:\n" + _infoRoadLocationSamplesData + "\n" + " Found:\n" + _existingRoadLocationSamplesData);
                } else {
                    return new t2.b_2(true, null);
                }
            }

        }, "4a43bcc60dc3f763a5ce1e315868b239", "706c1068fa7fefd6dc8679ad61324bb4");
        d.q0.a.c_2.b_2 _sqliteConfigBuilder = d.q0.a.c_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        return configuration.a.a(_sqliteConfigBuilder);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> o() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Keyed by DAO class, so each DAO brings its own converter list.
        _typeConvertersMap.put(RoadLocationSamplesDao.class, RoadLocationSampleDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
