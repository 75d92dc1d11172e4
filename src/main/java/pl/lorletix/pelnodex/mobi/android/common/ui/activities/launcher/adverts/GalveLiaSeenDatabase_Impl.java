package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.adverts;

import androidx.m.c.b_2;
import androidx.m.d_2;
import androidx.m.n;
import androidx.m.x;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Database with a single GalveLiaSeen table. The schema is checked against the one expected
 * here when the database opens.
 */
public final class GalveLiaSeenDatabase_Impl extends GalveLiaSeenDatabase {
  private volatile GalveLiaSeenDao advertSeenDao;

  @Override
  protected androidx.n.a.d_2 b(d_2 configuration) {
    final x _openCallback = new x(configuration, new x.a_2(2) {
      @Override
      public void l(androidx.n.a.c_2 _db) {
        // Every column is NOT NULL and id is the primary key. Edit this together with the column
        // list in m.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GalveLiaSeen` (`id` INTEGER NOT NULL, `seenTimes` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `maxAdvertSeen` INTEGER NOT NULL, `fromHour` INTEGER NOT NULL, `toHour` INTEGER NOT NULL, `fromDay` INTEGER NOT NULL, `toDay` INTEGER NOT NULL, `resourceID` INTEGER NOT NULL, `capResetTime` INTEGER NOT NULL, `daysToResetCap` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first one passed to x below. Change them together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"ca449dd65d68e2c62554e6e213ae7188\")");
      }

      @Override
      public void k(androidx.n.a.c_2 _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GalveLiaSeen`");
      }

      @Override
      protected void d(androidx.n.a.c_2 _db) {
        if (GalveLiaSeenDatabase_Impl.this.bm != null) {
          for (int _i = 0, _size = GalveLiaSeenDatabase_Impl.this.bm.size(); _i < _size; _i++) {
            GalveLiaSeenDatabase_Impl.this.bm.get(_i).d(_db);
          }
        }
      }

      @Override
      public void e(androidx.n.a.c_2 _db) {
        // Assigned before c and the callbacks run, so anything that reads baW from then on sees
        // this database.
        GalveLiaSeenDatabase_Impl.this.baW = _db;
        GalveLiaSeenDatabase_Impl.this.c(_db);
        if (GalveLiaSeenDatabase_Impl.this.bm != null) {
          for (int _i = 0, _size = GalveLiaSeenDatabase_Impl.this.bm.size(); _i < _size; _i++) {
            GalveLiaSeenDatabase_Impl.this.bm.get(_i).e(_db);
          }
        }
      }

      @Override
      protected void m(androidx.n.a.c_2 _db) {
        // The expected schema must match the CREATE statement in l column for column. Any
        // difference throws at open.
        final HashMap<String, b_2.a_2> _columnsGalveLiaSeen = new HashMap<String, b_2.a_2>(11);
        _columnsGalveLiaSeen.put("id", new b_2.a_2("id", "INTEGER", true, 1));
        _columnsGalveLiaSeen.put("seenTimes", new b_2.a_2("seenTimes", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("expirationTime", new b_2.a_2("expirationTime", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("maxAdvertSeen", new b_2.a_2("maxAdvertSeen", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("fromHour", new b_2.a_2("fromHour", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("toHour", new b_2.a_2("toHour", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("fromDay", new b_2.a_2("fromDay", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("toDay", new b_2.a_2("toDay", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("resourceID", new b_2.a_2("resourceID", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("capResetTime", new b_2.a_2("capResetTime", "INTEGER", true, 0));
        _columnsGalveLiaSeen.put("daysToResetCap", new b_2.a_2("daysToResetCap", "INTEGER", true, 0));
        final HashSet<b_2.b_3> _foreignKeysGalveLiaSeen = new HashSet<b_2.b_3>(0);
        final HashSet<b_2.d_2> _indicesGalveLiaSeen = new HashSet<b_2.d_2>(0);
        final b_2 _infoGalveLiaSeen = new b_2("GalveLiaSeen", _columnsGalveLiaSeen, _foreignKeysGalveLiaSeen, _indicesGalveLiaSeen);
        final b_2 _existingGalveLiaSeen = b_2.a(_db, "GalveLiaSeen");
        // A table that differs from the expected schema fails fast instead of being used.
        if (! _infoGalveLiaSeen.equals(_existingGalveLiaSeen)) {
          throw new IllegalStateException("Migration didn't properly handle GalveLiaSeen(pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.adverts.GalveLiaSeen).\n"
                  + " Expected:\n" + _infoGalveLiaSeen + "\n"
                  + " Found:\n" + _existingGalveLiaSeen);
        }
      }
    }, "ca449dd65d68e2c62554e6e213ae7188", "7393503a0815309085990e97d9a1a3d5");
    final androidx.n.a.d_2.b_2 _sqliteConfig = androidx.n.a.d_2.b_2.X(configuration.context).aJ(configuration.name).a(_openCallback).yu();
    final androidx.n.a.d_2 _helper = configuration.aZV.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected n xT() {
    return new n(this, "GalveLiaSeen");
  }

  @Override
  public void xU() {
    super.xV();
    final androidx.n.a.c_2 _db = super.xS().ys();
    try {
      super.beginTransaction();
      // Runs inside a transaction, so the delete is all or nothing.
      _db.execSQL("DELETE FROM `GalveLiaSeen`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even if the delete failed. SQLite refuses VACUUM
      // inside a transaction, hence the check.
      _db.aH("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GalveLiaSeenDao getGalveLiaDao() {
    // Double-checked lazy creation on the volatile field. Concurrent callers all get the same DAO
    // instance.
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
