/*
 * Keeps a small SQLite table of long highway-in time values and MOP coordinate pairs, shared
 * through one helper instance. The private constructor opens the writable database at once, so
 * SQLiteOpenHelper runs onCreate on first use, or onUpgrade when the version rises. Two kinds of
 * rows share the table: insertHighwayInTime writes a time with no coordinates, and insertEntry
 * writes a time with coordinates. Reads tell them apart by a null longitude or by ordering on
 * time. SQL failures are logged and become default return values instead of thrown exceptions.
 */
package app.highway.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.Coordinates;

import app.log2.AppLogger;

public class HighwayDatabase extends SQLiteOpenHelper {

	private SQLiteDatabase database;

	private static final String databaseName = "pelnodex_db_highway";

	private static final int version = 1;
	private static final String tableName = "highway";

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static HighwayDatabase instance;

	public static final String columnId = "_id";

	public static final String columnHighwayInTime = "highway_in_time";
	public static final String columnMopLatitude = "mop_latitude";
	public static final String columnMopLongitude = "mop_longitude";

	/**
	 * Instantiates a new database.
	 * 
	 * @param ctx
	 *            the ctx
	 */
	private HighwayDatabase(final Context ctx) {
		super(ctx, databaseName, null, version);
		// Opening here fixes one connection that every method below uses.
		database = getWritableDatabase();

	}

	/**
	 * Gets the single instance of HighwayDatabase.
	 * 
	 * @param ctx
	 *            the ctx
	 * @return single instance of HighwayDatabase
	 */
	public static HighwayDatabase getInstance(final Context ctx) {
		if (instance == null) {
			// The application context is stored, not the caller's context.
			instance = new HighwayDatabase(ctx.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Insert entry.
	 * 
	 * @param highwayInTime
	 *            the highway in time
	 * @param mopCoordinate
	 *            the mop coordinate
	 */
	public void insertEntry(final long highwayInTime, final Coordinates mopCoordinate) {

		try {
			final ContentValues cv = new ContentValues();

			cv.put(columnHighwayInTime, highwayInTime);
			// mopCoordinate must not be null; a NullPointerException here is not caught by the
			// SQLException handler.
			cv.put(columnMopLatitude, mopCoordinate.getLatitude());
			cv.put(columnMopLongitude, mopCoordinate.getLongitude());
			// Because of UNIQUE(lat, lon) ON CONFLICT IGNORE, a second row with the same
			// coordinate pair is dropped without error, and the first row's time stays.
			database.insert(tableName, null, cv);

		} catch (SQLException e) {
			AppLogger.logException(e);
		}
	}

	/**
	 * Drops the table with its rows on the held connection and rebuilds the empty schema through
	 * onCreate.
	 */
	public void recreateTable() {
		database.execSQL("DROP TABLE IF EXISTS " + tableName);
		onCreate(database);
	}

	/**
	 * Gets the latest highway in time.
	 * 
	 * @return the latest highway in time
	 */
	public long getLatestHighwayInTime() {

		Cursor cursor = null;
		long highwayInTime = -1;

		try {
			// Sorted newest time first and only the first row is read; index 1 is highway_in_time
			// in this projection. Rows from both insert methods count.
			cursor = database.query(tableName, new String[] { columnId, columnHighwayInTime, columnMopLatitude,
					columnMopLongitude }, null, null, null, null, columnHighwayInTime + " DESC");

			if (cursor != null && cursor.moveToFirst()) {
				highwayInTime = cursor.getLong(1);
			}
		} catch (SQLException e) {
			AppLogger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// -1 when the table is empty or the query fails.
		return highwayInTime;
	}

	/**
	 * Gets the all mop coordinates.
	 * 
	 * @return the all mop coordinates
	 */
	public List<Coordinates> getAllMopCoordinates() {
		Cursor cursor = null;
		List<Coordinates> result = null;

		try {
			// Only rows with a longitude are selected, so time-only rows from insertHighwayInTime
			// are left out.
			cursor = database.query(tableName, new String[] { columnId, columnHighwayInTime, columnMopLatitude,
					columnMopLongitude }, columnMopLongitude + " IS NOT NULL ", null, null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				result = new ArrayList<Coordinates>();
				do {
					// Indices 2 and 3 are latitude and longitude in the projection.
					result.add(new Coordinates(cursor.getDouble(2), cursor.getDouble(3)));
				} while (cursor.moveToNext());

			}

		} catch (Exception e) {
			AppLogger.logException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// null, not an empty list, when no row matches or an exception is caught; callers must
		// check.
		return result;

	}

	/**
	 * Insert highway in time.
	 * 
	 * @param highwayInTime
	 *            the highway in time
	 */
	public void insertHighwayInTime(final long highwayInTime) {
		try {
			final ContentValues cv = new ContentValues();
			cv.put(columnHighwayInTime, highwayInTime);
			// Latitude and longitude stay NULL. SQLite treats NULLs as distinct under UNIQUE, so
			// these rows are never ignored as duplicates.
			database.insert(tableName, null, cv);
		} catch (SQLException e) {
			AppLogger.logException(e);
		}
	}

	/**
	 * Delete all.
	 * 
	 * @return the int
	 */
	public int deleteAll() {
		int result = 0;
		try {
			// A null where clause deletes every row but keeps the schema; returns the count
			// removed, or 0 on failure.
			result = database.delete(tableName, null, null);
		} catch (SQLException e) {
			AppLogger.logException(e);
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite
	 * .SQLiteDatabase)
	 */
	@Override
	public void onCreate(final SQLiteDatabase sqldb) {
		try {
			// _id autoincrements; the UNIQUE clause on the coordinate pair is what makes
			// insertEntry ignore repeated points.
			final String createTableSql = "CREATE TABLE " + tableName + "(" + columnId
					+ " integer primary key autoincrement, " + " " + columnHighwayInTime + " integer, "
					+ columnMopLatitude + " real, " + columnMopLongitude + " real, " + " UNIQUE( " + columnMopLatitude
					+ ", " + columnMopLongitude + " ) ON CONFLICT IGNORE ) ";
			sqldb.execSQL(createTableSql);
		} catch (SQLException e) {
			AppLogger.logException(e);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
	 * .SQLiteDatabase, int, int)
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase sqldb, final int oldVersion, final int newVersion) {
		try {
			// Any version change discards all stored rows and rebuilds the table.
			sqldb.execSQL("DROP TABLE IF EXISTS " + tableName);
			onCreate(sqldb);

		} catch (SQLException e) {
			AppLogger.logException(e);
		}

	}

}
