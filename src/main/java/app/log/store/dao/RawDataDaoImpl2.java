/*
 * Stores and reads rows of the rawdataUniqueHash table through Room. Each row holds a type string,
 * an insert time, a hash, a data blob and a row id. Writes go through one insertion adapter and
 * two shared delete statements, all built once in the constructor and reused. Reads bind their
 * parameters to a pooled RoomSQLiteQuery, walk the cursor and rebuild RawDataUniqueHashModel
 * objects, setting the row id after construction. Every write runs in its own transaction on the
 * shared RoomDatabase, and every read closes its cursor and releases its query in a finally block.
 */
package app.log.store.dao;

import android.database.Cursor;

import app.storage.model.RawDataUniqueHashModel;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs its database work on the caller's thread and returns only when that work is
 * done.
 */
public final class RawDataDaoImpl2 implements RawDataUniqueHashDao {
  /**
   * The database that all statements are compiled against and on which every transaction here
   * begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused; insert passes it a single entity and insertAll passes it a whole
   * list.
   */
  private final EntityInsertionAdapter<RawDataUniqueHashModel> __insertionAdapterOfRawDataUniqueHashModel;

  /**
   * One compiled delete-by-type statement shared across calls; each use must acquire it and then
   * release it so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Follows the same acquire and release pattern as the delete-by-type statement, for the
   * insert-time bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  /**
   * Only builds the statement holders here; no SQL runs until a method is called.
   */
  public RawDataDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRawDataUniqueHashModel = new EntityInsertionAdapter<RawDataUniqueHashModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without error, any row that would break a uniqueness or key
        // constraint of the table, so the stored row stays as it was.
        return "INSERT OR IGNORE INTO `rawdataUniqueHash` (`rawDataType`,`insertTime`,`hash`,`data`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RawDataUniqueHashModel entity) {
        // Bind positions 1 to 5 follow the column order in the query above, and each nullable
        // field binds NULL in place of a value.
        if (entity.getRawDataType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRawDataType());
        }
        // insertTime and hash have no null branch and are always bound as long values.
        statement.bindLong(2, entity.getInsertTime());
        statement.bindLong(3, entity.getHash());
        if (entity.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, entity.getData());
        }
        // A null row id is bound as NULL, which leaves the stored id to the table's column
        // definition.
        if (entity.getRowId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRowId());
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rawdataUniqueHash WHERE rawDataType =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rawdataUniqueHash WHERE insertTime < ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty, immutable list.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RawDataUniqueHashModel rawDataModels) {
    // Fails fast when called from inside a suspending Room transaction, because this call blocks
    // the thread.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction in the finally block rolls back, because
    // setTransactionSuccessful was never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRawDataUniqueHashModel.insert(rawDataModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RawDataUniqueHashModel> rawDataModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so an exception part way rolls back every
      // row of this call. Rows skipped by OR IGNORE do not count as failures.
      __insertionAdapterOfRawDataUniqueHashModel.insert(rawDataModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final long maxDaysBack) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in finally returns it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    // The value is compared as-is against insertTime, and rows whose insertTime is strictly
    // less are deleted.
    _stmt.bindLong(_argIndex, maxDaysBack);
    __db.beginTransaction();
    try {
      // Example: with a bound of 1000, a row with insertTime 999 is deleted, while rows at 1000 or
      // above stay and are exactly what countSince(1000) counts.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public void deleteByType(final String rawDataType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type binds NULL. Because rawDataType = NULL is never true in SQL, such a call deletes
    // no rows, not even rows whose type is NULL.
    if (rawDataType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rawDataType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void deleteByHashes(final List<Long> hashes) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per element, so the SQL text changes with the list size and
    // is compiled on each call. Example: three hashes give "delete from rawdataUniqueHash where
    // hash in (?,?,?)", bound at positions 1 to 3.
    StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("delete from rawdataUniqueHash where hash in (");
    final int _inputSize = hashes.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : hashes) {
      // A null element binds NULL, which matches no hash under IN, so it only takes up a position.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RawDataUniqueHashModel> getByType(final String type) {
    // A null type returns an empty list, as in deleteByType. The query sets no ORDER BY, so the
    // order of rows is not fixed.
    final String _sql = "SELECT * FROM rawdataUniqueHash WHERE rawDataType=? ";
    // Takes a query from Room's shared pool sized for one argument. The release in finally returns
    // it, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments turn off copying of the cursor and pass no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws when a column is missing
      // from the result, so a renamed column fails here instead of filling wrong fields.
      final int _cursorIndexOfRawDataType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount pre-sizes the list to the number of matched rows.
      final List<RawDataUniqueHashModel> _result = new ArrayList<RawDataUniqueHashModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpRawDataType;
        if (_cursor.isNull(_cursorIndexOfRawDataType)) {
          _tmpRawDataType = null;
        } else {
          _tmpRawDataType = _cursor.getString(_cursorIndexOfRawDataType);
        }
        final long _tmpInsertTime;
        // insertTime and hash are read without a null check, and an Android cursor returns 0 from
        // getLong for a NULL value.
        _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        final RawDataUniqueHashModel _item;
        // The constructor takes four fields. The id is set afterwards through setRowId, and a NULL
        // id column gives a null row id.
        _item = new RawDataUniqueHashModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setRowId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RawDataUniqueHashModel> getByTypeLimited(final String type, final int n) {
    // n is bound as the second argument. An n of 0 returns an empty list, and SQLite treats a
    // negative limit as no limit. With no ORDER BY, which n rows come back is not fixed.
    final String _sql = "SELECT * FROM rawdataUniqueHash WHERE rawDataType=? LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, n);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<RawDataUniqueHashModel> _result = new ArrayList<RawDataUniqueHashModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final RawDataUniqueHashModel _item;
        _item = new RawDataUniqueHashModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setRowId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RawDataUniqueHashModel getFirstByType(final String type) {
    // When several rows share the type, no ORDER BY decides which one is returned.
    final String _sql = "SELECT * FROM rawdataUniqueHash WHERE rawDataType=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRawDataType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rawDataType");
      final int _cursorIndexOfInsertTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final int _cursorIndexOfHash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final RawDataUniqueHashModel _result;
      // An empty result gives null instead of throwing.
      if (_cursor.moveToFirst()) {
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
        _result = new RawDataUniqueHashModel(_tmpRawDataType,_tmpInsertTime,_tmpHash,_tmpData);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setRowId(_tmpId);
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
  public int countSince(final long time) {
    // The >= bound pairs with the < bound of deleteOlderThan: a row whose insertTime equals t is
    // kept by deleteOlderThan(t) and counted by countSince(t).
    final String _sql = "SELECT COUNT(*) FROM rawdataUniqueHash WHERE insertTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, and getInt reads 0 from it.
      if (_cursor.moveToFirst()) {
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

  @Override
  public void save(final RawDataUniqueHashModel rawDataModel) {
    // Any calls the default implementation makes back on this DAO open nested transactions on the
    // same database, so they commit or roll back with this outer one.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a transaction.
      RawDataUniqueHashDao.DefaultImpls.save(this, rawDataModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
