/*
 * Stores location samples in a single SQLite table through one shared helper. The helper opens a
 * writable database once in the constructor and every method reuses it. Writers insert, trim,
 * delete by time or clear rows. Readers rebuild LocationFix objects by column position, so
 * getAllSamples and getSamplesPage depend on the column order that onCreate sets. Apart from
 * resetTable and the create and upgrade hooks, each operation runs in its own transaction and logs
 * errors instead of throwing, so callers get an empty or partial result, or zero. A schema version
 * change drops the table and its data.
 */
package app.location2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.log2.AppLogger;

/**
 * Class providing access to the database that stores location samples.
 */
public class LocationSampleDatabase extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, which drops the
     * samples table and every stored row.
     */
    public static final int DB_VERSION = 4;
    public static final String DB_NAME = "location_JSON_samples";
    public static final String TABLE_NAME = "location_samples_table";
    /**
     * Shared helper created lazily: getInstance builds it on the first call and returns the same
     * object after that.
     */
    private static LocationSampleDatabase instance = null;

    /**
     * Writable handle opened in the constructor and shared by every method; nothing in this class
     * closes or reopens it.
     */
    private SQLiteDatabase database;

    /**
     * Column names of the samples table; _ID comes from BaseColumns and is the autoincrement key
     * that trimSamples orders by.
     */
    public static class SampleColumns implements BaseColumns {

        public static final String TIMESTAMP_COLUMN = "timestamp";
        public static final String LATITUDE_COLUMN = "latitude";
        public static final String LONGITUDE_COLUMN = "longitude";
        public static final String BEARING_COLUMN = "bearing";
        public static final String SPEED_COLUMN = "speed";
        public static final String ACCURACY_COLUMN = "accuracy";
        public static final String ALTITUDE_COLUMN = "altitude";
        public static final String PROVIDER_COLUMN = "provider";
        public static final String HAS_BEARING_COLUMN = "hasbearing";
        public static final String HAS_SPEED_COLUMN = "hasspeed";
    }

    public static class EventColumns implements BaseColumns{
    	public static final String TIMESTAMP_COLUMN = "timestamp";
    	public static final String DISTANCE_COLUMN = "distance";
    	public static final String TYPE_COLUMN = "type";
    }    
    
    public static class DailyColumns implements BaseColumns{
    	public static final String DATE_COLUMN = "date";
    	public static final String TIMESTAMP_COLUMN = "timestamp";
    	public static final String DISTANCE_COLUMN = "distance";
    }    
    
    public static LocationSampleDatabase getInstance(Context ctx) {
        if (instance == null) {
            // Keeping the application context stops the long-lived singleton from holding on to
            // the caller's Activity or another short-lived context.
            instance = new LocationSampleDatabase(ctx.getApplicationContext());
        }
        return instance;
    }

    private LocationSampleDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Opening the writable database here makes SQLiteOpenHelper run onCreate for a new file,
        // or onUpgrade for an older version, before any method uses the handle.
        database = getWritableDatabase();
    }

    /**
     * Drops and recreates the samples table outside any transaction, discarding every stored
     * sample.
     */
    public void resetTable() {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

    /**
     * Keeps only the newest limit rows. With 120 rows and a limit of 100, toDelete is 20, and the
     * 20 rows with the lowest _id are deleted; autoincrement makes those the earliest inserted. It
     * returns early when the count is at or below the limit, which includes a failed count that
     * came back as 0.
     */
    public void trimSamples(int limit) {
        int samplesCount = getSampleCount();
        if (samplesCount <= limit) {
            return;
        }
        try {
            int toDelete = samplesCount - limit;

            try {
                database.beginTransaction();
                // removes the oldest samples above the limit
                String deleteQuery = "delete from " + TABLE_NAME + " where " +
                        SampleColumns._ID + " in (select " + SampleColumns._ID + " from " +
                        TABLE_NAME + " order by " + SampleColumns._ID + " ASC LIMIT " + toDelete + ")";

                database.execSQL(deleteQuery);
                database.setTransactionSuccessful();
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached, so an
                // exception from execSQL rolls the delete back; the other transactions in this
                // class follow the same pattern.
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }
    }

    public void clearSamples(){
        try {
            try {
                database.beginTransaction();
                // A null where clause deletes every row; AUTOINCREMENT keeps its counter, so later
                // _id values keep rising.
                database.delete(TABLE_NAME, null, null);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }
    }

    public void deleteSamplesBefore(long oldestSampleTime) {
        try {
            try {
                database.beginTransaction();

                // The strict less-than keeps samples whose timestamp equals oldestSampleTime.
                int deleted = database.delete(TABLE_NAME, SampleColumns.TIMESTAMP_COLUMN + " < " + oldestSampleTime, null);

                AppLogger.logDebug("save_samples DELETED: " + deleted);

                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }
    }

    /**
     * Returns every stored sample as a LocationFix built from columns 1 to 6: timestamp, latitude,
     * longitude, bearing, speed and accuracy. Provider and the has-flags are not read. There is no
     * ORDER BY, so the order is whatever SQLite returns. An empty table gives an empty list, and
     * an error mid-read leaves the rows already read.
     */
    public List<LocationFix> getAllSamples() {
        List<LocationFix> samples = new ArrayList<LocationFix>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);

            try {
                database.beginTransaction();

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // These indexes follow the column order in onCreate, where index 0 is _id;
                        // adding or reordering columns there shifts every read.
                        samples.add(new LocationFix(cursor.getLong(1),
                                cursor.getDouble(2), cursor.getDouble(3),
                                cursor.getFloat(4), cursor.getFloat(5), cursor.getFloat(6)));
                    } while (cursor.moveToNext());
                }
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }
        return samples;
    }

    /**
     * Returns up to count rows starting at the zero-based cursor position. If position is not a
     * valid row, reading starts at position - count instead. With 50 rows and count 20, position
     * 60 reads rows 40 to 49 and position 50 reads rows 30 to 49. If neither position exists, the
     * list is empty.
     */
    public List<LocationFix> getSamplesPage(int position, int count){
        List<LocationFix> samples = new ArrayList<LocationFix>();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);

            try {
                database.beginTransaction();
                int loop = 0;
                if (cursor != null && cursor.moveToPosition(position)) {
                    do {
                        samples.add(new LocationFix(cursor.getLong(1),
                                cursor.getDouble(2), cursor.getDouble(3),
                                cursor.getFloat(4), cursor.getFloat(5),cursor.getFloat(6)));
                        loop++;
                    } while (cursor.moveToNext() && loop < count);
                } else if (cursor != null && cursor.moveToPosition(position - count)) { //if offset is out of range move page back
                    do {
                        samples.add(new LocationFix(cursor.getLong(1),
                            cursor.getDouble(2), cursor.getDouble(3),
                            cursor.getFloat(4), cursor.getFloat(5),cursor.getFloat(6)));
                        loop++;
                    } while (cursor.moveToNext() && loop < count);
                }
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }

        return samples;
    }

    /**
     * Reads min(timestamp) over all samples. The result stays 0 when no row is read or any
     * exception is thrown; the catch here covers every Exception.
     */
    public long getOldestSampleTime() {
        long oldestSampleTime = 0;
        try {
            Cursor cursor = database.query(TABLE_NAME, new String[] {"min("+SampleColumns.TIMESTAMP_COLUMN+ ")"} , null, null, null, null, null);

            try {
                database.beginTransaction();
                if (cursor != null && cursor.moveToFirst()) {
                    oldestSampleTime = cursor.getLong(0);
                }
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
            }
        } catch (Exception e) {
            AppLogger.logDebug(e.toString());
        }
        return oldestSampleTime;
    }

    /**
     * Counts rows by running a full SELECT and taking the cursor's row count; returns 0 after an
     * SQLException.
     */
    public int getSampleCount() {
        int count = 0;
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);

            try {
                database.beginTransaction();

                if (cursor != null) {
                    count = cursor.getCount();
                }
                database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                database.endTransaction();
            }
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }
        return count;
    }
    
	/**
	 * Inserts each location as one row inside a single transaction. Time, latitude, longitude,
	 * bearing, speed, accuracy and provider come straight from ILocation, and hasBearing and
	 * hasSpeed are stored as 1 or 0. An empty list commits nothing; a null list throws inside the
	 * try and is only logged.
	 */
	public void insertSamples(List<ILocation> samples) {
		try {
			try {
				database.beginTransaction();
				for (ILocation location : samples) {
					ContentValues values = new ContentValues();
					values.put(SampleColumns.TIMESTAMP_COLUMN, location.getTime());
					values.put(SampleColumns.LATITUDE_COLUMN, location.getLatitude());
					values.put(SampleColumns.LONGITUDE_COLUMN, location.getLongitude());
					values.put(SampleColumns.BEARING_COLUMN, location.getBearing());
					values.put(SampleColumns.SPEED_COLUMN, location.getSpeed());
					values.put(SampleColumns.ACCURACY_COLUMN, location.getAccuracy());
					values.put(SampleColumns.PROVIDER_COLUMN, location.getProvider());
					values.put(SampleColumns.HAS_BEARING_COLUMN, location.hasBearing() ? 1 : 0);
					values.put(SampleColumns.HAS_SPEED_COLUMN, location.hasSpeed() ? 1 : 0);
					// The empty string is the nullColumnHack argument; values is never empty here,
					// so it has no effect.
					database.insert(TABLE_NAME, "", values);
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} catch (Exception e) {
			AppLogger.logDebug(e.toString());
		}
	}

    /**
     * Creates the samples table, and this column order fixes the cursor indexes that getAllSamples
     * and getSamplesPage read. A failing CREATE is only logged, which leaves no table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + SampleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, "
                    + SampleColumns.TIMESTAMP_COLUMN + " INTEGER, "
                    + SampleColumns.LATITUDE_COLUMN + " REAL, "
                    + SampleColumns.LONGITUDE_COLUMN + " REAL, "
                    + SampleColumns.BEARING_COLUMN + " REAL, "
                    + SampleColumns.SPEED_COLUMN + " REAL, "
                    + SampleColumns.ACCURACY_COLUMN + " REAL, "
                    + SampleColumns.PROVIDER_COLUMN + " text, "
                    + SampleColumns.HAS_BEARING_COLUMN + " INTEGER, "
                    + SampleColumns.HAS_SPEED_COLUMN + " INTEGER)");
        } catch (SQLException e) {
            AppLogger.logDebug(e.toString());
        }

    }

    /**
     * Both version numbers are ignored: any upgrade drops the table and recreates it empty, so
     * stored samples do not survive a DB_VERSION change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(sqLiteDatabase);
    }
}
