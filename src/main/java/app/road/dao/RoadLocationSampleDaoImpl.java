/*
 * Stores and reads road location samples in the RoadLocationSamplesData table through Room. Each
 * sample is an id plus a RoadLocationModel that is spread over six columns on write and rebuilt
 * from them on read, with an all-NULL set of those columns standing for a missing model. Writes
 * run inside a database transaction and reuse precompiled statements held in the fields, while
 * reads take a pooled query, walk a cursor and release both in a finally block. Each overridden
 * method blocks the calling thread and first checks that it is not running inside a suspending
 * transaction.
 */
package app.road.dao;

import android.database.Cursor;

import app.sytavik.model.RoadLocationModel;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoadLocationSampleDaoImpl implements RoadLocationSamplesDao {
  // The database every statement and query runs against; its begin, setTransactionSuccessful and
  // end calls wrap each write.
  private final RoomDatabase __db;

  // Binds one entity to the seven-placeholder insert; built once here and reused by both insert
  // and insertAll.
  private final EntityInsertionAdapter<RoadLocationSamplesEntity> __insertionAdapterOfRoadLocationSamplesEntity;

  // Binds only the entity's id to the delete; built once and reused by every delete call.
  private final EntityDeletionOrUpdateAdapter<RoadLocationSamplesEntity> __deletionAdapterOfRoadLocationSamplesEntity;

  // Precompiled once and handed out by acquire; each acquire must be matched by a release before
  // the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  public RoadLocationSampleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoadLocationSamplesEntity = new EntityInsertionAdapter<RoadLocationSamplesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint, such as a repeated id, be skipped
        // silently instead of throwing, so the caller gets no sign the row was dropped.
        return "INSERT OR IGNORE INTO `RoadLocationSamplesData` (`id`,`uuid`,`latitude`,`longitude`,`speed`,`time`,`driveStyle`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadLocationSamplesEntity value) {
        // A null id is bound as SQL NULL; what the table then stores for id depends on its schema.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The model fills placeholders 2 to 7; a null model writes NULL to all six, which the read
        // methods turn back into a null model.
        final RoadLocationModel _tmpRoadRequest = value.getRoadRequest();
        if (_tmpRoadRequest != null) {
          if (_tmpRoadRequest.getUuid() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpRoadRequest.getUuid());
          }
          // Latitude, longitude, speed, time and drive style are primitives and are bound without
          // a null check; inside a present model only uuid can be NULL.
          stmt.bindDouble(3, _tmpRoadRequest.getLatitude());
          stmt.bindDouble(4, _tmpRoadRequest.getLongitude());
          stmt.bindLong(5, _tmpRoadRequest.getSpeed());
          stmt.bindLong(6, _tmpRoadRequest.getTime());
          stmt.bindLong(7, _tmpRoadRequest.getDriveStyle());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfRoadLocationSamplesEntity = new EntityDeletionOrUpdateAdapter<RoadLocationSamplesEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed entity play no part.
        return "DELETE FROM `RoadLocationSamplesData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadLocationSamplesEntity value) {
        // With a null id the WHERE clause compares against NULL, which in SQL matches no row, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM RoadLocationSamplesData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE matches patterns: % and _ in the argument act as wildcards and SQLite compares
        // ASCII letters without case, so this can remove more rows than an exact uuid match would.
        final String _query = "Delete FROM RoadLocationSamplesData WHERE uuid like ?";
        return _query;
      }
    };
  }

  // Every column maps to a string or a primitive, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RoadLocationSamplesEntity roadLocationSamplesEntity) {
    // The transaction commits only if the adapter call returns without throwing; endTransaction in
    // finally rolls back otherwise.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoadLocationSamplesEntity.insert(roadLocationSamplesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RoadLocationSamplesEntity> roadLocationSamplesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so an exception part way rolls back the rows already
      // inserted by this call; rows dropped by OR IGNORE do not stop the rest.
      __insertionAdapterOfRoadLocationSamplesEntity.insert(roadLocationSamplesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoadLocationSamplesEntity roadLocationSamplesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id through the deletion adapter and runs the delete.
      __deletionAdapterOfRoadLocationSamplesEntity.handle(roadLocationSamplesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    // A null uuid binds NULL, and LIKE NULL is never true, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  @Override
  public List<RoadLocationSamplesEntity> getByUuid(final String uuid) {
    // Rows come back lowest id first, the reverse of getAll; the LIKE pattern rules described for
    // deleteByUuid apply here too.
    final String _sql = "SELECT * FROM RoadLocationSamplesData WHERE uuid like ? ORDER BY ID ASC";
    // Takes a pooled query with room for one argument; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; each lookup throws if the column is
      // absent from the result.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDriveStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driveStyle");
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<RoadLocationSamplesEntity> _result = new ArrayList<RoadLocationSamplesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadLocationSamplesEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final RoadLocationModel _tmpRoadRequest;
        final boolean _tmp;
        // Only when all six model columns are NULL does the model become null, mirroring the
        // insert that writes six NULLs for a null model; a row with only some NULL columns still
        // gets a model.
        _tmp = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfDriveStyle);
        if (_tmp) {
          _tmpRoadRequest = null;
        } else {
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final double _tmpLatitude;
          // The primitive columns are read without a null check, unlike uuid above.
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final int _tmpSpeed;
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpDriveStyle;
          _tmpDriveStyle = _cursor.getInt(_cursorIndexOfDriveStyle);
          _tmpRoadRequest = new RoadLocationModel(_tmpUuid,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpTime,_tmpDriveStyle);
        }
        _item = new RoadLocationSamplesEntity(_tmpId,_tmpRoadRequest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoadLocationSamplesEntity> getAll() {
    // Highest id first, so the most recently assigned ids lead the list.
    final String _sql = "SELECT * FROM RoadLocationSamplesData ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDriveStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driveStyle");
      final List<RoadLocationSamplesEntity> _result = new ArrayList<RoadLocationSamplesEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadLocationSamplesEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final RoadLocationModel _tmpRoadRequest;
        final boolean _tmp;
        // The same all-NULL rule as in getByUuid decides whether the model is null.
        _tmp = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfDriveStyle);
        if (_tmp) {
          _tmpRoadRequest = null;
        } else {
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final int _tmpSpeed;
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpDriveStyle;
          _tmpDriveStyle = _cursor.getInt(_cursorIndexOfDriveStyle);
          _tmpRoadRequest = new RoadLocationModel(_tmpUuid,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpTime,_tmpDriveStyle);
        }
        _item = new RoadLocationSamplesEntity(_tmpId,_tmpRoadRequest);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoadLocationSamplesEntity getLatest() {
    // Descending id with LIMIT 1 returns only the row with the highest id.
    final String _sql = "SELECT * FROM RoadLocationSamplesData ORDER BY ID DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDriveStyle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "driveStyle");
      final RoadLocationSamplesEntity _result;
      // An empty table gives no first row, so the method returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final RoadLocationModel _tmpRoadRequest;
        final boolean _tmp;
        _tmp = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfDriveStyle);
        if (_tmp) {
          _tmpRoadRequest = null;
        } else {
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final int _tmpSpeed;
          _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final int _tmpDriveStyle;
          _tmpDriveStyle = _cursor.getInt(_cursorIndexOfDriveStyle);
          _tmpRoadRequest = new RoadLocationModel(_tmpUuid,_tmpLatitude,_tmpLongitude,_tmpSpeed,_tmpTime,_tmpDriveStyle);
        }
        _result = new RoadLocationSamplesEntity(_tmpId,_tmpRoadRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int size() {
    // COUNT(*) always yields one row, so the zero fallback below only covers a cursor with no
    // rows.
    final String _sql = "SELECT COUNT(*) FROM RoadLocationSamplesData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
