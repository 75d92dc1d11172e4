package me.ixnobex.sdk.data;

import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.store.dao.log.LogDao;
import app.log.store.dao.log.LogDaoImpl;

/**
 * Owns the single `logs` table and hands out one shared LogDao.
 */
public final class IxnobexSdkLogDatabase_Impl extends IxnobexSdkLogDatabase {
  /**
   * volatile lets the unlocked read in getLogDao see a fully constructed LogDaoImpl; without it
   * another thread could see the reference before the constructor's writes.
   */
  private volatile LogDao _logDao;

  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(2) {
      @Override
      public void a(d.q0.a.b_2 _db) {
        // AUTOINCREMENT keeps ids from being reused: after every row is deleted, new ids continue
        // past the highest one ever issued.
        _db.Q2("CREATE TABLE IF NOT EXISTS `logs` (`logType` TEXT, `log` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER, `readableDate` TEXT)");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps a single row however often this runs;
        // this hash must stay equal to the first string passed with this callback below.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16496ff89aa48fe57273e2a1fb588207')");
      }

      @Override
      public void b(d.q0.a.b_2 _db) {
        _db.Q2("DROP TABLE IF EXISTS `logs`");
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
        c = _db;
        w(_db);
        if (j != null) {
          for (int _i = 0, _size = j.size(); _i < _size; _i++) {
            j.get(_i).c(_db);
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

      // Compares the on-disk table layout with the expected entity schema.
      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        final HashMap<String, h_2.a_2> _columnsLogs = new HashMap<String, h_2.a_2>(5);
        _columnsLogs.put("logType", new h_2.a_2("logType", "TEXT", false, 0, null, 1));
        // These entries mirror the CREATE TABLE above: only `log` has true in the third argument,
        // matching its NOT NULL, and only `id` has 1 in the fourth, matching its PRIMARY KEY.
        // Change both together.
        _columnsLogs.put("log", new h_2.a_2("log", "TEXT", true, 0, null, 1));
        _columnsLogs.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsLogs.put("timestamp", new h_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
        _columnsLogs.put("readableDate", new h_2.a_2("readableDate", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysLogs = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesLogs = new HashSet<h_2.d_2>(0);
        final h_2 _infoLogs = new h_2("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final h_2 _existingLogs = h_2.a(_db, "logs");
        if (! _infoLogs.equals(_existingLogs)) {
          return new t2.b_2(false, "logs(me.ixnobex.sdk.data.entities.logs.LogModel).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
        return new t2.b_2(true, null);
      }
    }, "16496ff89aa48fe57273e2a1fb588207", "93130e8095bcb918ec796667133e60c1");
    final d.q0.a.c_2.b_2 _sqliteBuilder = d.q0.a.c_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final d.q0.a.c_2 _helper = configuration.a.a(_sqliteBuilder);
    return _helper;
  }

  @Override
  public a2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the tables created above.
    return new a2(this, _shadowTablesMap, _viewTables, "logs");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // The finally steps run even if this DELETE throws.
      _db.Q2("DELETE FROM `logs`");
      super.I();
    } finally {
      super.i();
      // wal_checkpoint(FULL) copies write-ahead log content into the main database file; the
      // returned row is not read.
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d6()) {
        // VACUUM rebuilds the file to give back the space the DELETE freed; SQLite rejects it
        // inside an open transaction.
        _db.Q2("VACUUM");
      }
    }
  }

  // Lazily creates the DAO with double-checked locking.
  @Override
  public LogDao getLogDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDaoImpl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LogDao.class, LogDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}
