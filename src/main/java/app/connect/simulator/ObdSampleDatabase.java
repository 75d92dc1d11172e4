/*
 * Stores OBD samples recorded during tracks in SQLite, along with historical trouble codes and
 * ridden-day values, behind one shared helper. getInstance creates the helper once and opens one
 * writable handle that the query and write methods reuse. New samples go into a main table and a
 * temporary table with identical columns. readTrackData turns a row into TrackData carrying its
 * row id, and deleteTmpSamples removes temporary rows by that id. Other reads build per-track
 * lists, per-day track summaries, calendar day numbers and per-parameter averages. onCreate builds
 * the schema, and onUpgrade migrates older databases into the version 3 tables.
 */
package app.connect.simulator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import app.log2.AppLogger;
import app.obd.model.ObdLiveData;
import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;
import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

/**
 * SQLiteOpenHelper subclass with a private constructor, so getInstance is the only way to obtain
 * it; Android runs onCreate or onUpgrade while the constructor opens the writable database.
 */
public class ObdSampleDatabase extends SQLiteOpenHelper {

    /**
     * Holds one integer per row. deleteOldData and getRiddenDayNumbers read each value as Unix
     * seconds through 'unixepoch', and saveRiddenDays replaces the whole table on every call.
     */
    public static final String ridden_days_table = "Ridden_days";
    public static final String ridden_days_column = "RIDDEN_DAYS_COLUMN_IN_SEC";

    /**
     * Raising this number makes the helper call onUpgrade with the stored version the next time it
     * opens the database; onUpgrade has cases for stored versions 1, 2 and 3.
     */
    private static final int database_version = 4;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ObdSampleDatabase instance;
    /**
     * AUTOINCREMENT primary key. Each samples table numbers its own rows, so an id found in one
     * table says nothing about the other.
     */
    public static final String sample_id_column = "SAMPLE_ID_COL";
    public static final String track_id_column = "TRACK_ID_COL";
    /**
     * Both date columns hold Unix seconds, which is what the strftime and date(..., 'unixepoch')
     * filters below expect.
     */
    public static final String track_date_start_column = "TRACK_DATE_START_COL_IN_SECONDS";
    public static final String track_date_current_column = "TRACK_DATE_CURRENT_COL_IN_SECONDS";
    /**
     * Per-sample offset in seconds; readTrackData reads it back as the TrackData time offset, and
     * getTrackParamValues projects it.
     */
    public static final String track_data_offset_column = "TRACK_DATA_OFFSET";
    public static final String coords_start_lat_column = "COORDS_START_PLACE_LAT";
    public static final String coords_start_lon_column = "COORDS_START_PLACE_LON";
    public static final String coords_end_lat_column = "COORDS_END_PLACE_LAT";
    public static final String coords_end_lon_column = "COORDS_END_PLACE_LON";
    /**
     * Columns of the historical errors table, all declared TEXT by historicalErrorsTableSql.
     */
    public static final String error_date_column = "error_date";
    public static final String error_code_column = "error_code";
    public static final String error_description_column = "error_description";

    public static final String database_name = "obd_samples.db";
    /**
     * The two unsuffixed names are the tables from before version 3. Only onUpgrade uses them, to
     * copy their rows into the _v3 tables and then drop them.
     */
    public static final String main_samples_table = "Samples_main";
    public static final String tmp_samples_table = "Samples_tmp";
    public static final String main_samples_table_v3 = "Samples_main_since_ver3";
    public static final String tmp_samples_table_v3 = "Samples_tmp_since_ver3";
    public static final String historical_errors_table = "historical_errors";

    /**
     * Writable handle opened once in the constructor; the queries and transactions of the instance
     * methods all run on it.
     */
    private SQLiteDatabase database;

    /**
     * getWritableDatabase creates or upgrades the file here, so onCreate or onUpgrade has finished
     * before getInstance returns.
     */
    private ObdSampleDatabase(Context context) {
        super(context, database_name, null, database_version);
        database = getWritableDatabase();
    }

