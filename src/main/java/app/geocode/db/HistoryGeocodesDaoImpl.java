/*
 * Stores and reads geocoded place records in the HistoryGeocodes table through Room, turning each
 * entity's fields into sixteen table columns and back again. The constructor builds three entity
 * adapters and one shared delete statement against the given database, and the public methods
 * borrow these, bind values and run them. Coordinates, waypoint lists and the two type fields pass
 * through one GeocodeConverters instance on both write and read, so they round-trip only as
 * faithfully as those converters do. Every write runs inside its own transaction, and every read
 * releases its cursor and pooled query in a finally block.
 */
package app.geocode.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.navi.WayPoint;

/**
 * Implements HistoryGeocodeDao over a single RoomDatabase; all compiled statements held here
 * belong to that database, so an instance serves only the database it was built with.
 */
public final class HistoryGeocodesDaoImpl implements HistoryGeocodeDao {
  /**
   * One converter instance shared by all adapters and queries, so writes and reads encode
   * coordinates, waypoints and type values the same way.
   */
  private final GeocodeConverters converters = new GeocodeConverters();

  /**
   * Owns the statements below and supplies the transactions that every write method opens and
   * closes.
   */
  private final RoomDatabase database;

  /**
   * Runs INSERT OR REPLACE once per entity; the replace method uses it.
   */
  private final EntityInsertionAdapter<HistoryGeocode> insertAdapter;

  /**
   * Deletes rows by recordTimestamp, reading no other field of the entity.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryGeocode> deleteAdapter;

  /**
   * Rewrites every column of the row whose recordTimestamp equals the entity's; the insert method
   * uses it.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryGeocode> updateAdapter;

  /**
   * Compiled statement borrowed by deleteByCoords on each call; it must be released after use so
   * the next call can acquire it again.
   */
  private final SharedSQLiteStatement deleteByCoordinatesStatement;

