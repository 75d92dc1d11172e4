package pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks;

import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import app.poi.analyzer.thanks.ThanksDao;
import app.poi.analyzer.thanks.ThanksDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the single table Thanks; the CREATE statement, the identity string and the column
 * check below must agree.
 */
public final class ThanksRoomDatabase_Impl extends ThanksRoomDatabase {
  private volatile ThanksDao _thanksDao;

  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(1) {
      @Override
      public void a(d.q0.a.b_2 _db) {
        _db.Q2("CREATE TABLE IF NOT EXISTS `Thanks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nick` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `poiType` INTEGER NOT NULL, `avatarUrl` TEXT)");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same identity string is also passed to t2 below; change both together.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad46f70691d24816aa1540db5ca66b15')");
      }

      @Override
      public void b(d.q0.a.b_2 _db) {
        _db.Q2("DROP TABLE IF EXISTS `Thanks`");
        // j may be null, so every callback loop is guarded; entries are called in list order.
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(d.q0.a.b_2 _db) {
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.q0.a.b_2 _db) {
        // c is assigned before w(_db) and the j callbacks run.
        c = _db;
        w(_db);
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(d.q0.a.b_2 _db) {
        d.o0.k3.c_2.b(_db);
      }

      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        // There is one entry per column of the CREATE TABLE statement, five in all; keep them in
        // step with that statement.
        final HashMap<String, h_2.a_2> _columnsThanks = new HashMap<String, h_2.a_2>(5);
        _columnsThanks.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsThanks.put("nick", new h_2.a_2("nick", "TEXT", true, 0, null, 1));
        _columnsThanks.put("timestamp", new h_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsThanks.put("poiType", new h_2.a_2("poiType", "INTEGER", true, 0, null, 1));
        _columnsThanks.put("avatarUrl", new h_2.a_2("avatarUrl", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysThanks = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesThanks = new HashSet<h_2.d_2>(0);
        final h_2 _infoThanks = new h_2("Thanks", _columnsThanks, _foreignKeysThanks, _indicesThanks);
        final h_2 _existingThanks = h_2.a(_db, "Thanks");
        // When the table read back from the database differs from this description, the result is
        // false and its message holds both versions.
        if (! _infoThanks.equals(_existingThanks)) {
          return new t2.b_2(false, "Thanks(pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksDatabaseModel).\n"
                  + " Expected:\n" + _infoThanks + "\n"
                  + " Found:\n" + _existingThanks);
        }
        return new t2.b_2(true, null);
      }

      @Override
      public void e(d.q0.a.b_2 _db) {
      }
    }, "ad46f70691d24816aa1540db5ca66b15", "41385fa4e826a5d7c5f66501bdbf81af");
    final d.q0.a.c_2.b_2 _sqliteConfig = d.q0.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d.q0.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public a2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // "Thanks" must match the table name used in the SQL above.
    return new a2(this, _shadowTablesMap, _viewTables, "Thanks");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // The delete sits between super.c() and super.I(); the finally block still runs if it
      // throws.
      _db.Q2("DELETE FROM `Thanks`");
      super.I();
    } finally {
      super.i();
      // A FULL checkpoint moves write-ahead log content into the main file before VACUUM rebuilds
      // it; the returned object is closed at once.
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction.
      if (!_db.d6()) {
        _db.Q2("VACUUM");
      }
    }
  }

  @Override
  public ThanksDao getThanksDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the lock ensures only one is created.
    if (_thanksDao != null) {
      return _thanksDao;
    } else {
      synchronized(this) {
        if(_thanksDao == null) {
          _thanksDao = new ThanksDaoImpl(this);
        }
        return _thanksDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters ThanksDaoImpl requires are listed under the DAO interface class.
    _typeConvertersMap.put(ThanksDao.class, ThanksDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
