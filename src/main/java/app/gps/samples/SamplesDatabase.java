/*
 * Stores GPS samples in one SQLite table of integer columns scaled like the encoder: seconds, 1e-5
 * degrees and halved bearing. A single instance opens the writable database in its constructor and
 * every query reuses it. loadSamples reverses the scaling, so a sample comes back without
 * sub-second time, sub-1e-5 degree coordinates, fractional speed or accuracy and odd bearing
 * degrees. An upgrade or resetTable drops the table and all its rows.
 */
package app.gps.samples;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.log2.AppLogger;

public class SamplesDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "pelnodex_db_gps_samples_test";
    private static final int DB_VERSION = 4;

    private static final String TABLE_NAME = "samples";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_LATITUDE = "latitude";
    public static final String COLUMN_LONGITUDE = "longitude";
    public static final String COLUMN_SPEED = "speed";
    public static final String COLUMN_COURSE = "course";
    public static final String COLUMN_ACCURACY = "accuracy";

    /**
     * Created by the first getInstance call; later calls return it and ignore the context they
     * pass.
     */
    private static SamplesDatabase instance;
    private SQLiteDatabase database;

    private SamplesDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

        // Opening the writable database here runs onCreate or onUpgrade when the file is new or
        // its version is older.
        this.database = this.getWritableDatabase();
    }

    public static SamplesDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SamplesDatabase(context);
        }

        return instance;
    }

    public void resetTable() {
        this.database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        this.onCreate(this.database);
    }

    /**
     * Removes all rows but keeps the table; any exception is logged and reported as false.
     */
    public boolean clearSamples() {
        try {
            this.database.execSQL("DELETE FROM " + TABLE_NAME);

            return true;
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        return false;
    }

    /**
     * Counts rows whose insert did not return -1. Rows are inserted one by one without a
     * transaction, so an exception partway returns 0 while the earlier rows stay stored.
     */
    public int insertSamples(List<ILocation> samples) {
        try {
            int inserted = 0;

            for (ILocation sample : samples) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_TIME, (int) (sample.getTime() / 1000));
                values.put(COLUMN_LONGITUDE, (int) (sample.getLongitude() * 100000));
                values.put(COLUMN_LATITUDE, (int) (sample.getLatitude() * 100000));
                // Speed is truncated here, while the encoder rounds it.
                values.put(COLUMN_SPEED, (int) sample.getSpeed());
                // The int cast binds before the division, so 359.9 degrees becomes 359 and then
                // 179.
                values.put(COLUMN_COURSE, (int) sample.getBearing() / 2);
                values.put(COLUMN_ACCURACY, (int) sample.getAccuracy());

                long res = this.database.insert(TABLE_NAME, null, values);

                if (res != -1) {
                    ++inserted;
                }
            }

            return inserted;
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        return 0;
    }

    public List<ILocation> loadSamples() {
        List<ILocation> samples = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ILocation sample = new PelnodexLocation("");
                    // The 1000L factor makes this long arithmetic; an int product would overflow
                    // above about 2,147,483 seconds.
                    sample.setTime(cursor.getInt(cursor.getColumnIndex(COLUMN_TIME)) * 1000L);
                    sample.setLatitude(cursor.getInt(cursor.getColumnIndex(COLUMN_LATITUDE)) / 100000.0);
                    sample.setLongitude(cursor.getInt(cursor.getColumnIndex(COLUMN_LONGITUDE)) / 100000.0);
                    sample.setSpeed(cursor.getInt(cursor.getColumnIndex(COLUMN_SPEED)));
                    sample.setBearing((float) (cursor.getInt(cursor.getColumnIndex(COLUMN_COURSE)) * 2));
                    sample.setAccuracy(cursor.getInt(cursor.getColumnIndex(COLUMN_ACCURACY)));

                    samples.add(sample);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return samples;
    }

    public int countSamples() {
        Cursor cursor = null;

        try {
            cursor = this.database.rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME, null);

            // An empty result or any exception yields 0, and the cursor is closed either way.
            if (!cursor.moveToFirst()) {
                return 0;
            }

            return cursor.getInt(0);
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Creation errors are logged rather than thrown.
            db.execSQL("CREATE TABLE " + TABLE_NAME + "(" +
                    COLUMN_ID + " integer primary key autoincrement, " +
                    COLUMN_TIME + " integer, " +
                    COLUMN_LONGITUDE + " integer, " +
                    COLUMN_LATITUDE + " integer, " +
                    COLUMN_SPEED + " integer, " +
                    COLUMN_COURSE + " integer, " +
                    COLUMN_ACCURACY + " integer " +
                    " ) ");

        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any upgrade discards all stored samples instead of migrating them.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            this.onCreate(db);
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
