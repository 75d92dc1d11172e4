/*
 * Stores NotifyPoiData rows in a RoomDatabase and reads them back. Each row holds an id plus the
 * fields of one MobileNotifyPoiRequestMessage, flattened into twelve columns. The shared converter
 * turns coordinates, the three type values and the server config into strings or integers on
 * write, and back on read. Insert and delete each run in their own transaction. getFirstNotifyPoi
 * rebuilds a single row, and size counts the rows.
 */
package app.notify.poi.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.network.messages.poi.MobileNotifyPoiRequestMessage;

public final class NotifyPoiDao2 implements NotifyPoiDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<NotifyPoiData> __insertionAdapterOfNotifyPoiData;
  /**
   * One converter is used by both the insert binding and the row reader, so each write conversion
   * must stay paired with its read counterpart, for example coordinatesToString with
   * stringToCoordinates.
   */
  private final NotifyPoiConverter __converters = new NotifyPoiConverter();
  private final EntityDeletionOrUpdateAdapter<NotifyPoiData> __deletionAdapterOfNotifyPoiData;
  public NotifyPoiDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyPoiData = new EntityInsertionAdapter<NotifyPoiData>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders follow this column order, and the bind indices 1 to 13 below
        // depend on it, so changing the column list means renumbering every bind call. OR REPLACE
        // makes an insert with an existing id overwrite that row.
        return "INSERT OR REPLACE INTO `NotifyPoiData` (`id`,`coordinates`,`time`,`course`,`speed`,`dynamicPoiType`,`poiType`,`undercoverPoiType`,`originalPoiType`,`newServerConf`,`readTimeout`,`connectionTimeout`,`response`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyPoiData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // A null request is stored as NULL in all twelve request columns (else branch below),
        // which is what lets getFirstNotifyPoi return a null request again.
        final MobileNotifyPoiRequestMessage _pojo = value.getRequest();
        if (_pojo != null) {
          final String _tmp;
          _tmp = __converters.coordinatesToString(_pojo.getCoordinates());
          if (_tmp == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmp);
          }
          // Time, course and speed are primitives and are bound directly, with no null case.
          stmt.bindLong(3, _pojo.getTime());
          stmt.bindLong(4, _pojo.getCourse());
          stmt.bindLong(5, _pojo.getSpeed());
          final Integer _tmp_1;
          _tmp_1 = __converters.poiTypeToInteger(_pojo.getDynamicPoiType());
          if (_tmp_1 == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp_1);
          }
          final Integer _tmp_2;
          _tmp_2 = __converters.poiCategoryToInteger(_pojo.getPoiType());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final Integer _tmp_3;
          _tmp_3 = __converters.naviTypeToInteger(_pojo.getUndercoverPoiType());
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_3);
          }
          // poiRefId is written to the originalPoiType column, and getFirstNotifyPoi reads it back
          // from that same column.
          if (_pojo.getPoiRefId() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _pojo.getPoiRefId());
          }
          final String _tmp_4;
          // The server config is stored only as the key string from getConfigKey and is rebuilt on
          // read through createConfig.
          _tmp_4 = __converters.getConfigKey(_pojo.getServerConf());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          stmt.bindLong(11, _pojo.getReadTimeout());
          stmt.bindLong(12, _pojo.getConnectionTimeout());
          final int _tmp_5;
          // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
          _tmp_5 = _pojo.isResponseEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed object are ignored. With a
    // null id, the WHERE clause compares against NULL, which matches no row in SQL.
    this.__deletionAdapterOfNotifyPoiData = new EntityDeletionOrUpdateAdapter<NotifyPoiData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NotifyPoiData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyPoiData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertNotifyPoi(final NotifyPoiData data) {
    // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
    // endTransaction in the finally block ends the transaction without committing it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifyPoiData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotifyPoi(final NotifyPoiData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is not used, so deleting an absent row
      // passes silently.
      __deletionAdapterOfNotifyPoiData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NotifyPoiData getFirstNotifyPoi() {
    // LIMIT 1 has no ORDER BY, so which row comes first is whatever SQLite returns. It is not
    // guaranteed to be the oldest or lowest id.
    final String _sql = "SELECT * FROM NotifyPoiData LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and getColumnIndexOrThrow throws if the table
      // lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "course");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDynamicPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicPoiType");
      final int _cursorIndexOfPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "poiType");
      final int _cursorIndexOfUndercoverPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "undercoverPoiType");
      final int _cursorIndexOfPoiRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPoiType");
      final int _cursorIndexOfServerConf = CursorUtil.getColumnIndexOrThrow(_cursor, "newServerConf");
      final int _cursorIndexOfReadTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "readTimeout");
      final int _cursorIndexOfConnectionTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionTimeout");
      final int _cursorIndexOfResponseEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      final NotifyPoiData _result;
      // An empty table gives null, not an empty NotifyPoiData.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final MobileNotifyPoiRequestMessage _tmpRequest;
        // The request is rebuilt unless all twelve request columns are NULL, which mirrors the
        // insert path for a null request.
        if (!((_cursor.isNull(_cursorIndexOfCoordinates) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCourse) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDynamicPoiType) && _cursor.isNull(_cursorIndexOfPoiType) && _cursor.isNull(_cursorIndexOfUndercoverPoiType) && _cursor.isNull(_cursorIndexOfPoiRefId) && _cursor.isNull(_cursorIndexOfServerConf) && _cursor.isNull(_cursorIndexOfReadTimeout) && _cursor.isNull(_cursorIndexOfConnectionTimeout)) && _cursor.isNull(_cursorIndexOfResponseEnabled))) {
          _tmpRequest = new MobileNotifyPoiRequestMessage();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfCoordinates)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfCoordinates);
          }
          _tmpRequest.setCoordinates(__converters.stringToCoordinates(_tmp));
          _tmpRequest.setTime(_cursor.getLong(_cursorIndexOfTime));
          _tmpRequest.setCourse(_cursor.getInt(_cursorIndexOfCourse));
          _tmpRequest.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDynamicPoiType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDynamicPoiType);
          }
          _tmpRequest.setDynamicPoiType(__converters.integerToPoiType(_tmp_1));
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPoiType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfPoiType);
          }
          _tmpRequest.setPoiType(__converters.integerToPoiCategory(_tmp_2));
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfUndercoverPoiType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfUndercoverPoiType);
          }
          _tmpRequest.setUndercoverPoiType(__converters.integerToNaviType(_tmp_3));
          final Integer _tmpPoiRefId;
          if (_cursor.isNull(_cursorIndexOfPoiRefId)) {
            _tmpPoiRefId = null;
          } else {
            _tmpPoiRefId = _cursor.getInt(_cursorIndexOfPoiRefId);
          }
          _tmpRequest.setPoiRefId(_tmpPoiRefId);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfServerConf)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfServerConf);
          }
          _tmpRequest.setServerConf(__converters.createConfig(_tmp_4));
          _tmpRequest.setReadTimeout(_cursor.getInt(_cursorIndexOfReadTimeout));
          _tmpRequest.setConnectionTimeout(_cursor.getInt(_cursorIndexOfConnectionTimeout));
          final boolean _tmpResponseEnabled;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfResponseEnabled);
          _tmpResponseEnabled = _tmp_5 != 0;
          _tmpRequest.setResponseEnabled(_tmpResponseEnabled);
        } else {
          _tmpRequest = null;
        }
        // The id may be null, and the request is null when its columns were all NULL.
        _result = new NotifyPoiData(_tmpId,_tmpRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer size() {
    // COUNT(*) always yields one non-null row, so in practice the result is the row count: 0 for
    // an empty table, never null.
    final String _sql = "SELECT COUNT(*) FROM NotifyPoiData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The returned list is empty, so no extra type converter classes are declared here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
