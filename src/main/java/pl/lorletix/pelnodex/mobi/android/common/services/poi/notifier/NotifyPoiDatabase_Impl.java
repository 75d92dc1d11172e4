package pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier;

import d.o0.a2;
import d.o0.h1;
import d.o0.k3.h_2;
import d.o0.t2;

import app.notify.poi.data.NotifyPoiDao;
import app.notify.poi.data.NotifyPoiDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with the single table NotifyPoiData; the CREATE statement, the identity string and the
 * column check below must stay consistent.
 */
public final class NotifyPoiDatabase_Impl extends NotifyPoiDatabase {
  private volatile NotifyPoiDao _notifyPoiDao;

  @Override
  public d.q0.a.c_2 h(h1 configuration) {
    final t2 _openCallback = new t2(configuration, new t2.a_2(4) {
      @Override
      public void a(d.q0.a.b_2 _db) {
        _db.Q2("CREATE TABLE IF NOT EXISTS `NotifyPoiData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coordinates` TEXT, `time` INTEGER, `course` INTEGER, `speed` INTEGER, `dynamicPoiType` INTEGER, `poiType` INTEGER, `undercoverPoiType` INTEGER, `originalPoiType` INTEGER, `newServerConf` TEXT, `readTimeout` INTEGER, `connectionTimeout` INTEGER, `response` INTEGER)");
        _db.Q2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity string is repeated as the second argument to t2 below; any change must be
        // made in both places.
        _db.Q2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '498a012512bed99a41e262152bcb4fd7')");
      }

      @Override
      public void b(d.q0.a.b_2 _db) {
        _db.Q2("DROP TABLE IF EXISTS `NotifyPoiData`");
        // j may be null, so each callback loop checks it first; entries run in list order.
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
        // c is assigned before w(_db) and before any j callback runs.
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
        // There is one entry per column, 13 in all: id plus twelve columns, none declared NOT NULL
        // in the CREATE statement. Adding a column means editing both.
        final HashMap<String, h_2.a_2> _columnsNotifyPoiData = new HashMap<String, h_2.a_2>(13);
        _columnsNotifyPoiData.put("id", new h_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsNotifyPoiData.put("coordinates", new h_2.a_2("coordinates", "TEXT", false, 0, null, 1));
        _columnsNotifyPoiData.put("time", new h_2.a_2("time", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("course", new h_2.a_2("course", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("speed", new h_2.a_2("speed", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("dynamicPoiType", new h_2.a_2("dynamicPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("poiType", new h_2.a_2("poiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("undercoverPoiType", new h_2.a_2("undercoverPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("originalPoiType", new h_2.a_2("originalPoiType", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("newServerConf", new h_2.a_2("newServerConf", "TEXT", false, 0, null, 1));
        _columnsNotifyPoiData.put("readTimeout", new h_2.a_2("readTimeout", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("connectionTimeout", new h_2.a_2("connectionTimeout", "INTEGER", false, 0, null, 1));
        _columnsNotifyPoiData.put("response", new h_2.a_2("response", "INTEGER", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysNotifyPoiData = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesNotifyPoiData = new HashSet<h_2.d_2>(0);
        final h_2 _infoNotifyPoiData = new h_2("NotifyPoiData", _columnsNotifyPoiData, _foreignKeysNotifyPoiData, _indicesNotifyPoiData);
        final h_2 _existingNotifyPoiData = h_2.a(_db, "NotifyPoiData");
        // If the table found in the database does not equal this description, the result is false
        // and the message shows the expected and found versions.
        if (! _infoNotifyPoiData.equals(_existingNotifyPoiData)) {
          return new t2.b_2(false, "NotifyPoiData(pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier.NotifyPoiData).\n"
                  + " Expected:\n" + _infoNotifyPoiData + "\n"
                  + " Found:\n" + _existingNotifyPoiData);
        }
        return new t2.b_2(true, null);
      }

      @Override
      public void e(d.q0.a.b_2 _db) {
      }
    }, "498a012512bed99a41e262152bcb4fd7", "5043eb6ebb02d41fbd4224154059506c");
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
    // "NotifyPoiData" must match the table name in the SQL above.
    return new a2(this, _shadowTablesMap, _viewTables, "NotifyPoiData");
  }

  @Override
  public void d() {
    super.a();
    final d.q0.a.b_2 _db = super.m().getWritableDatabase();
    try {
      super.c();
      // Every row is deleted between super.c() and super.I(); the finally block runs whether or
      // not the delete succeeds.
      _db.Q2("DELETE FROM `NotifyPoiData`");
      super.I();
    } finally {
      super.i();
      // SQLite's FULL checkpoint copies write-ahead log content into the main database file, so
      // VACUUM then works on complete data; the returned object is closed immediately.
      _db.G5("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction in SQLite.
      if (!_db.d6()) {
        _db.Q2("VACUUM");
      }
    }
  }

  @Override
  public NotifyPoiDao getNotifyPoiDao() {
    // The volatile field makes the unlocked read see only a fully constructed DAO; the second null
    // check under the lock keeps two threads from each building one.
    if (_notifyPoiDao != null) {
      return _notifyPoiDao;
    } else {
      synchronized(this) {
        if(_notifyPoiDao == null) {
          _notifyPoiDao = new NotifyPoiDao2(this);
        }
        return _notifyPoiDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters NotifyPoiDao2 requires are registered under the NotifyPoiDao interface class.
    _typeConvertersMap.put(NotifyPoiDao.class, NotifyPoiDao2.getRequiredConverters());
    return _typeConvertersMap;
  }
}
