/*
 * Writes DebugRouteData rows (a nullable id and a data blob) and reads back the newest one through
 * a RoomDatabase. insert runs the insertion adapter inside a transaction of its own and commits
 * only if the adapter returns normally. getLatest builds a pooled query, maps at most one row, and
 * in a finally block always closes the cursor and releases the query.
 */
package app.data.debug;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DebugRouteDao2 implements DebugRouteDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DebugRouteData> insertionAdapter;

    public DebugRouteDao2(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<DebugRouteData>(__db) {
            @Override
            public String createQuery() {
                // Unlike the backup table, the id is bound as given, with no nullif; a null id is
                // bound as SQL NULL, and OR REPLACE overwrites a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `DebugRouteData` (`id`,`data`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DebugRouteData value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getData());
                }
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
    public void insert(final DebugRouteData route) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(route);
            // Reached only if the insert did not throw; otherwise endTransaction rolls the write
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public DebugRouteData getLatest() {
        // Rows are sorted by rowid from highest down and limited to one, so this returns the row
        // with the largest rowid; an empty table yields null.
        final String _sql = "SELECT * FROM DebugRouteData ORDER BY rowid DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final DebugRouteData _result;
            if(_cursor.moveToFirst()) {
                final Integer _tmpId;
                // The id is read as a nullable Integer, so a NULL column stays null instead of
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                _result = new DebugRouteData(_tmpId,_tmpData);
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
