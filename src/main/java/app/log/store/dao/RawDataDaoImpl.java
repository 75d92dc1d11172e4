/*
 * Implements RawDataDao over the rawdata table with Room. Rows are written through a prepared
 * INSERT OR IGNORE adapter. They are deleted either by type, through a shared reusable statement,
 * or by a list of hashes, through a statement built per call. Reads by type copy rows into
 * RawDataModel objects. Every write runs inside its own transaction that is marked successful only
 * after the statement finishes, so an exception leaves nothing committed. Reads take a pooled
 * query, map each cursor row column by column, and close the cursor and release the query in
 * finally blocks whether or not mapping succeeds.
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

public final class RawDataDaoImpl implements RawDataDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; Room compiles its statement
   * from the createQuery text.
   */
  private final EntityInsertionAdapter<RawDataModel> __insertionAdapterOfRawDataModel;

  /**
   * Holds the single statement used by deleteByType, which acquires it before binding and releases
   * it after the transaction ends.
   */
  private final SharedSQLiteStatement __deletionAdapterOfRawDataModel;

  public RawDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawDataModel = new EntityInsertionAdapter<RawDataModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a table constraint be skipped without an error, so
        // such an insert leaves the stored rows unchanged.
        return "INSERT OR IGNORE INTO `rawdata` (`rawDataType`,`insertTime`,`hash`,`data`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RawDataModel value) {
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
        if (value.getRowId() == null) {
          // A null row id is bound as NULL, leaving the id value to the table definition.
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
    // Room uses this list for type converters; none are needed because every column maps to a
    // String, long or byte[].
    return Collections.emptyList();
  }

  @Override
  public void save(final RawDataModel rawDataModel) {
    // Wraps the interface's DefaultImpls.save in one transaction, so whatever DAO calls it makes
    // commit together or roll back together.
    this.__db.beginTransaction();
    try {
      RawDataDao.DefaultImpls.save(RawDataDaoImpl.this, rawDataModel);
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
      this.__insertionAdapterOfRawDataModel.insert(rawDataModels);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RawDataModel> rawDataModels) {
    this.__db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so all rows become visible together; conflicting rows
    // are still skipped by OR IGNORE rather than aborting the batch.
    this.__db.beginTransaction();
    try {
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
    // One placeholder per list element; three hashes give the text delete from rawdata where hash
    // in (?,?,?).
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, hashes.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call rather than shared, because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : hashes) {
      // A null element is bound as NULL, which never equals any hash under SQL comparison, so it
      // deletes nothing.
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
    // The shared statement must be given back after use. The release sits in finally after
    // endTransaction, so it happens even if the delete throws.
    final SupportSQLiteStatement _stmt = this.__deletionAdapterOfRawDataModel.acquire();
    // Binding NULL makes the condition rawDataType = NULL, which is never true, so a null type
    // deletes no rows.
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
    // Pooled query with one argument slot; it is released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type matches nothing under SQL comparison, so the result is an empty list, not null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Indices are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException instead of giving -1.
      final int _cursorIndexOfRawDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count; no matching rows give an empty list.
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
        // The constructor takes the four data columns only; the id is applied afterwards through
        // setRowId.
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
    final String _sql = "SELECT * FROM rawdata WHERE rawDataType=? LIMIT 1";
    // No ORDER BY is given, so which matching row comes first is up to SQLite.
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
        // No matching row yields null rather than an exception.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    // The limit is bound as the second argument. A limit of 10 returns at most ten rows, 0 returns
    // none, and SQLite treats a negative limit as no upper bound.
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
