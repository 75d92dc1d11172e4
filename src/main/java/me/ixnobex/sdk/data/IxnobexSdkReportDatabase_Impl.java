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

import app.event.db.EventDao;
import app.event.db.EventDao2;
import app.event.db.RuntimeEventDao;
import app.event.db.RuntimeEventDao2;
import app.event.db.SingleEventDao;
import app.event.db.SingleEventDao2;

/**
 * Three tables with no foreign keys or indices, so they can be created, dropped or cleared in any
 * order.
 */
public final class IxnobexSdkReportDatabase_Impl extends IxnobexSdkReportDatabase {
  /**
   * volatile on the three DAO fields lets the unlocked reads in the getters see fully constructed
   * instances; without it another thread could see a reference before its constructor's writes.
   */
  private volatile SingleEventDao _singleEventDao;

  private volatile EventDao _eventDao;

  private volatile RuntimeEventDao _runtimeEventDao;

  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(1) {
      @Override
      public void a(d.q0.a.b_2 _db) {
        // The primary key on `type` allows one row per type; a second insert with the same type
        // conflicts unless the statement resolves the conflict.
        _db.Q2("CREATE TABLE IF NOT EXISTS `single_events` (`type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // AUTOINCREMENT keeps ids from being reused; clearing the table does not restart the
        // count.
        _db.Q2("CREATE TABLE IF NOT EXISTS `events` (`type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `extra` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // One row per `date` value. The four counters default to 0, so an insert may leave them
        // out.
        _db.Q2("CREATE TABLE IF NOT EXISTS `runtime_events` (`libraryVersion` TEXT NOT NULL, `date` INTEGER NOT NULL, `workTime` INTEGER NOT NULL DEFAULT 0, `appLibStartCount` INTEGER NOT NULL DEFAULT 0, `autoStartLibCount` INTEGER NOT NULL DEFAULT 0, `bluetoothStartLibCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`date`))");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps a single row; this hash must stay equal
        // to the first string passed with this callback below.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e3ebecc5d94e15c4add19787b3ba13a')");
      }

      @Override
      public void b(d.q0.a.b_2 _db) {
        // IF EXISTS lets these drops run when a table is already missing; room_master_table is
        // left in place.
        _db.Q2("DROP TABLE IF EXISTS `single_events`");
        _db.Q2("DROP TABLE IF EXISTS `events`");
        _db.Q2("DROP TABLE IF EXISTS `runtime_events`");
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

      // Compares each on-disk table layout with the expected entity schema.
      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        final HashMap<String, h_2.a_2> _columnsSingleEvents = new HashMap<String, h_2.a_2>(2);
        _columnsSingleEvents.put("type", new h_2.a_2("type", "TEXT", true, 1, null, 1));
        _columnsSingleEvents.put("timestamp", new h_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysSingleEvents = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesSingleEvents = new HashSet<h_2.d_2>(0);
        final h_2 _infoSingleEvents = new h_2("single_events", _columnsSingleEvents, _foreignKeysSingleEvents, _indicesSingleEvents);
        final h_2 _existingSingleEvents = h_2.a(_db, "single_events");
        // Checking stops at the first mismatching table, so a failure here hides any mismatch in
        // `events` or `runtime_events`.
        if (! _infoSingleEvents.equals(_existingSingleEvents)) {
          return new t2.b_2(false, "single_events(me.ixnobex.sdk.data.entities.report.SingleEvent).\n"
                  + " Expected:\n" + _infoSingleEvents + "\n"
                  + " Found:\n" + _existingSingleEvents);
        }
        final HashMap<String, h_2.a_2> _columnsEvents = new HashMap<String, h_2.a_2>(4);
        _columnsEvents.put("type", new h_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsEvents.put("timestamp", new h_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("extra", new h_2.a_2("extra", "TEXT", false, 0, null, 1));
        // This `id` is declared NOT NULL, unlike the one in `logs`, so its third argument is true;
        // the 1 in the fourth matches its PRIMARY KEY.
        _columnsEvents.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<h_2.b_2> _foreignKeysEvents = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesEvents = new HashSet<h_2.d_2>(0);
        final h_2 _infoEvents = new h_2("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final h_2 _existingEvents = h_2.a(_db, "events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new t2.b_2(false, "events(me.ixnobex.sdk.data.entities.report.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, h_2.a_2> _columnsRuntimeEvents = new HashMap<String, h_2.a_2>(6);
        _columnsRuntimeEvents.put("libraryVersion", new h_2.a_2("libraryVersion", "TEXT", true, 0, null, 1));
        _columnsRuntimeEvents.put("date", new h_2.a_2("date", "INTEGER", true, 1, null, 1));
        // The fifth argument carries the DDL default as text, "0", for each DEFAULT 0 column; it
        // must track the CREATE TABLE above.
        _columnsRuntimeEvents.put("workTime", new h_2.a_2("workTime", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("appLibStartCount", new h_2.a_2("appLibStartCount", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("autoStartLibCount", new h_2.a_2("autoStartLibCount", "INTEGER", true, 0, "0", 1));
        _columnsRuntimeEvents.put("bluetoothStartLibCount", new h_2.a_2("bluetoothStartLibCount", "INTEGER", true, 0, "0", 1));
        final HashSet<h_2.b_2> _foreignKeysRuntimeEvents = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesRuntimeEvents = new HashSet<h_2.d_2>(0);
        final h_2 _infoRuntimeEvents = new h_2("runtime_events", _columnsRuntimeEvents, _foreignKeysRuntimeEvents, _indicesRuntimeEvents);
        final h_2 _existingRuntimeEvents = h_2.a(_db, "runtime_events");
        if (! _infoRuntimeEvents.equals(_existingRuntimeEvents)) {
          return new t2.b_2(false, "runtime_events(me.ixnobex.sdk.data.entities.report.RuntimeEvent).\n"
                  + " Expected:\n" + _infoRuntimeEvents + "\n"
                  + " Found:\n" + _existingRuntimeEvents);
        }
        return new t2.b_2(true, null);
      }
    }, "4e3ebecc5d94e15c4add19787b3ba13a", "ab85017610e3262c367a4043cf4b6d76");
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
    // The table names listed here must match the three tables created above.
    return new a2(this, _shadowTablesMap, _viewTables, "single_events","events","runtime_events");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // The finally steps run even if any of these DELETEs throws.
      _db.Q2("DELETE FROM `single_events`");
      _db.Q2("DELETE FROM `events`");
      _db.Q2("DELETE FROM `runtime_events`");
      super.I();
    } finally {
      super.i();
      // wal_checkpoint(FULL) copies write-ahead log content into the main database file; the
      // returned row is not read.
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d6()) {
        // VACUUM rebuilds the file to give back the space the DELETEs freed; SQLite rejects it
        // inside an open transaction.
        _db.Q2("VACUUM");
      }
    }
  }

  // The DAO getters lazily create their instances with double-checked locking.
  @Override
  public SingleEventDao getReportDao() {
    if (_singleEventDao != null) {
      return _singleEventDao;
    } else {
      synchronized(this) {
        if(_singleEventDao == null) {
          _singleEventDao = new SingleEventDao2(this);
        }
        return _singleEventDao;
      }
    }
  }

  @Override
  public EventDao getReportEntryDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao2(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public RuntimeEventDao getReportSummaryDao() {
    if (_runtimeEventDao != null) {
      return _runtimeEventDao;
    } else {
      synchronized(this) {
        if(_runtimeEventDao == null) {
          _runtimeEventDao = new RuntimeEventDao2(this);
        }
        return _runtimeEventDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO interface, keyed by the interface and filled from its implementing class;
    // a DAO added here needs its own entry.
    _typeConvertersMap.put(SingleEventDao.class, SingleEventDao2.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao2.getRequiredConverters());
    _typeConvertersMap.put(RuntimeEventDao.class, RuntimeEventDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
