/*
 * Keeps Wi-Fi scan results in one ScannedWifiNetworksData table (ssid, bssid, state, level,
 * measurement and last-seen times, venue name and location text) through Room, at schema version
 * 4. createOpenHelper builds the delegate that creates, drops and validates that table. Its onOpen
 * hook hands the database to the base class and starts invalidation tracking. getDao lazily
 * creates a single DAO over this instance, and clearAllTables deletes all rows off the main
 * thread, then checkpoints and vacuums when it can.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.storage.room.ScannedWifiDao;
import app.storage.room.ScannedWifiDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ScannedWifiNetworksDatabase_Impl extends ScannedWifiNetworksDatabase {

	/**
	 * Volatile so that the DAO created under the lock is safely seen by threads taking the
	 * unlocked fast path in getDao.
	 */
	private volatile ScannedWifiDao scannedWifiNetworksDao;

	@Override
	public ScannedWifiDao getDao() {
		if (scannedWifiNetworksDao != null) {
			return scannedWifiNetworksDao;
		} else {
			// Double-checked locking: only the first thread past the inner null check builds the
			// DAO, and every caller then returns that one object.
			synchronized (this) {
				if (scannedWifiNetworksDao == null) {
					scannedWifiNetworksDao = new ScannedWifiDaoImpl(this);
				}
				return scannedWifiNetworksDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		// Main-thread calls are rejected, since the work below blocks on disk I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			writableDatabase.execSQL("DELETE FROM `ScannedWifiNetworksData`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even if the delete throws; a delete not marked successful is rolled back here.
			super.endTransaction();
			// Flushes the write-ahead log into the main file so that VACUUM can reclaim the space
			// freed by the delete. The cursor is discarded at once.
			writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite forbids VACUUM within a transaction, so when a surrounding transaction
			// remains open the file keeps its size.
			if (!writableDatabase.inTransaction()) {
				writableDatabase.execSQL("VACUUM");
			}
		}
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		// Observers are notified only for ScannedWifiNetworksData; there are no shadow tables or
		// views to map.
		return new InvalidationTracker(this, shadowTablesMap, viewTables, "ScannedWifiNetworksData");
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// Schema version 4. A file at an older version is migrated, or dropped and recreated
		// through dropAllTables and createAllTables, before onOpen.
		final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// Every column is nullable. Keep this statement and the nine-entry validation map
				// below in step, or opening fails.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ScannedWifiNetworksData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ssid` TEXT, `bssid` TEXT, `state` TEXT, `level` INTEGER, `measuredAt` INTEGER, `venueName` TEXT, `lastSeenAt` INTEGER, `wifiLocation` TEXT)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Key 42 always holds one row, replaced on each creation. The hash stored here
				// must equal the first hash string passed to RoomOpenHelper below.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68f3f10c704c575e1d71a8c3b2007ad0')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `ScannedWifiNetworksData`");
				// The callbacks are told after the table has been dropped.
				if (ScannedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ScannedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ScannedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				if (ScannedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ScannedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ScannedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// mDatabase is assigned first, so the invalidation tracker and the callbacks that
				// follow can use it.
				ScannedWifiNetworksDatabase_Impl.this.mDatabase = _db;
				ScannedWifiNetworksDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (ScannedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ScannedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ScannedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Removes FTS content-sync triggers ahead of any migration.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
				}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsScannedWifiNetworksData = new HashMap<>(9);
				// The arguments are name, type, not-null flag and primary-key position: id is key
				// position 1, and the eight other columns are 0.
				_columnsScannedWifiNetworksData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsScannedWifiNetworksData.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("measuredAt", new TableInfo.Column("measuredAt", "INTEGER", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("venueName", new TableInfo.Column("venueName", "TEXT", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("lastSeenAt", new TableInfo.Column("lastSeenAt", "INTEGER", false, 0, null, 1));
				_columnsScannedWifiNetworksData.put("wifiLocation", new TableInfo.Column("wifiLocation", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysScannedWifiNetworksData = new HashSet<>(0);
				final HashSet<TableInfo.Index> _indicesScannedWifiNetworksData = new HashSet<>(0);
				final TableInfo _infoScannedWifiNetworksData = new TableInfo("ScannedWifiNetworksData", _columnsScannedWifiNetworksData, _foreignKeysScannedWifiNetworksData, _indicesScannedWifiNetworksData);
				// Compares the table as it exists on disk with the expected map. A differing type,
				// for instance level stored as TEXT, yields an invalid result carrying both
				// descriptions.
				final TableInfo _existingScannedWifiNetworksData = TableInfo.read(_db, "ScannedWifiNetworksData");
				if (!_infoScannedWifiNetworksData.equals(_existingScannedWifiNetworksData)) {
					return new RoomOpenHelper.ValidationResult(false, "ScannedWifiNetworksData(pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.ScannedWifiNetworksData).\n"
							+ " Expected:\n" + _infoScannedWifiNetworksData + "\n"
							+ " Found:\n" + _existingScannedWifiNetworksData);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "68f3f10c704c575e1d71a8c3b2007ad0", "90535124af68ff672c69c9af1e19692a");
		// A null configuration name gives an in-memory database. The RoomOpenHelper is passed as
		// the callback, so its delegate hooks run on create, upgrade and open.
		final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	/**
	 * Lists, per DAO type, the converter classes it requires, so Room can confirm they were
	 * provided.
	 */
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(ScannedWifiDao.class, ScannedWifiDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}
}
