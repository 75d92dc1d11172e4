package app.event.db;

import android.database.Cursor;

import app.events.RuntimeEventModel;
import d.o0.a3;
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
 * Maps RuntimeEventModel to the runtime_events table. Its per-date counters and work time are
 * changed in place by the UPDATE statements below.
 */
public final class RuntimeEventDao2 implements RuntimeEventDao {
   private final q2 __db;
   private final o1<RuntimeEventModel> __insertAdapterOfRuntimeEventModel;
   private final a3 __preparedStmtOfUpdateWorkTime;
   private final a3 __preparedStmtOfIncrementAppLibStartCount;
   private final a3 __preparedStmtOfIncrementAutoStartLibCount;
   private final a3 __preparedStmtOfIncrementBluetoothStartLibCount;
   private final a3 __preparedStmtOfDeleteEventsOlderThan;

   public RuntimeEventDao2(final q2 __db) {
      this.__db = __db;
      this.__insertAdapterOfRuntimeEventModel = new o1<RuntimeEventModel>(__db) {
         @Override
         public String d() {
            // OR IGNORE drops an insert that clashes on a unique or key column, so counters
            // already stored for that row are kept rather than reset.
            return "INSERT OR IGNORE INTO `runtime_events` (`libraryVersion`,`date`,`workTime`,`appLibStartCount`,`autoStartLibCount`,`bluetoothStartLibCount`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void g(final g_2 statement, final RuntimeEventModel entity) {
            if (entity.getLibraryVersion() == null) {
               statement.l2(1);
            } else {
               statement.l1(1, entity.getLibraryVersion());
            }

            // Positions 2 to 6 follow the INSERT column list. Date and workTime are longs, and the
            // three counters are ints.
            statement.I1(2, entity.getDate());
            statement.I1(3, entity.getWorkTime());
            statement.I1(4, entity.getAppLibStartCount());
            statement.I1(5, entity.getAutoStartLibCount());
            statement.I1(6, entity.getBluetoothStartLibCount());
         }
      };
      this.__preparedStmtOfUpdateWorkTime = new a3(__db) {
         @Override
         public String d() {
            // Adds to the stored value rather than overwriting it: 300 stored plus 120 gives 420.
            // A date with no row matches nothing and the time is not recorded, so the row must be
            // inserted first.
            return "UPDATE runtime_events SET workTime = workTime + ? WHERE date=?";
         }
      };
      this.__preparedStmtOfIncrementAppLibStartCount = new a3(__db) {
         @Override
         public String d() {
            // Like the other two counters, this only changes an existing row for the date. With no
            // row for that date, nothing is counted.
            return "UPDATE runtime_events SET appLibStartCount = appLibStartCount + 1 WHERE date=?";
         }
      };
      this.__preparedStmtOfIncrementAutoStartLibCount = new a3(__db) {
         @Override
         public String d() {
            return "UPDATE runtime_events SET autoStartLibCount = autoStartLibCount + 1 WHERE date=?";
         }
      };
      this.__preparedStmtOfIncrementBluetoothStartLibCount = new a3(__db) {
         @Override
         public String d() {
            return "UPDATE runtime_events SET bluetoothStartLibCount = bluetoothStartLibCount + 1 WHERE date=?";
         }
      };
      this.__preparedStmtOfDeleteEventsOlderThan = new a3(__db) {
         @Override
         public String d() {
            return "DELETE FROM events WHERE timestamp <=? ";
         }
      };
   }

