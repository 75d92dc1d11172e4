/*
 * Keeps Wi-Fi readings in one ConnectedWifiNetworksData table (ssid, bssid, state, rssi, a
 * measurement time and a location text) through Room, at schema version 4. createOpenHelper
 * supplies a delegate whose hooks create, drop, validate and open that table. Its onOpen hook
 * records the database on the base class and starts invalidation tracking before user callbacks
 * run. getDao lazily builds one DAO that reuses this instance, and clearAllTables deletes every
 * row and shrinks the file when no outer transaction is open.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.storage.room.ConnectedWifiDao;
import app.storage.room.ConnectedWifiDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ConnectedWifiNetworksDatabase_Impl extends ConnectedWifiNetworksDatabase {

	/**
	 * Volatile, so the DAO assigned under the lock in getDao is visible to threads that take the
	 * fast unlocked path.
	 */
	private volatile ConnectedWifiDao connectedWifiNetworksDao;

	@Override
	public ConnectedWifiDao getDao() {
		if (connectedWifiNetworksDao != null) {
			return connectedWifiNetworksDao;
		} else {
			// The second null check inside the lock keeps racing first callers from creating two
			// DAOs; later calls return without locking.
			synchronized (this) {
				if (connectedWifiNetworksDao == null) {
					connectedWifiNetworksDao = new ConnectedWifiDaoImpl(this);
				}
				return connectedWifiNetworksDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		// Rejects main-thread calls, since the delete, checkpoint and VACUUM all block on disk
		// I/O.
		super.assertNotMainThread();
		final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			writableDatabase.execSQL("DELETE FROM `ConnectedWifiNetworksData`");
			super.setTransactionSuccessful();
		} finally {
			// Runs even if the delete throws. If setTransactionSuccessful was not reached, the
			// delete is rolled back.
			super.endTransaction();
			// Moves write-ahead log content into the main file first, so the following VACUUM can
			// actually release the deleted pages. The cursor is closed immediately.
			writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM fails inside a transaction, so if the caller wrapped this call in its own
			// transaction the shrink step is skipped.
			if (!writableDatabase.inTransaction()) {
				writableDatabase.execSQL("VACUUM");
			}
		}
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		HashMap<String, String> shadowTablesMap = new HashMap<>(0);
		HashMap<String, Set<String>> viewTables = new HashMap<>(0);
		// Only ConnectedWifiNetworksData is observed; the empty maps mean no shadow tables or
		// views redirect notifications.
		return new InvalidationTracker(this, shadowTablesMap, viewTables, "ConnectedWifiNetworksData");
	}

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// 4 is the schema version. For example, a file stored at version 3 is migrated up to 4
		// before onOpen runs.
		final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// No column is NOT NULL, which the validation map below mirrors with a false
				// not-null flag on every column.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectedWifiNetworksData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ssid` TEXT, `bssid` TEXT, `state` TEXT, `rssi` INTEGER, `measuredAt` INTEGER, `wifiLocation` TEXT)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The single row under key 42 is replaced on each creation. Its hash must equal
				// the first hash string handed to RoomOpenHelper below, or opening fails with a
				// mismatch.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '917239342dc046020e103157a7547300')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `ConnectedWifiNetworksData`");
				// Destructive-migration callbacks fire after the table is gone, so they observe
				// the empty schema.
				if (ConnectedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			public void onCreate(SupportSQLiteDatabase _db) {
				if (ConnectedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// The base class gets the open database before the tracker starts and the
				// callbacks run, as both depend on it.
				ConnectedWifiNetworksDatabase_Impl.this.mDatabase = _db;
				ConnectedWifiNetworksDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (ConnectedWifiNetworksDatabase_Impl.this.mCallbacks != null) {
					for (int i = 0, size = ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
						ConnectedWifiNetworksDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Clears FTS sync triggers before a migration alters tables.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
				}

			@Override
			public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				final HashMap<String, TableInfo.Column> _columnsConnectedWifiNetworksData = new HashMap<>(7);
				// Name, type, not-null flag and primary-key position: id sits at key position 1,
				// and ssid through wifiLocation are 0, meaning not part of the key.
				_columnsConnectedWifiNetworksData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
				_columnsConnectedWifiNetworksData.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, 1));
				_columnsConnectedWifiNetworksData.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, 1));
				_columnsConnectedWifiNetworksData.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
				_columnsConnectedWifiNetworksData.put("rssi", new TableInfo.Column("rssi", "INTEGER", false, 0, null, 1));
				_columnsConnectedWifiNetworksData.put("measuredAt", new TableInfo.Column("measuredAt", "INTEGER", false, 0, null, 1));
				_columnsConnectedWifiNetworksData.put("wifiLocation", new TableInfo.Column("wifiLocation", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysConnectedWifiNetworksData = new HashSet<>(0);
				final HashSet<TableInfo.Index> _indicesConnectedWifiNetworksData = new HashSet<>(0);
				final TableInfo _infoConnectedWifiNetworksData = new TableInfo("ConnectedWifiNetworksData", _columnsConnectedWifiNetworksData, _foreignKeysConnectedWifiNetworksData, _indicesConnectedWifiNetworksData);
				// Reads the live schema and compares it with the seven-column map. Adding or
				// retyping a column in only one of CREATE or this map makes the check fail.
				final TableInfo _existingConnectedWifiNetworksData = TableInfo.read(_db, "ConnectedWifiNetworksData");
				if (!_infoConnectedWifiNetworksData.equals(_existingConnectedWifiNetworksData)) {
					return new RoomOpenHelper.ValidationResult(false, "ConnectedWifiNetworksData(pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database.ConnectedWifiNetworksData).\n"
							+ " Expected:\n" + _infoConnectedWifiNetworksData + "\n"
							+ " Found:\n" + _existingConnectedWifiNetworksData);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "917239342dc046020e103157a7547300", "9cfd9396e15e36a636d568f37d23139c");
		// A null configuration name gives an in-memory database. The RoomOpenHelper is the
		// callback that drives the hooks above.
		final SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	/**
	 * Tells Room which converter classes the DAO needs, so it can check that they were supplied.
	 */
	@Override
	public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
		_typeConvertersMap.put(ConnectedWifiDao.class, ConnectedWifiDaoImpl.getRequiredConverters());
		return _typeConvertersMap;
	}
}
