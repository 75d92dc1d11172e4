/*
 * Keeps rows in one AppUninstalledData table (an autoincrement id, a package name and a
 * millisecond time) through Room, at schema version 3. createOpenHelper builds the delegate that
 * creates, validates and, on destructive migration, drops that table. Its onOpen hook hands the
 * opened database to the base class and starts the invalidation tracker. getDao lazily builds one
 * DAO bound to this instance, and clearAllTables empties the table away from the main thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.storage.room.AppUninstalledDaoImpl;
import app.storage.room.UninstalledAppDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppUninstalledDatabase_Impl extends AppUninstalledDatabase {

	/**
	 * Cached DAO. It is volatile so that a value written inside the synchronized block in getDao
	 * is seen by threads that read it without taking the lock.
	 */
	private volatile UninstalledAppDao appUninstalledDao;

	@Override
	public UninstalledAppDao getDao() {
		if (appUninstalledDao != null) {
			return appUninstalledDao;
		} else {
			// Double-checked locking: the second null check stops two threads that both saw null
			// from each building their own DAO.
			synchronized (this) {
				if (appUninstalledDao == null) {
					appUninstalledDao = new AppUninstalledDaoImpl(this);
				}
				return appUninstalledDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		// Rejects calls from the main thread, because the delete, checkpoint and VACUUM below
		// block on disk I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			writableDatabase.execSQL("DELETE FROM `AppUninstalledData`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even if the delete throws; without setTransactionSuccessful the delete is
			// rolled back.
			super.endTransaction();
			// Checkpoints the write-ahead log into the main file so VACUUM can reclaim the freed
			// pages. The cursor is closed at once because only the side effect matters.
			writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite refuses VACUUM inside a transaction, so while a caller's outer transaction is
			// still open the file is left unshrunk.
			if (!writableDatabase.inTransaction()) {
				writableDatabase.execSQL("VACUUM");
			}
		}
	}

	/**
	 * Tracks only AppUninstalledData. With no shadow tables or views, observers are told of
	 * changes to that one table.
	 */
	@Override
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		return new InvalidationTracker(this, shadowTablesMap, viewTables, "AppUninstalledData");
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// 3 is the schema version; a file stored at a lower version goes through migration before
		// onOpen runs.
		final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("CREATE TABLE IF NOT EXISTS `AppUninstalledData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `actionTimeMilliseconds` INTEGER)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE on the fixed key 42 keeps a single row. This hash must equal
				// the first hash string passed to RoomOpenHelper below, or opening reports a
				// schema mismatch.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '576344801a55f5fb054b9a736ac49c3e')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `AppUninstalledData`");
				// Callbacks run after the drop, so they see the database without the table.
				if (AppUninstalledDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = AppUninstalledDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						AppUninstalledDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				if (AppUninstalledDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = AppUninstalledDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						AppUninstalledDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// mDatabase is set before the tracker starts and before the callbacks, so both can
				// rely on it.
				AppUninstalledDatabase_Impl.this.mDatabase = _db;
				AppUninstalledDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (AppUninstalledDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = AppUninstalledDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						AppUninstalledDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Drops the triggers that keep FTS content tables in sync before any migration
				// runs.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
				}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsAppUninstalledData = new HashMap<>(3);
				// The arguments are name, type, not-null flag and primary-key position. id takes
				// position 1 and the other columns take 0, and all are nullable, matching the
				// CREATE statement.
				_columnsAppUninstalledData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsAppUninstalledData.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, 1));
				_columnsAppUninstalledData.put("actionTimeMilliseconds", new TableInfo.Column("actionTimeMilliseconds", "INTEGER", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysAppUninstalledData = new HashSet<>(0);
				final HashSet<TableInfo.Index> _indicesAppUninstalledData = new HashSet<>(0);
				final TableInfo _infoAppUninstalledData = new TableInfo("AppUninstalledData", _columnsAppUninstalledData, _foreignKeysAppUninstalledData, _indicesAppUninstalledData);
				// Reads the live table's schema. Any column, type or key difference from the map
				// above fails the check, so editing one side without the other breaks opening.
				final TableInfo _existingAppUninstalledData = TableInfo.read(_db, "AppUninstalledData");
				if (!_infoAppUninstalledData.equals(_existingAppUninstalledData)) {
					return new RoomOpenHelper.ValidationResult(false, "AppUninstalledData(pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.AppUninstalledData).\n"
							+ " Expected:\n" + _infoAppUninstalledData + "\n"
							+ " Found:\n" + _existingAppUninstalledData);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "576344801a55f5fb054b9a736ac49c3e", "474758fbce148f7c6169216aecc8dc1c");
		// The RoomOpenHelper is the callback that runs the delegate hooks above. A null
		// configuration name gives an in-memory database.
		final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	/**
	 * Maps the DAO type to the converters it needs, so Room can check the converters it was given.
	 */
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(UninstalledAppDao.class, AppUninstalledDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}
}
