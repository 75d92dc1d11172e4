/*
 * Provides RawDataDao access to the rawdata table through Room. An INSERT OR IGNORE adapter
 * prepared once serves single and batch inserts. A reusable delete-by-type statement is acquired
 * and released per call, and delete-by-hashes compiles fresh SQL sized to its argument list. Each
 * write opens a transaction, marks it successful after the statement runs and ends it in finally,
 * so a thrown exception rolls the work back. The three readers bind the type and run a pooled
 * query. Each copies rows into a RawDataModel, sets the id separately, and frees the cursor and
 * query in finally.
 */
package app.log.store.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.model.RawDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RawDataDaoLegacyImpl implements RawDataDao {
  private final RoomDatabase __db;

  /**
   * Prepared once here and shared by insert and insertAll, so both use the same INSERT text and
   * binding.
   */
  private final EntityInsertionAdapter<RawDataModel> __insertionAdapterOfRawDataModel;

  /**
   * Used only by deleteByType; a SharedSQLiteStatement hands out one compiled statement that must
   * be released after each acquire.
   */
  private final SharedSQLiteStatement __deletionAdapterOfRawDataModel;

  public RawDataDaoLegacyImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawDataModel = new EntityInsertionAdapter<RawDataModel>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order must match the bind indices below; a row hitting a
        // constraint conflict is dropped silently because of OR IGNORE.
        return "INSERT OR IGNORE INTO `rawdata` (`rawDataType`,`insertTime`,`hash`,`data`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RawDataModel value) {
        // String and blob fields are null-checked and bound as NULL when absent; insertTime and
        // hash go straight to bindLong.
        if (value.getRawDataType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRawDataType());
        }
        stmt.bindLong(2, value.getInsertTime());
        stmt.bindLong(3, value.getHash());
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getData());
        }
        // With no row id, NULL is bound for id, and the stored value is left to the table
        // definition.
        if (value.getRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRowId());
        }
      }
    };
    this.__deletionAdapterOfRawDataModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM rawdata WHERE rawDataType =?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list tells Room this DAO depends on no type converters.
    return Collections.emptyList();
  }

  @Override
  public void save(final RawDataModel rawDataModel) {
    // The delegate DefaultImpls.save runs inside this transaction, so any calls it makes on this
    // DAO commit as one unit or not at all.
    this.__db.beginTransaction();
    try {
      RawDataDao.DefaultImpls.save(RawDataDaoLegacyImpl.this, rawDataModel);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insert(final RawDataModel rawDataModels) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Writes a single row; a constraint conflict leaves the table unchanged without throwing.
      this.__insertionAdapterOfRawDataModel.insert(rawDataModels);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RawDataModel> rawDataModels) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter inserts each element in turn inside the one transaction; an empty list commits
      // an empty transaction.
      this.__insertionAdapterOfRawDataModel.insert(rawDataModels);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByHashes(final List<Long> hashes) {
    this.__db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("delete from rawdata where hash in (");
    // The placeholder count equals hashes.size(); two hashes produce in (?,?) and use bind indices
    // 1 and 2.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, hashes.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Not cached, because the IN list length differs between calls.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : hashes) {
      // Null elements bind NULL, which can match no row because NULL compares as unknown.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final String rawDataType) {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and given back in finally after endTransaction, so the
    // shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__deletionAdapterOfRawDataModel.acquire();
    // A null type binds NULL, and rawDataType = NULL is never true, so nothing is deleted.
    if (rawDataType == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, rawDataType);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__deletionAdapterOfRawDataModel.release(_stmt);
    }
  }

  @Override
  public List<RawDataModel> getByType(final String type) {
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? ";
    // Taken from Room's query pool with one argument; released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type matches no row, so the result is an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column positions come from the cursor by name, once; an absent column throws instead of
      // yielding -1.
      final int _cursorIndexOfRawDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Capacity is the cursor's row count, so the list does not grow while filling.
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
        // Only the four data columns go to the constructor; the id is set next through setRowId,
        // and a NULL id stays null.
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

  @Override
  public RawDataModel getFirstByType(final String type) {
    // LIMIT 1 without ORDER BY, so the returned row is whichever match SQLite yields first.
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final RawDataModel _result;
      // moveToFirst is false when no row matches, and the method then returns null.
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
    // Two argument slots: the type at index 1 and the limit at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // A limit of 0 returns an empty list, 5 returns at most five rows, and a negative value leaves
    // the count unbounded in SQLite.
    _statement.bindLong(_argIndex, limit);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
