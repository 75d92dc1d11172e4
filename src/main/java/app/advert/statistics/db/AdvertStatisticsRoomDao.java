/*
 * Stores advert statistics rows in SQLite through Room. Each row has an optional rowId, a
 * timestamp, an advert type stored as an integer, and a model stored as a byte blob. One
 * AdvertConverters instance does the conversions for both writing and reading. The constructor
 * builds the insert adapter and a reusable delete statement once. Every DAO method then runs its
 * work through CoroutinesRoom.execute and delivers the result through the given Continuation.
 * Writes run inside a transaction that is marked successful only after the statement completes, so
 * an exception leaves it unmarked and rolls it back.
 */
package app.advert.statistics.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.advert.AdvertType;
import app.advert.model.AdvertStatisticsDataModel;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvertStatisticsRoomDao implements AdvertStatisticsDao {
  // Database that every query, statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement used by insertModel and binds an entity's fields to it.
  private final EntityInsertionAdapter<AdvertDatabaseModel> __insertionAdapterOfAdvertDatabaseModel;

  // Reusable DELETE for removeOutdatedModels. It must be acquired before binding and released
  // after use so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveOutdatedModels;

  // One converter instance encodes in bind and decodes in selectByAdvertType, so its two
  // directions must stay symmetric for rows to read back unchanged.
  private final AdvertConverters __advertConverters = new AdvertConverters();

  public AdvertStatisticsRoomDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertDatabaseModel = new EntityInsertionAdapter<AdvertDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with an existing rowId overwrite the stored one instead of
        // failing on the constraint.
        return "INSERT OR REPLACE INTO `AdvertStatistics` (`rowId`,`timestamp`,`advertType`,`model`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvertDatabaseModel value) {
        // The four placeholders are bound in the column order of the query above. A null rowId is
        // bound as SQL NULL.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        stmt.bindLong(2, value.getTimestamp());
        final Integer _tmp;
        // The advert type is stored as its integer code, and a null code from the converter
        // becomes NULL in column 3.
        _tmp = __advertConverters.advertTypeToInt(value.getAdvertType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final byte[] _tmp_1;
        // The model is serialized to bytes for the blob column, and a null result becomes NULL.
        _tmp_1 = __advertConverters.serializeModel(value.getModel());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemoveOutdatedModels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first argument is the current time and the second the maximum age, both in the unit
        // of the stored timestamps. For example, with currentTime 10000 and maxAge 3000, a row
        // stamped 6000 (age 4000) is deleted, while one stamped 7000 (age exactly 3000) is kept
        // because the test is strictly greater.
        final String _query = "DELETE FROM AdvertStatistics WHERE (? - timestamp) > ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insertModel(final AdvertDatabaseModel model,
      Continuation<? super Long> continuation) {
    // Passing true tells Room the callable runs as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted or replaced row as the coroutine result.
          long _result = __insertionAdapterOfAdvertDatabaseModel.insertAndReturnId(model);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeOutdatedModels(final long currentTime, final long maxAge,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Arguments are bound before the transaction starts. The finally block releases the
        // statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOutdatedModels.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, maxAge);
        __db.beginTransaction();
        try {
          // The number of removed rows becomes the coroutine result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveOutdatedModels.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object selectByAdvertType(final int type,
      Continuation<? super List<AdvertDatabaseModel>> continuation) {
    // Returns at most 25 rows for the given type code. With no ORDER BY, SQLite decides which 25
    // come back when more rows match.
    final String _sql = "SELECT * FROM AdvertStatistics WHERE advertType == ? LIMIT 25";
    // Acquired with one argument slot and released in the callable's finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // The read runs outside a transaction. The cancellation signal lets a cancelled coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdvertDatabaseModel>>() {
      @Override
      public List<AdvertDatabaseModel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, so a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfAdvertType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "advertType");
          final int _cursorIndexOfModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // Sized from the cursor count; an empty result yields an empty list, not null.
          final List<AdvertDatabaseModel> _result = new ArrayList<AdvertDatabaseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdvertDatabaseModel _item;
            final Integer _tmpRowId;
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
              // A NULL rowId column gives a null rowId in the model.
              _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAdvertType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAdvertType);
            }
            final AdvertType _tmpAdvertType;
            // A null code is passed to the converter as it is.
            _tmpAdvertType = __advertConverters.advertTypeFromInt(_tmp);
            final byte[] _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(_cursorIndexOfModel);
            }
            final AdvertStatisticsDataModel _tmpModel;
            // A NULL blob reaches deserializeModel as null.
            _tmpModel = __advertConverters.deserializeModel(_tmp_1);
            _item = new AdvertDatabaseModel(_tmpRowId,_tmpTimestamp,_tmpAdvertType,_tmpModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByRowIds(final List<Integer> rowIds,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The IN list is rebuilt on each call with one placeholder per id, so this statement
        // cannot be shared. For example, three ids give "IN (?,?,?)".
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AdvertStatistics WHERE rowId IN (");
        final int _inputSize = rowIds.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1. A null entry is bound as NULL, and NULL
        // never matches under IN.
        for (Integer _item : rowIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns the count of deleted rows; ids with no matching row are ignored.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list, so no converter classes are reported as required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
