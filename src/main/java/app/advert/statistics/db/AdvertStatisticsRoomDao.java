package app.advert.statistics.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import d.o0.a3;
import d.o0.d1;
import d.o0.o1;
import d.o0.q2;
import d.o0.u2;
import d.q0.a.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.advert.AdvertType;
import app.advert.model.AdvertStatisticsDataModel;
import q.r2.d_2;

/**
 * Data access for the AdvertStatistics table. Every method takes a continuation as its last
 * argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvertStatisticsRoomDao implements AdvertStatisticsDao {
  private final q2 __db;

  private final o1<AdvertDatabaseModel> __insertionAdapterOfAdvertDatabaseModel;

  private final a3 __preparedStmtOfRemoveOutdatedModels;

  // One converter instance serves both insert and select. Advert type and model must round-trip
  // through it.
  private final AdvertConverters __advertConverters = new AdvertConverters();

  public AdvertStatisticsRoomDao(q2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertDatabaseModel = new o1<AdvertDatabaseModel>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a row with an existing key overwrite the old one instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `AdvertStatistics` (`rowId`,`timestamp`,`advertType`,`model`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(g_2 stmt, AdvertDatabaseModel value) {
        // Bind positions 1 to 4 follow the column order in the INSERT. A missing row id, advert
        // type or model is bound as NULL.
        if (value.getRowId() == null) {
          stmt.l2(1);
        } else {
          stmt.I1(1, value.getRowId());
        }
        // The timestamp is a primitive, so it is always bound.
        stmt.I1(2, value.getTimestamp());
        final Integer _tmp;
        _tmp = __advertConverters.advertTypeToInt(value.getAdvertType());
        if (_tmp == null) {
          stmt.l2(3);
        } else {
          stmt.I1(3, _tmp);
        }
        final byte[] _tmp_1;
        _tmp_1 = __advertConverters.serializeModel(value.getModel());
        if (_tmp_1 == null) {
          stmt.l2(4);
        } else {
          stmt.U1(4, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemoveOutdatedModels = new a3(__db) {
      @Override
      public String d() {
        // Removes rows older than maxAge, measured from currentTime. Both values must use the same
        // unit as the stored timestamps. For example, with currentTime 10000 and maxAge 3000,
        // timestamp 6999 (age 3001) is deleted and 7000 (age exactly 3000) is kept. Future
        // timestamps give a negative age and are never deleted.
        final String _query = "DELETE FROM AdvertStatistics WHERE (? - timestamp) > ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insertModel(final AdvertDatabaseModel model,
      d_2<? super Long> continuation) {
    return d1.c(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The result is returned only after the insert and the following __db call complete. The
        // closing call in finally runs even when the insert throws.
        __db.c();
        try {
          long _result = __insertionAdapterOfAdvertDatabaseModel.k(model);
          __db.I();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeOutdatedModels(final long currentTime, final long maxAge,
      d_2<? super Integer> continuation) {
    return d1.c(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final g_2 _stmt = __preparedStmtOfRemoveOutdatedModels.a();
        // Values are bound in the order of the two placeholders: currentTime first, then maxAge.
        int _argIndex = 1;
        _stmt.I1(_argIndex, currentTime);
        _argIndex = 2;
        _stmt.I1(_argIndex, maxAge);
        __db.c();
        try {
          final Integer _result = _stmt.b0();
          __db.I();
          return _result;
        } finally {
          __db.i();
          // The statement is handed back in finally, after the closing call, so this also happens
          // when the delete throws.
          __preparedStmtOfRemoveOutdatedModels.f(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object selectByAdvertType(final int type,
      d_2<? super List<AdvertDatabaseModel>> continuation) {
    // At most 25 rows per call. With no ORDER BY, which 25 rows come back is not fixed.
    final String _sql = "SELECT * FROM AdvertStatistics WHERE advertType == ? LIMIT 25";
    final u2 _statement = u2.e(_sql, 1);
    int _argIndex = 1;
    _statement.I1(_argIndex, type);
    final CancellationSignal _cancellationSignal = d.o0.k3.c_2.a();
    return d1.b(__db, false, _cancellationSignal, new Callable<List<AdvertDatabaseModel>>() {
      @Override
      public List<AdvertDatabaseModel> call() throws Exception {
        final Cursor _cursor = d.o0.k3.c_2.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = d.o0.k3.b_2.e(_cursor, "rowId");
          final int _cursorIndexOfTimestamp = d.o0.k3.b_2.e(_cursor, "timestamp");
          final int _cursorIndexOfAdvertType = d.o0.k3.b_2.e(_cursor, "advertType");
          final int _cursorIndexOfModel = d.o0.k3.b_2.e(_cursor, "model");
          // The list is sized to the row count up front.
          final List<AdvertDatabaseModel> _result = new ArrayList<AdvertDatabaseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdvertDatabaseModel _item;
            final Integer _tmpRowId;
            // NULL in nullable columns becomes null, which the converters and the model
            // constructor then receive.
            if (_cursor.isNull(_cursorIndexOfRowId)) {
              _tmpRowId = null;
            } else {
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
            _tmpAdvertType = __advertConverters.advertTypeFromInt(_tmp);
            final byte[] _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getBlob(_cursorIndexOfModel);
            }
            final AdvertStatisticsDataModel _tmpModel;
            _tmpModel = __advertConverters.deserializeModel(_tmp_1);
            _item = new AdvertDatabaseModel(_tmpRowId,_tmpTimestamp,_tmpAdvertType,_tmpModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if a conversion throws partway
          // through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByRowIds(final List<Integer> rowIds,
      d_2<? super Integer> continuation) {
    return d1.c(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = d.o0.k3.g_2.c();
        _stringBuilder.append("DELETE FROM AdvertStatistics WHERE rowId IN (");
        // The SQL is built per call because the number of placeholders depends on the list size.
        final int _inputSize = rowIds.size();
        d.o0.k3.g_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final g_2 _stmt = __db.f(_sql);
        int _argIndex = 1;
        // Ids are bound in list order starting at index 1. A null id is bound as NULL, which
        // matches no row under IN.
        for (Integer _item : rowIds) {
          if (_item == null) {
            _stmt.l2(_argIndex);
          } else {
            _stmt.I1(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.c();
        try {
          final Integer _result = _stmt.b0();
          __db.I();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  // No converters are registered by class. AdvertConverters is instantiated directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
