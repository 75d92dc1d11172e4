/*
 * Maps GalveLiaSeen rows to and from SQLite through Room. The constructor builds an insert adapter
 * and a delete adapter, whose SQL and bindings insert and delete run inside a transaction. Reads
 * take a pooled query, run it, and copy each row's columns into a new entity through its
 * eleven-argument constructor. They then close the cursor and release the query in a finally
 * block. getById returns null when no row matches, and size returns the row count.
 */
package app.galvelia.seen;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Database access for GalveLiaSeen rows, keyed by id; every read maps all eleven columns into
 * the entity.
 */
public final class GalveLiaSeenDaoImpl implements GalveLiaSeenDao {
  /**
   * Room database that every method queries or wraps in a transaction; both adapters are built
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity and replaces any existing row with the same id.
   */
  private final EntityInsertionAdapter<GalveLiaSeen> __insertionAdapterOfGalveLiaSeen;

  /**
   * Deletes by id alone; the entity's other fields are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<GalveLiaSeen> __deletionAdapterOfGalveLiaSeen;

  public GalveLiaSeenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalveLiaSeen = new EntityInsertionAdapter<GalveLiaSeen>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert whose id already exists removes the old row and writes the
        // new one instead of failing on the conflict.
        return "INSERT OR REPLACE INTO `GalveLiaSeen` (`id`,`seenTimes`,`expirationTime`,`maxAdvertSeen`,`fromHour`,`toHour`,`fromDay`,`toDay`,`resourceID`,`capResetTime`,`daysToResetCap`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalveLiaSeen value) {
        // Bind indices are 1-based and must follow the column order of the INSERT list: index 3 is
        // expirationTime and index 10 is capResetTime.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeenTimes());
        stmt.bindLong(3, value.getExpirationTime());
        stmt.bindLong(4, value.getMaxAdvertSeen());
        stmt.bindLong(5, value.getFromHour());
        stmt.bindLong(6, value.getToHour());
        stmt.bindLong(7, value.getFromDay());
        stmt.bindLong(8, value.getToDay());
        stmt.bindLong(9, value.getResourceID());
        stmt.bindLong(10, value.getCapResetTime());
        stmt.bindLong(11, value.getDaysToResetCap());
      }
    };
    this.__deletionAdapterOfGalveLiaSeen = new EntityDeletionOrUpdateAdapter<GalveLiaSeen>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GalveLiaSeen` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GalveLiaSeen value) {
        // Only the id is bound, so an entity with id 7 deletes the row with id 7 whatever its
        // other values. If no row matches, nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final GalveLiaSeen data) {
    // Room check that runs before any blocking database work in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back, so nothing is committed.
    try {
      __insertionAdapterOfGalveLiaSeen.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GalveLiaSeen data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards.
      __deletionAdapterOfGalveLiaSeen.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GalveLiaSeen> getAll() {
    // There is no WHERE or ORDER BY, so every row comes back in the order SQLite yields it.
    final String _sql = "SELECT * FROM GalveLiaSeen";
    // The argument count is 0 because the SQL has no placeholders. acquire takes the query from
    // Room's pool, which is why finally releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws here instead
      // of yielding default values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimes");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
      final int _cursorIndexOfMaxAdvertSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAdvertSeen");
      final int _cursorIndexOfFromHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHour");
      final int _cursorIndexOfToHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toHour");
      final int _cursorIndexOfFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDay");
      final int _cursorIndexOfToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "toDay");
      final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
      final int _cursorIndexOfCapResetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capResetTime");
      final int _cursorIndexOfDaysToResetCap = CursorUtil.getColumnIndexOrThrow(_cursor, "daysToResetCap");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<GalveLiaSeen> _result = new ArrayList<GalveLiaSeen>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and false
      // ends the loop after the last row.
      while(_cursor.moveToNext()) {
        final GalveLiaSeen _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSeenTimes;
        _tmpSeenTimes = _cursor.getInt(_cursorIndexOfSeenTimes);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        final int _tmpMaxAdvertSeen;
        _tmpMaxAdvertSeen = _cursor.getInt(_cursorIndexOfMaxAdvertSeen);
        final int _tmpFromHour;
        _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
        final int _tmpToHour;
        _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
        final int _tmpFromDay;
        _tmpFromDay = _cursor.getInt(_cursorIndexOfFromDay);
        final int _tmpToDay;
        _tmpToDay = _cursor.getInt(_cursorIndexOfToDay);
        final int _tmpResourceID;
        _tmpResourceID = _cursor.getInt(_cursorIndexOfResourceID);
        final long _tmpCapResetTime;
        _tmpCapResetTime = _cursor.getLong(_cursorIndexOfCapResetTime);
        final int _tmpDaysToResetCap;
        _tmpDaysToResetCap = _cursor.getInt(_cursorIndexOfDaysToResetCap);
        // Arguments are positional and mostly int, so a swapped pair still compiles; keep this
        // order aligned with the GalveLiaSeen constructor.
        _item = new GalveLiaSeen(_tmpId,_tmpSeenTimes,_tmpExpirationTime,_tmpMaxAdvertSeen,_tmpFromHour,_tmpToHour,_tmpFromDay,_tmpToDay,_tmpResourceID,_tmpCapResetTime,_tmpDaysToResetCap);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both normal return and
      // exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GalveLiaSeen getById(final int adId) {
    final String _sql = "SELECT * FROM GalveLiaSeen WHERE id = ?";
    // One placeholder, bound at index 1: getById(7) runs the query with id = 7.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeenTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "seenTimes");
      final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationTime");
      final int _cursorIndexOfMaxAdvertSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAdvertSeen");
      final int _cursorIndexOfFromHour = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHour");
      final int _cursorIndexOfToHour = CursorUtil.getColumnIndexOrThrow(_cursor, "toHour");
      final int _cursorIndexOfFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDay");
      final int _cursorIndexOfToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "toDay");
      final int _cursorIndexOfResourceID = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceID");
      final int _cursorIndexOfCapResetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capResetTime");
      final int _cursorIndexOfDaysToResetCap = CursorUtil.getColumnIndexOrThrow(_cursor, "daysToResetCap");
      final GalveLiaSeen _result;
      // Only the first row is read. An id with no row yields null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSeenTimes;
        _tmpSeenTimes = _cursor.getInt(_cursorIndexOfSeenTimes);
        final long _tmpExpirationTime;
        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
        final int _tmpMaxAdvertSeen;
        _tmpMaxAdvertSeen = _cursor.getInt(_cursorIndexOfMaxAdvertSeen);
        final int _tmpFromHour;
        _tmpFromHour = _cursor.getInt(_cursorIndexOfFromHour);
        final int _tmpToHour;
        _tmpToHour = _cursor.getInt(_cursorIndexOfToHour);
        final int _tmpFromDay;
        _tmpFromDay = _cursor.getInt(_cursorIndexOfFromDay);
        final int _tmpToDay;
        _tmpToDay = _cursor.getInt(_cursorIndexOfToDay);
        final int _tmpResourceID;
        _tmpResourceID = _cursor.getInt(_cursorIndexOfResourceID);
        final long _tmpCapResetTime;
        _tmpCapResetTime = _cursor.getLong(_cursorIndexOfCapResetTime);
        final int _tmpDaysToResetCap;
        _tmpDaysToResetCap = _cursor.getInt(_cursorIndexOfDaysToResetCap);
        _result = new GalveLiaSeen(_tmpId,_tmpSeenTimes,_tmpExpirationTime,_tmpMaxAdvertSeen,_tmpFromHour,_tmpToHour,_tmpFromDay,_tmpToDay,_tmpResourceID,_tmpCapResetTime,_tmpDaysToResetCap);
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
    // COUNT(*) yields exactly one non-null row, 0 for an empty table, so the usual path is the
    // getInt branch below.
    final String _sql = "SELECT COUNT(*) FROM GalveLiaSeen";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column is read directly as an int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
