/*
 * Stores and reads thank-you records in the Room table Thanks. The constructor prepares one
 * insertion adapter that turns each ThanksEntity into the five bound values of an INSERT OR
 * REPLACE statement, and insert runs it over a whole array inside one transaction. count and
 * getAll each acquire a query and run it through DBUtil. Each closes its cursor and releases its
 * statement in a finally block, so a failed read leaves neither open. getAll maps rows back into
 * entities, newest timestamp first.
 */
package app.poi.analyzer.thanks;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ThanksDaoImpl implements ThanksDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ThanksEntity> insertAdapter;

  public ThanksDaoImpl(RoomDatabase database) {
    super();
    this.db = database;
    // Bind positions 1 to 5 follow the column order in createQuery. The nullable id, nick and
    // avatarUrl bind NULL when absent, while timestamp and poiType are primitives and always bind
    // a number. Because of OR REPLACE, a row whose id already exists is overwritten instead of
    // failing.
    this.insertAdapter = new EntityInsertionAdapter<ThanksEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Thanks` (`id`,`nick`,`timestamp`,`poiType`,`avatarUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThanksEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNick() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNick());
        }
        stmt.bindLong(3, value.getTimestamp());
        stmt.bindLong(4, value.getPoiType());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarUrl());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ThanksEntity[] models) {
    // All rows go in one transaction. If any bind or insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the whole array back, so a batch is stored entirely or not
    // at all.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(models);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM Thanks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the zero fallback only covers a cursor with no row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
  public ThanksEntity[] getAll() {
    final String _sql = "SELECT * FROM Thanks ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the row loop does not depend on the table's
      // column order. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "poiType");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      // The array is sized from the cursor's row count and filled in order. For 3 rows the result
      // holds indexes 0 to 2, with the latest timestamp at 0. An empty table gives an empty array,
      // not null.
      final ThanksEntity[] _result = new ThanksEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final ThanksEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpNick;
        if (_cursor.isNull(_cursorIndexOfNick)) {
          _tmpNick = null;
        } else {
          _tmpNick = _cursor.getString(_cursorIndexOfNick);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpPoiType;
        _tmpPoiType = _cursor.getLong(_cursorIndexOfPoiType);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item = new ThanksEntity(_tmpId,_tmpNick,_tmpTimestamp,_tmpPoiType,_tmpAvatarUrl);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
