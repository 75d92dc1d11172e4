/*
 * Reads and writes rows of the LastFilterData table, each made of an id and a filter set stored as
 * text. insertOrReplace writes one row in its own transaction, and size counts all rows. getLatest
 * and getOlder read fixed pages in descending id order: first the top ten, then the ten after
 * them. For example, with ids 1 to 25, getLatest returns 25 down to 16 and getOlder returns 15
 * down to 6, while ids 5 down to 1 come from neither.
 */
package app.filter;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import offer.model.FiltersModel;

/**
 * Maps LastFilterData rows to and from the `LastFilterData` table. The filters column holds the
 * FiltersModel as text from FilterJsonMapper, and reads turn it back with the same mapper, so
 * toJson and fromJson must stay in step or stored rows stop reading back.
 */
public final class LastFilterDataDaoImpl implements LastFilterDataDao {
  private final RoomDatabase __db;

  /**
   * Its bind writes the id to placeholder 1 and the mapper's text to placeholder 2, following the
   * column order in its query.
   */
  private final EntityInsertionAdapter<LastFilterData> __insertionAdapterOfLastFilterData;

  private final EntityDeletionOrUpdateAdapter<LastFilterData> __deletionAdapterOfLastFilterData;

  private final FilterJsonMapper __filtersConverter = new FilterJsonMapper();

  public LastFilterDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastFilterData = new EntityInsertionAdapter<LastFilterData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, writing a row that clashes on a unique key, such as an existing id,
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `LastFilterData` (`id`,`filters`) VALUES (?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, LastFilterData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp = __filtersConverter.toJson(value.getFilters());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__deletionAdapterOfLastFilterData = new EntityDeletionOrUpdateAdapter<LastFilterData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LastFilterData` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, LastFilterData value) {
        // A null id is bound as NULL, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final LastFilterData lastFilterData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLastFilterData.handle(lastFilterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LastFilterData> getLatest() {
    // Without an OFFSET this returns at most the ten highest ids. A smaller table gives a shorter
    // list, and an empty table gives an empty list.
    final String _sql = "SELECT * FROM LastFilterData ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
      // The capacity comes from the cursor count, which LIMIT keeps to at most ten.
      final List<LastFilterData> _result = new ArrayList<LastFilterData>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LastFilterData _item;
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFilters;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFilters)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFilters);
        }
        // The mapper also receives null when the column is NULL, so what such a row carries as
        // filters is decided by fromJson.
        _tmpFilters = __filtersConverter.fromJson(_tmp);
        _item = new LastFilterData(_tmpId,_tmpFilters);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LastFilterData> getOlder() {
    // OFFSET 10 skips exactly the rows getLatest returns, so the two pages do not overlap as long
    // as nothing is written between the two calls.
    final String _sql = "SELECT * FROM LastFilterData ORDER BY id DESC LIMIT 10 OFFSET 10 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
      final List<LastFilterData> _result = new ArrayList<LastFilterData>(cursor.getCount());
      while(cursor.moveToNext()) {
        final LastFilterData _item;
        final Integer _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getInt(_cursorIndexOfId);
        }
        final FiltersModel _tmpFilters;
        final String _tmp;
        if (cursor.isNull(_cursorIndexOfFilters)) {
          _tmp = null;
        } else {
          _tmp = cursor.getString(_cursorIndexOfFilters);
        }
        _tmpFilters = __filtersConverter.fromJson(_tmp);
        _item = new LastFilterData(_tmpId,_tmpFilters);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertOrReplace(final LastFilterData lastFilterData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes a single row in its own transaction; if the insert throws, setTransactionSuccessful
      // is skipped and endTransaction rolls the write back.
      __insertionAdapterOfLastFilterData.insert(lastFilterData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer size() {
    final String _sql = "SELECT COUNT(*) FROM LastFilterData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // The result is null only when the cursor has no row or the count reads as NULL; otherwise
      // it is the number of stored rows.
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
   * Reports no converter classes, since the mapper is built directly as a field of this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
