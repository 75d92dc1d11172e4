/*
 * Reads and writes rows of the favourites_filters table, each holding an id, a FiltersModel stored
 * as JSON text, an optional server id and two flags kept as 0 or 1. The constructor prepares three
 * entity adapters (insert-or-replace, delete by id, update by id) and one shared delete statement
 * against the given RoomDatabase, and the public methods reuse them. Every write runs inside its
 * own transaction. Every read runs a query, turns each cursor row into a FavouriteFilterData, then
 * closes the cursor and releases the query in a finally block. The single FilterJsonMapper
 * converts the model in both directions, so stored text only reads back while toJson and fromJson
 * agree.
 */
package app.favourite.dao;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filter.FilterJsonMapper;
import offer.model.FiltersModel;

public final class FavouriteFilterDaoImpl implements FavouriteFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavouriteFilterData> __insertionAdapterOfFavouriteFilterData;

  private final EntityDeletionOrUpdateAdapter<FavouriteFilterData> __deletionAdapterOfFavouriteFilterData;

  private final EntityDeletionOrUpdateAdapter<FavouriteFilterData> __updateAdapterOfFavouriteFilterData;

  /**
   * Shared by the insert and update adapters and by every read, so all conversions in this DAO go
   * through this one mapper instance.
   */
  private final FilterJsonMapper __filtersConverter = new FilterJsonMapper();

  /**
   * Compiled once and handed out by acquire; each acquire must be paired with a release so the
   * statement can be reused on the next call.
   */
  private final SharedSQLiteStatement __clearObservedStatement;

  public FavouriteFilterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteFilterData = new EntityInsertionAdapter<FavouriteFilterData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness conflict is removed and the new values are
        // written in its place, instead of the statement failing.
        return "INSERT OR REPLACE INTO `favourites_filters` (`id`,`filtersModel`,`filterServerID`,`synced`,`observed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteFilterData value) {
        // Placeholders are 1-based and follow the column order of the query above; a null id is
        // bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The model is stored as the JSON text from toJson, and a null result from the mapper is
        // written as SQL NULL.
        final String _tmp = __filtersConverter.toJson(value.getFiltersModel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getFilterServerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFilterServerID());
        }
        // Booleans are written only as 1 or 0. The reads turn any non-zero value back into true,
        // and the queries on synced = 0 and observed = 0 or 1 rely on these exact values.
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getObserved() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__deletionAdapterOfFavouriteFilterData = new EntityDeletionOrUpdateAdapter<FavouriteFilterData>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row. With a null id, `id` = NULL is never true in SQL, so nothing
        // is deleted.
        return "DELETE FROM `favourites_filters` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteFilterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFavouriteFilterData = new EntityDeletionOrUpdateAdapter<FavouriteFilterData>(__db) {
      @Override
      public String createQuery() {
        // The first five placeholders carry the new values and the sixth, the same id, selects the
        // row, so an update rewrites a row in place under its own id. OR REPLACE lets the update
        // overwrite a row it would clash with instead of failing.
        return "UPDATE OR REPLACE `favourites_filters` SET `id` = ?,`filtersModel` = ?,`filterServerID` = ?,`synced` = ?,`observed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteFilterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __filtersConverter.toJson(value.getFiltersModel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getFilterServerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFilterServerID());
        }
        final int _tmp_1 = value.getSynced() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getObserved() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // A null id here makes the WHERE clause match no row, so the update reports 0 changed
        // rows; upsert takes that as its cue to insert.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__clearObservedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose observed flag is stored as 0, whatever its synced flag.
        final String _query = "DELETE FROM favourites_filters WHERE observed = 0";
        return _query;
      }
    };
  }

  @Override
  public int countUnsynced() {
    final String _sql = "SELECT COUNT(*) FROM favourites_filters WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a Room check that throws when this blocking method is called inside a suspending
    // transaction; the other methods repeat it for the same reason.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 branch only covers a cursor that
      // unexpectedly has none.
      if (cursor.moveToFirst()) {
        _result = cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUnobserved() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __clearObservedStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark endTransaction rolls the delete back. An exception skips this line and
      // so undoes the change, and the same pattern guards every write below.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearObservedStatement.release(_stmt);
    }
  }

  @Override
  public List<FavouriteFilterData> getAllFilters() {
    final String _sql = "SELECT * FROM favourites_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the five columns is missing, so renaming a column breaks every read in this
      // class.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFiltersModel = CursorUtil.getColumnIndexOrThrow(cursor, "filtersModel");
      final int _cursorIndexOfFilterServerID = CursorUtil.getColumnIndexOrThrow(cursor, "filterServerID");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
      // Sized to the row count so the list does not grow while filling. An empty table gives an
      // empty list, never null.
      final List<FavouriteFilterData> _result = new ArrayList<FavouriteFilterData>(cursor.getCount());
      while(cursor.moveToNext()) {
        final FavouriteFilterData _item;
        final Integer _tmpId;
        // id and filterServerID keep SQL NULL as Java null, while synced and observed have no null
        // check, and getInt reads a NULL there as 0, which means false.
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFiltersModel;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFiltersModel)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFiltersModel);
        }
        // fromJson is called even when the column is NULL, so the model such a row carries is
        // whatever the mapper returns for null.
        _tmpFiltersModel = __filtersConverter.fromJson(_tmp);
        final Long _tmpFilterServerID;
        if (cursor.isNull(_cursorIndexOfFilterServerID)) {
          _tmpFilterServerID = null;
        } else {
          _tmpFilterServerID = cursor.getLong(_cursorIndexOfFilterServerID);
        }
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        final boolean _tmpObserved;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_2 != 0;
        _item = new FavouriteFilterData(_tmpId,_tmpFiltersModel,_tmpFilterServerID,_tmpSynced,_tmpObserved);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final FavouriteFilterData... filters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given filters are written under one transaction, so if one insert throws, the ones
      // before it are rolled back as well. An empty array writes nothing.
      __insertionAdapterOfFavouriteFilterData.insert(filters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavouriteFilterData getByFilterServerId(final long filterId) {
    // LIMIT 1 has no ORDER BY, so if several rows share this server id, SQLite decides which one
    // comes back.
    final String _sql = "SELECT * FROM favourites_filters WHERE filterServerID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, filterId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFiltersModel = CursorUtil.getColumnIndexOrThrow(cursor, "filtersModel");
      final int _cursorIndexOfFilterServerID = CursorUtil.getColumnIndexOrThrow(cursor, "filterServerID");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
      final FavouriteFilterData _result;
      // When no row matches, the method returns null rather than throwing.
      if(cursor.moveToFirst()) {
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFiltersModel;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFiltersModel)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFiltersModel);
        }
        _tmpFiltersModel = __filtersConverter.fromJson(_tmp);
        final Long _tmpFilterServerID;
        if (cursor.isNull(_cursorIndexOfFilterServerID)) {
          _tmpFilterServerID = null;
        } else {
          _tmpFilterServerID = cursor.getLong(_cursorIndexOfFilterServerID);
        }
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        final boolean _tmpObserved;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_2 != 0;
        _result = new FavouriteFilterData(_tmpId,_tmpFiltersModel,_tmpFilterServerID,_tmpSynced,_tmpObserved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteFilterData> getObservedFilters() {
    // Only rows stored with observed = 1 are returned, and in no defined order.
    final String _sql = "SELECT * FROM favourites_filters WHERE observed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFiltersModel = CursorUtil.getColumnIndexOrThrow(cursor, "filtersModel");
      final int _cursorIndexOfFilterServerID = CursorUtil.getColumnIndexOrThrow(cursor, "filterServerID");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
      final List<FavouriteFilterData> _result = new ArrayList<FavouriteFilterData>(cursor.getCount());
      while(cursor.moveToNext()) {
        final FavouriteFilterData _item;
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFiltersModel;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFiltersModel)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFiltersModel);
        }
        _tmpFiltersModel = __filtersConverter.fromJson(_tmp);
        final Long _tmpFilterServerID;
        if (cursor.isNull(_cursorIndexOfFilterServerID)) {
          _tmpFilterServerID = null;
        } else {
          _tmpFilterServerID = cursor.getLong(_cursorIndexOfFilterServerID);
        }
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        final boolean _tmpObserved;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_2 != 0;
        _item = new FavouriteFilterData(_tmpId,_tmpFiltersModel,_tmpFilterServerID,_tmpSynced,_tmpObserved);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavouriteFilterData> getUnsyncedFilters() {
    // Uses the same filter as countUnsynced, so with no write in between, the list length equals
    // that count.
    final String _sql = "SELECT * FROM favourites_filters WHERE synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFiltersModel = CursorUtil.getColumnIndexOrThrow(cursor, "filtersModel");
      final int _cursorIndexOfFilterServerID = CursorUtil.getColumnIndexOrThrow(cursor, "filterServerID");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
      final List<FavouriteFilterData> _result = new ArrayList<FavouriteFilterData>(cursor.getCount());
      while(cursor.moveToNext()) {
        final FavouriteFilterData _item;
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFiltersModel;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFiltersModel)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFiltersModel);
        }
        _tmpFiltersModel = __filtersConverter.fromJson(_tmp);
        final Long _tmpFilterServerID;
        if (cursor.isNull(_cursorIndexOfFilterServerID)) {
          _tmpFilterServerID = null;
        } else {
          _tmpFilterServerID = cursor.getLong(_cursorIndexOfFilterServerID);
        }
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        final boolean _tmpObserved;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_2 != 0;
        _item = new FavouriteFilterData(_tmpId,_tmpFiltersModel,_tmpFilterServerID,_tmpSynced,_tmpObserved);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void upsert(final FavouriteFilterData filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the update changed. A result of 0 means no row had this id,
      // or the id was null, so the filter is inserted instead. Both steps share the transaction
      // and commit or roll back together.
      if (__updateAdapterOfFavouriteFilterData.handle(filter) == 0) {
        __insertionAdapterOfFavouriteFilterData.insert(filter);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final int... ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built at call time with one placeholder per id. For example, ids {3, 7} give
    // `DELETE FROM favourites_filters WHERE id IN(?,?)`, bound as 3 then 7. The statement is
    // compiled on each call because its text changes with the number of ids.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM favourites_filters WHERE id IN(");
    final int _inputSize = ids.length;
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The bind index starts at 1 and advances once per id, keeping each value aligned with its
    // placeholder.
    for (int _item : ids) {
      _stmt.bindLong(_argIndex, _item);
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
  public void delete(final FavouriteFilterData filter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete matches on the filter's id alone, and every other field of the argument is
      // ignored.
      __deletionAdapterOfFavouriteFilterData.handle(filter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavouriteFilterData findObservedByModel(final FiltersModel filtersModel) {
    // The match compares stored JSON text with the text produced here. Two models match only if
    // toJson renders them to identical strings; equal fields written in a different key order or
    // format will not match.
    final String _sql = "SELECT * FROM favourites_filters WHERE filtersModel = ? AND observed = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If toJson yields null, the bound NULL never equals anything in SQL, so no row is found and
    // the method returns null.
    final String _tmp = __filtersConverter.toJson(filtersModel);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFiltersModel = CursorUtil.getColumnIndexOrThrow(cursor, "filtersModel");
      final int _cursorIndexOfFilterServerID = CursorUtil.getColumnIndexOrThrow(cursor, "filterServerID");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(cursor, "synced");
      final int _cursorIndexOfObserved = CursorUtil.getColumnIndexOrThrow(cursor, "observed");
      final FavouriteFilterData _result;
      if(cursor.moveToFirst()) {
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFiltersModel;
        final String _tmp_1;
        if (cursor.isNull(_cursorIndexOfFiltersModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getString(_cursorIndexOfFiltersModel);
        }
        _tmpFiltersModel = __filtersConverter.fromJson(_tmp_1);
        final Long _tmpFilterServerID;
        if (cursor.isNull(_cursorIndexOfFilterServerID)) {
          _tmpFilterServerID = null;
        } else {
          _tmpFilterServerID = cursor.getLong(_cursorIndexOfFilterServerID);
        }
        final boolean _tmpSynced;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_2 != 0;
        final boolean _tmpObserved;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfObserved);
        _tmpObserved = _tmp_3 != 0;
        _result = new FavouriteFilterData(_tmpId,_tmpFiltersModel,_tmpFilterServerID,_tmpSynced,_tmpObserved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer size() {
    final String _sql = "SELECT COUNT(*) FROM favourites_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The result is null only when the cursor has no row or the count reads as NULL; otherwise
      // it is the total number of rows.
      if(cursor.moveToFirst()) {
        if (cursor.isNull(0)) {
          _result = null;
        } else {
          _result = cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes, since the DAO builds its own FilterJsonMapper as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
