package pl.lorletix.features.jalmevio.filters;

import app.filter.LastFilterDataDao;
import app.filter.LastFilterDataDaoImpl;
import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema, open hook and DAO access for a single table, LastFilterData.
 */
public final class LastFiltersDatabase_Impl extends LastFiltersDatabase {
  /**
   * This field is volatile so the unlocked read in getDao() never sees a DAO that is only partly
   * built by another thread.
   */
  private volatile LastFilterDataDao _lastFilterDataDao;

  // Builds the open helper with the schema delegate.
  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(3) {
      // Creates the tables and stores the identity hash.
      @Override
      public void a(d.q0.a.b_2 _db) {
        _db.Q2("CREATE TABLE IF NOT EXISTS `LastFilterData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filters` TEXT NOT NULL)");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash here must match the first hash literal passed after the delegate. Change both
        // together when the schema changes. The row id is fixed at 42, and INSERT OR REPLACE keeps
        // a single row.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '950782167ef8f2ee98b7da61321a2d3f')");
      }

      // Drops all tables and notifies the callbacks.
      @Override
      public void b(d.q0.a.b_2 _db) {
        _db.Q2("DROP TABLE IF EXISTS `LastFilterData`");
        if (LastFiltersDatabase_Impl.this.j != null) {
          // The size is read once, so entries added while the loop runs are not visited.
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.j.get(_i).b(_db);
          }
        }
      }

      // Notifies the callbacks that the database was created.
      @Override
      public void c(d.q0.a.b_2 _db) {
        if (LastFiltersDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.j.get(_i).a(_db);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void d(d.q0.a.b_2 _db) {
        LastFiltersDatabase_Impl.this.c = _db;
        LastFiltersDatabase_Impl.this.w(_db);
        if (LastFiltersDatabase_Impl.this.j != null) {
          for (int _i = 0, _size = LastFiltersDatabase_Impl.this.j.size(); _i < _size; _i++) {
            LastFiltersDatabase_Impl.this.j.get(_i).c(_db);
          }
        }
      }

      // Runs before migrations.
      @Override
      public void f(d.q0.a.b_2 _db) {
        d.o0.k3.c_2.b(_db);
      }

      @Override
      public void e(d.q0.a.b_2 _db) {
      }

      // Checks the schema on disk against the entities.
      @Override
      public t2.b_2 g(d.q0.a.b_2 _db) {
        // Capacity 2 matches the two columns put below.
        final HashMap<String, h_2.a_2> _columnsLastFilterData = new HashMap<String, h_2.a_2>(2);
        // These entries must mirror the CREATE TABLE statement. true or false follows NOT NULL (id
        // has none, filters has it), and 1 or 0 follows primary key membership.
        _columnsLastFilterData.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsLastFilterData.put("filters", new h_2.a_2("filters", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysLastFilterData = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesLastFilterData = new HashSet<h_2.d_2>(0);
        final h_2 _infoLastFilterData = new h_2("LastFilterData", _columnsLastFilterData, _foreignKeysLastFilterData, _indicesLastFilterData);
        final h_2 _existingLastFilterData = h_2.a(_db, "LastFilterData");
        // Any difference in columns, foreign keys or indices fails the open check and reports both
        // descriptions.
        if (! _infoLastFilterData.equals(_existingLastFilterData)) {
          return new t2.b_2(false, "LastFilterData(pl.lorletix.features.jalmevio.filters.LastFilterData).\n"
                  + " Expected:\n" + _infoLastFilterData + "\n"
                  + " Found:\n" + _existingLastFilterData);
        }
        return new t2.b_2(true, null);
      }
    }, "950782167ef8f2ee98b7da61321a2d3f", "dc6bdca3ae681e3383bcc5d53a1ae857");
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
    // Only tables named here are tracked, so add any new table to this list.
    return new a2(this, _shadowTablesMap, _viewTables, "LastFilterData");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // A DELETE with no WHERE clause clears every row. AUTOINCREMENT still continues after the
      // highest id ever used, so new ids do not restart at 1.
      _db.Q2("DELETE FROM `LastFilterData`");
      super.I();
    } finally {
      super.i();
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d6()) {
        // SQLite rejects VACUUM inside an open transaction, so this stays last, after super.i(),
        // and runs only when d6() is false.
        _db.Q2("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LastFilterDataDao.class, LastFilterDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LastFilterDataDao getDao() {
    if (_lastFilterDataDao != null) {
      return _lastFilterDataDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check create only one
        // DAO.
        if(_lastFilterDataDao == null) {
          _lastFilterDataDao = new LastFilterDataDaoImpl(this);
        }
        return _lastFilterDataDao;
      }
    }
  }
}
