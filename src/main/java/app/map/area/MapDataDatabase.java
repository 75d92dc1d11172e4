/*
 * Caches serialized map data per grid cell in one SQLite table, with one row per cell row/column
 * pair and the time each row was written. A single shared instance opens the writable database as
 * soon as it is created, which creates or upgrades the table. saveAreaData writes rows,
 * loadAreaData reads a cell's blob back, and isAreaFresh checks the stored timestamp against a
 * two-minute window. A schema version change drops every cached row.
 */
package app.map.area;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.log2.AppLogger;
import app.map.AreaMapData;

public class MapDataDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "example_db_map_data";
    private static final String TABLE_NAME = "mapdata";

    private static final int DB_VERSION = 3;

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_LATITUDE = "data_latitude";
    public static final String COLUMN_LONGITUDE = "data_longitude";
    public static final String COLUMN_DATA = "data";

    private SQLiteDatabase database;

    private static MapDataDatabase instance;

    private MapDataDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        database = this.getWritableDatabase();
    }

    /**
     * Keeps the application context, so the shared instance does not hold on to whichever Context
     * was passed in.
     */
    public static MapDataDatabase getInstance(Context context) {
        if (instance == null)
            instance = new MapDataDatabase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Latitude and longitude hold the cell row and column, and the pair is unique.
            // With CONFLICT_REPLACE, an insert for an already stored cell replaces that row.
            db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + COLUMN_ID + " integer primary key autoincrement," +
                    "  " + COLUMN_TIMESTAMP + " integer, " + COLUMN_LATITUDE
                    + " real, " + COLUMN_LONGITUDE + " real, "
                    + COLUMN_DATA + " BLOB, UNIQUE(" + COLUMN_LATITUDE + ", " + COLUMN_LONGITUDE + ")" + ") ");
        } catch (SQLException e) {
            AppLogger.logException(e);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any version change discards all cached rows instead of migrating them.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        } catch (SQLException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Runs on the held database outside the version mechanism, and all rows are lost.
     */
    public void resetTable() {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

    public byte[] loadAreaData(GridCell cell) {
        Cursor cursor = null;
        // Stays an empty array when the cell has no row or the query throws.
        byte[] result = new byte[0];
        try {
            // Row and column are concatenated into the query text and matched exactly against the
            // stored values.
            String cellQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_LATITUDE + " = " + cell.getRow() +
                    " AND " + COLUMN_LONGITUDE + " = " + cell.getColumn();
            cursor = database.rawQuery(cellQuery, null);
            if (cursor.moveToFirst()) {
                // Index 4 is the data column in the table's column order: _id, timestamp,
                // latitude, longitude, data.
                result = cursor.getBlob(4);
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void saveAreaData(List<AreaMapData> areaDataList) {
        // No transaction wraps the loop: an SQLException stops the remaining items while earlier
        // rows stay saved.
        try {
            for (AreaMapData areaData : areaDataList) {
                ContentValues contentValues = new ContentValues();
                // Each row gets the save time, which isAreaFresh compares later.
                contentValues.put(COLUMN_TIMESTAMP, System.currentTimeMillis());
                contentValues.put(COLUMN_LATITUDE, areaData.getBoundingBox().getLatCell());
                contentValues.put(COLUMN_LONGITUDE, areaData.getBoundingBox().getLngCell());
                contentValues.put(COLUMN_DATA, areaData.toBytes());
                database.insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
        }
    }

    /**
     * A cell is fresh if its row exists and was written within the last 120000 ms, or if
     * isInitialCall is set, which accepts any stored row. Example: a row saved three minutes ago
     * gives 180000 > 120000, so false unless isInitialCall. A missing row or an SQL error gives
     * false.
     */
    public boolean isAreaFresh(GridCell cell, boolean isInitialCall) {
        Cursor cursor = null;
        try {
            String cellQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_LATITUDE + " = " + cell.getRow() +
                    " AND " + COLUMN_LONGITUDE + " = " + cell.getColumn();
            cursor = database.rawQuery(cellQuery, null);
            long timestampMiliseconds;
            if (cursor.moveToFirst()) {
                timestampMiliseconds = cursor.getLong(1);
            } else {
                return false;
            }
            if(System.currentTimeMillis() - timestampMiliseconds > 120000 && !isInitialCall) {
                return false;
            } else {
                return true;
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
            return false;
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Empties the table but keeps its schema; returns 0 on error.
     */
    public int deleteAll() {
        int deletedCount = 0;
        try {
            deletedCount = database.delete(TABLE_NAME, null, null);
        } catch (SQLException e) {
            AppLogger.logException(e);
        }
        return deletedCount;
    }
}