    /**
     * Only the first caller's context is used; later contexts are ignored while the instance
     * exists.
     */
    public static ObdSampleDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ObdSampleDatabase(context);
        }
        return instance;
    }

    // Normalizes a decimal comma and stores the value as a float.
    private void putParamValue(ContentValues contentValues, ObdParamType obdParamType, String value) {
        // For example "12,5" becomes "12.5" and is stored as 12.5; text that is still not a number
        // after the swap makes Float.valueOf throw NumberFormatException.
        value = value.replaceAll(",", ".");
        // The ContentValues key is the column name wrapped in single quotes by quoteLiteral, and
        // that quoted form is what insert places in its column list.
        contentValues.put(quoteLiteral(obdParamType.getColumnName()), Float.valueOf(value));
    }

    /**
     * Wraps the text in single quotes as it stands; for example abc d becomes 'abc d'.
     */
    public static String quoteLiteral(final String nameWithSpace) {
        return "'" + nameWithSpace + "'";
    }

    /**
     * Backtick quoting lets a column name that contains spaces appear in CREATE TABLE and in the
     * aggregate query of getParamProgress; for example abc d becomes `abc d`.
     */
    public static String quoteIdentifier(final String nameWithSpace) {
        return "`" + nameWithSpace + "`";
    }

    /**
     * The main and tmp tables are both built from this one definition, which is why insertSample
     * and insertSamples can put the same ContentValues into each.
     */
    private String createTableSql(final String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + "( " +
                sample_id_column + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                sampleColumnsDefinition() +
                " );";
    }

    /**
     * Reads the cursor's current row into a TrackData. The cursor must already be on a row, and
     * its projection must include the sample id, the offset and every parameter column, as the
     * SELECT * style queries of getTrackData and getTmpSamples provide. Every parameter except MAF
     * is read with getInt, so it comes back as a whole number.
     */
    public static TrackData readTrackData(Cursor sample) {
        int engineRpms = sample.getInt(sample.getColumnIndex(ObdParamType.ENGINE_RPM.getColumnName()));
        int throttlePosition = sample.getInt(sample.getColumnIndex(ObdParamType.THROTTLE_POSITION.getColumnName()));
        int coolant = sample.getInt(sample.getColumnIndex(ObdParamType.COOLANT_TEMP.getColumnName()));
        int speed = sample.getInt(sample.getColumnIndex(ObdParamType.SPEED.getColumnName()));
        float maf = sample.getFloat(sample.getColumnIndex(ObdParamType.MAF.getColumnName()));
        int imap = sample.getInt(sample.getColumnIndex(ObdParamType.IMAP.getColumnName()));
        int ait = sample.getInt(sample.getColumnIndex(ObdParamType.AIT.getColumnName()));
        int load = sample.getInt(sample.getColumnIndex(ObdParamType.ENGINE_LOAD.getColumnName()));
        int fuelPressure = sample.getInt(sample.getColumnIndex(ObdParamType.FUEL_PRESSURE.getColumnName()));
        int fuelLevel = sample.getInt(sample.getColumnIndex(ObdParamType.FUEL_LEVEL.getColumnName()));
        int baroPressure = sample.getInt(sample.getColumnIndex(ObdParamType.BAROMETRIC_PRESSURE.getColumnName()));
        int ambientAirTemp = sample.getInt(sample.getColumnIndex(ObdParamType.AMBIENT_AIR_TEMP.getColumnName()));
        int moduleVoltage = sample.getInt(sample.getColumnIndex(ObdParamType.MODULE_VOLTAGE.getColumnName()));
        int oilTemp = sample.getInt(sample.getColumnIndex(ObdParamType.OIL_TEMP.getColumnName()));
        int equivalentRatio = sample.getInt(sample.getColumnIndex(ObdParamType.EQUIVALENT_RATIO.getColumnName()));
        int consumptionRate = sample.getInt(sample.getColumnIndex(ObdParamType.CONSUMPTION_RATE.getColumnName()));

        // The row id travels inside TrackData so that deleteTmpSamples can later delete exactly
        // this row.
        long sampleIdInDB = sample.getLong(sample.getColumnIndex(sample_id_column));

        int timeOffsetInSeconds = sample.getInt(sample.getColumnIndex(track_data_offset_column));
        return new TrackData(timeOffsetInSeconds, load, engineRpms, speed, coolant, throttlePosition, maf,
                imap, ait, fuelPressure, fuelLevel, baroPressure, ambientAirTemp, moduleVoltage, oilTemp,
                equivalentRatio, consumptionRate, sampleIdInDB);
    }

    /**
     * For example (abc, REAL) yields `abc` REAL.
     */
    private String columnDefinition(final String columnName, String attributeType) {
       return quoteIdentifier(columnName) + " " + attributeType;
    }

    /**
     * Fixes the column set and order of both samples tables. The track columns stay unquoted,
     * while the parameter and coordinate columns are backtick-quoted. sampleColumnNames derives
     * the migration column list from this same text, so a change here changes both the schema and
     * the copy in onUpgrade.
     */
    private String sampleColumnsDefinition() {
        return track_id_column + " TEXT, " +
                track_date_start_column + " INTEGER, " +
                track_date_current_column + " INTEGER, " +
                track_data_offset_column + " INTEGER, " +
                columnDefinition(ObdParamType.ENGINE_LOAD.getColumnName(),  "INTEGER") + ", " +
                columnDefinition(ObdParamType.ENGINE_RPM.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.SPEED.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.COOLANT_TEMP.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.THROTTLE_POSITION.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.MAF.getColumnName(), "REAL") + ", " +
                columnDefinition(ObdParamType.IMAP.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.AIT.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.FUEL_PRESSURE.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.FUEL_LEVEL.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.BAROMETRIC_PRESSURE.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.AMBIENT_AIR_TEMP.getColumnName(), "INTEGER") + ", " +

                columnDefinition(ObdParamType.MODULE_VOLTAGE.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.OIL_TEMP.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.EQUIVALENT_RATIO.getColumnName(), "INTEGER") + ", " +
                columnDefinition(ObdParamType.CONSUMPTION_RATE.getColumnName(), "INTEGER")+", "+

                columnDefinition(coords_start_lat_column,"REAL") + ", " +
                columnDefinition(coords_start_lon_column,"REAL") + ", " +
                columnDefinition(coords_end_lat_column,"REAL") + ", " +
                columnDefinition(coords_end_lon_column, "REAL");
    }

    /**
     * Turns the definition into a bare column list by deleting the type words; for example
     * "TRACK_ID_COL TEXT, `abc` REAL" becomes "TRACK_ID_COL , `abc` ". The extra spaces are
     * harmless, but column names must not contain INTEGER, TEXT or REAL, because those words would
     * be cut from the names too.
     */
    private String sampleColumnNames() {
        return sampleColumnsDefinition()
                .replaceAll("INTEGER", "")
                .replaceAll("TEXT", "")
                .replaceAll("REAL", "");
    }

    /**
     * Returns every stored trouble code record in whatever order SQLite yields, since the query
     * has no ORDER BY. With no rows the result is an empty list.
     */
    public ArrayList<TroubleCodeRecord> getHistoricalErrors() {
        ArrayList<TroubleCodeRecord> errorsHistory = null;

        try {
            database.beginTransaction();
            Cursor cursor = database.query(historical_errors_table, null, null, null, null, null, null);
            errorsHistory = new ArrayList<>();

            // A non-empty cursor normally moves to its first row; the false branch only closes the
            // cursor and leaves the list empty.
            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    while (moveToFirst) {
                        String errorDate = cursor.getString(cursor.getColumnIndex(error_date_column));
                        String errorCode = cursor.getString(cursor.getColumnIndex(error_code_column));
                        String errorDescription = cursor.getString(cursor.getColumnIndex(error_description_column));
                        errorsHistory.add(new TroubleCodeRecord(errorDate, errorCode, errorDescription));
                        moveToFirst = cursor.moveToNext();
                    }
                    cursor.close();
                }
            } else {
                cursor.close();
            }
            // Reached for both empty and non-empty results; the transaction only wraps reads, so
            // committing or rolling back changes no data.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return errorsHistory;
    }

    /**
     * Sorts the start dates newest first and reads only the first row, so the result is the latest
     * track start in Unix seconds, or 0 when the main table is empty.
     */
    public long getLastTrackDate() {
        long trackStartTime = 0;

        try {
            database.beginTransaction();
            Cursor cursor = database.query(main_samples_table_v3,
                    new String[]{track_date_start_column}, null, null, null, null, track_date_start_column + " DESC");

            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    trackStartTime = cursor.getLong(cursor.getColumnIndex(track_date_start_column));
                }
            }
            cursor.close();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return trackStartTime;
    }

    /**
     * Returns the start date of the first row whose track id equals trackName exactly, or 0 when
     * nothing matches. Unlike the other lookups it does not lower-case the name, so callers must
     * pass the stored form. The rows insertTrackData writes for one track all carry the same start
     * date.
     */
    public long getTrackStartDate(final String trackName) {
        Cursor dateCursor = database.rawQuery("SELECT " + track_date_start_column +
                " FROM " + main_samples_table_v3 +
                " WHERE " + track_id_column + " = ?;", new String[]{String.valueOf(trackName)});
        if (dateCursor != null && dateCursor.getCount() > 0 && dateCursor.moveToFirst()) {
            long startDate = dateCursor.getLong(dateCursor.getColumnIndex(track_date_start_column));
            dateCursor.close();
            return startDate;
        }
        if (dateCursor != null) {
            dateCursor.close();
        }
        return 0;
    }

    /**
     * Returns a cursor already on its first row, earliest current-time value first, or null when
     * the track has no tmp samples; the caller owns a returned cursor and must close it. In
     * SQLite, == compares like =.
     */
    public Cursor getTmpSamplesCursor(String trackId) {
        trackId = trackId.toLowerCase();
        Cursor cursor = database.rawQuery("SELECT * FROM " + tmp_samples_table_v3 +
                " WHERE " + track_id_column + " == ?" +
                " ORDER BY " + track_date_current_column + " ASC;", new String[]{trackId});
        if(cursor != null && cursor.moveToFirst()){
            return cursor;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns up to maxCount of the track's earliest tmp samples as an unpositioned cursor that
     * may be empty, which the caller moves and closes. For a maxCount of 50 the query ends with
     * LIMIT 50.
     */
    public Cursor getTmpSamples(String trackId, final int maxCount) {
        trackId = trackId.toLowerCase();
        Cursor cr = null;
        try{
            database.beginTransaction();
            cr = database.query(tmp_samples_table_v3, null,
                    track_id_column + " = ?", new String[]{trackId}, null, "",
                    track_date_current_column + " ASC", String.valueOf(maxCount));
            database.setTransactionSuccessful();
        }finally {
            database.endTransaction();
        }
        return cr;
    }

    /**
     * Lower-cases the id, reads every main-table row of the track in current-time order and maps
     * each row through readTrackData. With no rows the list is empty, not null.
     */
    public List<TrackData> getTrackData(final String trackId) {
        String localTrackId = trackId.toLowerCase();
        List<TrackData> rows = null;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(main_samples_table_v3, null, track_id_column + " =?",
                    new String[]{localTrackId}, null, null, track_date_current_column + " ASC");
            rows = new ArrayList<>();
            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    while (moveToFirst) {
                        rows.add(readTrackData(cursor));
                        moveToFirst = cursor.moveToNext();
                    }
                    cursor.close();
                    // Called only in the non-empty branch; when nothing is found, the read-only
                    // transaction ends without it, which changes no data.
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            database.endTransaction();
        }
        return rows;
    }

    /**
     * Projects just the offset and the one requested parameter column, so each TrackSample is
     * built from a two-column row. As in getTrackData, the name is lower-cased and an empty result
     * gives an empty list.
     */
    public List<TrackSample> getTrackParamValues(String trackName, ObdParamType obdParamType) {
        trackName = trackName.toLowerCase();
        List<TrackSample> trackParamValues = null;
        try {
            database.beginTransaction();
            Cursor cursor = database.query(main_samples_table_v3, new String[]{
                    track_data_offset_column,
                    obdParamType.getColumnName()}, track_id_column + " =?",
                    new String[]{trackName}, null, null, track_date_current_column + " ASC");
            trackParamValues = new ArrayList<>();
            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    while (moveToFirst) {
                        trackParamValues.add(new TrackSample(cursor, obdParamType));
                        moveToFirst = cursor.moveToNext();
                    }
                    cursor.close();
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            database.endTransaction();
        }
        return trackParamValues;
    }

    /**
     * GROUP BY yields one row per track id; the other selected columns come from one row of that
     * group, as SQLite allows for bare columns. HAVING keeps tracks whose start second, converted
     * to a local date, matches the calendar's year, month and day as zero-padded text, for example
     * day 5 as "05" on both sides. Rows come newest start first.
     */
    public List<Track> getTracksForDay(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", new Locale("pl"));
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", new Locale("pl"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", new Locale("pl"));
        List<Track> tracks = null;
        try {
            database.beginTransaction();
            Cursor cursor = database.rawQuery("SELECT " +
                    track_id_column + ", " +
                    track_date_start_column + ", " +
                    track_date_current_column + ", " +
                    coords_start_lat_column + ", " +
                    coords_start_lon_column + ", " +
                    coords_end_lat_column + ", " +
                    coords_end_lon_column + " " +
                    "FROM " + main_samples_table_v3 + " " +
                    "GROUP BY " + track_id_column + " " +
                    "HAVING strftime('%Y', date(" + track_date_start_column + ", 'unixepoch', 'localtime')) == '" + dateFormat.format(calendar.getTime()) + "' " +
                    "AND strftime('%m', date(" + track_date_start_column + ", 'unixepoch', 'localtime')) == '" + monthFormat.format(calendar.getTime()) + "' " +
                    "AND strftime('%d', date(" + track_date_start_column + ",'unixepoch', 'localtime')) == '" + dayFormat.format(calendar.getTime()) + "' " +
                    "ORDER BY " + track_date_start_column +
                    " DESC;", null);
            tracks = new ArrayList<>();
            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    while (moveToFirst) {
                        String trackId = cursor.getString(cursor.getColumnIndex(track_id_column));
                        // Coordinates are joined as "lat, lon" text; for example 52.25 and 21.0
                        // give "52.25, 21.0".
                        String locationStart = Double.toString(cursor.getDouble(cursor.getColumnIndex(coords_start_lat_column))) +
                                ", " + Double.toString(cursor.getDouble(cursor.getColumnIndex(coords_start_lon_column)));

                        String locationEnd = Double.toString(cursor.getDouble(cursor.getColumnIndex(coords_end_lat_column))) +
                                ", " + Double.toString(cursor.getDouble(cursor.getColumnIndex(coords_end_lon_column)));

                        long startTime = cursor.getLong(cursor.getColumnIndex(track_date_start_column));
                        // The end time is the current-time column of the row SQLite picked for the
                        // group; insertTrackData writes one value there for every row of a track.
                        long endTime = cursor.getLong(cursor.getColumnIndex(track_date_current_column));
                        tracks.add(new Track(trackId, locationStart, locationEnd, startTime, endTime));
                        moveToFirst = cursor.moveToNext();
                    }
                    cursor.close();
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            database.endTransaction();
        }
        return tracks;
    }

    /**
     * Counts the tmp rows of all tracks, not of one track. With 10 rows and a maxCount of 10 the
     * result is false, and with 11 rows it is true. If the count row cannot be read, it returns
     * false.
     */
    public boolean hasMoreTmpSamplesThan(int maxCount) {
        try {
            database.beginTransaction();
            Cursor cursor = database.query(tmp_samples_table_v3, new String[]{"COUNT(*) AS COUNT"}, null, null,
                    null, "", null);
            boolean hasMore = false;
            boolean moveToFirst = cursor.moveToFirst();
            if(!moveToFirst){
                cursor.close();
            }else {
                int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
                cursor.close();
                database.setTransactionSuccessful();
                hasMore = count > maxCount;
            }
            return hasMore;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Replaces the whole table: it is dropped, recreated and refilled with one row per list entry
     * inside one transaction. An exception before the commit rolls back and leaves the previous
     * contents; an empty list leaves an empty table.
     */
    public void saveRiddenDays(List<Integer> riddenDays) {
        ListIterator<Integer> iter = riddenDays.listIterator();
        try {
            database.beginTransaction();
            database.execSQL("DROP TABLE IF EXISTS " + ridden_days_table);
            database.execSQL(riddenDaysTableSql());
            while (iter.hasNext()) {
                ContentValues cv = new ContentValues();
                cv.put(ridden_days_column, iter.next());
                database.insert(ridden_days_table, "", cv);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * tableName is pasted into the SQL, so it must be one of the table name constants. Returns
     * true when no count row is available, and otherwise whether the count is 0.
     */
    public boolean isTableEmpty(final String tableName) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) AS COUNT FROM " + tableName + ";", null);
        if (cursor != null) {
            boolean moveToFirst =  cursor.moveToFirst();
            if(!moveToFirst){
                cursor.close();
                return true;
            }else {
                boolean empty = cursor.getInt(cursor.getColumnIndex("COUNT")) == 0;
                cursor.close();
                return empty;
            }
        }else{
            return true;
        }
    }

    /**
     * Deletes one tmp row per TrackData by its sample id, all in one transaction so the batch
     * commits together. The ids must come from rows read out of the tmp table, because the main
     * table numbers its rows separately.
     */
    public void deleteTmpSamples(List<TrackData> rows) {
        try {
            database.beginTransaction();
            for (TrackData trackData : rows) {
                database.delete(tmp_samples_table_v3, sample_id_column + " =?",
                        new String[]{String.valueOf(trackData.getSampleIdInDB())});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * The ContentValues keys should be the error_* column names; the single insert runs in its own
     * transaction.
     */
    public void insertHistoricalError(ContentValues cv) {
        database.beginTransaction();
        try {
            database.insert(historical_errors_table, "", cv);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Writes the same values to both samples tables without a shared transaction, so each insert
     * commits on its own and each table assigns its own id.
     */
    public void insertSample(ContentValues cv) {
        database.insert(main_samples_table_v3, "", cv);
        database.insert(tmp_samples_table_v3, "", cv);
    }

    /**
     * Inserts the samples of a track into the main samples table, one row per sample.
     * @param trackId track id, stored lower-cased
     * @param trackRows samples of the track
     * @param startDate track start time in seconds
     * @param endDate value stored in the current sample time column, in seconds
     */
    public void insertTrackData(String trackId, List<TrackData> trackRows, long startDate, long endDate) {
        // Stored lower-cased so that the lookups, which lower-case their argument before querying,
        // find these rows.
        trackId = trackId.toLowerCase(new Locale("pl"));
        database.beginTransaction();
        try {
            for (TrackData row : trackRows) {

                ContentValues values = new ContentValues();
                // Every row from one call gets the same start and current-time values, so ordering
                // these rows by the current-time column does not tell them apart; each sample's
                // position is in the offset column.
                values.put(track_date_start_column, startDate);
                values.put(track_date_current_column, endDate);
                values.put(track_id_column, trackId);

                values.put(track_data_offset_column, row.getOffset());
                // Each getter's value is turned into text and then back into a float by
                // putParamValue, so every parameter is stored through the same path.
                putParamValue(values, ObdParamType.ENGINE_RPM, String.valueOf(row.getEngineRpms()));
                putParamValue(values, ObdParamType.ENGINE_LOAD, String.valueOf(row.getEngineLoad()));
                putParamValue(values, ObdParamType.SPEED, String.valueOf(row.getSpeed()));
                putParamValue(values, ObdParamType.COOLANT_TEMP, String.valueOf(row.getEngineCoolantTemp()));
                putParamValue(values, ObdParamType.THROTTLE_POSITION, String.valueOf(row.getThrottlePos()));
                putParamValue(values, ObdParamType.MAF, String.valueOf(row.getMaf()));
                putParamValue(values, ObdParamType.IMAP, String.valueOf(row.getImap()));
                putParamValue(values, ObdParamType.AIT, String.valueOf(row.getAit()));
                putParamValue(values, ObdParamType.FUEL_PRESSURE, String.valueOf(row.getFuelPressure()));
                putParamValue(values, ObdParamType.FUEL_LEVEL, String.valueOf(row.getFuelLevel()));
                putParamValue(values, ObdParamType.BAROMETRIC_PRESSURE, String.valueOf(row.getBarometricPressure()));
                putParamValue(values, ObdParamType.AMBIENT_AIR_TEMP, String.valueOf(row.getAmbientAirTemp()));

                putParamValue(values, ObdParamType.OIL_TEMP, String.valueOf(row.getOilTemp()));
                putParamValue(values, ObdParamType.MODULE_VOLTAGE, String.valueOf(row.getModuleVoltage()));
                putParamValue(values, ObdParamType.EQUIVALENT_RATIO, String.valueOf(row.getOilTemp()));
                putParamValue(values, ObdParamType.CONSUMPTION_RATE, String.valueOf(row.getOilTemp()));

                database.insert(main_samples_table_v3, "", values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Batch form of insertSample: each entry goes into both tables, and the whole list commits in
     * one transaction.
     */
    public void insertSamples(List<ContentValues> cvs) {
        database.beginTransaction();
        try {
            for (ContentValues cv : cvs) {
                database.insert(main_samples_table_v3, "", cv);
                database.insert(tmp_samples_table_v3, "", cv);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Deletes samples and ridden days older than 30 days. */
    public void deleteOldData() {
        try {
            database.beginTransaction();
            // The age is the current Unix second from strftime('%s', 'now') minus the stored start
            // second. The limit argument is 30 days, 30 × 86400 = 2,592,000 seconds.
            database.delete(tmp_samples_table_v3, "(strftime('%s', 'now') - " + track_date_start_column + ") > ?", new String[]{String.valueOf(TimeUnit.DAYS.toSeconds(30))});
            database.delete(main_samples_table_v3, "(strftime('%s', 'now') - " + track_date_start_column + ") > ?", new String[]{String.valueOf(TimeUnit.DAYS.toSeconds(30))});
            // Ridden-day values are aged the same way, with each stored value treated as Unix
            // seconds.
            database.delete(ridden_days_table, "(strftime('%s', 'now') - " + ridden_days_column + ") > ?", new String[]{String.valueOf(TimeUnit.DAYS.toSeconds(30))});

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes all rows but keeps the table; tableName is passed to delete unchanged, so it must
     * name an existing table.
     */
    public void clearTable(String tableName) {
        database.delete(tableName, null, null);
    }

    /**
     * Drops the four current tables outside any transaction and then rebuilds them through
     * onCreate, leaving an empty schema; the tables from before version 3 are not touched.
     */
    public void dropAllTables(){
            database.execSQL("DROP TABLE IF EXISTS " + historical_errors_table);
            database.execSQL("DROP TABLE IF EXISTS " + ridden_days_table);
            database.execSQL("DROP TABLE IF EXISTS " + main_samples_table_v3);
            database.execSQL("DROP TABLE IF EXISTS " + tmp_samples_table_v3);

        onCreate(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(createTableSql(main_samples_table_v3));
        }catch (SQLException sqle){
            AppLogger.logException(sqle);
        }
        try {
            db.execSQL(createTableSql(tmp_samples_table_v3));
        }catch (SQLException sqle){
            AppLogger.logException(sqle);
        }
        try {
            db.execSQL(historicalErrorsTableSql());
        }catch (SQLException sqle){
            AppLogger.logException(sqle);
        }
        try {
            db.execSQL(riddenDaysTableSql());
        }catch (SQLException sqle){
            AppLogger.logException(sqle);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 1:
                // Column names are not quoted here; the four columns are added to the old main
                // table first and then to the old tmp table.
                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(main_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.MODULE_VOLTAGE.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(main_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.OIL_TEMP.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(main_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.EQUIVALENT_RATIO.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(main_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.CONSUMPTION_RATE.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(tmp_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.MODULE_VOLTAGE.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(tmp_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.OIL_TEMP.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(tmp_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.EQUIVALENT_RATIO.getColumnName())
                        .append(" INTEGER;").toString());

                db.execSQL(new StringBuilder()
                        .append("ALTER TABLE ")
                        .append(tmp_samples_table)
                        .append(" ADD COLUMN ")
                        .append(ObdParamType.CONSUMPTION_RATE.getColumnName())
                        .append(" INTEGER;").toString());
            case 2:
                // Copy samples into the version 3 tables and drop the old ones.
                db.execSQL(createTableSql(main_samples_table_v3));
                // The same bare column list is used on both sides, so the sample id column is left
                // out and the v3 table assigns new ids. The SELECT fails if the old table lacks
                // any listed column.
                db.execSQL("INSERT INTO " + main_samples_table_v3 + " (" + sampleColumnNames() + ") " +
                        "SELECT " + sampleColumnNames() + " FROM " + main_samples_table + ";");
                db.execSQL("DROP TABLE " + main_samples_table + ";");

                db.execSQL(createTableSql(tmp_samples_table_v3));
                db.execSQL("INSERT INTO " + tmp_samples_table_v3 + " (" + sampleColumnNames() + ") " +
                        "SELECT " + sampleColumnNames() + " FROM " + tmp_samples_table + ";");
                db.execSQL("DROP TABLE " + tmp_samples_table + ";");
                // Created here because the break below keeps case 3 from running.
                db.execSQL(historicalErrorsTableSql());
                break;
        case 3:
            db.execSQL(historicalErrorsTableSql());
            break;
        }
    }

    /**
     * Returns all values stored in the ridden days table.
     */
    public List<Integer> getRiddenDays() {
        Cursor cursor = database.rawQuery("SELECT * FROM " + ridden_days_table + ";", null);
        List<Integer> days = new ArrayList<>();

        // Values come back in whatever order SQLite yields and are the stored values, not day
        // numbers; no rows gives an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            boolean moveToFirst = cursor.moveToFirst();
            while(moveToFirst){
                int day = cursor.getInt(cursor.getColumnIndex(ridden_days_column));
                days.add(day);
                moveToFirst = cursor.moveToNext();
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return days;
    }

    /**
     * Works in two steps. It first finds the track with the latest start date, then computes over
     * that track's rows the average, the minimum, and where the average sits between the minimum
     * and the maximum as a percentage. Returns null if either query throws SQLException or yields
     * no row.
     */
    public ObdLiveData getParamProgress(ObdParamType obdParamType) {
        String columnName = quoteIdentifier(obdParamType.getColumnName());
        String trackId;
        Cursor cursor;
        try {
            // SQLite fills bare columns next to MAX from the row holding the maximum, so
            // TRACK_ID_COL here is the id of the newest track. On an empty table the single result
            // row has a null id, which String.valueOf below turns into the text "null".
            cursor = database.rawQuery("SELECT " + track_id_column + ", " +
            "MAX(" + track_date_start_column + ") AS DATE FROM " + main_samples_table_v3 + ";", null);
        }catch (SQLException sqle){
            return null;
        }
        if (cursor != null && cursor.getCount() > 0) {
            boolean moveToFirst = cursor.moveToFirst();
            if(!moveToFirst){
                cursor.close();
                return null;
            }else {
                trackId = cursor.getString(cursor.getColumnIndex(track_id_column));
                cursor.close();
            }
        } else {
            if(cursor != null) {
                cursor.close();
            }
            return null;
        }

        try {
            // PROGRESS is (AVG − MIN) / (MAX − MIN) × 100. With values 10, 20 and 60 that is (30 −
            // 10) / (60 − 10) × 100 = 40. AVG is a real number in SQLite, so the division is not
            // integer division. When MAX equals MIN, SQLite gives NULL for the division by zero.
            cursor = database.rawQuery("SELECT AVG(" + columnName + ") AS AVG, MIN(" +
                    columnName + ") AS MIN, (AVG(" + columnName + ")-MIN(" +
                    columnName + "))/(MAX(" + columnName + ")-MIN(" + columnName + "))*100 " +
                    "AS PROGRESS FROM " + main_samples_table_v3 + " WHERE " + track_id_column + " == ?",
                    new String[]{String.valueOf(trackId)});
        }catch (SQLException sqle){
            return null;
        }


        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            // getInt drops the fraction, so an average of 30.4 is reported as 30.
            int avg = cursor.getInt(cursor.getColumnIndex("AVG"));
            int min = cursor.getInt(cursor.getColumnIndex("MIN"));
            int progress = cursor.getInt(cursor.getColumnIndex("PROGRESS"));
            cursor.close();
            return new ObdLiveData(avg, progress, min, obdParamType);
        }
        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    /**
     * Returns the sorted days of the calendar's month on which tracks were recorded
     * or ridden days were stored.
     */
    public List<Integer> getRiddenDayNumbers(Calendar calendar) {
        // Year and month are formatted from the calendar's time and compared as text with the
        // strftime results of the local date; both queries share one read transaction.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", new Locale("pl"));
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", new Locale("pl"));

        try {
            database.beginTransaction();
            // DISTINCT yields each start day once, as zero-padded text such as "03".
            Cursor cursor = database.rawQuery("SELECT DISTINCT strftime(" +
                    "'%d', date(" + track_date_start_column + "," +
                    "'unixepoch', 'localtime')) " +
                    "AS Result FROM " + main_samples_table_v3 + " " +
                    "WHERE strftime('%Y', date(" + track_date_start_column + "," +
                    "'unixepoch', 'localtime')) == '" + dateFormat.format(calendar.getTime()) + "' " +
                    "AND strftime('%m', date(" + track_date_start_column + "," +
                    "'unixepoch', 'localtime')) == '" + monthFormat.format(calendar.getTime()) + "';", null);


            Cursor riddenDaysCursor = database.rawQuery("SELECT strftime(" +
                    "'%d', date(" + ridden_days_column + ", 'unixepoch', 'localtime')) AS Result " +
                    "FROM " + ridden_days_table + " " +
                    "WHERE strftime('%Y', date(" + ridden_days_column + "," +
                    "'unixepoch', 'localtime')) == '" + dateFormat.format(calendar.getTime()) + "' " +
                    "AND strftime('%m', date(" + ridden_days_column + "," +
                    "'unixepoch', 'localtime')) == '" + monthFormat.format(calendar.getTime()) + "';", null);

            boolean moveToFirst = cursor.moveToFirst();
            // The TreeSet merges the two sources, dropping duplicates and sorting; track days 3
            // and 17 with ridden days 17 and 21 give [3, 17, 21].
            Set<Integer> daysSet = new TreeSet<>();
                while (moveToFirst) {
                    // Integer.valueOf parses the padded text, so "03" becomes 3.
                    int day = Integer.valueOf(cursor.getString(cursor.getColumnIndex("Result")));
                    daysSet.add(day);
                    moveToFirst = cursor.moveToNext();
                }
            cursor.close();

            moveToFirst = riddenDaysCursor.moveToFirst();
                while (moveToFirst) {
                    int day = Integer.valueOf(riddenDaysCursor.getString(riddenDaysCursor.getColumnIndex("Result")));
                    daysSet.add(day);
                    moveToFirst = riddenDaysCursor.moveToNext();
                }
            riddenDaysCursor.close();

            database.setTransactionSuccessful();
            return new ArrayList<>(daysSet);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns distinct track ids, newest first. Can be empty, but not null.
     */
    public List<String> getTrackIds() {
        List<String> tracks;
        try {
            database.beginTransaction();
            // Prefixing the projection with DISTINCT makes query emit SELECT DISTINCT
            // TRACK_ID_COL, ordered by start date newest first.
            Cursor cursor = database.query(main_samples_table_v3, new String[]{"DISTINCT " + track_id_column},
                    null, null, null, null, track_date_start_column + " DESC");
            tracks = new ArrayList<>();
            if (cursor.getCount() > 0) {
                boolean moveToFirst = cursor.moveToFirst();
                if(!moveToFirst){
                    cursor.close();
                }else {
                    while (moveToFirst) {
                        // Rows with a null track id are skipped, so the list holds only non-null
                        // ids.
                        if(cursor.getString(cursor.getColumnIndex(track_id_column)) != null){
                            tracks.add(cursor.getString(cursor.getColumnIndex(track_id_column)));
                        }
                        moveToFirst = cursor.moveToNext();
                    }
                    cursor.close();
                    database.setTransactionSuccessful();
                }
            }
        } finally {
            database.endTransaction();
        }
        return tracks;
    }

    /**
     * Returns distinct ids of tracks started on the calendar's day, newest first.
     * If no track was driven that day it returns null.
     */
    public List<String> getTrackIdsForDay(Calendar calendar) {
        // Uses the same year, month and day text filters as getTracksForDay but returns only the
        // ids.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", new Locale("pl"));
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", new Locale("pl"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", new Locale("pl"));
        Cursor cursor = database.rawQuery("SELECT DISTINCT " + track_id_column + " " +
                "FROM " + main_samples_table_v3 + " " +
                "WHERE strftime('%Y', date(" + track_date_start_column + ",'unixepoch', 'localtime')) == '" + dateFormat.format(calendar.getTime()) + "' " +
                "AND strftime('%m', date(" + track_date_start_column + ",'unixepoch', 'localtime')) == '" + monthFormat.format(calendar.getTime()) + "' " +
                "AND strftime('%d', date(" + track_date_start_column + ",'unixepoch', 'localtime')) == '" + dayFormat.format(calendar.getTime()) + "' " +
                "ORDER BY " + track_date_start_column + " DESC;", null);

        if (cursor != null && cursor.getCount() > 0) {
            boolean moveToFirst = cursor.moveToFirst();
            if(!moveToFirst){
                cursor.close();
            }else {
                // The list is sized from the row count, since every row is added.
                List<String> tracks = new ArrayList<>(cursor.getCount());
                while(moveToFirst) {
                    tracks.add(cursor.getString(cursor.getColumnIndex(track_id_column)));
                    moveToFirst = cursor.moveToNext();
                }
                cursor.close();
                return tracks;
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    /**
     * IF NOT EXISTS lets onCreate and both onUpgrade cases run this on a database that may already
     * have the table.
     */
    private String historicalErrorsTableSql(){
        return "CREATE TABLE IF NOT EXISTS " + historical_errors_table + "( " +
                error_date_column + " TEXT, " +
                error_code_column + " TEXT, " +
                error_description_column + " TEXT " +
                " );";
    }

    /**
     * Has no IF NOT EXISTS, so it fails on an existing table; saveRiddenDays drops the table
     * first, and onCreate catches the SQLException.
     */
    private String riddenDaysTableSql(){
        return "CREATE TABLE " + ridden_days_table + "( " +
                ridden_days_column + " INTEGER " +
                ");";
    }
}
