package pl.lorletix.features.startappadvert.database;

import app.galvelia.db.StartAppAdvertDao;
import app.galvelia.db.StartAppAdvertDaoImpl;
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
 * Room's implementation of StartAppAdvertDatabase (version 1, one table `StartAppAdvert`), as Room 2.6 generates it;
 * Room.databaseBuilder loads it by name.
 */
public final class StartAppAdvertDatabase_Impl extends StartAppAdvertDatabase {
    private volatile StartAppAdvertDao _dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StartAppAdvert` (`id` INTEGER NOT NULL, `startEmissionTimestamp` INTEGER NOT NULL, `endEmissionTimestamp` INTEGER NOT NULL, `emissionPriority` INTEGER NOT NULL, `emissionLimit` INTEGER NOT NULL, `emissionHours` TEXT NOT NULL, `emissionDays` TEXT NOT NULL, `squareImagePath` TEXT NOT NULL, `seenTimes` INTEGER NOT NULL, `seenTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85476f23351e5a1bd646f0ca43ae95e9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `StartAppAdvert`");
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
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(10);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("startEmissionTimestamp", new TableInfo.Column("startEmissionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("endEmissionTimestamp", new TableInfo.Column("endEmissionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("emissionPriority", new TableInfo.Column("emissionPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("emissionLimit", new TableInfo.Column("emissionLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("emissionHours", new TableInfo.Column("emissionHours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("emissionDays", new TableInfo.Column("emissionDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("squareImagePath", new TableInfo.Column("squareImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("seenTimes", new TableInfo.Column("seenTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("seenTimestamp", new TableInfo.Column("seenTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("StartAppAdvert", _columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existing = TableInfo.read(_db, "StartAppAdvert");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "StartAppAdvert(app.galvelia.db.StartAppAdvert).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "85476f23351e5a1bd646f0ca43ae95e9", "987012cf18450a390bb006740aa68cb6");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "StartAppAdvert");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `StartAppAdvert`");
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
        _typeConvertersMap.put(StartAppAdvertDao.class, StartAppAdvertDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public StartAppAdvertDao getDao() {
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                _dao = new StartAppAdvertDaoImpl(this);
            }
            return _dao;
        }
    }
}
