package pl.lorletix.pelnodex.mobi.android.common.notification.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database holding the single `notifications` table. Schema version 2: on open, the helper
 * checks the stored identity hash and the table layout against what this class expects.
 */
public final class NotificationRoom_Impl extends NotificationRoom {
    /**
     * Volatile so the unlocked first check in getNotificationDao never sees a partly built DAO.
     */
    private volatile NotificationDao notificationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The identity hash passed after the delegate must equal the one written in
        // createAllTables. When they differ on an existing file, Room migrates and validates
        // instead of accepting the file as is.
        RoomOpenHelper _openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `repeat_count` INTEGER NOT NULL, `app_view` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `URL` TEXT NOT NULL, `data` TEXT NOT NULL, `is_from_server` INTEGER NOT NULL, `time_to_repeat` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL, `icon_type` INTEGER NOT NULL, `icon_resource_value` INTEGER, `icon_url` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity. INSERT OR REPLACE keeps a single row if creation
                // runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e7c50ea2673778cb030292001bc60fb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notifications`");
                // Callbacks are told only after the table is dropped, so they see the emptied
                // schema.
                if (NotificationRoom_Impl.this.mCallbacks != null) {
                    int i = NotificationRoom_Impl.this.mCallbacks.size();
                    for (int j = 0; j < i; j++) {
                        ((RoomDatabase.Callback) NotificationRoom_Impl.this.mCallbacks.get(j)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (NotificationRoom_Impl.this.mCallbacks != null) {
                    int i = NotificationRoom_Impl.this.mCallbacks.size();
                    for (int j = 0; j < i; j++) {
                        ((RoomDatabase.Callback) NotificationRoom_Impl.this.mCallbacks.get(j)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set before the tracker and the callbacks run, since both may use the open
                // database through this instance.
                NotificationRoom_Impl.this.mDatabase = db;
                NotificationRoom_Impl.this.internalInitInvalidationTracker(db);
                if (NotificationRoom_Impl.this.mCallbacks != null) {
                    int i = NotificationRoom_Impl.this.mCallbacks.size();
                    for (int j = 0; j < i; j++) {
                        ((RoomDatabase.Callback) NotificationRoom_Impl.this.mCallbacks.get(j)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Must match the CREATE TABLE statement column for column. notification_id is
                // primary key position 1 and every other column is 0. Only the two icon columns
                // are nullable. A mismatch fails the open, and the message lists the expected and
                // found layouts.
                HashMap columns = new HashMap(14);
                columns.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                columns.put("repeat_count", new TableInfo.Column("repeat_count", "INTEGER", true, 0, null, 1));
                columns.put("app_view", new TableInfo.Column("app_view", "INTEGER", true, 0, null, 1));
                columns.put("action_type", new TableInfo.Column("action_type", "INTEGER", true, 0, null, 1));
                columns.put("URL", new TableInfo.Column("URL", "TEXT", true, 0, null, 1));
                columns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                columns.put("is_from_server", new TableInfo.Column("is_from_server", "INTEGER", true, 0, null, 1));
                columns.put("time_to_repeat", new TableInfo.Column("time_to_repeat", "INTEGER", true, 0, null, 1));
                columns.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, 1));
                columns.put("icon_type", new TableInfo.Column("icon_type", "INTEGER", true, 0, null, 1));
                columns.put("icon_resource_value", new TableInfo.Column("icon_resource_value", "INTEGER", false, 0, null, 1));
                columns.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("notifications", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "notifications");
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "notifications(pl.lorletix.pelnodex.mobi.android.common.notification.database.NotificationDBModel).\n Expected:\n" + expected + "\n" + " Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2e7c50ea2673778cb030292001bc60fb", "c63d8b365eb39d2a175aa847d0c5303e");
        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(_openHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow or view tables, so changes to `notifications` are the only ones
        // observed.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "notifications");
    }

    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it is refused on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs after the transaction ends so the deleted pages are moved out of
            // the write-ahead log.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        // Double-checked locking: one DAO per database instance, created lazily on first use.
        if (notificationDao != null)
            return notificationDao;
        synchronized (this) {
            if (notificationDao == null)
                notificationDao = new NotificationDaoImpl(this);
            return notificationDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        return converters;
    }
}
