/*
 * Stores geocoded places in a local SQLite file, with one table for each GeocodeTable constant,
 * all sharing the column layout built in onCreate. getInstance returns a single shared helper. Its
 * constructor opens the writable database, so SQLiteOpenHelper runs onCreate or onUpgrade before
 * any other method can be called. addGeocode writes rows and can cap a table's size by dropping
 * the lowest id. updateGeocodeByName and swapGeocodes rewrite rows, getAllGeocodes reads them back
 * ordered by insert time, and the delete methods match rows by text fields or by coordinates.
 * Write, read and delete methods catch SQLException and only log it, while countRows,
 * findGeocodeId and getOldestId let it reach their caller.
 */
package app.geocode.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;

import app.device.AppEnvironment;
import app.device.Clock2;
import app.geocode2.GeocodeTable;
import app.geocode2.SortOrder;
import app.log2.AppLogger;
import app.roadservice.model.PlaceType;

/**
 * The constructor is private, so getInstance is the only way to get a helper, and that helper
 * keeps one writable handle that nothing in this class closes.
 */
@Deprecated
public class GeocodeDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Database version. Should be incremented if structure of tables has changed.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * File name handed to SQLiteOpenHelper; every table lives in this one database file.
     */
    private static final String DATABASE_NAME = "pelnodex_db_geocode";     // Database Name

    /**
     * Set on the first getInstance call and never cleared afterwards.
     */
    private static GeocodeDatabaseHelper instance;

    /**
     * These column names must match the literal CREATE TABLE statement in onCreate and the
     * hard-coded names in deleteFavourite; renaming a constant alone would make queries refer to
     * columns that do not exist.
     */
    private static final String COLUMN_LATITUDE = "latitude";

    private static final String COLUMN_LONGITUDE = "longitude";

    private static final String COLUMN_PLACE_NAME = "place_name";

    private static final String COLUMN_INSERT_TIME = "insert_time";

    private static final String COLUMN_CITY_NAME = "city_name";

    private static final String COLUMN_COMMUNITY = "community";

    private static final String COLUMN_ID = "id";

    private static final String COLUMN_DISTRICT = "district";

    private static final String COLUMN_REGION = "region";

    private static final String COLUMN_PLACE_TYPE = "place_type";

    private static final String COLUMN_ELEVATION = "elevation";

    private static final String COLUMN_NAME = "name";

    private static final String COLUMN_QUARTER = "quarter";

    private static final String COLUMN_COUNT = "count";

    /**
     * The %s is filled with one table name per GeocodeTable in onUpgrade.
     */
    private static final String ADD_QUARTER_COLUMN_SQL = "ALTER TABLE %s ADD COLUMN " + COLUMN_QUARTER + " TEXT";

    /**
     * Prepended to each lowercased GeocodeTable string to form a table name.
     */
    private String tablePrefix;

    /**
     * Opened once in the constructor and used by every instance method that has no database
     * parameter.
     */
    private final SQLiteDatabase database;

    /**
     * Returns 0 when the cursor has no row, and closes the cursor in finally even when rawQuery
     * throws; the exception itself is not caught.
     */
    private int countRows(GeocodeTable memoryType, SQLiteDatabase db) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM " + getTableName(memoryType), null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Returns instance of database helper
     */
    public static GeocodeDatabaseHelper getInstance() {
        // The first call builds the helper with the application context, which lives as long as
        // the process rather than as long as any single screen.
        if (instance == null) {
            instance = new GeocodeDatabaseHelper(AppEnvironment.getContext().getApplicationContext());
        }
        return instance;
    }

    private GeocodeDatabaseHelper(Context context) {
        // A null factory selects the default cursors. The version passed here decides whether
        // opening the file triggers onCreate or onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // This must come before getWritableDatabase, because onCreate and onUpgrade build table
        // names from it. Set afterwards, the names would start with "null".
        tablePrefix = "geocode_";
        // Opening here creates or upgrades the tables at construction time.
        database = this.getWritableDatabase();
    }

    private String getTableName(GeocodeTable memoryTable) {
        // Locale.ROOT keeps the lowercased name independent of the device language. For example, a
        // Turkish locale would otherwise lowercase 'I' to a dotless i and produce a different
        // table name.
        return tablePrefix + memoryTable.toString().toLowerCase(Locale.ROOT);
    }

    // Clears fields that hold only a single digit
    private void sanitizeFields(GeocodeDescription gd) {
        // matches() must cover the whole string, so "7" becomes "" while "12" and "7a" are kept.
        // Null fields are left untouched.
        if (gd.getDistrict() != null && gd.getDistrict().matches("^\\d$")) gd.setDistrict("");
        if (gd.getRegion() != null && gd.getRegion().matches("^\\d$")) gd.setRegion("");
        if (gd.getPlaceName() != null && gd.getPlaceName().matches("^\\d$")) gd.setPlaceName("");
        if (gd.getCityName() != null && gd.getCityName().matches("^\\d$")) gd.setCityName("");
        if (gd.getQuarter() != null && gd.getQuarter().matches("^\\d$")) gd.setQuarter("");
        if (gd.getCommunity() != null && gd.getCommunity().matches("^\\d$")) gd.setCommunity("");
    }

    /**
     * Precondition: the name, place type and coordinates must be non-null, because they are
     * dereferenced directly, and a resulting NullPointerException is not caught here.
     */
    public void addGeocode(GeocodeTable memoryTable, GeocodeDescription geocodeDescription, int limit) {
        try {
            AppLogger.logWarning("GeocodeDatabaseHandler - addGeocode: " + geocodeDescription.toString());
            String table_name = getTableName(memoryTable);
            ContentValues values = new ContentValues();
            // Server time is divided by 1000 before it is stored. getAllGeocodes reads this column
            // with getInt, so the stored value must fit in an int.
            values.put(COLUMN_INSERT_TIME, (Clock2.getServerTime() / 1000L));
            values.put(COLUMN_CITY_NAME, geocodeDescription.getCityName());
            values.put(COLUMN_COMMUNITY, geocodeDescription.getCommunity());
            values.put(COLUMN_DISTRICT, geocodeDescription.getDistrict());
            values.put(COLUMN_PLACE_NAME, geocodeDescription.getPlaceName());
            values.put(COLUMN_REGION, geocodeDescription.getRegion());
            values.put(COLUMN_PLACE_TYPE, geocodeDescription.getPlaceType().value());
            values.put(COLUMN_LATITUDE, geocodeDescription.getCoordinates().getLatitude());
            values.put(COLUMN_LONGITUDE, geocodeDescription.getCoordinates().getLongitude());
            values.put(COLUMN_ELEVATION, geocodeDescription.getCoordinates().getElevation());
            // When the name is empty, the display name is stored as the name. deleteGeocode and
            // updateGeocodeByName rebuild this same value to find the row again.
            values.put(COLUMN_NAME, geocodeDescription.getName().length() > 0 ? geocodeDescription.getName() : geocodeDescription.getDisplayName());
            values.put(COLUMN_QUARTER, geocodeDescription.getQuarter());
            // Inserting Row
            database.insert(table_name, null, values);
            // With limit 10 and 10 rows already stored, the insert makes 11 and one row is
            // removed, leaving 10. A limit of 0 or less means no cap.
            if ((limit > 0) && (countRows(memoryTable, database) > limit)) { // remove the oldest item
                // AUTOINCREMENT ids only grow, so the lowest id belongs to the earliest inserted
                // row still present.
                int idOldest = getOldestId(memoryTable, database);
                database.delete(table_name, COLUMN_ID + " = ?", new String[]{String.valueOf(idOldest)});
            }
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * Every table is dropped before onCreate runs, because its CREATE TABLE has no IF NOT EXISTS
     * and fails on a table that still exists. All stored rows are lost. Exceptions from DROP are
     * not caught here.
     */
    public void resetTables() {
        for (GeocodeTable gt : GeocodeTable.values()) {
            String table_name = getTableName(gt);
            database.execSQL("DROP TABLE IF EXISTS " + table_name);
        }
        onCreate(database);
    }

    public void deleteAllGeocodes(GeocodeTable memoryTable) {
        try {
            String table_name = getTableName(memoryTable);
            // A null where clause removes every row but keeps the table, unlike resetTables.
            int count = database.delete(table_name, null, null);
            AppLogger.logDebug("GeocodeDatabaseHandler - deleteAllGeocodes: " + count);
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    public void deleteGeocode(GeocodeTable memoryTable, GeocodeDescription geocodeDescription) {
        try {
            String table_name = getTableName(memoryTable);
            int count = 0;
            String lat = String.valueOf(geocodeDescription.getCoordinates().getLatitude());
            String lng = String.valueOf(geocodeDescription.getCoordinates().getLongitude());
            // Truncating to 10 characters counts the sign and the point. For example, 52.229676123
            // becomes "52.2296761" and -0.123456789 becomes "-0.1234567". The % appended below
            // then matches any stored value whose text form starts with that prefix.
            if (lat.length() > 10) lat = lat.substring(0, 10);
            if (lng.length() > 10) lng = lng.substring(0, 10);
            // The name as insert stores it: the display name stands in for an empty name.
            String storedName = nullToEmpty(nullToEmpty(geocodeDescription.getName()).length() > 0 ? geocodeDescription.getName() : geocodeDescription.getDisplayName());
            // User places, POIs and DB POIs skip the field match and go straight to the coordinate
            // match. In the field match, null fields are sent as empty strings, so they only match
            // rows that stored "", not SQL NULL.
            if ((geocodeDescription.getPlaceType() != PlaceType.USER_PLACE) && (geocodeDescription.getPlaceType() != PlaceType.POI) && (geocodeDescription.getPlaceType() != PlaceType.DB_POI))
                count = database.delete(table_name, COLUMN_CITY_NAME + " = ? AND " + COLUMN_COMMUNITY + " = ? AND " + COLUMN_DISTRICT + " = ? AND " + COLUMN_PLACE_NAME + " = ? AND " + COLUMN_NAME + " = ?",
                        new String[]{nullToEmpty(geocodeDescription.getCityName()), nullToEmpty(geocodeDescription.getCommunity()), nullToEmpty(geocodeDescription.getDistrict()), nullToEmpty(geocodeDescription.getPlaceName()), storedName});
            // This runs when the field match was skipped or removed nothing. It matches the name
            // with the same display-name fallback used on insert.
            if (count == 0)
                count = database.delete(table_name, COLUMN_LATITUDE + " LIKE ? AND " + COLUMN_LONGITUDE + " LIKE ? AND " + COLUMN_NAME + " = ?",
                        new String[]{lat + "%", lng + "%", storedName});
            // delete returns the number of rows it removed, and either branch can remove several
            // rows at once.
            AppLogger.logDebug("GeocodeDatabaseHandler - deleteGeocode: " + count);
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * The direction string is appended right after ORDER BY, so SortOrder's toString must give
     * valid SQL such as ASC or DESC. The method never returns null: an empty table, or a
     * SQLException part way through, yields an empty list or the rows read so far.
     */
    public List<GeocodeDescription> getAllGeocodes(GeocodeTable memoryTable, SortOrder insert_time) {
        List<GeocodeDescription> geocodeList = new LinkedList<GeocodeDescription>();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + getTableName(memoryTable) + " ORDER BY " + COLUMN_INSERT_TIME + " " + insert_time.toString();
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    GeocodeDescription gd = new GeocodeDescription();
                    // Columns are looked up by name, so the order of SELECT * columns does not
                    // matter.
                    gd.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                    gd.setInsertTime(cursor.getInt(cursor.getColumnIndex(COLUMN_INSERT_TIME)));
                    String c = cursor.getString(cursor.getColumnIndex(COLUMN_CITY_NAME));
                    // A SQL NULL column leaves the field at whatever GeocodeDescription holds by
                    // default.
                    if (c != null) gd.setCityName(c);
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_COMMUNITY));
                    if (c != null) gd.setCommunity(c);
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_DISTRICT));
                    if (c != null) gd.setDistrict(c);
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_PLACE_NAME));
                    if (c != null) gd.setPlaceName(c);
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_REGION));
                    if (c != null) gd.setRegion(c);
                    // The place type is rebuilt from its integer column with PlaceType.valueOf.
                    gd.setPlaceType(PlaceType.valueOf(cursor.getInt(cursor.getColumnIndex(COLUMN_PLACE_TYPE))));
                    Coordinates cord = new Coordinates();
                    cord.setLatitude(cursor.getDouble(cursor.getColumnIndex(COLUMN_LATITUDE)));
                    cord.setLongitude(cursor.getDouble(cursor.getColumnIndex(COLUMN_LONGITUDE)));
                    cord.setElevation(cursor.getDouble(cursor.getColumnIndex(COLUMN_ELEVATION)));
                    gd.setCoordinates(cord);
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
                    // Only one name is stored, so it fills both the name and the display name.
                    if (c != null) {
                        gd.setName(c);
                        gd.setDisplayName(c);
                    }
                    c = cursor.getString(cursor.getColumnIndex(COLUMN_QUARTER));
                    if (c != null) gd.setQuarter(c);
                    // Runs after all fields are set, so single-digit values read from the table
                    // come back as "".
                    sanitizeFields(gd);
                    geocodeList.add(gd);
                } while (cursor.moveToNext());
            }
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return geocodeList;
    }

    /**
     * Returns primary key (ID) of the matching record, or -1 if there is none.
     */
    public int findGeocodeId(GeocodeTable memoryTable, GeocodeDescription geocode, SQLiteDatabase db) {
        Cursor cursor = null;
        int geocodeId = -1;
        try {
            // AND binds tighter than OR, so a row matches when (city, community, district, place
            // name and latitude are all equal) or (name, latitude and longitude are all equal).
            // Latitude text bound against the REAL column is compared as a number. With no ORDER
            // BY, the first match returned by SQLite decides the id. Exceptions are not caught
            // here.
            cursor = db.query(getTableName(memoryTable), new String[]{COLUMN_ID},
                    COLUMN_CITY_NAME + " = ? AND " + COLUMN_COMMUNITY + " = ? AND " + COLUMN_DISTRICT + " = ? AND " + COLUMN_PLACE_NAME + " = ? AND " + COLUMN_LATITUDE + " = ?" +
                            " OR " + COLUMN_NAME + " = ? AND " + COLUMN_LATITUDE + " = ? AND " + COLUMN_LONGITUDE + " = ?",
                    new String[]{nullToEmpty(geocode.getCityName()), nullToEmpty(geocode.getCommunity()), nullToEmpty(geocode.getDistrict()), nullToEmpty(geocode.getPlaceName()), String.valueOf(geocode.getCoordinates().getLatitude()), nullToEmpty(geocode.getName()), String.valueOf(geocode.getCoordinates().getLatitude()), String.valueOf(geocode.getCoordinates().getLongitude())},
                    null, null, null);
            if (cursor.moveToFirst())
                geocodeId = cursor.getInt(0);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return geocodeId;
    }

    /**
     * Android rejects a null entry in selection arguments with IllegalArgumentException, so
     * nullable fields pass through here before they are bound.
     */
    private String nullToEmpty(final String value) {
        if (value == null) return "";
        return value;
    }

    public int getOldestId(GeocodeTable memoryTable, SQLiteDatabase db) {
        // Returns -1 when the table is empty. With AUTOINCREMENT, the lowest id is the earliest
        // inserted row still present.
        String query = "SELECT " + COLUMN_ID + " FROM " + getTableName(memoryTable) + " ORDER BY " + COLUMN_ID + " LIMIT 1";
        Cursor cursor = null;
        int id_oldest = -1;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                id_oldest = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id_oldest;

    }

    public void deleteFavourite(GeocodeDescription geocodeDescription) {
        try {
            // Always works on the FAVOURITE table, whatever table the row was added to.
            String table_name = getTableName(GeocodeTable.FAVOURITE);
            String name_equals = "name = ?";
            String city_equals = "city_name = ?";
            String placename_equals = "place_name = ?";
            String latitude_equals = "latitude = ?";
            String longitude_equals = "longitude = ?";
            String statement = name_equals + " AND " + city_equals + " AND " + placename_equals + " AND " + latitude_equals + " AND " + longitude_equals;
            // The name, city and place name are bound as they are. A null among them makes Android
            // throw IllegalArgumentException, which the general catch below logs.
            database.delete(table_name, statement, new String[]{geocodeDescription.getName(), geocodeDescription.getCityName(), geocodeDescription.getPlaceName(),
                    String.valueOf(geocodeDescription.getCoordinates().getLatitude()), String.valueOf(geocodeDescription.getCoordinates().getLongitude())});
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

    public void deleteFavouriteByCoordinates(GeocodeDescription geocodeDescription) {
        try {
            String table_name = getTableName(GeocodeTable.FAVOURITE);
            // The coordinates go into the SQL as quoted literals such as '52.1'. Compared with the
            // REAL column, that text is converted to a number, so it matches the stored value.
            String latitude_equals = "latitude = '" + geocodeDescription.getCoordinates().getLatitude() + "'";
            String longitude_equals = "longitude = '" + geocodeDescription.getCoordinates().getLongitude() + "'";
            String statement = latitude_equals + " AND " + longitude_equals;
            // Deletes every favourite at these coordinates, whatever its name or other fields.
            database.delete(table_name, statement, null);
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }
    }

    /**
     * Performs initial creating of database if not created before.
     *
     * @param db database handle
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The try wraps the whole loop, so a SQLException on one table, such as one that
            // already exists, stops creating the tables after it.
            for (GeocodeTable gt : GeocodeTable.values()) {
                String table_name = getTableName(gt);
                AppLogger.logInfo("GeocodeDatabaseHandler - onCreate " + table_name);
                String tableCreateStatement = "CREATE TABLE " + table_name + "(id integer primary key autoincrement, insert_time integer, city_name text, community text, district text, place_name text, region text, place_type integer, latitude real, longitude real, elevation real, name text, count integer, quarter text );";
                db.execSQL(tableCreateStatement);
            }
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * Upgrades structure of tables.
     *
     * @param db         database handle
     * @param oldVersion current version of database
     * @param newVersion version database should be upgrade to
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            AppLogger.logInfo(String.format(Locale.getDefault(), "GeocodeDatabaseHandler - onUpgrade(%d -> %d) ", oldVersion, newVersion));
            for (GeocodeTable gt : GeocodeTable.values()) {
                String table_name = getTableName(gt);
                // The switch is on newVersion, not oldVersion. SQLiteOpenHelper only calls this
                // when the stored version is lower, and DATABASE_VERSION is 2, so each table gets
                // the ALTER TABLE that adds the quarter column.
                switch (newVersion) {
                    case 2:
                        AppLogger.logInfo(String.format("GeocodeDatabaseHandler - onUpgrade case 2, table: %s", table_name));
                        db.execSQL(String.format(ADD_QUARTER_COLUMN_SQL, table_name));
                        break;
                    default:
                        // This branch drops only the current table before calling onCreate for all
                        // of them.
                        db.execSQL("DROP TABLE IF EXISTS " + table_name);
                        onCreate(db);
                }
            }
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * Swaps two records' values with each other.
     * E.g. if we want to swap records 2 and 10, then we'd update values of the 2nd with values of 10th record,
     * then 10th with previous values of 2nd record.
     */
    public void swapGeocodes(GeocodeTable memoryTable, GeocodeDescription gd1, GeocodeDescription gd2) {
        try {
            String table_name = getTableName(memoryTable);
            // Both ids are looked up before any update. Once the first update has run, gd1's
            // values also sit in id2's row, and a later lookup could match either row.
            int id1 = findGeocodeId(memoryTable, gd1, database);
            int id2 = findGeocodeId(memoryTable, gd2, database);
            // If either record is not found, nothing is changed and nothing is logged.
            if ((id1 == -1) || (id2 == -1)) return;
            ContentValues values = new ContentValues();
            values.put(COLUMN_CITY_NAME, gd1.getCityName());
            values.put(COLUMN_COMMUNITY, gd1.getCommunity());
            values.put(COLUMN_DISTRICT, gd1.getDistrict());
            values.put(COLUMN_PLACE_NAME, gd1.getPlaceName());
            values.put(COLUMN_REGION, gd1.getRegion());
            values.put(COLUMN_PLACE_TYPE, gd1.getPlaceType().value());
            values.put(COLUMN_LATITUDE, gd1.getCoordinates().getLatitude());
            values.put(COLUMN_LONGITUDE, gd1.getCoordinates().getLongitude());
            values.put(COLUMN_ELEVATION, gd1.getCoordinates().getElevation());
            values.put(COLUMN_NAME, gd1.getName());
            values.put(COLUMN_QUARTER, gd1.getQuarter());
            // The id and insert_time are not written, so each row keeps its place in insert-time
            // order and only the content moves. If row 2 held A and row 10 held B, row 2 now holds
            // B and row 10 holds A once both updates are done.
            database.update(table_name, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id2)});
            // The values are cleared so the second update starts from an empty set and carries
            // only gd2's fields.
            values.clear();
            values.put(COLUMN_CITY_NAME, gd2.getCityName());
            values.put(COLUMN_COMMUNITY, gd2.getCommunity());
            values.put(COLUMN_DISTRICT, gd2.getDistrict());
            values.put(COLUMN_PLACE_NAME, gd2.getPlaceName());
            values.put(COLUMN_REGION, gd2.getRegion());
            values.put(COLUMN_PLACE_TYPE, gd2.getPlaceType().value());
            values.put(COLUMN_LATITUDE, gd2.getCoordinates().getLatitude());
            values.put(COLUMN_LONGITUDE, gd2.getCoordinates().getLongitude());
            values.put(COLUMN_ELEVATION, gd2.getCoordinates().getElevation());
            values.put(COLUMN_NAME, gd2.getName());
            values.put(COLUMN_QUARTER, gd2.getQuarter());
            database.update(table_name, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id1)});
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }

    /**
     * Matches on the same stored name that addGeocode writes. Every row with that name is
     * overwritten, and if none exists, nothing is inserted.
     */
    public void updateGeocodeByName(GeocodeTable memoryTable, GeocodeDescription geocodeDescription) {
        try {
            AppLogger.logWarning("GeocodeDatabaseHandler - addGeocode: " + geocodeDescription.toString());
            String table_name = getTableName(memoryTable);
            ContentValues values = new ContentValues();
            // Refreshing insert_time moves the updated rows to the newest end of getAllGeocodes'
            // ordering.
            values.put(COLUMN_INSERT_TIME, (Clock2.getServerTime() / 1000L));
            values.put(COLUMN_CITY_NAME, geocodeDescription.getCityName());
            values.put(COLUMN_COMMUNITY, geocodeDescription.getCommunity());
            values.put(COLUMN_DISTRICT, geocodeDescription.getDistrict());
            values.put(COLUMN_PLACE_NAME, geocodeDescription.getPlaceName());
            values.put(COLUMN_REGION, geocodeDescription.getRegion());
            values.put(COLUMN_PLACE_TYPE, geocodeDescription.getPlaceType().value());
            values.put(COLUMN_LATITUDE, geocodeDescription.getCoordinates().getLatitude());
            values.put(COLUMN_LONGITUDE, geocodeDescription.getCoordinates().getLongitude());
            values.put(COLUMN_ELEVATION, geocodeDescription.getCoordinates().getElevation());
            values.put(COLUMN_NAME, geocodeDescription.getName().length() > 0 ? geocodeDescription.getName() : geocodeDescription.getDisplayName());
            values.put(COLUMN_QUARTER, geocodeDescription.getQuarter());
            // A null name throws NullPointerException from length(), which the SQLException catch
            // does not handle.
            database.update(table_name, values, COLUMN_NAME + " = ?", new String[]{geocodeDescription.getName().length() > 0 ? geocodeDescription.getName() : geocodeDescription.getDisplayName()});
        } catch (SQLException exception) {
            AppLogger.logException(exception);
        }
    }
}
