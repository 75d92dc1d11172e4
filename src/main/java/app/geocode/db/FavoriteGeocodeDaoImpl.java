/*
 * Stores and reads FavoriteGeocode records in the FavoriteGeocodes table through Room, turning
 * coordinates, waypoint lists and the place and POI type values into column text or integers with
 * one shared GeocodeConverters instance. Writes go through prepared statements whose placeholders
 * are bound in the exact column order of their SQL, and each batch write runs inside a database
 * transaction. Rows are keyed by recordTimestamp for per-entity delete and update, while the
 * coordinates and waypoints pair is used to count and bulk-delete matching favorites. Reads walk a
 * cursor and rebuild each entity column by column, mapping SQL NULL back to null fields.
 */
package app.geocode.db;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.navi.WayPoint;

/**
 * Implements FavoriteGeocodeDao over one RoomDatabase, with adapters and the shared statement
 * built once in the constructor and reused by every call.
 */
public final class FavoriteGeocodeDaoImpl implements FavoriteGeocodeDao {
   private final RoomDatabase database;
   private final EntityInsertionAdapter<FavoriteGeocode> insertionAdapter;
   private final EntityDeletionOrUpdateAdapter<FavoriteGeocode> deletionAdapter;
   private final EntityDeletionOrUpdateAdapter<FavoriteGeocode> updateAdapter;
   private final SharedSQLiteStatement deleteByCoordsStatement;
   /**
    * Every write and read goes through this converter, so equality lookups on coordinates or
    * waypoints only match when the converter produces the same text for equal values as it did
    * when the row was stored.
    */
   private final GeocodeConverters converters = new GeocodeConverters();

   public FavoriteGeocodeDaoImpl(RoomDatabase database) {
      this.database = database;
      // Binds the entity into positions 1 to 16, which must line up one for one with the column
      // list in createQuery; adding or reordering a column means changing both.
      this.insertionAdapter = new EntityInsertionAdapter<FavoriteGeocode>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FavoriteGeocode value) {
            if(value.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getName());
            }

