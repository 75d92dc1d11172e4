/*
 * Queues analytics event samples as serialized blobs in one SQLite table, shared through a single
 * lazily created instance. insertSample appends a row, while peekSample and readSamples hand rows
 * back and delete them within the same outer transaction, so reading consumes them. Deletes go
 * through deleteSample, which opens a transaction nested inside the caller's, so they become
 * permanent only when the outer transaction ends as successful. Rows that fail to parse are
 * deleted and skipped rather than left to block later reads.
 */
package app.analytics.upload.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.List;

import app.gps.model.AnalyticsEvent;
import app.log2.AppLogger;

public class SampleDatabase extends SQLiteOpenHelper implements SampleStore {

    private static final String DATABASE_NAME = "pelnodex_analytics_data_samples";
    private static final String TABLE_NAME = "analytics_samples";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DATA = "analytics_data";

    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase database = null;

    /**
     * Created on the first getInstance call; the constructor opens the writable database, which
     * runs onCreate when the database file is new.
     */
    private static SampleDatabase instance;

    private SampleDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        database = getWritableDatabase();
    }

    public static SampleDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SampleDatabase(context);
        }
        return instance;
    }

    @Override
    public int insertSample(AnalyticsEvent request) {
        int inserted = 0;

        database.beginTransaction();

        try {
            ContentValues values = new ContentValues();
            values.put(COLUMN_DATA, request.toByteArray());
            long row = database.insert(TABLE_NAME, null, values);

            // Reports 1 for a stored row and 0 when insert signals failure with -1.
            inserted = (row != -1) ? 1 : 0;

            AppLogger.logDebug(TABLE_NAME + " insertAnalyticsMessage inserted: " + inserted);

            database.setTransactionSuccessful();
        } catch (SQLException e) {
            AppLogger.logException(e);
            // Returning here still runs the finally block; without setTransactionSuccessful the
            // insert is rolled back.
            return 0;
        } finally {
            database.endTransaction();
        }

        return inserted;
    }

    // Returns the first stored sample and removes it from the table
    @Override
    public AnalyticsEvent peekSample() {
        database.beginTransaction();

        AnalyticsEvent result = null;
        Cursor c = null;

        try {
            String query = "SELECT * FROM " + TABLE_NAME + " LIMIT 1";
            c = database.rawQuery(query, null);

            if (c != null && c.moveToFirst()) {
                byte[] data = c.getBlob(c.getColumnIndex(COLUMN_DATA));
                int id = c.getInt(c.getColumnIndex(COLUMN_ID));

                // Runs inside this method's transaction, so the delete is undone if a SQLException
                // skips setTransactionSuccessful.
                deleteSample(id);

                // A parse failure still commits the delete, so the unreadable row is dropped and
                // null is returned.
                result = new AnalyticsEvent(data);

                AppLogger.logDebug(TABLE_NAME + " getLastMessage: " + result.toString());
            }

            database.setTransactionSuccessful();

        } catch (SQLException e) {
            // The transaction is left unmarked here, so any delete already made is rolled back and
            // the row stays for the next call.
            AppLogger.logException(e);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            database.setTransactionSuccessful();
        } finally {
            if (c != null) {
                c.close();
            }

            database.endTransaction();
        }

        return result;
    }

    // Reads at least one and at most dataToReadCount samples, removing each one read
    @Override
    public List<AnalyticsEvent> readSamples(int dataToReadCount) {

        List<AnalyticsEvent> requests = new ArrayList<AnalyticsEvent>();

        database.beginTransaction();

        Cursor c = null;
        try {
            String query = "SELECT * FROM " + TABLE_NAME;
            // Selects every row, but the loop stops after dataToReadCount parsed samples and the
            // rest stay in the table.
            c = database.rawQuery(query, null);

            if (c != null && c.moveToFirst()) {
                int count = 0;

                do {
                    byte[] data = c.getBlob(c.getColumnIndex(COLUMN_DATA));
                    int id = c.getInt(c.getColumnIndex(COLUMN_ID));

                    deleteSample(id);

                    // A parse failure commits the deletes made so far, dropping the unreadable row
                    // and returning the samples parsed before it.
                    AnalyticsEvent request = new AnalyticsEvent(data);
                    requests.add(request);
                    count++;
                }while (c.moveToNext() && count < dataToReadCount);

                // size() here runs inside the still-open transaction, so its count already
                // excludes the rows deleted above.
                AppLogger.logDebug(TABLE_NAME + " samples to send: "+ requests.size() + " | cursorIndex = " + count + " | Still Kept in database: " + size());
            }

            database.setTransactionSuccessful();
        } catch (SQLException e) {
            // Leaving the transaction unmarked rolls back every delete so no rows are lost, while
            // the samples already parsed are still returned.
            AppLogger.logException(e);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            database.setTransactionSuccessful();
        } finally {
            if (c != null) {
                c.close();
            }

            database.endTransaction();
        }

        return requests;
    }

    private boolean deleteSample(int id) {
        // Nested when called from peekSample or readSamples; called on its own it commits the
        // single delete immediately.
        database.beginTransaction();

        boolean success = false;
        int res = 0;

        try {
            String where = "" + COLUMN_ID + " = " + id;
            res = database.delete(TABLE_NAME, where, null);

            database.setTransactionSuccessful();
            // true only when a row with that id was removed.
            success = res > 0;
        } catch (SQLException e) {
            AppLogger.logException(e);
        } finally {
            database.endTransaction();
        }

        return success;
    }

    @Override
    public int size() {
        // Wrapped in a transaction so it can run nested inside readSamples; COUNT(*) always yields
        // one row, so success is marked in normal runs.
        database.beginTransaction();

        int result = 0;
        Cursor c = null;

        try {
            String query = "SELECT COUNT(*) FROM " + TABLE_NAME;
            c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                database.setTransactionSuccessful();
                result = c.getInt(0);
            }
        } catch (SQLException e) {
            AppLogger.logException(e);
        } finally {
            if (c != null) {
                c.close();
            }

            database.endTransaction();
        }

        return result;
    }

    public void recreateTable(){
        // Discards all queued samples and rebuilds an empty table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String CREATE_COLOR_TABLE = "CREATE TABLE "
                    + TABLE_NAME
                    + "("
                    + COLUMN_ID + " integer primary key autoincrement, "
                    + COLUMN_DATA + " blob "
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
            // A version bump drops stored samples instead of migrating them.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }catch (SQLException e) {
            AppLogger.logException(e);
        }catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
