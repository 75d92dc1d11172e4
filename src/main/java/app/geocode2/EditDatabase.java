/*
 * Keeps short per-type lists of entered text values in a local SQLite database, with one table per
 * MemoryType. A single shared instance opens the writable database in its constructor. On first
 * use that runs onCreate, which builds the tables and seeds the city table with 26 city names.
 * addValue makes a value the newest entry and trims the oldest row beyond 50, while getValues
 * reads a table back in alphabetical order. SQL errors are logged and swallowed, so a failed read
 * yields an empty or partial list and a failed write is skipped.
 */
package app.geocode2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.log2.AppLogger;

public class EditDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop and rebuild every table, which loses stored entries
     * and restores the city seeds.
     */
    private final static int databaseVersion = 1;
    /**
     * Per-table cap kept by addValue, which removes at most one oldest row per insert.
     */
    private final static int maxRows = 50;
    private final static String databaseName = "pelnodex_db_edit";
    private String tablePrefix = "edit_";
    /**
     * Writable handle opened once in the constructor and used by addValue and getValues, which
     * pass it on to the row-count and oldest-id helpers.
     */
    private SQLiteDatabase database;
    private static EditDatabase instance;

    /**
     * Lazily creates the single shared helper from the application context, so the Context passed
     * in is not kept.
     */
    public static EditDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EditDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private EditDatabase(Context context) {
        super(context, databaseName, null, databaseVersion);
        // Opening the writable database here runs onCreate or onUpgrade during construction,
        // before any public method can touch a table.
        database = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Each table has an autoincrement id, which addValue treats as insertion age, and a
            // text value.
            for (MemoryType memType : MemoryType.values()) {
                String TABLE_NAME = this.getTableName(memType);
                AppLogger.logInfo("EditDatabaseHandler - onCreate " + TABLE_NAME);
                String CREATE_HISTORY_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                        + "id" + " integer primary key autoincrement, "
                        + "value" + " text )";
                db.execSQL(CREATE_HISTORY_TABLE);
            }

            // Only the CITY table gets seeds; they take the lowest ids in list order, so unless
            // re-entered they are the first rows trimmed once the cap is passed.
            List<String> defaultValues = this.getDefaultCities();
            String tableName = this.getTableName(MemoryType.CITY);
            for (String city : defaultValues) {
                ContentValues values = new ContentValues();
                values.put("value", city);
                db.insert(tableName, null, values);
            }
        } catch (SQLException e) {
            // Tables created before the failure remain, and the seeding is skipped.
            AppLogger.logException(e);
        }
    }

    private List<String> getDefaultCities() {
        List<String> cities = new LinkedList<>();
        cities.add("Warszawa");
        cities.add("Kraków");
        cities.add("Łódź");
        cities.add("Wrocław");
        cities.add("Poznań");
        cities.add("Gdańsk");
        cities.add("Szczecin");
        cities.add("Bydgoszcz");
        cities.add("Lublin");
        cities.add("Katowice");
        cities.add("Białystok");
        cities.add("Gdynia");
        cities.add("Częstochowa");
        cities.add("Radom");
        cities.add("Sosnowiec");
        cities.add("Toruń");
        cities.add("Kielce");
        cities.add("Gliwice");
        cities.add("Zabrze");
        cities.add("Bytom");
        cities.add("Rzeszów");
        cities.add("Olsztyn");
        cities.add("Śrem");
        cities.add("Mosina");
        cities.add("Gostyń");
        cities.add("Piła");
        return cities;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Every table is dropped before onCreate runs again, so an upgrade discards user
            // entries instead of migrating them.
            for (MemoryType memType : MemoryType.values()) {
                db.execSQL("DROP TABLE IF EXISTS " + this.getTableName(memType));
            }
            this.onCreate(db);
        } catch (SQLException e) {
            AppLogger.logException(e);
        }
    }

    private String getTableName(MemoryType type) {
        // Lower-casing with Locale.ROOT keeps the table name independent of the device language;
        // CITY gives edit_city.
        return this.tablePrefix + type.toString().toLowerCase(Locale.ROOT);
    }

    public void addValue(MemoryType type, String value) {
        try {
            String tableName = this.getTableName(type);
            ContentValues values = new ContentValues();
            values.put("value", value);

            // Deleting any equal value first keeps values unique and gives a re-entered value a
            // new, highest id, which moves it to the newest position.
            this.database.delete(tableName, "value = ?", new String[]{value});
            this.database.insert(tableName, null, values);
            // One call adds at most one row, so deleting the single lowest id holds the table at
            // 50. With 50 rows, a new value makes 51 and the oldest row is deleted; re-entering an
            // existing value leaves 50 and nothing is trimmed.
            if (this.countRows(type, this.database) > this.maxRows) {
                int id = this.getOldestId(type, this.database);
                this.database.delete(tableName, "id = ?", new String[]{String.valueOf(id)});
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
        }
    }

    public List<String> getValues(MemoryType type) {
        List<String> elements = new LinkedList<>();
        Cursor cursor = null;
        try {
            // The list is sorted alphabetically rather than by recency; column 1 read below is
            // value, because SELECT * returns id first.
            String selectQuery = "SELECT * FROM " + this.getTableName(type) + " ORDER BY value";

            cursor = this.database.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    elements.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return elements;
    }

    private int countRows(MemoryType type, SQLiteDatabase db) {
        String countQuery = "SELECT COUNT(*) FROM " + this.getTableName(type);

        Cursor cursor = null;
        // The -1 that stands when the cursor has no row never passes the cap check in addValue.
        int result = -1;

        try {
            cursor = db.rawQuery(countQuery, null);
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public int getOldestId(MemoryType type, SQLiteDatabase db) {
        String query = "SELECT id FROM " + this.getTableName(type) + " ORDER BY id LIMIT 1";
        Cursor cursor = null;
        // -1 stays for an empty table; addValue calls this only when the count is above the cap,
        // so rows exist.
        int result = -1;
        try {
            cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}
