/*
 * Stores and reads BackupRouteData rows (an id, two blobs and a travelled distance) through a
 * RoomDatabase for the BackupRouteDao interface. The constructor builds one insertion adapter and
 * two reusable statements. insert, updateDistanceTraveled and deleteAll each run their write
 * inside a transaction of their own and commit only if the statement returns normally. getAll and
 * findById build a fresh pooled query, map cursor rows to BackupRouteData in the column order id,
 * data, requestData, distanceTraveled, and close the cursor and release the query in a finally
 * block. Every data method first checks that it is not running inside a suspending Room
 * transaction.
 */
package app.data.backup;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BackupRouteDao2 implements BackupRouteDao {
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every insert; it binds the entity's four fields in the column
     * order of its SQL.
     */
    private final EntityInsertionAdapter<BackupRouteData> insertionAdapter;

    /**
     * Reusable update statement: it must be acquired before binding and released after use so that
     * later calls can take it again.
     */
    private final SharedSQLiteStatement updateAdapter;

    /**
     * Reusable statement that removes every row, because its SQL has no WHERE clause.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public BackupRouteDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<BackupRouteData>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity with id 0 is written without an
                // explicit key of 0, while any other id is stored as given; OR REPLACE makes a row
                // that clashes on a unique key be overwritten instead of failing.
                return "INSERT OR REPLACE INTO `BackupRouteData` (`id`,`data`,`requestData`,`distanceTraveled`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BackupRouteData value) {
                stmt.bindLong(1, value.getId());
                // Null blobs are bound as SQL NULL explicitly rather than passed to bindBlob;
                // requestData below is handled the same way.
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getData());
                }
                if (value.getRequestData() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.getRequestData());
                }
                stmt.bindDouble(4, value.getDistanceTraveled());
            }
        };
        this.updateAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new distance and placeholder 2 is the row id;
                // updateDistanceTraveled binds them in that order.
                final String _query = "UPDATE BackupRouteData SET distanceTraveled = ? WHERE id = ?";
                return _query;
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BackupRouteData";
                return _query;
            }
        };
    }

    /**
     * Returns the immutable shared empty list from Collections on every call.
     */
    public static List<Class<?>> emptyTypeList() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final BackupRouteData route) {
        // This Room check throws if the method is called from within a suspending transaction, and
        // it runs before the transaction opens.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(route);
            // Reached only if the insert did not throw, so endTransaction in the finally block
            // commits; otherwise it rolls the write back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateDistanceTraveled(final long id, final double distance) {
        this.database.assertNotSuspendingTransaction();
        // Values are bound before the transaction begins, and the statement is released in the
        // finally block so it returns to reuse even when the update throws.
        final SupportSQLiteStatement _stmt = this.updateAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, distance);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored, so an id with no row simply changes nothing; for
            // example, updateDistanceTraveled(42, 3.5) sets distanceTraveled to 3.5 only where id
            // is 42.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAdapter.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Clears the whole table in one transaction; an already empty table is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    @Override
    public BackupRouteData[] getAll() {
        final String _sql = "SELECT * FROM BackupRouteData";
        // Pooled query object with no arguments; it is released in the finally block after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Reads the rows without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column makes
            // getColumnIndexOrThrow throw instead of reading from a wrong index.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfRequestData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestData");
            final int _cursorIndexOfDistanceTraveled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
            // The array is sized from the row count, so each row fills exactly one slot and an
            // empty table gives a zero-length array, not null.
            final BackupRouteData[] _result = new BackupRouteData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                final BackupRouteData _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final byte[] _tmpData;
                // A NULL blob column stays null in the entity instead of becoming an empty array.
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final byte[] _tmpRequestData;
                if (_cursor.isNull(_cursorIndexOfRequestData)) {
                    _tmpRequestData = null;
                } else {
                    _tmpRequestData = _cursor.getBlob(_cursorIndexOfRequestData);
                }
                final double _tmpDistanceTraveled;
                _tmpDistanceTraveled = _cursor.getDouble(_cursorIndexOfDistanceTraveled);
                _item = new BackupRouteData(_tmpId,_tmpData,_tmpRequestData,_tmpDistanceTraveled);
                _result[_index] = _item;
                _index ++;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BackupRouteData findById(final long id) {
        final String _sql = "SELECT * FROM BackupRouteData WHERE id == ?";
        // One argument slot, which is filled with the id before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfRequestData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestData");
            final int _cursorIndexOfDistanceTraveled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
            final BackupRouteData _result;
            // Only the first matching row is read; with no match the method returns null, so
            // callers must handle a null result.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final byte[] _tmpRequestData;
                if (_cursor.isNull(_cursorIndexOfRequestData)) {
                    _tmpRequestData = null;
                } else {
                    _tmpRequestData = _cursor.getBlob(_cursorIndexOfRequestData);
                }
                final double _tmpDistanceTraveled;
                _tmpDistanceTraveled = _cursor.getDouble(_cursorIndexOfDistanceTraveled);
                _result = new BackupRouteData(_tmpId,_tmpData,_tmpRequestData,_tmpDistanceTraveled);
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
