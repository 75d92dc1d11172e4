/*
 * Supplies the open helper for a Room database whose GalveLiaSeen table has eleven INTEGER NOT
 * NULL columns keyed by id, at schema version 2. The delegate creates that table together with
 * room_master_table, which holds an identity hash. The delegate drops only the entity table on a
 * destructive reset and, after a migration, compares the table on disk with the expected layout.
 * onOpen stores the database and starts invalidation tracking before any registered callback runs.
 * The DAO is built lazily and at most once per instance, and clearAllTables empties the table
 * inside a transaction.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.adverts;

import app.galvelia.seen.GalveLiaSeenDao;
import app.galvelia.seen.GalveLiaSeenDaoImpl;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Database with a single GalveLiaSeen table. The schema is checked against the one expected
 * here when the database opens.
 */
public final class GalveLiaSeenDatabase_Impl extends GalveLiaSeenDatabase {
  /**
   * Marked volatile so that the unlocked first read in getGalveLiaDao sees a DAO that another
   * thread has fully built.
   */
  private volatile GalveLiaSeenDao advertSeenDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the delegate is the same hash written into room_master_table below;
    // the open helper compares it with the stored value when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Types, NOT NULL flags and the primary key here must agree with the map in
        // validateMigration, or the check there throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalveLiaSeen` (`id` INTEGER NOT NULL, `seenTimes` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `maxAdvertSeen` INTEGER NOT NULL, `fromHour` INTEGER NOT NULL, `toHour` INTEGER NOT NULL, `fromDay` INTEGER NOT NULL, `toDay` INTEGER NOT NULL, `resourceID` INTEGER NOT NULL, `capResetTime` INTEGER NOT NULL, `daysToResetCap` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ca449dd65d68e2c62554e6e213ae7188\")");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays, and its row is replaced when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `GalveLiaSeen`");
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Callbacks are optional, hence the null check; when present, each one runs in list order.
        if (GalveLiaSeenDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalveLiaSeenDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GalveLiaSeenDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before the callbacks run, so
        // callbacks see an initialized database.
        GalveLiaSeenDatabase_Impl.this.mDatabase = _db;
        GalveLiaSeenDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (GalveLiaSeenDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = GalveLiaSeenDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            GalveLiaSeenDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGalveLiaSeen = new HashMap<String, TableInfo.Column>(11);
        // The last argument is the primary-key position: 1 for id and 0 for columns outside the
        // key; true marks the column NOT NULL.
        _columnsGalveLiaSeen.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGalveLiaSeen.put("seenTimes", new TableInfo.Column("seenTimes", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("expirationTime", new TableInfo.Column("expirationTime", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("maxAdvertSeen", new TableInfo.Column("maxAdvertSeen", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("fromHour", new TableInfo.Column("fromHour", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("toHour", new TableInfo.Column("toHour", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("fromDay", new TableInfo.Column("fromDay", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("toDay", new TableInfo.Column("toDay", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("resourceID", new TableInfo.Column("resourceID", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("capResetTime", new TableInfo.Column("capResetTime", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("daysToResetCap", new TableInfo.Column("daysToResetCap", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGalveLiaSeen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGalveLiaSeen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGalveLiaSeen = new TableInfo("GalveLiaSeen", _columnsGalveLiaSeen, _foreignKeysGalveLiaSeen, _indicesGalveLiaSeen);
        // TableInfo.read describes the table as it exists on disk; equality covers columns,
        // foreign keys and indices, so an extra index or a nullable column also throws.
        final TableInfo _existingGalveLiaSeen = TableInfo.read(_db, "GalveLiaSeen");
        if (! _infoGalveLiaSeen.equals(_existingGalveLiaSeen)) {
          throw new IllegalStateException("Migration didn't properly handle GalveLiaSeen(pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.adverts.GalveLiaSeen).\n"
                  + " Expected:\n" + _infoGalveLiaSeen + "\n"
                  + " Found:\n" + _existingGalveLiaSeen);
        }
      }
    }, "ca449dd65d68e2c62554e6e213ae7188", "7393503a0815309085990e97d9a1a3d5");
    // Both the file name and the helper factory come from the configuration passed in, so the
    // factory set on the builder is the one that opens the file.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only GalveLiaSeen is tracked, so observers are told about writes to this table alone.
    return new InvalidationTracker(this, "GalveLiaSeen");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below all block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GalveLiaSeen`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction has ended, even if the
      // delete failed; VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GalveLiaSeenDao getGalveLiaDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building a DAO.
    if (advertSeenDao != null) {
      return advertSeenDao;
    } else {
      synchronized(this) {
        if(advertSeenDao == null) {
          advertSeenDao = new GalveLiaSeenDaoImpl(this);
        }
        return advertSeenDao;
      }
    }
  }
}
