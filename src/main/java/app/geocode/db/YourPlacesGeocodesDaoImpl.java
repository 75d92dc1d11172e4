/*
 * Persists and loads saved place records in the YourPlacesGeocodes table through Room, mapping
 * each PlaceGeocodeEntity to sixteen columns and back. The constructor prepares an insert adapter,
 * a delete adapter, an update adapter and a shared delete-by-coordinates statement on one
 * database, and the public methods bind entity or argument values into them and execute. A single
 * GeocodeConverters instance encodes coordinates, waypoint lists and both type fields on writes
 * and decodes them on reads. Each write method wraps its work in a transaction, and both query
 * methods close their cursor and release their pooled query in a finally block.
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
 * Implements YourPlacesGeocodeDao on a single RoomDatabase; its compiled statements belong to that
 * database and cannot serve another.
 */
public final class YourPlacesGeocodesDaoImpl implements YourPlacesGeocodeDao {
  /**
   * Shared by every adapter and query so the same value is always encoded the same way on write
   * and decoded the same way on read.
   */
  private final GeocodeConverters converters = new GeocodeConverters();

  /**
   * Source of the transactions each write opens and the owner of every statement below.
   */
  private final RoomDatabase database;

  /**
   * Executes INSERT OR REPLACE per entity; called from replace.
   */
  private final EntityInsertionAdapter<PlaceGeocodeEntity> insertAdapter;

  /**
   * Removes rows by recordTimestamp alone.
   */
  private final EntityDeletionOrUpdateAdapter<PlaceGeocodeEntity> deleteAdapter;

  /**
   * Overwrites all columns of the row with the entity's recordTimestamp; called from insert.
   */
  private final EntityDeletionOrUpdateAdapter<PlaceGeocodeEntity> updateAdapter;

  /**
   * Single compiled statement borrowed and returned by each deleteByCoords call.
   */
  private final SharedSQLiteStatement deleteByCoordinatesStatement;

