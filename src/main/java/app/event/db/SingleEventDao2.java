/*
 * Room data-access implementation for the single_events table, storing a type and a timestamp per
 * row with no id in the insert. insert writes one row in its own transaction, and getAll reads
 * every row back as SingleEvent objects. The insert statement is built once in the constructor and
 * reused.
 */
package app.event.db;

import android.database.Cursor;

import app.events.SingleEvent;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SingleEventDao2 implements SingleEventDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<SingleEvent> __insertAdapterOfSingleEvent;

   public SingleEventDao2(final RoomDatabase __db) {
      this.__db = __db;
      // OR REPLACE means an insert that collides with a uniqueness constraint replaces the earlier
      // row rather than failing.
      this.__insertAdapterOfSingleEvent = new EntityInsertionAdapter<SingleEvent>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `single_events` (`type`,`timestamp`) VALUES (?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final SingleEvent entity) {
            // A null type goes through bindNull because bindString rejects null.
            if (entity.getType() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getType());
            }

            statement.bindLong(2, entity.getTimestamp());
         }
      };
   }

   /**
    * No converters are needed, since the columns are a string and an integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<SingleEvent> getAll() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM single_events ", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<SingleEvent> singleEvents;
      try {
         // Columns are looked up by name, and a missing one throws before any row is read.
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         // Presized to the row count. An empty table yields an empty list, not null.
         List<SingleEvent> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.add(new SingleEvent(_tmpType, _tmpTimestamp));
         }

         singleEvents = _result;
      } finally {
         // The cursor and the pooled query are released even when reading a row throws.
         _cursor.close();
         _statement.release();
      }

      return singleEvents;
   }

   @Override
   public void insert(final SingleEvent singleEvent) {
      this.__db.assertNotSuspendingTransaction();
      // The row commits only if the adapter's insert returns without throwing. Otherwise
      // endTransaction rolls it back.
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfSingleEvent.insert(singleEvent);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
