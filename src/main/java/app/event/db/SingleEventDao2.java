package app.event.db;

import android.database.Cursor;

import app.events.SingleEvent;
import d.o0.o1;
import d.o0.q2;
import d.o0.u2;
import d.o0.k3.b_2;
import d.o0.k3.c_2;
import d.q0.a.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps SingleEvent to the single_events table, which has only type and timestamp columns and no
 * id.
 */
public final class SingleEventDao2 implements SingleEventDao {
   private final q2 __db;
   private final o1<SingleEvent> __insertAdapterOfSingleEvent;

   public SingleEventDao2(final q2 __db) {
      this.__db = __db;
      this.__insertAdapterOfSingleEvent = new o1<SingleEvent>(__db) {
         @Override
         public String d() {
            // OR REPLACE overwrites a row that clashes on a unique or key column instead of
            // rejecting the insert, so the newer event wins.
            return "INSERT OR REPLACE INTO `single_events` (`type`,`timestamp`) VALUES (?,?)";
         }

         @Override
         public void g(final g_2 statement, final SingleEvent entity) {
            if (entity.getType() == null) {
               statement.l2(1);
            } else {
               statement.l1(1, entity.getType());
            }

            // Timestamp goes to position 2, after type, matching the column list above.
            statement.I1(2, entity.getTimestamp());
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<SingleEvent> getAll() {
      u2 _statement = u2.e("SELECT * FROM single_events ", 0);
      this.__db.b();
      Cursor _cursor = c_2.d(this.__db, _statement, false, null);

      List<SingleEvent> singleEvents;
      try {
         int _cursorIndexOfType = b_2.e(_cursor, "type");
         int _cursorIndexOfTimestamp = b_2.e(_cursor, "timestamp");
         List<SingleEvent> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpType;
            // A NULL type is passed on to SingleEvent as null.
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
         _cursor.close();
         _statement.release();
      }

      return singleEvents;
   }

   @Override
   public void insert(final SingleEvent singleEvent) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertAdapterOfSingleEvent.i(singleEvent);
         this.__db.I();
      } finally {
         this.__db.i();
      }

   }
}
