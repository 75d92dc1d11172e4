/*
 * Persists StartAppAdvert rows through Room: inserts replace any row with the same id, deletes go
 * either by entity or by bare id, and reads rebuild entities column by column. Every write runs
 * inside a begin, setTransactionSuccessful, end transaction, so an exception rolls it back. Each
 * read acquires a pooled query, runs it through DBUtil, and closes the cursor and releases the
 * query in a finally block. The emission hours and emission days lists are stored as strings,
 * converted by one shared StartAppAdvertConverters instance on both the write and the read path.
 */
package app.galvelia.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.network.messages.startappadvert.model.DayOfWeek;
import app.network.messages.startappadvert.model.HourInterval;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StartAppAdvertDaoImpl implements StartAppAdvertDao {
  /**
   * Database that every statement, cursor and transaction in this class runs against.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StartAppAdvert> insertionAdapter;

  /**
   * A single converter instance serves the insertion adapter, through getConverters, and the read
   * methods directly, so writing and reading use the same object.
   */
  private final StartAppAdvertConverters converters = new StartAppAdvertConverters();

  private final EntityDeletionOrUpdateAdapter<StartAppAdvert> deletionAdapter;

  /**
   * Reusable compiled delete statement; each acquire() must be matched by release(), as deleteById
   * does in its finally block.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  public StartAppAdvertDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<StartAppAdvert>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an advert whose id already exists overwrites the stored row,
        // including seenTimes and seenTimestamp, instead of failing.
        return "INSERT OR REPLACE INTO `StartAppAdvert` (`id`,`startEmissionTimestamp`,`endEmissionTimestamp`,`emissionPriority`,`emissionLimit`,`emissionHours`,`emissionDays`,`squareImagePath`,`seenTimes`,`seenTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartAppAdvert value) {
        // Bind indexes 1 to 10 follow the column order in the INSERT text; changing one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartEmissionTimestamp());
        stmt.bindLong(3, value.getEndEmissionTimestamp());
        stmt.bindLong(4, value.getEmissionPriority());
        stmt.bindLong(5, value.getEmissionLimit());
        // A null string from the converter is stored as SQL NULL through bindNull; any other
        // string is stored as text.
        final String _tmp = getConverters(StartAppAdvertDaoImpl.this).serializeHoursInterval(value.getEmissionHours());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = getConverters(StartAppAdvertDaoImpl.this).serializeDaysOfWeek(value.getEmissionDays());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // squareImagePath may be null and is then stored as SQL NULL.
        if (value.getSquareImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSquareImagePath());
        }
        stmt.bindLong(9, value.getSeenTimes());
        stmt.bindLong(10, value.getSeenTimestamp());
      }
    };
    // Deletes match on id alone; the entity's other fields play no part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StartAppAdvert>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StartAppAdvert` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartAppAdvert value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Same DELETE as the deletion adapter, but driven by a bare id, so callers need no entity.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StartAppAdvert WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Static accessor through which the anonymous insertion adapter reaches the enclosing instance's
   * converters field.
   */
  public static StartAppAdvertConverters getConverters(StartAppAdvertDaoImpl _this) {
    return _this.converters;
  }

  /**
   * Empty list: this DAO creates its own converters and needs none supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<StartAppAdvert> getAll() {
    final String _sql = "SELECT * FROM StartAppAdvert";
    // Zero bind slots, because the SQL has no placeholders; the query goes back to the pool in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking read is not made from within a suspending transaction.
    database.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow fails if
      // the table lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartEmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startEmissionTimestamp");
      final int _cursorIndexOfEndEmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endEmissionTimestamp");
      final int _cursorIndexOfEmissionPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionPriority");
      final int _cursorIndexOfEmissionLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionLimit");
      final int _cursorIndexOfEmissionHours = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionHours");
      final int _cursorIndexOfEmissionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionDays");
      final int _cursorIndexOfSquareImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "squareImagePath");
      final int _cursorIndexOfSeenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimes");
      final int _cursorIndexOfSeenTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimestamp");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<StartAppAdvert> _result = new ArrayList<StartAppAdvert>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StartAppAdvert _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpStartEmissionTimestamp;
        _tmpStartEmissionTimestamp = _cursor.getLong(_cursorIndexOfStartEmissionTimestamp);
        final long _tmpEndEmissionTimestamp;
        _tmpEndEmissionTimestamp = _cursor.getLong(_cursorIndexOfEndEmissionTimestamp);
        final int _tmpEmissionPriority;
        _tmpEmissionPriority = _cursor.getInt(_cursorIndexOfEmissionPriority);
        final int _tmpEmissionLimit;
        _tmpEmissionLimit = _cursor.getInt(_cursorIndexOfEmissionLimit);
        final List<HourInterval> _tmpEmissionHours;
        final String _tmp;
        // A NULL column becomes a null string, and the converter decides what a null string
        // decodes to.
        if (_cursor.isNull(_cursorIndexOfEmissionHours)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmissionHours);
        }
        _tmpEmissionHours = converters.deserializeHoursInterval(_tmp);
        final List<DayOfWeek> _tmpEmissionDays;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmissionDays)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmissionDays);
        }
        _tmpEmissionDays = converters.deserializeDaysOfWeek(_tmp_1);
        final String _tmpSquareImagePath;
        if (_cursor.isNull(_cursorIndexOfSquareImagePath)) {
          _tmpSquareImagePath = null;
        } else {
          _tmpSquareImagePath = _cursor.getString(_cursorIndexOfSquareImagePath);
        }
        final int _tmpSeenTimes;
        _tmpSeenTimes = _cursor.getInt(_cursorIndexOfSeenTimes);
        final long _tmpSeenTimestamp;
        _tmpSeenTimestamp = _cursor.getLong(_cursorIndexOfSeenTimestamp);
        // Arguments must follow the StartAppAdvert constructor order; the neighbouring long
        // timestamps would silently swap if misordered.
        _item = new StartAppAdvert(_tmpId,_tmpStartEmissionTimestamp,_tmpEndEmissionTimestamp,_tmpEmissionPriority,_tmpEmissionLimit,_tmpEmissionHours,_tmpEmissionDays,_tmpSquareImagePath,_tmpSeenTimes,_tmpSeenTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final StartAppAdvert data) {
    database.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long adId) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and the id bound before the transaction opens; release in finally
    // returns the statement for reuse.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    _stmt.bindLong(1, adId);
    database.beginTransaction();
    try {
      // An id with no row affects zero rows and raises no error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void delete(final StartAppAdvert data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity's id and runs the DELETE; an entity not in the table changes
      // nothing.
      deletionAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public StartAppAdvert getById(final long adId) {
    final String _sql = "SELECT * FROM StartAppAdvert WHERE id = ?";
    // One bind slot, for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, adId);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartEmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startEmissionTimestamp");
      final int _cursorIndexOfEndEmissionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endEmissionTimestamp");
      final int _cursorIndexOfEmissionPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionPriority");
      final int _cursorIndexOfEmissionLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionLimit");
      final int _cursorIndexOfEmissionHours = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionHours");
      final int _cursorIndexOfEmissionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "emissionDays");
      final int _cursorIndexOfSquareImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "squareImagePath");
      final int _cursorIndexOfSeenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimes");
      final int _cursorIndexOfSeenTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimestamp");
      final StartAppAdvert _result;
      // Only the first row is read; when no row has this id the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpStartEmissionTimestamp;
        _tmpStartEmissionTimestamp = _cursor.getLong(_cursorIndexOfStartEmissionTimestamp);
        final long _tmpEndEmissionTimestamp;
        _tmpEndEmissionTimestamp = _cursor.getLong(_cursorIndexOfEndEmissionTimestamp);
        final int _tmpEmissionPriority;
        _tmpEmissionPriority = _cursor.getInt(_cursorIndexOfEmissionPriority);
        final int _tmpEmissionLimit;
        _tmpEmissionLimit = _cursor.getInt(_cursorIndexOfEmissionLimit);
        final List<HourInterval> _tmpEmissionHours;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEmissionHours)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEmissionHours);
        }
        _tmpEmissionHours = converters.deserializeHoursInterval(_tmp);
        final List<DayOfWeek> _tmpEmissionDays;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEmissionDays)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEmissionDays);
        }
        _tmpEmissionDays = converters.deserializeDaysOfWeek(_tmp_1);
        final String _tmpSquareImagePath;
        if (_cursor.isNull(_cursorIndexOfSquareImagePath)) {
          _tmpSquareImagePath = null;
        } else {
          _tmpSquareImagePath = _cursor.getString(_cursorIndexOfSquareImagePath);
        }
        final int _tmpSeenTimes;
        _tmpSeenTimes = _cursor.getInt(_cursorIndexOfSeenTimes);
        final long _tmpSeenTimestamp;
        _tmpSeenTimestamp = _cursor.getLong(_cursorIndexOfSeenTimestamp);
        _result = new StartAppAdvert(_tmpId,_tmpStartEmissionTimestamp,_tmpEndEmissionTimestamp,_tmpEmissionPriority,_tmpEmissionLimit,_tmpEmissionHours,_tmpEmissionDays,_tmpSquareImagePath,_tmpSeenTimes,_tmpSeenTimestamp);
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
  public Integer size() {
    // The count is boxed, so the method returns null if the cursor has no row or the value is
    // NULL; otherwise it returns the count, for example 3 for three stored adverts.
    final String _sql = "SELECT COUNT(*) FROM StartAppAdvert";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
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
}
