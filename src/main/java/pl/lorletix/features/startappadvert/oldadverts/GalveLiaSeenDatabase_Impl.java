package pl.lorletix.features.startappadvert.oldadverts;

import app.galvelia.seen.GalveLiaSeenDao;
import app.galvelia.seen.GalveLiaSeenDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of GalveLiaSeenDatabase (version 3, one table `GalveLiaSeen`), as Room 2.6 generates it;
 * Room.databaseBuilder loads it by name.
 */
public final class GalveLiaSeenDatabase_Impl extends GalveLiaSeenDatabase {
    private volatile GalveLiaSeenDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GalveLiaSeen` (`id` INTEGER NOT NULL, `seenTimes` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `maxAdvertSeen` INTEGER NOT NULL, `fromHour` INTEGER NOT NULL, `toHour` INTEGER NOT NULL, `fromDay` INTEGER NOT NULL, `toDay` INTEGER NOT NULL, `resourceID` INTEGER NOT NULL, `capResetTime` INTEGER NOT NULL, `daysToResetCap` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '538c021f04cb193cc63c70ecd6ee1e17')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `GalveLiaSeen`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(11);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("seenTimes", new TableInfo.Column("seenTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("expirationTime", new TableInfo.Column("expirationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("maxAdvertSeen", new TableInfo.Column("maxAdvertSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fromHour", new TableInfo.Column("fromHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("toHour", new TableInfo.Column("toHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("fromDay", new TableInfo.Column("fromDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("toDay", new TableInfo.Column("toDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("resourceID", new TableInfo.Column("resourceID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("capResetTime", new TableInfo.Column("capResetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("daysToResetCap", new TableInfo.Column("daysToResetCap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("GalveLiaSeen", _columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existing = TableInfo.read(_db, "GalveLiaSeen");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "GalveLiaSeen(app.galvelia.seen.GalveLiaSeen).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "538c021f04cb193cc63c70ecd6ee1e17", "2e30abec6ff461f00632a757d2ce4102");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "GalveLiaSeen");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GalveLiaSeen`");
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
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(GalveLiaSeenDao.class, GalveLiaSeenDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public GalveLiaSeenDao getDao() {
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                _dao = new GalveLiaSeenDaoImpl(this);
            }
            return _dao;
        }
    }
}
