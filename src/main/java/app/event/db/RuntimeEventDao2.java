/*
 * Room data-access implementation for the runtime_events table. Each row holds a library version,
 * a date, accumulated work time and three start counters. Rows are created with insert and then
 * grown by the update methods. These add to the stored values of the row whose date matches
 * exactly, so a date with no row changes nothing. Every write runs in its own transaction using a
 * statement built in the constructor, and reads map columns by name into RuntimeEventModel
 * objects.
 */
package app.event.db;

import android.database.Cursor;

import app.events.RuntimeEventModel;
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

public final class RuntimeEventDao2 implements RuntimeEventDao {
   private final RoomDatabase __db;
   /**
    * Inserts with OR IGNORE, so a row that would break a uniqueness constraint is skipped and the
    * existing row keeps its counts. The six columns are bound in the order listed in the query.
    */
   private final EntityInsertionAdapter<RuntimeEventModel> __insertAdapterOfRuntimeEventModel;
   private final SharedSQLiteStatement __preparedStmtOfUpdateWorkTime;
   private final SharedSQLiteStatement __preparedStmtOfIncrementAppLibStartCount;
   private final SharedSQLiteStatement __preparedStmtOfIncrementAutoStartLibCount;
   private final SharedSQLiteStatement __preparedStmtOfIncrementBluetoothStartLibCount;
   private final SharedSQLiteStatement __preparedStmtOfDeleteEventsOlderThan;

   public RuntimeEventDao2(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfRuntimeEventModel = new EntityInsertionAdapter<RuntimeEventModel>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `runtime_events` (`libraryVersion`,`date`,`workTime`,`appLibStartCount`,`autoStartLibCount`,`bluetoothStartLibCount`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final RuntimeEventModel entity) {
            // A null version goes through bindNull because bindString rejects null.
            if (entity.getLibraryVersion() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getLibraryVersion());
            }

            statement.bindLong(2, entity.getDate());
            statement.bindLong(3, entity.getWorkTime());
            statement.bindLong(4, entity.getAppLibStartCount());
            statement.bindLong(5, entity.getAutoStartLibCount());
            statement.bindLong(6, entity.getBluetoothStartLibCount());
         }
      };
      // Adds rather than overwrites: with 300 stored, binding 120 leaves 420. The first
      // placeholder is the amount and the second the date, and updateWorkTime binds them in that
      // order.
      this.__preparedStmtOfUpdateWorkTime = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE runtime_events SET workTime = workTime + ? WHERE date=?";
         }
      };
      // Each increment statement adds exactly one to its own counter on the row matching the date.
      this.__preparedStmtOfIncrementAppLibStartCount = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE runtime_events SET appLibStartCount = appLibStartCount + 1 WHERE date=?";
         }
      };
      this.__preparedStmtOfIncrementAutoStartLibCount = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE runtime_events SET autoStartLibCount = autoStartLibCount + 1 WHERE date=?";
         }
      };
      this.__preparedStmtOfIncrementBluetoothStartLibCount = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "UPDATE runtime_events SET bluetoothStartLibCount = bluetoothStartLibCount + 1 WHERE date=?";
         }
      };
      // The cutoff on date is inclusive: a row whose date equals the argument is deleted too.
      this.__preparedStmtOfDeleteEventsOlderThan = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM runtime_events WHERE date <=? ";
         }
      };
   }

   /**
    * No converters are needed, since every column is a string or a number.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<RuntimeEventModel> getAll() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM runtime_events", 0);
      this.__db.assertNotSuspendingTransaction();
      // Columns are resolved by name, and a missing one throws before any row is read.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<RuntimeEventModel> runtimeEvents;
      try {
         int _cursorIndexOfLibraryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "libraryVersion");
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
         int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workTime");
         int _cursorIndexOfAppLibStartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appLibStartCount");
         int _cursorIndexOfAutoStartLibCount = CursorUtil.getColumnIndexOrThrow(_cursor, "autoStartLibCount");
         int _cursorIndexOfBluetoothStartLibCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothStartLibCount");
         // Presized to the row count, so an empty table gives an empty list. Each row goes through
         // the six-argument constructor in the same column order the insert uses.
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
         // The cursor and the pooled query are released even when mapping a row throws.
         _cursor.close();
         _statement.release();
      }

      return runtimeEvents;
   }

   // Runs the interface's default implementation inside a transaction.
   @Override
   public void addWorkTime(final long date, final long workTime) {
      // Writes made while this transaction is open, including nested begin/end pairs, commit only
      // when it ends successfully. An exception from the default implementation skips
      // setTransactionSuccessful and rolls all of them back.
      this.__db.beginTransaction();

      try {
         RuntimeEventDao.DefaultImpls.addWorkTime(this, date, workTime);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void insert(final RuntimeEventModel runtimeEvent) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The insert adapter binds and runs the OR IGNORE statement inside this transaction.
         this.__insertAdapterOfRuntimeEventModel.insert(runtimeEvent);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void updateWorkTime(final long date, final long workTime) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired and bound before the transaction opens and released after it
      // ends, so the shared statement is not handed out while in use.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateWorkTime.acquire();
      _stmt.bindLong(1, workTime);
      _stmt.bindLong(2, date);
      this.__db.beginTransaction();

      try {
         // executeUpdateDelete reports the number of rows changed, but that count is dropped, so
         // callers cannot tell whether a row for the date existed.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfUpdateWorkTime.release(_stmt);
      }

   }

   @Override
   public void incrementAppLibStartCount(final long date) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfIncrementAppLibStartCount.acquire();
      _stmt.bindLong(1, date);
      this.__db.beginTransaction();

      try {
         // As with updateWorkTime, a date with no matching row updates nothing and raises no
         // error.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfIncrementAppLibStartCount.release(_stmt);
      }

   }

   @Override
   public void incrementAutoStartLibCount(final long date) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfIncrementAutoStartLibCount.acquire();
      _stmt.bindLong(1, date);
      this.__db.beginTransaction();

      try {
         // Only autoStartLibCount changes. The other counters on the row are left as they are.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfIncrementAutoStartLibCount.release(_stmt);
      }

   }

   @Override
   public void incrementBluetoothStartLibCount(final long date) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfIncrementBluetoothStartLibCount.acquire();
      _stmt.bindLong(1, date);
      this.__db.beginTransaction();

      try {
         // Only bluetoothStartLibCount changes. The other counters on the row are left as they
         // are.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfIncrementBluetoothStartLibCount.release(_stmt);
      }

   }

   @Override
   public void deleteOlderThan(final long timestamp) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEventsOlderThan.acquire();
      _stmt.bindLong(1, timestamp);
      this.__db.beginTransaction();

      try {
         // Removes every row dated at or before the bound value in one statement, committed as a
         // unit.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteEventsOlderThan.release(_stmt);
      }

   }

   /**
    * AVG gives NULL over an empty table, which is returned as null. Otherwise the average is read
    * with getLong, so a fractional result such as 100.5 from rows of 100 and 101 comes back as
    * 100.
    */
   @Override
   public Long getAverageWorkTime() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT AVG(workTime) as average FROM runtime_events", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      Long average;
      try {
         Long _result;
         // An aggregate query yields one row, but a missing row is still treated as no average.
         if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
               _result = null;
            } else {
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
