package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.BeaconScan;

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

public final class BeaconScanDaoImpl implements BeaconScanDao {
    private final q2 __db;

    private final o1<BeaconScan> __insertionAdapterOfBeaconScan;

    private final n1<BeaconScan> __deletionAdapterOfBeaconScan;

    private final a3 __preparedStmtOfDeleteAll;

    public BeaconScanDaoImpl(q2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeaconScan = new o1<BeaconScan>(__db) {
            @Override
            public String d() {
                // nullif(?, 0) stores NULL in place of a databaseId of 0, and nonzero ids are
                // stored as given. OR IGNORE silently drops a row that breaks a constraint.
                return "INSERT OR IGNORE INTO `BeaconScan` (`databaseId`,`trigger`,`pid`,`createdAt`,`geohash`,`mac`,`rssi`,`frequency`,`pairingId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(g_2 statement, BeaconScan value) {
                // The primitive id is always bound, so 0 is what reaches the nullif for a new
                // scan.
                statement.I1(1, value.getDatabaseId());
                statement.I1(2, value.getTrigger());
                if (value.getPid() == null) {
                    statement.l2(3);
                } else {
                    statement.l1(3, value.getPid());
                }
                statement.I1(4, value.getCreatedAt());
                if (value.getGeohash() == null) {
                    statement.l2(5);
                } else {
                    statement.l1(5, value.getGeohash());
                }
                if (value.getMac() == null) {
                    statement.l2(6);
                } else {
                    statement.l1(6, value.getMac());
                }
                // rssi and frequency are Integer objects, so an absent reading is bound through l2
                // rather than stored as 0.
                if (value.getRssi() == null) {
                    statement.l2(7);
                } else {
                    statement.I1(7, value.getRssi());
                }
                if (value.getFrequency() == null) {
                    statement.l2(8);
                } else {
                    statement.I1(8, value.getFrequency());
                }
                if (value.getPairingId() == null) {
                    statement.l2(9);
                } else {
                    statement.l1(9, value.getPairingId());
                }
            }
        };
        this.__deletionAdapterOfBeaconScan = new n1<BeaconScan>(__db) {
            @Override
            public String d() {
                // A scan still holding id 0 deletes nothing, since this adapter never stores 0 as
                // an id.
                return "DELETE FROM `BeaconScan` WHERE `databaseId` = ?";
            }

            @Override
            public void g(g_2 statement, BeaconScan value) {
                statement.I1(1, value.getDatabaseId());
            }
        };
        this.__preparedStmtOfDeleteAll = new a3(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM BeaconScan";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BeaconScan beaconScan) {
        __db.b();
        __db.c();
        try {
            __insertionAdapterOfBeaconScan.i(beaconScan);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public void deleteScans(final List<BeaconScan> beaconScans) {
        __db.b();
        __db.c();
        try {
            __deletionAdapterOfBeaconScan.i(beaconScans);
            __db.I();
        } finally {
            __db.i();
        }
    }

    @Override
    public int deleteAll() {
        __db.b();
        // The statement from a() goes back through f() in finally, whether the delete succeeds or
        // throws.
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
    public List<BeaconScan> getScans(final int size) {
        // Returns at most size rows in no defined order. SQLite treats a negative size as no
        // limit.
        final String _sql = "SELECT * FROM BeaconScan LIMIT ?";
        final u2 _statement = u2.e(_sql, 1);
        int _argIndex = 1;
        _statement.I1(_argIndex, size);
        __db.b();
        final Cursor _cursor = c_2.d(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDatabaseId = b_2.e(_cursor, "databaseId");
            final int _cursorIndexOfTrigger = b_2.e(_cursor, "trigger");
            final int _cursorIndexOfPid = b_2.e(_cursor, "pid");
            final int _cursorIndexOfCreatedAt = b_2.e(_cursor, "createdAt");
            final int _cursorIndexOfGeohash = b_2.e(_cursor, "geohash");
            final int _cursorIndexOfMac = b_2.e(_cursor, "mac");
            final int _cursorIndexOfRssi = b_2.e(_cursor, "rssi");
            final int _cursorIndexOfFrequency = b_2.e(_cursor, "frequency");
            final int _cursorIndexOfPairingId = b_2.e(_cursor, "pairingId");
            // The list is empty, not null, when no scans are stored.
            final List<BeaconScan> _result = new ArrayList<BeaconScan>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BeaconScan _item;
                _item = new BeaconScan();
                final long _tmpDatabaseId;
                _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                _item.setDatabaseId(_tmpDatabaseId);
                final int _tmpTrigger;
                _tmpTrigger = _cursor.getInt(_cursorIndexOfTrigger);
                _item.setTrigger(_tmpTrigger);
                final String _tmpPid;
                _tmpPid = _cursor.getString(_cursorIndexOfPid);
                _item.setPid(_tmpPid);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final String _tmpGeohash;
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                _item.setGeohash(_tmpGeohash);
                final String _tmpMac;
                _tmpMac = _cursor.getString(_cursorIndexOfMac);
                _item.setMac(_tmpMac);
                final Integer _tmpRssi;
                // isNull is checked first, so a stored NULL comes back as null instead of a
                // number. This keeps a missing rssi distinct from a reading of 0.
                if (_cursor.isNull(_cursorIndexOfRssi)) {
                    _tmpRssi = null;
                } else {
                    _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
                }
                _item.setRssi(_tmpRssi);
                final Integer _tmpFrequency;
                // The same null check keeps a missing frequency distinct from 0.
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
                }
                _item.setFrequency(_tmpFrequency);
                final String _tmpPairingId;
                _tmpPairingId = _cursor.getString(_cursorIndexOfPairingId);
                _item.setPairingId(_tmpPairingId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor and statement even if building a scan fails.
            _cursor.close();
            _statement.release();
        }
    }
}
