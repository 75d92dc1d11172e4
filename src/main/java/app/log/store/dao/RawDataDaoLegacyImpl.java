package app.log.store.dao;

import android.database.Cursor;

import d.o0.a3;
import d.o0.k3.b_2;
import d.o0.k3.c_2;
import d.o0.o1;
import d.o0.q2;
import d.o0.u2;
import d.q0.a.g_2;

import app.storage.model.RawDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uses the same statements and row mapping as RawDataDaoImpl. Any change to the rawdata table or
 * to RawDataModel has to be made in both classes.
 */
public final class RawDataDaoLegacyImpl implements RawDataDao {
  private final q2 __db;

  private final o1<RawDataModel> __insertionAdapterOfRawDataModel;

  private final a3 __deletionAdapterOfRawDataModel;

  public RawDataDaoLegacyImpl(q2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawDataModel = new o1<RawDataModel>(__db) {
      @Override
      public String d() {
        // OR IGNORE skips a row that breaks a table constraint without raising an error, so a
        // repeated insert changes nothing.
        return "INSERT OR IGNORE INTO `rawdata` (`rawDataType`,`insertTime`,`hash`,`data`,`id`) VALUES (?,?,?,?,?)";
      }

      // Bind positions 1 to 5 must keep to the column order of the INSERT above.
      @Override
      public void g(g_2 stmt, RawDataModel value) {
        // Only type, data and row id can be null. Those three branch, while insertTime and hash
        // are bound as they come.
        if (value.getRawDataType() == null) {
          stmt.l2(1);
        } else {
          stmt.l1(1, value.getRawDataType());
        }
        stmt.I1(2, value.getInsertTime());
        stmt.I1(3, value.getHash());
        if (value.getData() == null) {
          stmt.l2(4);
        } else {
          stmt.U1(4, value.getData());
        }
        if (value.getRowId() == null) {
          stmt.l2(5);
        } else {
          stmt.I1(5, value.getRowId());
        }
      }
    };
    this.__deletionAdapterOfRawDataModel = new a3(__db) {
      @Override
      public String d() {
        // The comparison is =, so this statement never removes a row whose rawDataType is NULL.
        return "DELETE FROM rawdata WHERE rawDataType =?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final RawDataModel rawDataModel) {
    this.__db.c();
    try {
      // Runs the default save logic from RawDataDao.DefaultImpls with this DAO, so its calls land
      // on the methods below.
      RawDataDao.DefaultImpls.save(RawDataDaoLegacyImpl.this, rawDataModel);
      this.__db.I();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public void insert(final RawDataModel rawDataModels) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfRawDataModel.i(rawDataModels);
      this.__db.I();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public void insertAll(final List<RawDataModel> rawDataModels) {
    this.__db.b();
    this.__db.c();
    try {
      this.__insertionAdapterOfRawDataModel.h(rawDataModels);
      this.__db.I();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public void deleteByHashes(final List<Long> hashes) {
    this.__db.b();
    StringBuilder _stringBuilder = d.o0.k3.g_2.c();
    _stringBuilder.append("delete from rawdata where hash in (");
    d.o0.k3.g_2.a(_stringBuilder, hashes.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement each call, since the placeholder count follows the list size.
    final g_2 _stmt = this.__db.f(_sql);
    int _argIndex = 1;
    // Positions run from 1 in list order, one per hash, to match the hashes.size() used when the
    // SQL was built.
    for (Long _item : hashes) {
      // Null entries take a separate branch. hash IN (NULL) never matches a row.
      if (_item == null) {
        _stmt.l2(_argIndex);
      } else {
        _stmt.I1(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.c();
    try {
      _stmt.b0();
      this.__db.I();
    } finally {
      this.__db.i();
    }
  }

  @Override
  public void deleteByType(final String rawDataType) {
    this.__db.b();
    final g_2 _stmt = this.__deletionAdapterOfRawDataModel.a();
    if (rawDataType == null) {
      _stmt.l2(1);
    } else {
      _stmt.l1(1, rawDataType);
    }
    this.__db.c();
    try {
      _stmt.b0();
      this.__db.I();
    } finally {
      this.__db.i();
      // The statement goes to f after i, whether or not execution threw.
      this.__deletionAdapterOfRawDataModel.f(_stmt);
    }
  }

  @Override
  public List<RawDataModel> getByType(final String type) {
    // NULL types never match the = comparison. Without ORDER BY, the rows come back in no fixed
    // order.
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? ";
    final u2 _statement = u2.e(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.l2(_argIndex);
    } else {
      _statement.l1(_argIndex, type);
    }
    this.__db.b();
    final Cursor _cursor = c_2.d(this.__db, _statement, false, null);
    try {
      // Each name lookup happens once per query, not once per row.
      final int _cursorIndexOfRawDataType = b_2.e(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = b_2.e(_cursor, "insertTime");
      final int _cursorIndexOfHash = b_2.e(_cursor, "hash");
      final int _cursorIndexOfData = b_2.e(_cursor, "data");
      final int _cursorIndexOfRowId = b_2.e(_cursor, "id");
      final List<RawDataModel> _result = new ArrayList<RawDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RawDataModel _item;
        final String _tmpRawDataType;
        if (_cursor.isNull(_cursorIndexOfRawDataType)) {
          _tmpRawDataType = null;
        } else {
          _tmpRawDataType = _cursor.getString(_cursorIndexOfRawDataType);
        }
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        // The row id is not part of the four-field constructor. It is applied after construction
        // and may be null.
        _item = new RawDataModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released on every exit path, including when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RawDataModel getFirstByType(final String type) {
    // There is no ORDER BY, so LIMIT 1 may return any matching row.
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? LIMIT 1";
    final u2 _statement = u2.e(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.l2(_argIndex);
    } else {
      _statement.l1(_argIndex, type);
    }
    this.__db.b();
    final Cursor _cursor = c_2.d(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = b_2.e(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = b_2.e(_cursor, "insertTime");
      final int _cursorIndexOfHash = b_2.e(_cursor, "hash");
      final int _cursorIndexOfData = b_2.e(_cursor, "data");
      final int _cursorIndexOfRowId = b_2.e(_cursor, "id");
      final RawDataModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpRawDataType;
        if (_cursor.isNull(_cursorIndexOfRawDataType)) {
          _tmpRawDataType = null;
        } else {
          _tmpRawDataType = _cursor.getString(_cursorIndexOfRawDataType);
        }
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result = new RawDataModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        }
        _result.setRowId(_tmpRowId);
      } else {
        // Returns null when nothing matches, and no exception is thrown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RawDataModel> getByTypeLimited(final String type, final int limit) {
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? LIMIT ? ";
    final u2 _statement = u2.e(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.l2(_argIndex);
    } else {
      _statement.l1(_argIndex, type);
    }
    _argIndex = 2;
    // The limit fills the second placeholder. SQLite treats a negative value as no limit, and 0
    // gives an empty list.
    _statement.I1(_argIndex, limit);
    this.__db.b();
    final Cursor _cursor = c_2.d(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = b_2.e(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = b_2.e(_cursor, "insertTime");
      final int _cursorIndexOfHash = b_2.e(_cursor, "hash");
      final int _cursorIndexOfData = b_2.e(_cursor, "data");
      final int _cursorIndexOfRowId = b_2.e(_cursor, "id");
      final List<RawDataModel> _result = new ArrayList<RawDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RawDataModel _item;
        final String _tmpRawDataType;
        if (_cursor.isNull(_cursorIndexOfRawDataType)) {
          _tmpRawDataType = null;
        } else {
          _tmpRawDataType = _cursor.getString(_cursorIndexOfRawDataType);
        }
        final long _tmpInsertTime;
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item = new RawDataModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpRowId;
        if (_cursor.isNull(_cursorIndexOfRowId)) {
          _tmpRowId = null;
        } else {
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        }
        _item.setRowId(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
