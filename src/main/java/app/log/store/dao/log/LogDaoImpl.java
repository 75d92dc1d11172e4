/*
 * Writes LogModel rows into the logs table and reads them back as lists ordered by timestamp. Each
 * read is filtered by a lower time bound and may also be filtered by one type or by several. The
 * insert path turns a LogType into its stored string inside the insertion adapter. Each read
 * rebuilds a LogModel from type and text, then sets id, timestamp and readable date from their own
 * columns. getLogs takes the type already as a string, while getMultipleTypeLogs converts each
 * LogType itself. Each read closes its cursor and releases its pooled query in a finally block.
 */
package app.log.store.dao.log;

import android.database.Cursor;

import app.log.store.LogTypeJson;
import app.storage.log.LogModel;
import app.storage.log.LogType;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the logs table. Log types are stored as the string from LogTypeJson.toJson and read
 * back through fromJson, so both conversions must agree.
 */
public final class LogDaoImpl implements LogDao {
  /**
   * Opens the transaction for insert and runs every query here.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor; it binds the LogModel fields for each insert.
   */
  private final EntityInsertionAdapter<LogModel> insertionAdapter;

  public LogDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LogModel>(database) {
      @Override
      public String createQuery() {
        // A row that would break a uniqueness or key constraint of logs is dropped without error,
        // so insert returns normally even when nothing is stored.
        return "INSERT OR IGNORE INTO `logs` (`logType`,`log`,`id`,`timestamp`,`readableDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LogModel entity) {
        // Bind positions 1 to 5 follow the column list above. A null result from toJson is stored
        // as NULL.
        final String _tmp = LogTypeJson.toJson(entity.getLogType());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (entity.getLog() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLog());
        }
        // id and timestamp bind NULL when absent. A NULL timestamp keeps that row out of every
        // read here, because each read filters with timestamp > ?.
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTimestamp());
        }
        if (entity.getReadableDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getReadableDate());
        }
      }
    };
  }

  @Override
  public void insert(final LogModel log) {
    // Fails fast when called from inside a suspending Room transaction, because the insert blocks
    // the thread.
    database.assertNotSuspendingTransaction();
    // The finally block rolls the insert back when it throws before setTransactionSuccessful.
    database.beginTransaction();
    try {
      insertionAdapter.insert(log);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LogModel> getAllLogs(final Long date) {
    // Only rows with a timestamp strictly after date are returned, oldest first. Example: a date
    // of 100 returns rows at 101 and later but not the row at 100. A null date binds NULL, and
    // timestamp > NULL is never true, so the list is then empty.
    final String _sql = "SELECT * FROM logs where timestamp > ?  order by timestamp asc";
    // Pooled query sized for one argument; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, date);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw instead of the read
      // going on with bad indexes.
      final int _cursorIndexOfLogType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfLog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReadableDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readableDate");
      // getCount pre-sizes the list to the number of matched rows.
      final List<LogModel> _result = new ArrayList<LogModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _tmpLogType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLogType);
        }
        // fromJson receives null whenever the logType column is NULL.
        _tmpLogType = LogTypeJson.fromJson(_tmp);
        final String _tmpLog;
        if (_cursor.isNull(_cursorIndexOfLog)) {
          _tmpLog = null;
        } else {
          _tmpLog = _cursor.getString(_cursorIndexOfLog);
        }
        final LogModel _item;
        // LogModel is built from type and text only. id, timestamp and readable date are set
        // afterwards, each null when its column is NULL.
        _item = new LogModel(_tmpLogType,_tmpLog);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpReadableDate;
        if (_cursor.isNull(_cursorIndexOfReadableDate)) {
          _tmpReadableDate = null;
        } else {
          _tmpReadableDate = _cursor.getString(_cursorIndexOfReadableDate);
        }
        _item.setReadableDate(_tmpReadableDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogModel> getLogs(final String logType, final Long date) {
    // Both conditions must hold. A null date, or a null logType since logType = NULL is never
    // true, gives an empty list.
    final String _sql = "SELECT * FROM logs WHERE logType=? AND timestamp > ? order by timestamp asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // logType is compared with the stored column exactly as given, so it must already be in the
    // toJson string form that insert writes.
    if (logType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, logType);
    }
    // The date is always the second argument, after the type.
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, date);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLogType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfLog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReadableDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readableDate");
      final List<LogModel> _result = new ArrayList<LogModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _tmpLogType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLogType);
        }
        _tmpLogType = LogTypeJson.fromJson(_tmp);
        final String _tmpLog;
        if (_cursor.isNull(_cursorIndexOfLog)) {
          _tmpLog = null;
        } else {
          _tmpLog = _cursor.getString(_cursorIndexOfLog);
        }
        final LogModel _item;
        _item = new LogModel(_tmpLogType,_tmpLog);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpReadableDate;
        if (_cursor.isNull(_cursorIndexOfReadableDate)) {
          _tmpReadableDate = null;
        } else {
          _tmpReadableDate = _cursor.getString(_cursorIndexOfReadableDate);
        }
        _item.setReadableDate(_tmpReadableDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogModel> getMultipleTypeLogs(final List<? extends LogType> logType,
      final Long date) {
    // The SQL is built at run time because IN needs one placeholder per type. Example: two types
    // give "SELECT * FROM logs WHERE logType IN (?,?) AND timestamp > ? order by timestamp asc".
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM logs WHERE logType IN (");
    final int _inputSize = logType.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND timestamp > ");
    _stringBuilder.append("?");
    _stringBuilder.append(" order by timestamp asc");
    final String _sql = _stringBuilder.toString();
    // One argument for each type plus one for the date; the pooled query is acquired with exactly
    // this count, so two types need three.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types are bound in list order at positions 1 to the list size.
    for (LogType _item : logType) {
      final String _tmp = LogTypeJson.toJson(_item);
      // A type whose toJson form is null binds NULL, which matches no row under IN.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // The date always lands after all type arguments; with two types it is bound at position 3.
    _argIndex = 1 + _inputSize;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, date);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLogType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
      final int _cursorIndexOfLog = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "log");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfReadableDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "readableDate");
      // Rows come back in timestamp order, not grouped by the order of the types in the list.
      final List<LogModel> _result = new ArrayList<LogModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogType _tmpLogType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLogType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLogType);
        }
        _tmpLogType = LogTypeJson.fromJson(_tmp_1);
        final String _tmpLog;
        if (_cursor.isNull(_cursorIndexOfLog)) {
          _tmpLog = null;
        } else {
          _tmpLog = _cursor.getString(_cursorIndexOfLog);
        }
        final LogModel _item_1;
        _item_1 = new LogModel(_tmpLogType,_tmpLog);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item_1.setTimestamp(_tmpTimestamp);
        final String _tmpReadableDate;
        if (_cursor.isNull(_cursorIndexOfReadableDate)) {
          _tmpReadableDate = null;
        } else {
          _tmpReadableDate = _cursor.getString(_cursorIndexOfReadableDate);
        }
        _item_1.setReadableDate(_tmpReadableDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty, immutable list.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