            // The converted text, not the Coordinates object, is stored; a null result binds SQL
            // NULL instead of calling bindString with null.
            String coordinates = FavoriteGeocodeDaoImpl.this.converters.coordinatesToString(value.getCoordinates());
            if(coordinates == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, coordinates);
            }

            // recordTimestamp is a primitive and is bound without a null check; it is also the
            // value the delete and update adapters match rows on.
            statement.bindLong(3, value.getRecordTimestamp());
            if(value.getCityName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getCityName());
            }

            if(value.getCommunity() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getCommunity());
            }

            if(value.getDistrict() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDistrict());
            }

            if(value.getPlaceName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getPlaceName());
            }

            if(value.getRegion() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getRegion());
            }

            // Place type is stored as an integer, and getAll turns it back with intToPlaceType, so
            // the two converter methods must stay inverse to each other.
            statement.bindLong(9, FavoriteGeocodeDaoImpl.this.converters.placeTypeToInt(value.getPlaceType()));
            if(value.getPoiName() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getPoiName());
            }

            if(value.getQuarter() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getQuarter());
            }

            // The waypoint list is stored as one JSON string, which is also the exact text
            // deleteByCoords and countByCoords compare against.
            String waypoints = FavoriteGeocodeDaoImpl.this.converters.wayPointsToJson(value.getWaypoints());
            if(waypoints == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, waypoints);
            }

            // POI type and advert identifier are bound as longs with no null branch, so they
            // always write a number.
            statement.bindLong(13, FavoriteGeocodeDaoImpl.this.converters.poiTypeToInt(value.getGeocodePoiType()));
            statement.bindLong(14, value.getAdvertIdentifier());
            if(value.getTitle() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getTitle());
            }

            if(value.getSubtitle() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, value.getSubtitle());
            }

         }

         @Override
         public String createQuery() {
            // With OR REPLACE, a row that clashes with an existing key replaces that row rather
            // than failing the insert.
            return "INSERT OR REPLACE INTO `FavoriteGeocodes` (`name`,`coordinates`,`recordTimestamp`,`cityName`,`community`,`district`,`placeName`,`region`,`placeType`,`poiName`,`quarter`,`waypoints`,`geocodePoiType`,`advertIdentifier`,`title`,`subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Deletes by recordTimestamp alone, so every row holding that timestamp is removed, whatever
      // its other columns hold.
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteGeocode>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FavoriteGeocode value) {
            statement.bindLong(1, value.getRecordTimestamp());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `FavoriteGeocodes` WHERE `recordTimestamp` = ?";
         }
      };
      // Binds the same sixteen SET values as the insertion adapter, then the timestamp again as
      // the seventeenth parameter for the WHERE clause.
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteGeocode>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, FavoriteGeocode value) {
            if(value.getName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getName());
            }

            String coordinates = FavoriteGeocodeDaoImpl.this.converters.coordinatesToString(value.getCoordinates());
            if(coordinates == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, coordinates);
            }

            statement.bindLong(3, value.getRecordTimestamp());
            if(value.getCityName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getCityName());
            }

            if(value.getCommunity() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getCommunity());
            }

            if(value.getDistrict() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDistrict());
            }

            if(value.getPlaceName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getPlaceName());
            }

            if(value.getRegion() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getRegion());
            }

            statement.bindLong(9, FavoriteGeocodeDaoImpl.this.converters.placeTypeToInt(value.getPlaceType()));
            if(value.getPoiName() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getPoiName());
            }

            if(value.getQuarter() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, value.getQuarter());
            }

            String waypoints = FavoriteGeocodeDaoImpl.this.converters.wayPointsToJson(value.getWaypoints());
            if(waypoints == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, waypoints);
            }

            statement.bindLong(13, FavoriteGeocodeDaoImpl.this.converters.poiTypeToInt(value.getGeocodePoiType()));
            statement.bindLong(14, value.getAdvertIdentifier());
            if(value.getTitle() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, value.getTitle());
            }

            if(value.getSubtitle() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, value.getSubtitle());
            }

            // Position 17 feeds the WHERE clause; for an entity with timestamp 1500 the row with
            // recordTimestamp 1500 gets all sixteen columns rewritten, including recordTimestamp
            // set back to 1500.
            statement.bindLong(17, value.getRecordTimestamp());
         }

         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation cancel this statement with an error instead of
            // silently skipping or replacing rows.
            return "UPDATE OR ABORT `FavoriteGeocodes` SET `name` = ?,`coordinates` = ?,`recordTimestamp` = ?,`cityName` = ?,`community` = ?,`district` = ?,`placeName` = ?,`region` = ?,`placeType` = ?,`poiName` = ?,`quarter` = ?,`waypoints` = ?,`geocodePoiType` = ?,`advertIdentifier` = ?,`title` = ?,`subtitle` = ? WHERE `recordTimestamp` = ?";
         }
      };
      // Compiled once and handed out through acquire and release, so concurrent callers never
      // share a statement that is still bound.
      this.deleteByCoordsStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // With a single placeholder, IN (?) matches the same rows as an equality test on the
            // bound coordinates text.
            return "DELETE FROM FavoriteGeocodes WHERE coordinates IN (?) AND waypoints == ?";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public void deleteByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
      // Room raises an error if this blocking call is made from inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteByCoordsStatement.acquire();
      String coordinatesValue = this.converters.coordinatesToString(coordinates);
      if(coordinatesValue == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, coordinatesValue);
      }

      // If the converter gives null, NULL is bound; since a comparison with NULL is never true, no
      // row is deleted in that case.
      String waypointsValue = this.converters.wayPointsToJson(waypoints);
      if(waypointsValue == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, waypointsValue);
      }

      // The delete runs in its own transaction, so either all matching rows go or none do.
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Releasing in finally returns the statement to the shared slot even when the delete
         // throws.
         this.deleteByCoordsStatement.release(statement);
      }

   }

   @Override
   public int countByCoords(final Coordinates coordinates, final List<WayPoint> waypoints) {
      int count = 0;
      // The query is taken from Room's pool with room for two arguments and must be released after
      // use.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM FavoriteGeocodes WHERE coordinates == ? AND waypoints == ?", 2);
      String value = this.converters.coordinatesToString(coordinates);
      if(value == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, value);
      }

      // The same local is reused for the waypoint JSON; a null coordinates or waypoints string
      // binds NULL, which matches no row, so the count comes back as 0.
      value = this.converters.wayPointsToJson(waypoints);
      if(value == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, value);
      }

      this.database.assertNotSuspendingTransaction();
      RoomDatabase db = this.database;
      Cursor cursor = DBUtil.query(db, query, false, null);

      try {
         // COUNT(*) yields exactly one row, but the moveToFirst guard keeps count at its starting
         // 0 if the cursor is empty.
         if(cursor.moveToFirst()) {
            count = cursor.getInt(0);
         }

         return count;
      } finally {
         // The cursor is closed before the query goes back to the pool, since the pooled object
         // may be reused by the next caller.
         cursor.close();
         query.release();
      }
   }

   @Override
   public void insert(final List<? extends FavoriteGeocode> geocodes) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.updateAdapter.handleMultiple(geocodes);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void replace(final List<? extends FavoriteGeocode> geocodes) {
      // All entities are written in one transaction; an exception from any row ends it
      // unsuccessful and rolls back the whole list.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Each entity runs through the INSERT OR REPLACE statement, so an existing favorite with
         // the same key is overwritten rather than causing a failure.
         this.insertionAdapter.insert(geocodes);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void delete(final List<? extends FavoriteGeocode> geocodes) {
      // Each entity's timestamp drives one DELETE, and the transaction makes the batch
      // all-or-nothing.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.deletionAdapter.handleMultiple(geocodes);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public FavoriteGeocode[] getAll() {
      // Rows come newest first because recordTimestamp is sorted descending, for example
      // timestamps 300, 200 and 100 in that order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteGeocodes ORDER BY recordTimestamp DESC", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false, null);

      FavoriteGeocode[] result;
      try {
         // Column positions are resolved once by name before the loop; a missing column throws
         // here rather than giving wrong data for each row.
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int coordinatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coordinates");
         int recordTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordTimestamp");
         int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cityName");
         int communityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "community");
         int districtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "district");
         int placeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeName");
         int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
         int placeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "placeType");
         int poiNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poiName");
         int quarterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quarter");
         int waypointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waypoints");
         int geocodePoiTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geocodePoiType");
         int advertIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertIdentifier");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
         // The array is sized from the cursor's row count, and the loop fills it in step with
         // moveToNext, so three rows land at indices 0, 1 and 2.
         FavoriteGeocode[] geocodes = new FavoriteGeocode[cursor.getCount()];

         for(int index = 0; cursor.moveToNext(); ++index) {
            FavoriteGeocode geocode = new FavoriteGeocode();
            String text;
            if(cursor.isNull(nameIndex)) {
               text = null;
            } else {
               text = cursor.getString(nameIndex);
            }

            geocode.setName(text);
            // Null coordinate text is passed to stringToCoordinates as is, so the converter
            // decides what a missing value turns into.
            if(cursor.isNull(coordinatesIndex)) {
               text = null;
            } else {
               text = cursor.getString(coordinatesIndex);
            }

            geocode.setCoordinates(this.converters.stringToCoordinates(text));
            // recordTimestamp is read with getLong and no null check, matching how it was written
            // as a primitive.
            geocode.setRecordTimestamp(cursor.getLong(recordTimestampIndex));
            if(cursor.isNull(cityNameIndex)) {
               text = null;
            } else {
               text = cursor.getString(cityNameIndex);
            }

            geocode.setCityName(text);
            if(cursor.isNull(communityIndex)) {
               text = null;
            } else {
               text = cursor.getString(communityIndex);
            }

            geocode.setCommunity(text);
            if(cursor.isNull(districtIndex)) {
               text = null;
            } else {
               text = cursor.getString(districtIndex);
            }

            geocode.setDistrict(text);
            if(cursor.isNull(placeNameIndex)) {
               text = null;
            } else {
               text = cursor.getString(placeNameIndex);
            }

            geocode.setPlaceName(text);
            if(cursor.isNull(regionIndex)) {
               text = null;
            } else {
               text = cursor.getString(regionIndex);
            }

            geocode.setRegion(text);
            // getInt returns a number even for a NULL column, and the converter maps that number
            // back to a place type.
            int number = cursor.getInt(placeTypeIndex);
            geocode.setPlaceType(this.converters.intToPlaceType(number));
            if(cursor.isNull(poiNameIndex)) {
               text = null;
            } else {
               text = cursor.getString(poiNameIndex);
            }

            geocode.setPoiName(text);
            if(cursor.isNull(quarterIndex)) {
               text = null;
            } else {
               text = cursor.getString(quarterIndex);
            }

            geocode.setQuarter(text);
            if(cursor.isNull(waypointsIndex)) {
               text = null;
            } else {
               text = cursor.getString(waypointsIndex);
            }

            // The stored JSON is parsed back into a waypoint list; null text is handed to the
            // converter unchanged.
            geocode.setWaypoints(this.converters.jsonToWayPoints(text));
            number = cursor.getInt(geocodePoiTypeIndex);
            geocode.setGeocodePoiType(this.converters.intToPoiType(number));
            geocode.setAdvertIdentifier(cursor.getLong(advertIdentifierIndex));
            if(cursor.isNull(titleIndex)) {
               text = null;
            } else {
               text = cursor.getString(titleIndex);
            }

            geocode.setTitle(text);
            if(cursor.isNull(subtitleIndex)) {
               text = null;
            } else {
               text = cursor.getString(subtitleIndex);
            }

            geocode.setSubtitle(text);
            geocodes[index] = geocode;
         }

         // Assigned inside try so the finally block can close the cursor and release the query
         // before the array is returned.
         result = geocodes;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }
}
