/*
 * Stores and reads conversion rows keyed by action instance UUID in a Room database. Each write
 * runs in a transaction. insert ignores a row whose key already exists, and updateType only ever
 * raises the stored type, so together they keep the highest type seen for each UUID.
 * insertAndUpdateType runs both in that order. getConversions returns up to a given number of rows
 * as ActionConversion objects. The delete-all and update statements are compiled once and shared:
 * each call acquires the statement and releases it afterwards.
 */
package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.ActionConversion;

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

public final class ActionConversionDaoImpl extends ActionConversionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ActionConversion> __insertionAdapterOfActionConversion;

    /**
     * Deletes by UUID only, running the statement once for each object in the list.
     */
    private final EntityDeletionOrUpdateAdapter<ActionConversion> __deletionAdapterOfActionConversion;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The new type is bound twice, once as the value to set and once as the bound that the stored
     * type must be below.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateType;

    public ActionConversionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActionConversion = new EntityInsertionAdapter<ActionConversion>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a second insert for an existing key do nothing. That is what
                // lets insertAndUpdateType insert first and then raise the type.
                return "INSERT OR IGNORE INTO `ActionConversion` (`type`,`actionInstanceUuid`,`date`,`geohash`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActionConversion value) {
                statement.bindLong(1, value.getType());
                // Android's statement binders reject a null string, so a null UUID or geohash is
                // bound with bindNull.
                if (value.getActionInstanceUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getActionInstanceUuid());
                }
                statement.bindLong(3, value.getDate());
                if (value.getGeohash() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getGeohash());
                }
            }
        };
        this.__deletionAdapterOfActionConversion = new EntityDeletionOrUpdateAdapter<ActionConversion>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ActionConversion` WHERE `actionInstanceUuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ActionConversion value) {
                // A null UUID binds as NULL, and "= NULL" matches no row in SQL, so such an object
                // deletes nothing.
                if (value.getActionInstanceUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getActionInstanceUuid());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ActionConversion";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE ActionConversion SET type = ? WHERE actionInstanceUuid == ? AND type < ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ActionConversion actionConversions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The transaction commits only if setTransactionSuccessful is reached. If the insert
            // throws, endTransaction rolls it back.
            __insertionAdapterOfActionConversion.insert(actionConversions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAndUpdateType(final ActionConversion conversion) {
        // Opens one outer transaction. The transactions that insert and updateType begin nest
        // inside it, so both steps commit or roll back together.
        __db.beginTransaction();
        try {
            super.insertAndUpdateType(conversion);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteConversions(final List<ActionConversion> conversions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per list element, all inside this
            // transaction. An empty list changes nothing.
            __deletionAdapterOfActionConversion.handleMultiple(conversions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The release in finally returns it even
        // if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which is 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void updateType(final String actionInstanceUuid, final int conversion) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateType.acquire();
        // Example: with a stored type of 2, a conversion of 3 is bound to both placeholders, and 2
        // < 3 sets the row to 3. A conversion of 1 leaves the row at 2 because 2 < 1 fails.
        _stmt.bindLong(1, conversion);
        // A null UUID makes the test "== NULL", which is never true, so nothing is updated.
        if (actionInstanceUuid == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, actionInstanceUuid);
        }
        _stmt.bindLong(3, conversion);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateType.release(_stmt);
        }
    }

    @Override
    public List<ActionConversion> getConversions(final int size) {
        final String _sql = "SELECT * FROM ActionConversion LIMIT ?";
        // Takes a pooled query with one argument slot. release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // There is no ORDER BY, so SQLite decides which rows fill the limit. A limit of 0 gives an
        // empty list, and a negative limit returns every row.
        _statement.bindLong(_argIndex, size);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfActionInstanceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "actionInstanceUuid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
            final List<ActionConversion> _result = new ArrayList<ActionConversion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActionConversion _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpActionInstanceUuid;
                _tmpActionInstanceUuid = _cursor.getString(_cursorIndexOfActionInstanceUuid);
                // The constructor takes the UUID and type. Date and geohash are filled in
                // afterwards through setters.
                _item = new ActionConversion(_tmpActionInstanceUuid,_tmpType);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpGeohash;
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                _item.setGeohash(_tmpGeohash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
