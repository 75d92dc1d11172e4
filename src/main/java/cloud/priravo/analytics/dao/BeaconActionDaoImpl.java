/*
 * Implements BeaconActionDao on a Room database. Each method binds its arguments to SQL, runs the
 * statement inside its own transaction, and for reads maps the rows back to BeaconAction objects.
 * Rows are keyed by databaseId. Inserts turn an id of 0 into NULL and skip key conflicts, and
 * deletes match on that same id. The delete-all statement is compiled once and shared: each call
 * acquires it before use and releases it afterwards.
 */
package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.BeaconAction;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BeaconActionDaoImpl implements BeaconActionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BeaconAction> __insertionAdapterOfBeaconAction;

    private final EntityDeletionOrUpdateAdapter<BeaconAction> __deletionAdapterOfBeaconAction;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BeaconActionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeaconAction = new EntityInsertionAdapter<BeaconAction>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound 0 into NULL, so an object whose databaseId is still 0 is
                // inserted with NULL in that column rather than 0. OR IGNORE skips a row whose key
                // already exists.
                return "INSERT OR IGNORE INTO `BeaconAction` (`databaseId`,`actionId`,`timeOfPresentation`,`trigger`,`pid`,`geohash`,`actionInstanceUuid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconAction value) {
                statement.bindLong(1, value.getDatabaseId());
                // Android's binders reject null strings, so each nullable text field is bound with
                // bindNull when absent.
                if (value.getActionId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getActionId());
                }
                statement.bindLong(3, value.getTimeOfPresentation());
                statement.bindLong(4, value.getTrigger());
                if (value.getPid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPid());
                }
                if (value.getGeohash() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getGeohash());
                }
                if (value.getActionInstanceUuid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getActionInstanceUuid());
                }
            }
        };
        this.__deletionAdapterOfBeaconAction = new EntityDeletionOrUpdateAdapter<BeaconAction>(__db) {
            @Override
            public String createQuery() {
                // Only databaseId is bound, so the other fields of the passed objects play no part
                // in which rows are deleted.
                return "DELETE FROM `BeaconAction` WHERE `databaseId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconAction value) {
                statement.bindLong(1, value.getDatabaseId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BeaconAction";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BeaconAction beaconAction) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The transaction commits only if setTransactionSuccessful is reached. An exception
            // rolls it back in endTransaction.
            __insertionAdapterOfBeaconAction.insert(beaconAction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteActions(final List<BeaconAction> beaconActions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element inside this one transaction, so an
            // exception partway through also undoes the earlier deletions.
            __deletionAdapterOfBeaconAction.handleMultiple(beaconActions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared compiled statement is acquired here and released in finally, so the next
        // caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed, which is 0 when the table is already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<BeaconAction> getActions(final int size) {
        final String _sql = "SELECT * FROM BeaconAction LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // There is no ORDER BY, so SQLite decides which rows fill the limit. A limit of 0 yields
        // an empty list, and a negative limit returns every row.
        _statement.bindLong(_argIndex, size);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name, and the lookup throws if a column is
            // missing from the result.
            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseId");
            final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
            final int _cursorIndexOfTimeOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOfPresentation");
            final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
            final int _cursorIndexOfActionInstanceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionInstanceUuid");
            final List<BeaconAction> _result = new ArrayList<BeaconAction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BeaconAction _item;
                _item = new BeaconAction();
                final long _tmpDatabaseId;
                // The databaseId read back here is the key deleteActions later matches on, so
                // objects from this list can be passed straight to it.
                _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                _item.setDatabaseId(_tmpDatabaseId);
                final String _tmpActionId;
                _tmpActionId = _cursor.getString(_cursorIndexOfActionId);
                _item.setActionId(_tmpActionId);
                final long _tmpTimeOfPresentation;
                _tmpTimeOfPresentation = _cursor.getLong(_cursorIndexOfTimeOfPresentation);
                _item.setTimeOfPresentation(_tmpTimeOfPresentation);
                final int _tmpTrigger;
                _tmpTrigger = _cursor.getInt(_cursorIndexOfTrigger);
                _item.setTrigger(_tmpTrigger);
                final String _tmpPid;
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final String _tmpGeohash;
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                _item.setGeohash(_tmpGeohash);
                final String _tmpActionInstanceUuid;
                _tmpActionInstanceUuid = _cursor.getString(_cursorIndexOfActionInstanceUuid);
                _item.setActionInstanceUuid(_tmpActionInstanceUuid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
