/*
 * Writes and reads beacon scan rows through Room. It offers insert, delete by list, delete all and
 * a bounded read, each run inside its own transaction. Rows are keyed by databaseId: on insert a 0
 * id becomes NULL and key conflicts are skipped, and deletes match on that id. rssi and frequency
 * are nullable integers. They are bound as NULL when absent and read back as null rather than as a
 * number. The delete-all statement is compiled once and shared between calls.
 */
package cloud.priravo.analytics.dao;

import android.database.Cursor;

import cloud.priravo.analytics.model.BeaconScan;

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

public final class BeaconScanDaoImpl implements BeaconScanDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<BeaconScan> __insertionAdapterOfBeaconScan;

    private final EntityDeletionOrUpdateAdapter<BeaconScan> __deletionAdapterOfBeaconScan;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BeaconScanDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBeaconScan = new EntityInsertionAdapter<BeaconScan>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound 0 into NULL, so a scan whose databaseId is still 0 is
                // inserted with NULL in that column rather than 0. OR IGNORE skips a row whose key
                // already exists.
                return "INSERT OR IGNORE INTO `BeaconScan` (`databaseId`,`trigger`,`pid`,`createdAt`,`geohash`,`mac`,`rssi`,`frequency`,`pairingId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconScan value) {
                statement.bindLong(1, value.getDatabaseId());
                statement.bindLong(2, value.getTrigger());
                // Android's binders reject null strings, so each nullable text field is bound with
                // bindNull when absent.
                if (value.getPid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPid());
                }
                statement.bindLong(4, value.getCreatedAt());
                if (value.getGeohash() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGeohash());
                }
                if (value.getMac() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMac());
                }
                // getRssi and getFrequency return boxed values, so they are checked for null
                // before being unboxed into bindLong. Passing null to bindLong would throw.
                if (value.getRssi() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value.getRssi());
                }
                if (value.getFrequency() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, value.getFrequency());
                }
                if (value.getPairingId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getPairingId());
                }
            }
        };
        this.__deletionAdapterOfBeaconScan = new EntityDeletionOrUpdateAdapter<BeaconScan>(__db) {
            @Override
            public String createQuery() {
                // Only databaseId is bound, so the other fields of the passed scans play no part
                // in which rows are deleted.
                return "DELETE FROM `BeaconScan` WHERE `databaseId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BeaconScan value) {
                statement.bindLong(1, value.getDatabaseId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BeaconScan";
                return _query;
            }
        };
    }

    @Override
    public void insert(final BeaconScan beaconScan) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The transaction commits only if setTransactionSuccessful is reached. An exception
            // rolls it back in endTransaction.
            __insertionAdapterOfBeaconScan.insert(beaconScan);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteScans(final List<BeaconScan> beaconScans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element inside this transaction, so a
            // failure partway through also undoes the earlier deletions. An empty list changes
            // nothing.
            __deletionAdapterOfBeaconScan.handleMultiple(beaconScans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared compiled statement is acquired here and released in finally, so it can be
        // reused by the next call even after an exception.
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
    public List<BeaconScan> getScans(final int size) {
        final String _sql = "SELECT * FROM BeaconScan LIMIT ?";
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
            final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
            final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            final int _cursorIndexOfPairingId = CursorUtil.getColumnIndexOrThrow(_cursor, "pairingId");
            final List<BeaconScan> _result = new ArrayList<BeaconScan>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BeaconScan _item;
                // Each row becomes a new BeaconScan filled through setters. The list was sized
                // from the cursor's row count.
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
                // getInt returns a primitive and cannot express a missing value, so isNull is
                // checked first. A scan stored without rssi then comes back with a null rssi.
                if (_cursor.isNull(_cursorIndexOfRssi)) {
                    _tmpRssi = null;
                } else {
                    _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
                }
                _item.setRssi(_tmpRssi);
                final Integer _tmpFrequency;
                // Same null handling as rssi, so an absent frequency stays null on the returned
                // scan.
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
            // The cursor and the pooled query are both released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
