/*
 * Stores favourite-offer records in the SQLite table favourites_offers through Room, one row per
 * FavouriteOfferData with the columns hashedId, synced, observed and insertTime. Every write opens
 * a transaction, runs one adapter or statement, and marks success before ending it, so an
 * exception partway through rolls the whole call back. Every read acquires a zero-argument query
 * and maps each cursor row back to FavouriteOfferData by column name, then closes the cursor and
 * releases the query in a finally block. The two flags are stored as 0/1 integers. The queries use
 * them to list or watch observed rows, list or count unsynced rows, and delete unobserved rows.
 */
package app.favourite.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouritesOfferDao_Impl implements FavouriteOfferDao {
  /**
   * Shared by every method for compiling statements, running queries and opening transactions.
   * Every method except observeObserved first calls assertNotSuspendingTransaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll. Because the SQL is INSERT OR REPLACE, a row that violates a uniqueness
   * constraint replaces the existing row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<FavouriteOfferData> __insertionAdapterOfFavouriteOffer;

  /**
   * Used by delete. It matches rows on hashedId alone, so the other fields of the passed object
   * play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FavouriteOfferData> __deletionAdapterOfFavouriteOffer;

  /**
   * Used by replace. It rewrites all four columns of the row whose hashedId equals the object's
   * own hashedId.
   */
  private final EntityDeletionOrUpdateAdapter<FavouriteOfferData> __updateAdapterOfFavouriteOffer;

  /**
   * Compiled once for this DAO and reused. deleteUnobserved acquires it before each run and
   * releases it after each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnobserved;

  public FavouritesOfferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteOffer = new EntityInsertionAdapter<FavouriteOfferData>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders are bound by position in bind below: 1 hashedId, 2 synced, 3
        // observed, 4 insertTime.
        return "INSERT OR REPLACE INTO `favourites_offers` (`hashedId`,`synced`,`observed`,`insertTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavouriteOfferData value) {
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (value.getHashedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHashedId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers turn
        // them back with != 0.
        statement.bindLong(2, value.getSynced() ? 1 : 0);
        statement.bindLong(3, value.getObserved() ? 1 : 0);
        // insertTime is a nullable Long, so a missing time is stored as NULL instead of failing to
        // unbox.
        if (value.getInsertTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getInsertTime());
        }
      }
    };
    this.__deletionAdapterOfFavouriteOffer = new EntityDeletionOrUpdateAdapter<FavouriteOfferData>(__db) {
      @Override
      public String createQuery() {
        // A null hashedId binds NULL here, and in SQL `= NULL` is never true, so deleting an
        // object with a null id removes no row.
        return "DELETE FROM `favourites_offers` WHERE `hashedId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavouriteOfferData value) {
        if (value.getHashedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHashedId());
        }
      }
    };
    this.__updateAdapterOfFavouriteOffer = new EntityDeletionOrUpdateAdapter<FavouriteOfferData>(__db) {
      @Override
      public String createQuery() {
        // The SET and WHERE values for hashedId come from the same object, so this statement never
        // moves a row to a new id. If no row has that id, nothing is updated and nothing is
        // inserted.
        return "UPDATE OR REPLACE `favourites_offers` SET `hashedId` = ?,`synced` = ?,`observed` = ?,`insertTime` = ? WHERE `hashedId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavouriteOfferData value) {
        if (value.getHashedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getHashedId());
        }
        statement.bindLong(2, value.getSynced() ? 1 : 0);
        statement.bindLong(3, value.getObserved() ? 1 : 0);
        if (value.getInsertTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getInsertTime());
        }
        // The WHERE clause matches on the current hashed id
        if (value.getHashedId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHashedId());
        }
      }
    };
    this.__preparedStmtOfDeleteUnobserved = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose observed flag is 0, however many there are.
        final String _query = "DELETE FROM favourites_offers WHERE observed = 0";
        return _query;
      }
    };
  }

  // No additional classes are required by this DAO.
  public static List<Class<?>> getRequiredClasses() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final FavouriteOfferData data) {
    // The whole adapter call sits inside one transaction. If the row does not exist, the call
    // still commits and changes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavouriteOffer.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final FavouriteOfferData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavouriteOffer.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final String... ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM favourites_offers WHERE hashedId IN(");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, and NULL never matches in an IN list, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction. Building and binding the statement happen
    // before it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final FavouriteOfferData data) {
    // Runs the UPDATE OR REPLACE adapter in its own transaction, with the same commit and rollback
    // pattern as delete.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavouriteOffer.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavouriteOfferData> getObserved() {
    // Only rows whose observed column is exactly 1 are returned.
    final String _sql = "SELECT * FROM favourites_offers WHERE observed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfHashedId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedId");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(_cursor, "observed");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<FavouriteOfferData> _result = new ArrayList<FavouriteOfferData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteOfferData _item;
        final String _tmpHashedId;
        if (_cursor.isNull(_cursorIndexOfHashedId)) {
          _tmpHashedId = null;
        } else {
          _tmpHashedId = _cursor.getString(_cursorIndexOfHashedId);
        }
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        // Any non-zero integer reads as true. For example, a stored 2 gives true.
        _tmpSynced = _tmp != 0;
        final boolean _tmpObserved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_1 != 0;
        final Long _tmpInsertTime;
        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
          _tmpInsertTime = null;
        } else {
          _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        }
        // The constructor arguments are in column order: hashedId, synced, observed, insertTime.
        _item = new FavouriteOfferData(_tmpHashedId,_tmpSynced,_tmpObserved,_tmpInsertTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FavouriteOfferData>> observeObserved() {
    // Same filter as getObserved, but the query is acquired once and kept for the lifetime of the
    // returned LiveData.
    final String _sql = "SELECT * FROM favourites_offers WHERE observed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches the favourites_offers table and runs the callable again when Room
    // reports a change to that table. The false argument means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favourites_offers"}, false, new Callable<List<FavouriteOfferData>>() {
      @Override
      public List<FavouriteOfferData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHashedId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedId");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(_cursor, "observed");
          final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
          final List<FavouriteOfferData> _result = new ArrayList<FavouriteOfferData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteOfferData _item;
            final String _tmpHashedId;
            if (_cursor.isNull(_cursorIndexOfHashedId)) {
              _tmpHashedId = null;
            } else {
              _tmpHashedId = _cursor.getString(_cursorIndexOfHashedId);
            }
            final boolean _tmpSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp != 0;
            final boolean _tmpObserved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfObserved);
            _tmpObserved = _tmp_1 != 0;
            final Long _tmpInsertTime;
            if (_cursor.isNull(_cursorIndexOfInsertTime)) {
              _tmpInsertTime = null;
            } else {
              _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
            }
            _item = new FavouriteOfferData(_tmpHashedId,_tmpSynced,_tmpObserved,_tmpInsertTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object stays alive for the next
          // re-run.
          _cursor.close();
        }
      }

      // The query is shared by every run of the callable, so it is released only here
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FavouriteOfferData> getUnsynced() {
    // Returns rows whose synced flag is 0. Rows are mapped the same way as in getObserved.
    final String _sql = "SELECT * FROM favourites_offers WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHashedId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedId");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(_cursor, "observed");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final List<FavouriteOfferData> _result = new ArrayList<FavouriteOfferData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteOfferData _item;
        final String _tmpHashedId;
        if (_cursor.isNull(_cursorIndexOfHashedId)) {
          _tmpHashedId = null;
        } else {
          _tmpHashedId = _cursor.getString(_cursorIndexOfHashedId);
        }
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp != 0;
        final boolean _tmpObserved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_1 != 0;
        final Long _tmpInsertTime;
        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
          _tmpInsertTime = null;
        } else {
          _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        }
        _item = new FavouriteOfferData(_tmpHashedId,_tmpSynced,_tmpObserved,_tmpInsertTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteOfferData> getAll() {
    // Reads every row. The query has no ORDER BY, so the order of the list is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM favourites_offers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHashedId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedId");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(_cursor, "observed");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
      final List<FavouriteOfferData> _result = new ArrayList<FavouriteOfferData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteOfferData _item;
        final String _tmpHashedId;
        if (_cursor.isNull(_cursorIndexOfHashedId)) {
          _tmpHashedId = null;
        } else {
          _tmpHashedId = _cursor.getString(_cursorIndexOfHashedId);
        }
        final boolean _tmpSynced;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp != 0;
        final boolean _tmpObserved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_1 != 0;
        final Long _tmpInsertTime;
        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
          _tmpInsertTime = null;
        } else {
          _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
        }
        _item = new FavouriteOfferData(_tmpHashedId,_tmpSynced,_tmpObserved,_tmpInsertTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer size() {
    // COUNT(*) yields one non-null row, so in practice a number comes back. The null branches only
    // cover a cursor with no row or a NULL value.
    final String _sql = "SELECT COUNT(*) FROM favourites_offers";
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

  @Override
  public int countUnsynced() {
    // Counts with the same filter as getUnsynced.
    final String _sql = "SELECT COUNT(*) FROM favourites_offers WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Returns a primitive int, so a cursor without a row falls back to 0 instead of null.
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
  public void deleteUnobserved() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken out before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnobserved.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back last, after endTransaction(), and still runs if
      // execution throws.
      __preparedStmtOfDeleteUnobserved.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, because the columns map straight to String, boolean and Long without
    // converters.
    return Collections.emptyList();
  }
}
