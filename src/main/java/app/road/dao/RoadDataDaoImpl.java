/*
 * Stores and loads RoadDataEntity rows in the RoadData table through the Room database given to
 * the constructor. The constructor builds every write helper up front over that one database: an
 * adapter that inserts a full row by position, an adapter that deletes by id, and seven shared
 * statements for fixed UPDATE and DELETE SQL. Each write method first checks it is not inside a
 * suspending transaction, then binds its values and runs inside a begin/end transaction pair. The
 * four entity readers build a pooled query, find all nineteen columns by name and rebuild each
 * RoadDataEntity, while size only counts rows. Every update, delete and lookup keyed by uuid
 * matches with SQL LIKE rather than equality.
 */
package app.road.dao;

import android.database.Cursor;

import app.sytavik.model.SytaVik;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the RoadData table. A row holds an id plus the columns of an embedded
 * SytaVik. A null SytaVik is written with all of its columns set through bindNull, and a row whose
 * SytaVik columns are all null is read back as an entity with a null SytaVik.
 */
public final class RoadDataDaoImpl implements RoadDataDao {
  /**
   * The single database that every adapter, shared statement and query in this class runs against.
   * Its transaction calls also wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. Its createQuery and bind must agree on the nineteen positional
   * columns of RoadData.
   */
  private final EntityInsertionAdapter<RoadDataEntity> __insertionAdapterOfRoadDataEntity;

