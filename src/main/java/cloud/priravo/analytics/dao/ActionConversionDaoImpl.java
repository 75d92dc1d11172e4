package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.ActionConversion;

import d.o0.a3;
import d.o0.k3.b_2;
import d.o0.k3.c_2;
import d.o0.n1;
import d.o0.o1;
import d.o0.q2;
import d.o0.u2;
import d.q0.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each SQL string below must match the query declared in the abstract class. Getters and setters
 * must match the table's column names.
 */
public final class ActionConversionDaoImpl extends ActionConversionDao {
    private final q2 __db;

    private final o1<ActionConversion> __insertionAdapterOfActionConversion;

    private final n1<ActionConversion> __deletionAdapterOfActionConversion;

    private final a3 __preparedStmtOfDeleteAll;

    private final a3 __preparedStmtOfUpdateType;

    public ActionConversionDaoImpl(q2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfActionConversion = new o1<ActionConversion>(__db) {
            @Override
            public String d() {
                // OR IGNORE skips a row that breaks a table constraint, so an existing row keeps
                // its type. Only updateType raises it later.
                return "INSERT OR IGNORE INTO `ActionConversion` (`type`,`actionInstanceUuid`,`date`,`geohash`) VALUES (?,?,?,?)";
            }

            @Override
            public void g(g_2 statement, ActionConversion value) {
                // Bind indices 1 to 4 follow the column list: type, actionInstanceUuid, date,
                // geohash. Reordering either side breaks the mapping.
                statement.I1(1, value.getType());
                if (value.getActionInstanceUuid() == null) {
                    statement.l2(2);
                } else {
                    statement.l1(2, value.getActionInstanceUuid());
                }
                statement.I1(3, value.getDate());
                if (value.getGeohash() == null) {
                    statement.l2(4);
                } else {
                    statement.l1(4, value.getGeohash());
                }
            }
        };
        this.__deletionAdapterOfActionConversion = new n1<ActionConversion>(__db) {
            @Override
            public String d() {
                // Rows are matched by actionInstanceUuid alone. A null UUID is bound through l2,
                // and SQL's "= NULL" matches no row.
                return "DELETE FROM `ActionConversion` WHERE `actionInstanceUuid` = ?";
            }

            @Override
            public void g(g_2 statement, ActionConversion value) {
                if (value.getActionInstanceUuid() == null) {
                    statement.l2(1);
                } else {
                    statement.l1(1, value.getActionInstanceUuid());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new a3(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM ActionConversion";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateType = new a3(__db) {
            @Override
            public String d() {
                // The conversion fills two placeholders: 1 is the new value and 3 is the
                // comparison.
                final String _query = "UPDATE ActionConversion SET type = ? WHERE actionInstanceUuid == ? AND type < ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ActionConversion actionConversions) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfActionConversion.i(actionConversions);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public void insertAndUpdateType(final ActionConversion conversion) {
        // The inherited insert and update both run inside this try block, and i() runs in finally
        // even if either one throws.
        __db.c();
        try {
            super.insertAndUpdateType(conversion);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public void deleteConversions(final List<ActionConversion> conversions) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfActionConversion.i(conversions);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public int deleteAll() {
        __db.b();
        // The statement from a() goes back through f() in finally, whether execution succeeds or
        // fails.
        final g_2 _stmt = __preparedStmtOfDeleteAll.a();
        __db.c();
        try {
            final int _result = _stmt.b0();
            __db.I();
            return _result;
        } finally {
            __db.i();
            __preparedStmtOfDeleteAll.f(_stmt);
        }
    }

    @Override
    public void updateType(final String actionInstanceUuid, final int conversion) {
        __db.b();
        final g_2 _stmt = __preparedStmtOfUpdateType.a();
        // The same value is bound at 1 and 3. For example, conversion 2 sets type to 2 only where
        // the stored type is 0 or 1.
        _stmt.I1(1, conversion);
        if (actionInstanceUuid == null) {
            _stmt.l2(2);
        } else {
            _stmt.l1(2, actionInstanceUuid);
        }
        _stmt.I1(3, conversion);
        __db.c();
        try {
            _stmt.b0();
            __db.I();
        } finally {
            __db.i();
            __preparedStmtOfUpdateType.f(_stmt);
        }
    }

    @Override
    public List<ActionConversion> getConversions(final int size) {
        // SQLite treats a negative LIMIT as no limit, and a size of 0 returns an empty list.
        final String _sql = "SELECT * FROM ActionConversion LIMIT ?";
        final u2 _statement = u2.e(_sql, 1);
        int _argIndex = 1;
        _statement.I1(_argIndex, size);
        __db.b();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfType = b_2.e(_cursor, "type");
            final int _cursorIndexOfActionInstanceUuid = b_2.e(_cursor, "actionInstanceUuid");
            final int _cursorIndexOfDate = b_2.e(_cursor, "date");
            final int _cursorIndexOfGeohash = b_2.e(_cursor, "geohash");
            // Sizing the list from getCount avoids regrowth. The list is empty, never null, when
            // no rows match.
            final List<ActionConversion> _result = new ArrayList<ActionConversion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActionConversion _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpActionInstanceUuid;
                _tmpActionInstanceUuid = _cursor.getString(_cursorIndexOfActionInstanceUuid);
                // Type and UUID go through the constructor, and date and geohash are set
                // afterwards.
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
            // Closing and releasing in finally frees the cursor and statement even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