  /**
   * Creates all statement wrappers once on the given database, so each later call only binds and
   * runs.
   */
  public YourPlacesGeocodesDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PlaceGeocodeEntity>(database) {
      @Override
      public String createQuery() {
        // The column list sets the bind positions, from name at 1 through subtitle at 16. On a
        // clash with a unique or primary key, OR REPLACE drops the old row and writes this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `YourPlacesGeocodes` (`name`,`coordinates`,`recordTimestamp`,`cityName`,`community`,`district`,`placeName`,`region`,`placeType`,`poiName`,`quarter`,`waypoints`,`geocodePoiType`,`advertIdentifier`,`title`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceGeocodeEntity value) {
        // A null string becomes SQL NULL, not an empty string, so getAll reads null back.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        String _tmp;
        // Stored as converter text; if the converter returns null the column is NULL, and the
        // lookups by coordinates can then never find this row.
        _tmp = converters.coordinatesToString(value.getCoordinates());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Primitive long, so this column is always filled.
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
        // The place type goes in as the converter's integer and comes back through intToPlaceType
        // in getAll.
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
        // The waypoint list is kept as JSON text, and lookups compare that text exactly, so a list
        // must serialize to the same string again to be matched.
        _tmp_1 = converters.wayPointsToJson(value.getWaypoints());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        // Integer code for the POI type, reversed by intToPoiType on read.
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
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlaceGeocodeEntity>(database) {
      @Override
      public String createQuery() {
        // Deletion keys only on recordTimestamp, so every row sharing the entity's timestamp goes,
        // regardless of its other columns.
        return "DELETE FROM `YourPlacesGeocodes` WHERE `recordTimestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceGeocodeEntity value) {
        // Binds just the key; the other fields of the entity are not used.
        stmt.bindLong(1, value.getRecordTimestamp());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlaceGeocodeEntity>(database) {
      @Override
      public String createQuery() {
        // Updates all sixteen columns of the row found by recordTimestamp. With OR ABORT a
        // constraint violation stops this statement and throws, so the surrounding transaction in
        // insert is rolled back.
        return "UPDATE OR ABORT `YourPlacesGeocodes` SET `name` = ?,`coordinates` = ?,`recordTimestamp` = ?,`cityName` = ?,`community` = ?,`district` = ?,`placeName` = ?,`region` = ?,`placeType` = ?,`poiName` = ?,`quarter` = ?,`waypoints` = ?,`geocodePoiType` = ?,`advertIdentifier` = ?,`title` = ?,`subtitle` = ? WHERE `recordTimestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceGeocodeEntity value) {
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
        // Bound again at 17 as the WHERE key from the same getter; for timestamp 7 the statement
        // becomes SET recordTimestamp = 7 WHERE recordTimestamp = 7, so the key is rewritten to
        // itself.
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
        // WHERE key for the seventeenth placeholder; it must follow the sixteen SET values.
        stmt.bindLong(17, value.getRecordTimestamp());
      }
    };
    this.deleteByCoordinatesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A one-value IN list is an equality test; a row is deleted only when both its coordinates
        // text and its waypoints JSON match the bound values exactly.
        final String _query = "DELETE FROM YourPlacesGeocodes WHERE coordinates IN (?) AND waypoints == ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
    // Room guard that throws if this blocking call runs from the wrong context of a
    // coroutine-based transaction.
    this.database.assertNotSuspendingTransaction();
    // Borrowed from the shared statement and returned in finally, so the next call can reuse it
    // even after a failure.
    final SupportSQLiteStatement _stmt = this.deleteByCoordinatesStatement.acquire();
    String _tmp;
    // Encoded with the same converters used on write, so equal inputs bind the stored text. A null
    // result binds NULL, and because comparisons with NULL are never true, no row is deleted.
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
    // Only execution is inside the transaction; binding is done before it begins.
    this.database.beginTransaction();
    try {
      // The number of removed rows is not kept, so a caller cannot learn whether any row matched.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful was reached, then the statement is released.
      this.database.endTransaction();
      this.deleteByCoordinatesStatement.release(_stmt);
    }
  }

  @Override
  public int countByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
    // Matches rows by the same rule as deleteByCoords, since == is equality in SQLite, so the
    // result is the number of rows that call would remove at that moment.
    final String _sql = "SELECT COUNT(*) FROM YourPlacesGeocodes WHERE coordinates == ? AND waypoints == ?";
    // Pooled query with room for two arguments, released back to the pool in finally.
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
    // No in-memory copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so the fallback to 0 only covers an empty cursor.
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
  public void insert(final List<? extends PlaceGeocodeEntity> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Executes UPDATE OR ABORT per entity, each located by its recordTimestamp.
      this.updateAdapter.handleMultiple(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void replace(final List<? extends PlaceGeocodeEntity> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Executes INSERT OR REPLACE per entity inside this transaction.
      this.insertAdapter.insert(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PlaceGeocodeEntity> geocodeList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Deletes each entity by recordTimestamp; with an empty list nothing runs and an empty
      // transaction commits.
      this.deleteAdapter.handleMultiple(geocodeList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public PlaceGeocodeEntity[] getAll() {
    // Sorted newest first; ties on recordTimestamp have no set order.
    final String _sql = "SELECT * FROM YourPlacesGeocodes ORDER BY recordTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before reading rows; an absent column throws
      // here rather than yielding bad entities.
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
      // Sized from the cursor's row count so each row fills exactly one slot; no rows gives an
      // empty array.
      final PlaceGeocodeEntity[] _result = new PlaceGeocodeEntity[_cursor.getCount()];
      int _index = 0;
      // Starts before the first row, so every row is visited once.
      while (_cursor.moveToNext()) {
        final PlaceGeocodeEntity _item;
        _item = new PlaceGeocodeEntity();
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
        // A NULL column is passed to the converter as null, and stringToCoordinates decides what
        // that becomes.
        _item.setCoordinates(converters.stringToCoordinates(_tmpCoordinates));
        final long _tmpRecordTimestamp;
        // No NULL check, because the entity field is a primitive long.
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
        // Integer read directly and converted back to a place type.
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
        // Parses the stored JSON, or null, back into a waypoint list.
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
        // Next free slot; it finishes equal to the array length.
        _index ++;
      }
      return _result;
    } finally {
      // Always closes the cursor and frees the pooled query, even if mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no dependent classes are reported for this DAO.
   */
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