  /**
   * Deletes by id alone. No other field of the entity passed in affects which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<RoadDataEntity> __deletionAdapterOfRoadDataEntity;

  /**
   * Each SharedSQLiteStatement field holds the fixed SQL for one update or delete and is used only by the method of
   * matching name.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTripStats;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDrivingStyle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNotifyCounts;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePoiActionsCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThanksAmount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuid;

  /**
   * The constructor only creates adapter and statement objects and does no database work. The SQL
   * in each createQuery is used when a statement is later acquired.
   */
  public RoadDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the INSERT text, and bind fills its placeholders for one entity each
    // time insert runs.
    this.__insertionAdapterOfRoadDataEntity = new EntityInsertionAdapter<RoadDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The columns in this list are bound by position in bind below: id is 1, uuid is 2, polyline
        // is 19. If you add, drop or reorder a column, change the list, the number of placeholders
        // and every index in bind together. OR IGNORE makes SQLite skip a row that would break a
        // UNIQUE, PRIMARY KEY or NOT NULL constraint, and it raises no error. So insert can return
        // normally without having stored the row.
        return "INSERT OR IGNORE INTO `RoadData` (`id`,`uuid`,`timeStart`,`timeStop`,`startPoint`,`destination`,`distanceTraveled`,`thanksAmount`,`notifyAmount`,`confirmAmount`,`cancelAmount`,`averageSpeedAmount`,`averageSpeedCounter`,`maxSpeed`,`drivingStyleAmount`,`drivingStyleCounter`,`lastTimestamp`,`poiActionsCount`,`polyline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // bind is called with a fresh entity for every insert, so every placeholder from 1 to 19
      // must be set on each path through this method.
      @Override
      public void bind(SupportSQLiteStatement stmt, RoadDataEntity value) {
        // getId returns an Integer, so it can be null. It is bound as NULL instead of being passed
        // to bindLong, where unboxing a null would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The SytaVik is read once into a local, so the null check and every getter below see the
        // same object.
        final SytaVik _tmpRoadRequest = value.getRoadRequest();
        if (_tmpRoadRequest != null) {
          // Only the four String fields (uuid, startPoint, destination and polyline) get a null
          // check. The other fields go straight to bindLong or bindDouble, so a non-null SytaVik
          // never leaves NULL in columns 3, 4 or 7 to 18. Each of those calls either writes a
          // number or throws.
          if (_tmpRoadRequest.getUuid() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpRoadRequest.getUuid());
          }
          // timeStart is the column getBefore filters on, so the value written here decides which
          // rows that query returns.
          stmt.bindLong(3, _tmpRoadRequest.getTimeStart());
          stmt.bindLong(4, _tmpRoadRequest.getTimeStop());
          if (_tmpRoadRequest.getStartPoint() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpRoadRequest.getStartPoint());
          }
          if (_tmpRoadRequest.getDestination() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpRoadRequest.getDestination());
          }
          stmt.bindLong(7, _tmpRoadRequest.getDistanceTraveled());
          stmt.bindLong(8, _tmpRoadRequest.getThanksAmount());
          stmt.bindLong(9, _tmpRoadRequest.getNotifyAmount());
          stmt.bindLong(10, _tmpRoadRequest.getConfirmAmount());
          stmt.bindLong(11, _tmpRoadRequest.getCancelAmount());
          // averageSpeedAmount and maxSpeed use bindDouble and are read back with getDouble. The
          // other numeric columns use bindLong and are read with getLong or getInt, so changing a
          // field's Java type means changing both the write and the read.
          stmt.bindDouble(12, _tmpRoadRequest.getAverageSpeedAmount());
          stmt.bindLong(13, _tmpRoadRequest.getAverageSpeedCounter());
          stmt.bindDouble(14, _tmpRoadRequest.getMaxSpeed());
          stmt.bindLong(15, _tmpRoadRequest.getDrivingStyleAmount());
          stmt.bindLong(16, _tmpRoadRequest.getDrivingStyleCounter());
          stmt.bindLong(17, _tmpRoadRequest.getLastTimestamp());
          stmt.bindLong(18, _tmpRoadRequest.getPoiActionsCount());
          // polyline is bound last, at 19, even though the readers set it through setPolyline
          // after the constructor rather than as a constructor argument.
          if (_tmpRoadRequest.getPolyline() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRoadRequest.getPolyline());
          }
        } else {
          // With no SytaVik, every column from 2 to 19 goes through bindNull, the same call each field
          // above uses when its own value is null. The readers below map a row whose columns 2 to
          // 19 are all null back to a null SytaVik, so this branch and that check must cover the
          // same columns.
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    // Deletion adapter. Its SQL has one placeholder, the id, filled by bind below.
    this.__deletionAdapterOfRoadDataEntity = new EntityDeletionOrUpdateAdapter<RoadDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. Two entities with the same id but different SytaVik contents delete
        // the same row.
        return "DELETE FROM `RoadData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoadDataEntity value) {
        // A null id binds NULL, and "id = NULL" is never true in SQL, so such an entity deletes no
        // row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Each statement below holds fixed SQL. The uuid filter uses LIKE, which in SQLite ignores
    // case for ASCII letters and treats % and _ in the bound value as wildcards. A value
    // containing those characters can therefore match several rows, and so can values that differ
    // only in letter case.
    this.__preparedStmtOfUpdateTripStats = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL is split across two literals, and joining them adds an extra space, which SQL
        // ignores. Columns not listed, such as timeStart, lastTimestamp, poiActionsCount and
        // polyline, keep their stored values.
        final String _query = "UPDATE RoadData SET distanceTraveled = ? "
                + " , timeStop = ? , destination = ? , averageSpeedAmount = ? , averageSpeedCounter = ? , maxSpeed = ? WHERE uuid like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDrivingStyle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // drivingStyleAmount is placeholder 1, drivingStyleCounter is 2 and uuid is 3. Both values
        // are replaced, not added to.
        final String _query = "UPDATE RoadData SET drivingStyleAmount = ? , drivingStyleCounter = ? WHERE uuid like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotifyCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three counts are written together, so a caller changing one must pass the current
        // values of the other two or they are overwritten.
        final String _query = "UPDATE RoadData SET notifyAmount = ? , confirmAmount = ? , cancelAmount = ? WHERE uuid like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePoiActionsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites poiActionsCount with the value passed. Any running total has to be computed
        // before the call.
        final String _query = "UPDATE RoadData SET poiActionsCount = ? WHERE uuid like ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateThanksAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the poiActionsCount update, this replaces thanksAmount with the value given rather
        // than adding to it.
        final String _query = "UPDATE RoadData SET thanksAmount = ? WHERE uuid like ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "Delete FROM RoadData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose uuid matches the LIKE pattern, which can be more than one row.
        final String _query = "Delete FROM RoadData WHERE uuid like ?";
        return _query;
      }
    };
  }

  /**
   * __db.assertNotSuspendingTransaction() and __db.beginTransaction() come before the write. __db.setTransactionSuccessful() sits inside the try after the insert, so
   * it is skipped when the insert throws, while __db.endTransaction() in the finally runs on every exit.
   */
  @Override
  public void insert(final RoadDataEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When OR IGNORE skips the row, no exception is thrown here, so the transaction is still
      // marked successful and commits with nothing written.
      __insertionAdapterOfRoadDataEntity.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same transaction steps as insert, so an exception from handle leaves the delete
   * uncommitted.
   */
  @Override
  public void delete(final RoadDataEntity model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity. The affected-row count it yields is dropped,
      // so the caller cannot tell whether a row existed.
      __deletionAdapterOfRoadDataEntity.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All seven values are bound before __db.beginTransaction(). The try covers only execution and __db.setTransactionSuccessful(), so a
   * failing statement still reaches __db.endTransaction() and the return of the statement to its SharedSQLiteStatement.
   */
  @Override
  public void updateTripStats(final String uuid, final long timeStop, final String destination,
      final int distanceTraveled, final double averageSpeedAmount, final int averageSpeedCounter,
      final double maxSpeed) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the statement compiled from this field's SQL. It must be given back
    // through release in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripStats.acquire();
    int _argIndex = 1;
    // Parameters arrive with uuid first, but binding follows the placeholder order of the SQL,
    // with distanceTraveled at 1 and uuid last at 7. For example, updateTripStats("abc", 500L,
    // "X", 42, 3.5, 7, 9.0) binds 42, 500, "X", 3.5, 7, 9.0, then "abc".
    _stmt.bindLong(_argIndex, distanceTraveled);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeStop);
    _argIndex = 3;
    // A null destination is bound as NULL, so it clears any stored destination instead of leaving
    // it as it was.
    if (destination == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, destination);
    }
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, averageSpeedAmount);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, averageSpeedCounter);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, maxSpeed);
    _argIndex = 7;
    // A null uuid binds NULL. "uuid like NULL" evaluates to NULL, so no row is updated and no
    // error is raised.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The transaction begins only after all binding is done, so a failure while binding leaves no
    // transaction open. If the caller is already in a transaction, this one nests inside it, and
    // the outer one decides whether anything commits.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but this method drops it. A uuid
      // that matches nothing therefore looks the same to the caller as a successful update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the transaction is closed before the statement is
      // handed back for reuse.
      __db.endTransaction();
      // The statement taken from acquire() at the top is handed back through release() here, on success and on
      // failure alike. Keep that pairing in any new method that uses a SharedSQLiteStatement.
      __preparedStmtOfUpdateTripStats.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release steps as updateTripStats, with only three
   * placeholders to fill.
   */
  @Override
  public void updateDrivingStyle(final String uuid, final int drivingStyleAmount,
      final int drivingStyleCounter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDrivingStyle.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, drivingStyleAmount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, drivingStyleCounter);
    _argIndex = 3;
    // A null uuid binds NULL and, through LIKE, matches no row.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDrivingStyle.release(_stmt);
    }
  }

  /**
   * The placeholders are notifyAmount, confirmAmount,
   * cancelAmount, then uuid at index 4.
   */
  @Override
  public void updateNotifyCounts(final String uuid, final int notifyAmount,
      final int confirmAmount, final int cancelAmount) {
    // Follows the same steps as the other updates. The three counts are bound as longs from int
    // arguments.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotifyCounts.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, notifyAmount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, confirmAmount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, cancelAmount);
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotifyCounts.release(_stmt);
    }
  }

  /**
   * Writes a single count for the matching uuid rows. A null uuid updates nothing.
   */
  @Override
  public void updatePoiActionsCount(final String uuid, final int poiActionsCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePoiActionsCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, poiActionsCount);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePoiActionsCount.release(_stmt);
    }
  }

  /**
   * Writes a single count for the matching uuid rows. A null uuid updates nothing, as in the other
   * updates.
   */
  @Override
  public void updateThanksAmount(final String uuid, final int thanksAmount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThanksAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, thanksAmount);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateThanksAmount.release(_stmt);
    }
  }

  /**
   * This has no parameters to bind. The acquire()/release() pairing and the finally order are the same as in
   * the updates.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Every row is removed in one statement inside the transaction. An exception rolls the
      // delete back, so the table is never left half emptied by this call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * A null uuid deletes nothing, because LIKE against NULL is never true.
   */
  @Override
  public void deleteByUuid(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuid.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuid.release(_stmt);
    }
  }

  /**
   * Returns the first matching row, or null when none match. The SQL has no ORDER BY, so when
   * several rows match the pattern, which one comes first is not set by this query.
   */
  @Override
  public RoadDataEntity getByUuid(final String uuid) {
    final String _sql = "SELECT * FROM RoadData WHERE uuid like ?";
    // The 1 is the number of arguments. acquire takes a query object from a shared pool, and the
    // release in the finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Binding here happens before this check, the reverse of the write methods, but nothing has
    // touched the database yet on either order.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT. The false and null arguments ask for no cursor copy and pass
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name before any row is read, so SELECT * may return the
      // columns in any order. A missing column throws here even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDistanceTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
      final int _cursorIndexOfThanksAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "thanksAmount");
      final int _cursorIndexOfNotifyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyAmount");
      final int _cursorIndexOfConfirmAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmAmount");
      final int _cursorIndexOfCancelAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAmount");
      final int _cursorIndexOfAverageSpeedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedAmount");
      final int _cursorIndexOfAverageSpeedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedCounter");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfDrivingStyleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleAmount");
      final int _cursorIndexOfDrivingStyleCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleCounter");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
      final int _cursorIndexOfPoiActionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "poiActionsCount");
      final int _cursorIndexOfPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline");
      final RoadDataEntity _result;
      // Only the first row is used. An empty result gives a null return rather than an exception.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        // id is read as a nullable Integer, matching the bindNull at position 1 in the insert.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final SytaVik _tmpRoadRequest;
        // The embedded model is null only when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeStop) && _cursor.isNull(_cursorIndexOfStartPoint) && _cursor.isNull(_cursorIndexOfDestination) && _cursor.isNull(_cursorIndexOfDistanceTraveled) && _cursor.isNull(_cursorIndexOfThanksAmount) && _cursor.isNull(_cursorIndexOfNotifyAmount) && _cursor.isNull(_cursorIndexOfConfirmAmount) && _cursor.isNull(_cursorIndexOfCancelAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedCounter) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfDrivingStyleAmount) && _cursor.isNull(_cursorIndexOfDrivingStyleCounter) && _cursor.isNull(_cursorIndexOfLastTimestamp) && _cursor.isNull(_cursorIndexOfPoiActionsCount) && _cursor.isNull(_cursorIndexOfPolyline))) {
          // The && chain in the condition stops at the first non-null column. A row written from a
          // non-null SytaVik always has numbers in its numeric columns, so it always takes this
          // branch.
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimeStart;
          // The numeric fields are read with no isNull check, unlike the String fields around
          // them. This branch is reached only when at least one of the eighteen columns is
          // non-null.
          _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
          final long _tmpTimeStop;
          _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
          final String _tmpStartPoint;
          if (_cursor.isNull(_cursorIndexOfStartPoint)) {
            _tmpStartPoint = null;
          } else {
            _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
          }
          final String _tmpDestination;
          if (_cursor.isNull(_cursorIndexOfDestination)) {
            _tmpDestination = null;
          } else {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final int _tmpDistanceTraveled;
          _tmpDistanceTraveled = _cursor.getInt(_cursorIndexOfDistanceTraveled);
          final int _tmpThanksAmount;
          _tmpThanksAmount = _cursor.getInt(_cursorIndexOfThanksAmount);
          final int _tmpNotifyAmount;
          _tmpNotifyAmount = _cursor.getInt(_cursorIndexOfNotifyAmount);
          final int _tmpConfirmAmount;
          _tmpConfirmAmount = _cursor.getInt(_cursorIndexOfConfirmAmount);
          final int _tmpCancelAmount;
          _tmpCancelAmount = _cursor.getInt(_cursorIndexOfCancelAmount);
          final double _tmpAverageSpeedAmount;
          _tmpAverageSpeedAmount = _cursor.getDouble(_cursorIndexOfAverageSpeedAmount);
          final int _tmpAverageSpeedCounter;
          _tmpAverageSpeedCounter = _cursor.getInt(_cursorIndexOfAverageSpeedCounter);
          final double _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
          final int _tmpDrivingStyleAmount;
          _tmpDrivingStyleAmount = _cursor.getInt(_cursorIndexOfDrivingStyleAmount);
          final int _tmpDrivingStyleCounter;
          _tmpDrivingStyleCounter = _cursor.getInt(_cursorIndexOfDrivingStyleCounter);
          final long _tmpLastTimestamp;
          _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
          final int _tmpPoiActionsCount;
          _tmpPoiActionsCount = _cursor.getInt(_cursorIndexOfPoiActionsCount);
          // The arguments follow the INSERT column order, minus id and polyline. Adding a field to
          // SytaVik means updating this call in all four readers.
          _tmpRoadRequest = new SytaVik(_tmpUuid,_tmpTimeStart,_tmpTimeStop,_tmpStartPoint,_tmpDestination,_tmpDistanceTraveled,_tmpThanksAmount,_tmpNotifyAmount,_tmpConfirmAmount,_tmpCancelAmount,_tmpAverageSpeedAmount,_tmpAverageSpeedCounter,_tmpMaxSpeed,_tmpDrivingStyleAmount,_tmpDrivingStyleCounter,_tmpLastTimestamp,_tmpPoiActionsCount);
          // The SytaVik constructor takes no polyline, so polyline is set after construction. A
          // null column gives a null polyline.
          _tmpRoadRequest.setPolyline(_cursor.isNull(_cursorIndexOfPolyline) ? null : _cursor.getString(_cursorIndexOfPolyline));
        }  else  {
          _tmpRoadRequest = null;
        }
        // The entity is built even when its SytaVik is null, so the caller then gets a
        // RoadDataEntity holding only an id.
        _result = new RoadDataEntity(_tmpId,_tmpRoadRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. This happens on every exit,
      // including a throw from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row, highest id first. An empty table gives an empty list, never null.
   */
  @Override
  public List<RoadDataEntity> getAll() {
    // SQLite matches identifiers without regard to case, so ID here names the id column.
    final String _sql = "SELECT * FROM RoadData ORDER BY ID DESC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDistanceTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
      final int _cursorIndexOfThanksAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "thanksAmount");
      final int _cursorIndexOfNotifyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyAmount");
      final int _cursorIndexOfConfirmAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmAmount");
      final int _cursorIndexOfCancelAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAmount");
      final int _cursorIndexOfAverageSpeedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedAmount");
      final int _cursorIndexOfAverageSpeedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedCounter");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfDrivingStyleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleAmount");
      final int _cursorIndexOfDrivingStyleCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleCounter");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
      final int _cursorIndexOfPoiActionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "poiActionsCount");
      final int _cursorIndexOfPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline");
      // The list's capacity is set to the cursor's row count, so the list need not grow while rows
      // are added.
      final List<RoadDataEntity> _result = new ArrayList<RoadDataEntity>(_cursor.getCount());
      // The cursor starts before the first row. The loop therefore visits each row once and makes
      // no pass on an empty result.
      while(_cursor.moveToNext()) {
        final RoadDataEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final SytaVik _tmpRoadRequest;
        // The embedded model is null only when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeStop) && _cursor.isNull(_cursorIndexOfStartPoint) && _cursor.isNull(_cursorIndexOfDestination) && _cursor.isNull(_cursorIndexOfDistanceTraveled) && _cursor.isNull(_cursorIndexOfThanksAmount) && _cursor.isNull(_cursorIndexOfNotifyAmount) && _cursor.isNull(_cursorIndexOfConfirmAmount) && _cursor.isNull(_cursorIndexOfCancelAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedCounter) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfDrivingStyleAmount) && _cursor.isNull(_cursorIndexOfDrivingStyleCounter) && _cursor.isNull(_cursorIndexOfLastTimestamp) && _cursor.isNull(_cursorIndexOfPoiActionsCount) && _cursor.isNull(_cursorIndexOfPolyline))) {
          // The all-null rule is applied row by row, so one returned list can hold entities both
          // with and without a SytaVik.
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimeStart;
          _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
          final long _tmpTimeStop;
          _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
          final String _tmpStartPoint;
          if (_cursor.isNull(_cursorIndexOfStartPoint)) {
            _tmpStartPoint = null;
          } else {
            _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
          }
          final String _tmpDestination;
          if (_cursor.isNull(_cursorIndexOfDestination)) {
            _tmpDestination = null;
          } else {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final int _tmpDistanceTraveled;
          _tmpDistanceTraveled = _cursor.getInt(_cursorIndexOfDistanceTraveled);
          final int _tmpThanksAmount;
          _tmpThanksAmount = _cursor.getInt(_cursorIndexOfThanksAmount);
          final int _tmpNotifyAmount;
          _tmpNotifyAmount = _cursor.getInt(_cursorIndexOfNotifyAmount);
          final int _tmpConfirmAmount;
          _tmpConfirmAmount = _cursor.getInt(_cursorIndexOfConfirmAmount);
          final int _tmpCancelAmount;
          _tmpCancelAmount = _cursor.getInt(_cursorIndexOfCancelAmount);
          final double _tmpAverageSpeedAmount;
          _tmpAverageSpeedAmount = _cursor.getDouble(_cursorIndexOfAverageSpeedAmount);
          final int _tmpAverageSpeedCounter;
          _tmpAverageSpeedCounter = _cursor.getInt(_cursorIndexOfAverageSpeedCounter);
          final double _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
          final int _tmpDrivingStyleAmount;
          _tmpDrivingStyleAmount = _cursor.getInt(_cursorIndexOfDrivingStyleAmount);
          final int _tmpDrivingStyleCounter;
          _tmpDrivingStyleCounter = _cursor.getInt(_cursorIndexOfDrivingStyleCounter);
          final long _tmpLastTimestamp;
          _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
          final int _tmpPoiActionsCount;
          _tmpPoiActionsCount = _cursor.getInt(_cursorIndexOfPoiActionsCount);
          // Same argument order as in getByUuid. The four readers must change together when
          // SytaVik's fields change.
          _tmpRoadRequest = new SytaVik(_tmpUuid,_tmpTimeStart,_tmpTimeStop,_tmpStartPoint,_tmpDestination,_tmpDistanceTraveled,_tmpThanksAmount,_tmpNotifyAmount,_tmpConfirmAmount,_tmpCancelAmount,_tmpAverageSpeedAmount,_tmpAverageSpeedCounter,_tmpMaxSpeed,_tmpDrivingStyleAmount,_tmpDrivingStyleCounter,_tmpLastTimestamp,_tmpPoiActionsCount);
          _tmpRoadRequest.setPolyline(_cursor.isNull(_cursorIndexOfPolyline) ? null : _cursor.getString(_cursorIndexOfPolyline));
        }  else  {
          _tmpRoadRequest = null;
        }
        _item = new RoadDataEntity(_tmpId,_tmpRoadRequest);
        // Rows are added in cursor order, so the list keeps the descending id order of the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose timeStart is strictly less than dateEnd, highest id first. With dateEnd
   * 1000, a row with timeStart 999 is returned and one with 1000 is not. A row whose timeStart is
   * NULL never compares true and is left out.
   */
  @Override
  public List<RoadDataEntity> getBefore(final long dateEnd) {
    final String _sql = "SELECT * FROM RoadData WHERE timeStart < ? ORDER BY ID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // dateEnd is bound with bindLong, the same call the insert uses for timeStart, so both sides
    // of the comparison are integers.
    _statement.bindLong(_argIndex, dateEnd);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDistanceTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
      final int _cursorIndexOfThanksAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "thanksAmount");
      final int _cursorIndexOfNotifyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyAmount");
      final int _cursorIndexOfConfirmAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmAmount");
      final int _cursorIndexOfCancelAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAmount");
      final int _cursorIndexOfAverageSpeedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedAmount");
      final int _cursorIndexOfAverageSpeedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedCounter");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfDrivingStyleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleAmount");
      final int _cursorIndexOfDrivingStyleCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleCounter");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
      final int _cursorIndexOfPoiActionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "poiActionsCount");
      final int _cursorIndexOfPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline");
      // An empty match yields an empty list. The null return used by getByUuid never occurs here.
      final List<RoadDataEntity> _result = new ArrayList<RoadDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoadDataEntity _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final SytaVik _tmpRoadRequest;
        // The embedded model is null only when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeStop) && _cursor.isNull(_cursorIndexOfStartPoint) && _cursor.isNull(_cursorIndexOfDestination) && _cursor.isNull(_cursorIndexOfDistanceTraveled) && _cursor.isNull(_cursorIndexOfThanksAmount) && _cursor.isNull(_cursorIndexOfNotifyAmount) && _cursor.isNull(_cursorIndexOfConfirmAmount) && _cursor.isNull(_cursorIndexOfCancelAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedCounter) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfDrivingStyleAmount) && _cursor.isNull(_cursorIndexOfDrivingStyleCounter) && _cursor.isNull(_cursorIndexOfLastTimestamp) && _cursor.isNull(_cursorIndexOfPoiActionsCount) && _cursor.isNull(_cursorIndexOfPolyline))) {
          // Same null rule and field mapping as in getAll, applied to each row that passed the
          // timeStart filter.
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimeStart;
          _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
          final long _tmpTimeStop;
          _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
          final String _tmpStartPoint;
          if (_cursor.isNull(_cursorIndexOfStartPoint)) {
            _tmpStartPoint = null;
          } else {
            _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
          }
          final String _tmpDestination;
          if (_cursor.isNull(_cursorIndexOfDestination)) {
            _tmpDestination = null;
          } else {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final int _tmpDistanceTraveled;
          _tmpDistanceTraveled = _cursor.getInt(_cursorIndexOfDistanceTraveled);
          final int _tmpThanksAmount;
          _tmpThanksAmount = _cursor.getInt(_cursorIndexOfThanksAmount);
          final int _tmpNotifyAmount;
          _tmpNotifyAmount = _cursor.getInt(_cursorIndexOfNotifyAmount);
          final int _tmpConfirmAmount;
          _tmpConfirmAmount = _cursor.getInt(_cursorIndexOfConfirmAmount);
          final int _tmpCancelAmount;
          _tmpCancelAmount = _cursor.getInt(_cursorIndexOfCancelAmount);
          final double _tmpAverageSpeedAmount;
          _tmpAverageSpeedAmount = _cursor.getDouble(_cursorIndexOfAverageSpeedAmount);
          final int _tmpAverageSpeedCounter;
          _tmpAverageSpeedCounter = _cursor.getInt(_cursorIndexOfAverageSpeedCounter);
          final double _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
          final int _tmpDrivingStyleAmount;
          _tmpDrivingStyleAmount = _cursor.getInt(_cursorIndexOfDrivingStyleAmount);
          final int _tmpDrivingStyleCounter;
          _tmpDrivingStyleCounter = _cursor.getInt(_cursorIndexOfDrivingStyleCounter);
          final long _tmpLastTimestamp;
          _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
          final int _tmpPoiActionsCount;
          _tmpPoiActionsCount = _cursor.getInt(_cursorIndexOfPoiActionsCount);
          _tmpRoadRequest = new SytaVik(_tmpUuid,_tmpTimeStart,_tmpTimeStop,_tmpStartPoint,_tmpDestination,_tmpDistanceTraveled,_tmpThanksAmount,_tmpNotifyAmount,_tmpConfirmAmount,_tmpCancelAmount,_tmpAverageSpeedAmount,_tmpAverageSpeedCounter,_tmpMaxSpeed,_tmpDrivingStyleAmount,_tmpDrivingStyleCounter,_tmpLastTimestamp,_tmpPoiActionsCount);
          _tmpRoadRequest.setPolyline(_cursor.isNull(_cursorIndexOfPolyline) ? null : _cursor.getString(_cursorIndexOfPolyline));
        }  else  {
          _tmpRoadRequest = null;
        }
        _item = new RoadDataEntity(_tmpId,_tmpRoadRequest);
        // Rows are added in cursor order, so the result stays in descending id order, not
        // timeStart order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the highest id, or null on an empty table. LIMIT 1 means the cursor holds
   * at most one row.
   */
  @Override
  public RoadDataEntity getLatest() {
    final String _sql = "SELECT * FROM RoadData ORDER BY ID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStart");
      final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStop");
      final int _cursorIndexOfStartPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "startPoint");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDistanceTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTraveled");
      final int _cursorIndexOfThanksAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "thanksAmount");
      final int _cursorIndexOfNotifyAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyAmount");
      final int _cursorIndexOfConfirmAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmAmount");
      final int _cursorIndexOfCancelAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelAmount");
      final int _cursorIndexOfAverageSpeedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedAmount");
      final int _cursorIndexOfAverageSpeedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeedCounter");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfDrivingStyleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleAmount");
      final int _cursorIndexOfDrivingStyleCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "drivingStyleCounter");
      final int _cursorIndexOfLastTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimestamp");
      final int _cursorIndexOfPoiActionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "poiActionsCount");
      final int _cursorIndexOfPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline");
      final RoadDataEntity _result;
      // moveToFirst is false only when the table has no rows, which is when this method returns
      // null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final SytaVik _tmpRoadRequest;
        // The embedded model is null only when all of its columns are null
        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTimeStart) && _cursor.isNull(_cursorIndexOfTimeStop) && _cursor.isNull(_cursorIndexOfStartPoint) && _cursor.isNull(_cursorIndexOfDestination) && _cursor.isNull(_cursorIndexOfDistanceTraveled) && _cursor.isNull(_cursorIndexOfThanksAmount) && _cursor.isNull(_cursorIndexOfNotifyAmount) && _cursor.isNull(_cursorIndexOfConfirmAmount) && _cursor.isNull(_cursorIndexOfCancelAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedAmount) && _cursor.isNull(_cursorIndexOfAverageSpeedCounter) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfDrivingStyleAmount) && _cursor.isNull(_cursorIndexOfDrivingStyleCounter) && _cursor.isNull(_cursorIndexOfLastTimestamp) && _cursor.isNull(_cursorIndexOfPoiActionsCount) && _cursor.isNull(_cursorIndexOfPolyline))) {
          // Same null rule and mapping as in the other readers. Changes to the column list must be
          // repeated here.
          final String _tmpUuid;
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpUuid = null;
          } else {
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          }
          final long _tmpTimeStart;
          _tmpTimeStart = _cursor.getLong(_cursorIndexOfTimeStart);
          final long _tmpTimeStop;
          _tmpTimeStop = _cursor.getLong(_cursorIndexOfTimeStop);
          final String _tmpStartPoint;
          if (_cursor.isNull(_cursorIndexOfStartPoint)) {
            _tmpStartPoint = null;
          } else {
            _tmpStartPoint = _cursor.getString(_cursorIndexOfStartPoint);
          }
          final String _tmpDestination;
          if (_cursor.isNull(_cursorIndexOfDestination)) {
            _tmpDestination = null;
          } else {
            _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
          }
          final int _tmpDistanceTraveled;
          _tmpDistanceTraveled = _cursor.getInt(_cursorIndexOfDistanceTraveled);
          final int _tmpThanksAmount;
          _tmpThanksAmount = _cursor.getInt(_cursorIndexOfThanksAmount);
          final int _tmpNotifyAmount;
          _tmpNotifyAmount = _cursor.getInt(_cursorIndexOfNotifyAmount);
          final int _tmpConfirmAmount;
          _tmpConfirmAmount = _cursor.getInt(_cursorIndexOfConfirmAmount);
          final int _tmpCancelAmount;
          _tmpCancelAmount = _cursor.getInt(_cursorIndexOfCancelAmount);
          final double _tmpAverageSpeedAmount;
          _tmpAverageSpeedAmount = _cursor.getDouble(_cursorIndexOfAverageSpeedAmount);
          final int _tmpAverageSpeedCounter;
          _tmpAverageSpeedCounter = _cursor.getInt(_cursorIndexOfAverageSpeedCounter);
          final double _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
          final int _tmpDrivingStyleAmount;
          _tmpDrivingStyleAmount = _cursor.getInt(_cursorIndexOfDrivingStyleAmount);
          final int _tmpDrivingStyleCounter;
          _tmpDrivingStyleCounter = _cursor.getInt(_cursorIndexOfDrivingStyleCounter);
          final long _tmpLastTimestamp;
          _tmpLastTimestamp = _cursor.getLong(_cursorIndexOfLastTimestamp);
          final int _tmpPoiActionsCount;
          _tmpPoiActionsCount = _cursor.getInt(_cursorIndexOfPoiActionsCount);
          _tmpRoadRequest = new SytaVik(_tmpUuid,_tmpTimeStart,_tmpTimeStop,_tmpStartPoint,_tmpDestination,_tmpDistanceTraveled,_tmpThanksAmount,_tmpNotifyAmount,_tmpConfirmAmount,_tmpCancelAmount,_tmpAverageSpeedAmount,_tmpAverageSpeedCounter,_tmpMaxSpeed,_tmpDrivingStyleAmount,_tmpDrivingStyleCounter,_tmpLastTimestamp,_tmpPoiActionsCount);
          _tmpRoadRequest.setPolyline(_cursor.isNull(_cursorIndexOfPolyline) ? null : _cursor.getString(_cursorIndexOfPolyline));
        }  else  {
          _tmpRoadRequest = null;
        }
        // The result is the entity with the highest id, even if its SytaVik turned out null.
        _result = new RoadDataEntity(_tmpId,_tmpRoadRequest);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts every row in the table, whatever its columns hold.
   */
  @Override
  public int size() {
    final String _sql = "SELECT COUNT(*) FROM RoadData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, with 0 for an empty table, so the else branch only guards
      // against an empty cursor.
      if(_cursor.moveToFirst()) {
        // The count is read by position from column 0, since the query returns a single unnamed
        // aggregate column.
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
   * Returns an empty list, so no converter classes are reported for this DAO. Every column here is
   * bound and read directly as a String, long, int or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