   /**
    * No type converters are needed because every column is read as a String, long or int.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<RuntimeEventModel> getAll() {
      u2 _statement = u2.e("SELECT * FROM runtime_events", 0);
      this.__db.b();
      Cursor _cursor = c_2.d(this.__db, _statement, false, null);

      List<RuntimeEventModel> runtimeEvents;
      try {
         int _cursorIndexOfLibraryVersion = b_2.e(_cursor, "libraryVersion");
         int _cursorIndexOfDate = b_2.e(_cursor, "date");
         int _cursorIndexOfWorkTime = b_2.e(_cursor, "workTime");
         int _cursorIndexOfAppLibStartCount = b_2.e(_cursor, "appLibStartCount");
         int _cursorIndexOfAutoStartLibCount = b_2.e(_cursor, "autoStartLibCount");
         int _cursorIndexOfBluetoothStartLibCount = b_2.e(_cursor, "bluetoothStartLibCount");
         // Sized to the row count. An empty table gives an empty list.
         List<RuntimeEventModel> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmpLibraryVersion;
            if (_cursor.isNull(_cursorIndexOfLibraryVersion)) {
               _tmpLibraryVersion = null;
            } else {
               _tmpLibraryVersion = _cursor.getString(_cursorIndexOfLibraryVersion);
            }

            long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            long _tmpWorkTime = _cursor.getLong(_cursorIndexOfWorkTime);
            int _tmpAppLibStartCount = _cursor.getInt(_cursorIndexOfAppLibStartCount);
            int _tmpAutoStartLibCount = _cursor.getInt(_cursorIndexOfAutoStartLibCount);
            int _tmpBluetoothStartLibCount = _cursor.getInt(_cursorIndexOfBluetoothStartLibCount);
            _result.add(new RuntimeEventModel(_tmpLibraryVersion, _tmpDate, _tmpWorkTime, _tmpAppLibStartCount, _tmpAutoStartLibCount, _tmpBluetoothStartLibCount));
         }

         runtimeEvents = _result;
      } finally {
         // Closed in finally, so a failure while reading still frees both the cursor and the
         // statement.
         _cursor.close();
         _statement.release();
      }

      return runtimeEvents;
   }

   // Runs the interface's default implementation inside a transaction.
   @Override
   public void addWorkTime(final long date, final long workTime) {
      this.__db.c();

      try {
         RuntimeEventDao.DefaultImpls.addWorkTime(this, date, workTime);
         this.__db.I();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public void insert(final RuntimeEventModel runtimeEvent) {
      this.__db.b();
      this.__db.c();

      try {
         this.__insertAdapterOfRuntimeEventModel.i(runtimeEvent);
         this.__db.I();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public void updateWorkTime(final long date, final long workTime) {
      this.__db.b();
      g_2 _stmt = this.__preparedStmtOfUpdateWorkTime.a();
      // workTime is bound first and date second, matching the placeholder order in the SQL.
      _stmt.I1(1, workTime);
      _stmt.I1(2, date);
      this.__db.c();

      try {
         _stmt.b0();
         this.__db.I();
      } finally {
         this.__db.i();
         this.__preparedStmtOfUpdateWorkTime.f(_stmt);
      }

   }

   @Override
   public void incrementAppLibStartCount(final long date) {
      this.__db.b();
      g_2 _stmt = this.__preparedStmtOfIncrementAppLibStartCount.a();
      _stmt.I1(1, date);
      this.__db.c();

      try {
         _stmt.b0();
         this.__db.I();
      } finally {
         this.__db.i();
         this.__preparedStmtOfIncrementAppLibStartCount.f(_stmt);
      }

   }

   @Override
   public void incrementAutoStartLibCount(final long date) {
      this.__db.b();
      g_2 _stmt = this.__preparedStmtOfIncrementAutoStartLibCount.a();
      _stmt.I1(1, date);
      this.__db.c();

      try {
         _stmt.b0();
         this.__db.I();
      } finally {
         this.__db.i();
         this.__preparedStmtOfIncrementAutoStartLibCount.f(_stmt);
      }

   }

   @Override
   public void incrementBluetoothStartLibCount(final long date) {
      this.__db.b();
      g_2 _stmt = this.__preparedStmtOfIncrementBluetoothStartLibCount.a();
      _stmt.I1(1, date);
      this.__db.c();

      try {
         _stmt.b0();
         this.__db.I();
      } finally {
         this.__db.i();
         this.__preparedStmtOfIncrementBluetoothStartLibCount.f(_stmt);
      }

   }

   @Override
   public void deleteOlderThan(final long timestamp) {
      this.__db.b();
      g_2 _stmt = this.__preparedStmtOfDeleteEventsOlderThan.a();
      _stmt.I1(1, timestamp);
      this.__db.c();

      try {
         _stmt.b0();
         this.__db.I();
      } finally {
         this.__db.i();
         this.__preparedStmtOfDeleteEventsOlderThan.f(_stmt);
      }

   }

   @Override
   public Long getAverageWorkTime() {
      // AVG returns one row even on an empty table, with NULL as its value, so an empty table
      // yields null rather than 0.
      u2 _statement = u2.e("SELECT AVG(workTime) as average FROM runtime_events", 0);
      this.__db.b();
      Cursor _cursor = c_2.d(this.__db, _statement, false, null);

      Long average;
      try {
         Long _result;
         if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
               _result = null;
            } else {
               // AVG produces a real value, and reading it as a long drops the fraction: rows of
               // 10 and 15 give 12, not 12.5.
               _result = _cursor.getLong(0);
            }
         } else {
            _result = null;
         }

         average = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return average;
   }
}
