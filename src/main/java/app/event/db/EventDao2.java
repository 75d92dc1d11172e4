/*
 * Room data-access implementation for the events table. It inserts event rows, reads them all back
 * as EventModel objects, and deletes rows up to a timestamp. Each write runs in its own
 * transaction, which commits only after setTransactionSuccessful, so a failed statement leaves the
 * table unchanged. The insert and delete statements are built once in the constructor and reused
 * on every call.
 */
package app.event.db;

import android.database.Cursor;

import app.events.EventModel;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDao2 implements EventDao {
   private final RoomDatabase __db;
   /**
    * Binds type, timestamp, extra and id in that order. The fourth placeholder goes through
    * nullif, so an id of 0 is written as NULL and the database assigns the key. OR REPLACE makes a
    * nonzero id that already exists overwrite its row.
    */
   private final EntityInsertionAdapter<EventModel> __insertAdapterOfEventModel;
   private final SharedSQLiteStatement __preparedStmtOfDeleteEventsOlderThan;

   public EventDao2(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfEventModel = new EntityInsertionAdapter<EventModel>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `events` (`type`,`timestamp`,`extra`,`id`) VALUES (?,?,?,nullif(?, 0))";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final EventModel entity) {
            // Null strings go through bindNull because bindString rejects null.
            if (entity.getType() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getType());
            }

            statement.bindLong(2, entity.getTimestamp());
            if (entity.getExtra() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getExtra());
            }

            statement.bindLong(4, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteEventsOlderThan = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The cutoff is inclusive: a cutoff of 1000 removes rows stamped exactly 1000 as well
            // as earlier ones.
            return "DELETE FROM events WHERE timestamp <=? ";
         }
      };
   }

   /**
    * No type converters are needed, since every bound column is a string or an integer.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<EventModel> getAll() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events", 0);
      this.__db.assertNotSuspendingTransaction();
      // Columns are looked up by name rather than position, so their order in the table does not
      // matter. A missing column throws before any row is read.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<EventModel> events;
      try {
         int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
         int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         // Presized to the row count. An empty table yields an empty list, not null.
         List<EventModel> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
               _tmpType = null;
            } else {
               _tmpType = _cursor.getString(_cursorIndexOfType);
            }

            long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            String _tmpExtra;
            if (_cursor.isNull(_cursorIndexOfExtra)) {
               _tmpExtra = null;
            } else {
               _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
            }

            EventModel _item = new EventModel(_tmpType, _tmpTimestamp, _tmpExtra);
            // The id is not a constructor argument, so it is set after the object is built.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
         }

         events = _result;
      } finally {
         // Closing the cursor and releasing the pooled query happen even if reading a row throws.
         _cursor.close();
         _statement.release();
      }

      return events;
   }

   @Override
   public void insert(final EventModel event) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfEventModel.insert(event);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteOlderThan(final long timestamp) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is bound before the transaction opens and released only after it ends, so it
      // never goes back to the pool while still in use.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEventsOlderThan.acquire();
      _stmt.bindLong(1, timestamp);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteEventsOlderThan.release(_stmt);
      }

   }
}