  /**
   * Builds the adapters and the shared statement once, all tied to the same database, so later
   * calls only bind values and execute.
   */
  public HistoryGeocodesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<HistoryGeocode>(database) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions: name is 1, coordinates 2, recordTimestamp 3,
        // and so on up to subtitle at 16. OR REPLACE means a row that clashes on a unique or
        // primary key is removed and the new one written in its place rather than failing.
        return "INSERT OR REPLACE INTO `HistoryGeocodes` (`name`,`coordinates`,`recordTimestamp`,`cityName`,`community`,`district`,`placeName`,`region`,`placeType`,`poiName`,`quarter`,`waypoints`,`geocodePoiType`,`advertIdentifier`,`title`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGeocode value) {
        // Nullable string fields bind SQL NULL instead of an empty string, so getAll hands null
        // back for them.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        String _tmp;
        // Coordinates are stored as the converter's text; a null result binds NULL, which the
        // equality lookups in countByCoords and deleteByCoords can never match.
        _tmp = converters.coordinatesToString(value.getCoordinates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The timestamp is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(3, value.getRecordTimestamp());
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        if (value.getCommunity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getPlaceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegion());
        }
        // Place type is stored as the integer the converter returns and is read back in getAll
        // through intToPlaceType.
        stmt.bindLong(9, converters.placeTypeToInt(value.getPlaceType()));
        if (value.getPoiName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPoiName());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQuarter());
        }
        String _tmp_1;
        // Waypoints are stored as JSON text; countByCoords and deleteByCoords compare this exact
        // text, so a list is found again only if it serializes to the same string it had when
        // written.
        _tmp_1 = converters.wayPointsToJson(value.getWaypoints());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Stored as an integer code and mapped back with intToPoiType on read.
        stmt.bindLong(13, converters.poiTypeToInt(value.getGeocodePoiType()));
        stmt.bindLong(14, value.getAdvertIdentifier());
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubtitle());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryGeocode>(database) {
      @Override
      public String createQuery() {
        // Rows are matched only by recordTimestamp, so deleting an entity removes every row
        // sharing its timestamp, whatever the other columns hold.
        return "DELETE FROM `HistoryGeocodes` WHERE `recordTimestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGeocode value) {
        // Only the key is bound; the rest of the entity plays no part in the delete.
        stmt.bindLong(1, value.getRecordTimestamp());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryGeocode>(database) {
      @Override
      public String createQuery() {
        // Sets all sixteen columns and finds the row by recordTimestamp. OR ABORT makes a
        // constraint violation abort this statement and throw, which then rolls back the caller's
        // transaction because setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `HistoryGeocodes` SET `name` = ?,`coordinates` = ?,`recordTimestamp` = ?,`cityName` = ?,`community` = ?,`district` = ?,`placeName` = ?,`region` = ?,`placeType` = ?,`poiName` = ?,`quarter` = ?,`waypoints` = ?,`geocodePoiType` = ?,`advertIdentifier` = ?,`title` = ?,`subtitle` = ? WHERE `recordTimestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGeocode value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        String _tmp;
        _tmp = converters.coordinatesToString(value.getCoordinates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // recordTimestamp is bound twice, here as the new value and at position 17 as the WHERE
        // key; both come from the same getter, so an entity with timestamp 42 gives SET
        // recordTimestamp = 42 WHERE recordTimestamp = 42 and the key never changes.
        stmt.bindLong(3, value.getRecordTimestamp());
        if (value.getCityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCityName());
        }
        if (value.getCommunity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommunity());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getPlaceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegion());
        }
        stmt.bindLong(9, converters.placeTypeToInt(value.getPlaceType()));
        if (value.getPoiName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPoiName());
        }
        if (value.getQuarter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQuarter());
        }
        String _tmp_1;
        _tmp_1 = converters.wayPointsToJson(value.getWaypoints());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, converters.poiTypeToInt(value.getGeocodePoiType()));
        stmt.bindLong(14, value.getAdvertIdentifier());
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubtitle());
        }
        // WHERE key; it must stay after the sixteen SET values to match the seventeenth
        // placeholder.
        stmt.bindLong(17, value.getRecordTimestamp());
      }
    };
    this.deleteByCoordinatesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // IN with a single placeholder acts as plain equality; both conditions must hold, so a row
        // is removed only when its coordinates text and waypoints JSON both match exactly.
        final String _query = "DELETE FROM HistoryGeocodes WHERE coordinates IN (?) AND waypoints == ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
    // Room check that throws when this blocking call is made from the wrong context of a
    // coroutine-based transaction.
    this.database.assertNotSuspendingTransaction();
    // Borrowed shared statement; the finally block hands it back even when execution throws.
    final SupportSQLiteStatement _stmt = this.deleteByCoordinatesStatement.acquire();
    String _tmp;
    // Uses the same converters as the write path, so equal inputs bind the text that was stored. A
    // null result binds NULL, and since SQL comparisons with NULL are never true, nothing is then
    // deleted.
    _tmp = this.converters.coordinatesToString(coordinates);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = this.converters.wayPointsToJson(waypoints);
    if (_tmp_1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, _tmp_1);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    this.database.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot tell whether
      // anything matched.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; after an exception the delete is rolled
      // back.
      this.database.endTransaction();
      this.deleteByCoordinatesStatement.release(_stmt);
    }
  }

  @Override
  public int countByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
    // Same predicate as deleteByCoords, since == is equality in SQLite and IN with one value is
    // too, so the count equals the rows that delete would remove at that moment.
    final String _sql = "SELECT COUNT(*) FROM HistoryGeocodes WHERE coordinates == ? AND waypoints == ?";
    // Pooled query sized for two arguments; it is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    String _tmp;
    _tmp = this.converters.coordinatesToString(coordinates);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = this.converters.wayPointsToJson(waypoints);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches, so the else branch is only a guard for
      // an empty cursor.
      if (_cursor.moveToFirst()) {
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

  @Override
  public void insert(final List<? extends HistoryGeocode> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the UPDATE OR ABORT statement once per entity, each matched by its recordTimestamp.
      this.updateAdapter.handleMultiple(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void replace(final List<? extends HistoryGeocode> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs INSERT OR REPLACE once per entity, all inside this transaction.
      this.insertAdapter.insert(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends HistoryGeocode> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Deletes by each entity's recordTimestamp; an empty list runs no statement and commits an
      // empty transaction.
      this.deleteAdapter.handleMultiple(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public HistoryGeocode[] getAll() {
    // Newest first by recordTimestamp; rows with equal timestamps come back in no guaranteed
    // order.
    final String _sql = "SELECT * FROM HistoryGeocodes ORDER BY recordTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws here
      // instead of producing wrong entities.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfRecordTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTimestamp");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "community");
      final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "placeType");
      final int _cursorIndexOfPoiName = CursorUtil.getColumnIndexOrThrow(_cursor, "poiName");
      final int _cursorIndexOfQuarter = CursorUtil.getColumnIndexOrThrow(_cursor, "quarter");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfGeocodePoiType = CursorUtil.getColumnIndexOrThrow(_cursor, "geocodePoiType");
      final int _cursorIndexOfAdvertIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "advertIdentifier");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      // The array is sized from the row count, so each row fills exactly one slot; an empty table
      // gives a zero-length array.
      final HistoryGeocode[] _result = new HistoryGeocode[_cursor.getCount()];
      int _index = 0;
      // The cursor starts before the first row, so moveToNext visits every row once.
      while (_cursor.moveToNext()) {
        final HistoryGeocode _item;
        _item = new HistoryGeocode();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCoordinates;
        if (_cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpCoordinates = null;
        } else {
          _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        }
        // A NULL column reaches the converter as null; what that turns into is decided by
        // stringToCoordinates.
        _item.setCoordinates(converters.stringToCoordinates(_tmpCoordinates));
        final long _tmpRecordTimestamp;
        // Read without a NULL check because the entity holds a primitive long.
        _tmpRecordTimestamp = _cursor.getLong(_cursorIndexOfRecordTimestamp);
        _item.setRecordTimestamp(_tmpRecordTimestamp);
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpCommunity;
        if (_cursor.isNull(_cursorIndexOfCommunity)) {
          _tmpCommunity = null;
        } else {
          _tmpCommunity = _cursor.getString(_cursorIndexOfCommunity);
        }
        _item.setCommunity(_tmpCommunity);
        final String _tmpDistrict;
        if (_cursor.isNull(_cursorIndexOfDistrict)) {
          _tmpDistrict = null;
        } else {
          _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        }
        _item.setDistrict(_tmpDistrict);
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        _item.setPlaceName(_tmpPlaceName);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final int _tmp;
        // Integer code read straight from the column and turned back into a place type by the
        // converter.
        _tmp = _cursor.getInt(_cursorIndexOfPlaceType);
        _item.setPlaceType(converters.intToPlaceType(_tmp));
        final String _tmpPoiName;
        if (_cursor.isNull(_cursorIndexOfPoiName)) {
          _tmpPoiName = null;
        } else {
          _tmpPoiName = _cursor.getString(_cursorIndexOfPoiName);
        }
        _item.setPoiName(_tmpPoiName);
        final String _tmpQuarter;
        if (_cursor.isNull(_cursorIndexOfQuarter)) {
          _tmpQuarter = null;
        } else {
          _tmpQuarter = _cursor.getString(_cursorIndexOfQuarter);
        }
        _item.setQuarter(_tmpQuarter);
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        final List<WayPoint> _tmpWaypoints_1;
        // The JSON text, or null, is parsed back into a waypoint list by the converter.
        _tmpWaypoints_1 = converters.jsonToWayPoints(_tmpWaypoints);
        _item.setWaypoints(_tmpWaypoints_1);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfGeocodePoiType);
        _item.setGeocodePoiType(converters.intToPoiType(_tmp_1));
        final long _tmpAdvertIdentifier;
        _tmpAdvertIdentifier = _cursor.getLong(_cursorIndexOfAdvertIdentifier);
        _item.setAdvertIdentifier(_tmpAdvertIdentifier);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        _item.setSubtitle(_tmpSubtitle);
        _result[_index] = _item;
        // Points at the next free slot and ends equal to the array length.
        _index ++;
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether or not mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO reports no other classes it depends on.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
