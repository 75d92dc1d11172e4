/*
 * Reads and writes rows of the KioskAnalyticsData table through the Room runtime, each row being
 * an integer id plus a request blob. The constructor prepares two statement adapters bound to the
 * given database. insert and delete each hand an entity to one of these adapters inside their own
 * transaction. getFirst and size each acquire a pooled query, read its cursor, and always close
 * the cursor and release the query in finally. Only the id identifies a row, both for replacing on
 * insert and for deleting.
 */
package app.analytics3;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class KioskAnalyticsDaoImpl implements AnalyticsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AnalyticsEntity> __insertionAdapterOfAnalyticsEntity;

    private final EntityDeletionOrUpdateAdapter<AnalyticsEntity> __deletionAdapterOfAnalyticsEntity;

    public KioskAnalyticsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Both adapters bind by position, and a null field is bound as SQL NULL because bindLong
        // and bindBlob need a value.
        this.__insertionAdapterOfAnalyticsEntity = new EntityInsertionAdapter<AnalyticsEntity>(__db) {
            @Override
            public String createQuery() {
                // If the id clashes with a unique key, OR REPLACE removes the old row and writes
                // this one instead of failing.
                return "INSERT OR REPLACE INTO `KioskAnalyticsData` (`id`,`request`) VALUES (?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AnalyticsEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getRequest() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, entity.getRequest());
                }
            }
        };
        this.__deletionAdapterOfAnalyticsEntity = new EntityDeletionOrUpdateAdapter<AnalyticsEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; with a null id the comparison `id` = NULL is never true in
                // SQL, so no row is removed.
                return "DELETE FROM `KioskAnalyticsData` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AnalyticsEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
    }

    @Override
    public void delete(final AnalyticsEntity data) {
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if handle returns normally; if it throws,
        // endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            __deletionAdapterOfAnalyticsEntity.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public AnalyticsEntity getFirst() {
        // Without ORDER BY, which row counts as first is left to SQLite; an empty table gives
        // null.
        final String _sql = "SELECT * FROM KioskAnalyticsData LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Both column indexes are looked up by name, and a missing column throws rather than
            // reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
            final AnalyticsEntity _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    // The id is read as a 32-bit int and boxed into the entity's Integer field.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final byte[] _tmpRequest;
                if (_cursor.isNull(_cursorIndexOfRequest)) {
                    _tmpRequest = null;
                } else {
                    _tmpRequest = _cursor.getBlob(_cursorIndexOfRequest);
                }
                _result = new AnalyticsEntity(_tmpId, _tmpRequest);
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
    public void insert(final AnalyticsEntity data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAnalyticsEntity.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int size() {
        final String _sql = "SELECT COUNT(*) FROM KioskAnalyticsData";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // COUNT(*) yields one row even for an empty table, so the 0 fallback covers only a
                // cursor with no rows.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty because both columns map straight to SQLite integer and blob types without converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
