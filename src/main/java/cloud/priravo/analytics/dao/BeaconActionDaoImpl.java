package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.BeaconAction;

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

public final class BeaconActionDaoImpl implements BeaconActionDao {
    private final q2 __db;

    private final o1<BeaconAction> __insertionAdapterOfBeaconAction;

    private final n1<BeaconAction> __deletionAdapterOfBeaconAction;

    private final a3 __preparedStmtOfDeleteAll;

    public BeaconActionDaoImpl(q2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeaconAction = new o1<BeaconAction>(__db) {
            @Override
            public String d() {
                // nullif(?, 0) stores NULL in place of a databaseId of 0; any other id is stored
                // as given. OR IGNORE silently skips a row that breaks a constraint.
                return "INSERT OR IGNORE INTO `BeaconAction` (`databaseId`,`actionId`,`timeOfPresentation`,`trigger`,`pid`,`geohash`,`actionInstanceUuid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void g(g_2 statement, BeaconAction value) {
                // The primitive id is always bound, so an unsaved action carrying 0 reaches the
                // nullif above.
                statement.I1(1, value.getDatabaseId());
                if (value.getActionId() == null) {
                    statement.l2(2);
                } else {
                    statement.l1(2, value.getActionId());
                }
                // Indices 3 to 7 follow the column list: timeOfPresentation, trigger, pid,
                // geohash, actionInstanceUuid.
                statement.I1(3, value.getTimeOfPresentation());
                statement.I1(4, value.getTrigger());
                if (value.getPid() == null) {
                    statement.l2(5);
                } else {
                    statement.l1(5, value.getPid());
                }
                if (value.getGeohash() == null) {
                    statement.l2(6);
                } else {
                    statement.l1(6, value.getGeohash());
                }
                if (value.getActionInstanceUuid() == null) {
                    statement.l2(7);
                } else {
                    statement.l1(7, value.getActionInstanceUuid());
                }
            }
        };
        this.__deletionAdapterOfBeaconAction = new n1<BeaconAction>(__db) {
            @Override
            public String d() {
                // An item whose id is still 0 deletes nothing, because this adapter never inserts
                // 0 as an id.
                return "DELETE FROM `BeaconAction` WHERE `databaseId` = ?";
            }

            @Override
            public void g(g_2 statement, BeaconAction value) {
                statement.I1(1, value.getDatabaseId());
            }
        };
        this.__preparedStmtOfDeleteAll = new a3(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM BeaconAction";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BeaconAction beaconAction) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfBeaconAction.i(beaconAction);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public void deleteActions(final List<BeaconAction> beaconActions) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfBeaconAction.i(beaconActions);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public int deleteAll() {
        __db.b();
        // The statement from a() is handed back through f() in finally on every path.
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
    public List<BeaconAction> getActions(final int size) {
        // Returns at most size rows in no defined order. A negative size lifts the limit in
        // SQLite.
        final String _sql = "SELECT * FROM BeaconAction LIMIT ?";
        final u2 _statement = u2.e(_sql, 1);
        int _argIndex = 1;
        _statement.I1(_argIndex, size);
        __db.b();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDatabaseId = b_2.e(_cursor, "databaseId");
            final int _cursorIndexOfActionId = b_2.e(_cursor, "actionId");
            final int _cursorIndexOfTimeOfPresentation = b_2.e(_cursor, "timeOfPresentation");
            final int _cursorIndexOfTrigger = b_2.e(_cursor, "trigger");
            final int _cursorIndexOfPid = b_2.e(_cursor, "pid");
            final int _cursorIndexOfGeohash = b_2.e(_cursor, "geohash");
            final int _cursorIndexOfActionInstanceUuid = b_2.e(_cursor, "actionInstanceUuid");
            // The list is empty, not null, when the table holds no rows.
            final List<BeaconAction> _result = new ArrayList<BeaconAction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BeaconAction _item;
                // Built with the no-arg constructor, then every column is copied through its
                // setter.
                _item = new BeaconAction();
                final long _tmpDatabaseId;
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
            // Closing in finally frees the cursor and statement even if a getter or setter throws.
            _cursor.close();
            _statement.release();
        }
    }
}
