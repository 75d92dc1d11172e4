/*
 * Keeps analytics request messages as serialized blobs in a single SQLite table, one row per
 * request, behind the RequestStore interface. One shared instance opens the writable database in
 * its constructor, which runs onCreate when the database file is new. Callers use peekRequest to
 * get the first row the query returns together with its row id, then call deleteRequest with that
 * id once done, so a request stays stored until it is explicitly removed.
 */
package app.analytics.upload.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log2.AppLogger;
import app.message.AnalyticsRequestMessage;

public class RequestDatabase extends SQLiteOpenHelper implements RequestStore {

    private static final String DATABASE_NAME = "pelnodex_analytics_requests";
    private static final String TABLE_NAME = "analytics_request";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATA = "request_data";

    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase database = null;

    /**
     * Created lazily by getInstance and reused afterwards, so every caller shares one open
     * database.
     */
    private static RequestDatabase instance;

    private RequestDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        database = getWritableDatabase();
    }

    public static RequestDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RequestDatabase(context);
        }
        return instance;
    }

    @Override
    public long insertRequest(AnalyticsRequestMessage request) {
        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_DATA, request.toByteArray());
            // insert yields the new autoincrement row id, or -1 when the row could not be written;
            // the catch blocks also fall through to -1.
            long rowID = database.insert(TABLE_NAME, null, values);
            return rowID;
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        return -1;
    }

    // Returns the first stored request with its row id, without removing it
    @Override
    public AnalyticsRequestMessage peekRequest() {
        AnalyticsRequestMessage result = null;
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_NAME + " LIMIT 1", null);

        if (c != null && c.moveToFirst()) {
            byte[] data = c.getBlob(c.getColumnIndex(COLUMN_DATA));
            long id = c.getLong(c.getColumnIndex(COLUMN_ID));
            result = new AnalyticsRequestMessage(data);
            // The row id is kept on the message so the caller can pass it back to deleteRequest.
            result.setRequestId(id);
        }

        if (c != null) {
            c.close();
        }

        return result;
    }

    @Override
    public boolean deleteRequest(long id) {
        boolean success = false;
        int res = 0;

        // Deletes by primary key; returns false when no row has that id, for example if it was
        // already removed.
        String where = "" + COLUMN_ID + " = " + id;
        res = database.delete(TABLE_NAME, where, null);
        success = res > 0;

        return success;
    }

    @Override
    public int size() {
        int result = 0;
        Cursor c = null;

        try {
            String query = "SELECT COUNT(*) FROM " + TABLE_NAME;
            c = database.rawQuery(query, null);

            // COUNT(*) yields one row; result stays 0 if the query throws.
            if (c.moveToFirst()) {
                result = c.getInt(0);
            }
        }catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }finally {
            if (c != null) {
                c.close();
            }
        }

        return result;
    }

    public void recreateTable(){
        // Drops every stored request and rebuilds an empty table with the same schema.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Autoincrement keeps ids from being reused after deletes, so a stale id held by a
            // caller cannot remove a newer row.
            String CREATE_COLOR_TABLE = "CREATE TABLE "
                    + TABLE_NAME
                    + "(" + COLUMN_ID
                    + " integer primary key autoincrement, "
                    + COLUMN_DATA
                    + " blob "
                    + " ) ";
            db.execSQL(CREATE_COLOR_TABLE);

            AppLogger.logDebug(TABLE_NAME + " onCreate");
        }catch (SQLException e) {
            AppLogger.logException(e);
        }catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any version change discards all stored requests rather than migrating them.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        } catch (SQLException e) {
            AppLogger.logException(e);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
