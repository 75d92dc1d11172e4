/*
 * Clears and inspects the Mapbox offline database file in the app's files directory.
 * deleteAmbientDatabaseAsync empties its region, resource and tile tables on a new thread. The
 * finished flag makes a call made while a run is in progress return at once, and the outcome goes
 * to the RemovingCallback stored by setRemovingCallback. dumpTileData reads the rows for one tile
 * coordinate on the caller's thread and formats them through getColumns and dumpRow. Both
 * operations open the file through getMapboxDatabase, which returns null when the file is absent,
 * giving onFailure or "NO_TILE_DATA".
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ambient.AmbientDatabaseManager;

@Keep
public class MapboxDatabaseManager implements AmbientDatabaseManager {

    /**
     * Resolved against context.getFilesDir() in getMapboxDatabase; both public operations work on
     * this one file.
     */
    private static final String DATABASE_NAME = "mbgl-offline.db";

    private static final String TABLE_REGIONS = "regions";
    private static final String TABLE_REGION_RESOURCES = "region_resources";
    private static final String TABLE_REGION_TILES = "region_tiles";
    private static final String TABLE_TILES = "tiles";
    private static final String TABLE_RESOURCES = "resources";
    private static final String TABLE_SQLITE_SEQUENCE = "sqlite_sequence";

    public final Context context;
    /**
     * True while no delete is running. It is set false before the worker starts, and the worker
     * sets it back at its end.
     */
    private boolean finished = true;

    /**
     * Read only when the worker finishes, so whichever callback is set at that moment receives the
     * result; null means no report.
     */
    private RemovingCallback removingCallback;

    public MapboxDatabaseManager(final Context context) {
        this.context = context;
    }

    @Override
    public void deleteAmbientDatabaseAsync() {
        // A call made while a delete is still running is dropped without any callback.
        if (!finished) {
            return;
        }
        finished = false;
        final Thread thread = new Thread(() -> {
            SQLiteDatabase db = null;
            try {
                db = getMapboxDatabase();
                if (db != null) {
                    // Every row of the six tables is removed, with the link tables first.
                    // sqlite_sequence holds SQLite's AUTOINCREMENT counters, so clearing it
                    // restarts generated ids. The boolean from deleteFromDB is ignored, so an
                    // already empty table does not count as a failure.
                    deleteFromDB(db, TABLE_REGION_RESOURCES);
                    deleteFromDB(db, TABLE_REGION_TILES);
                    deleteFromDB(db, TABLE_REGIONS);
                    deleteFromDB(db, TABLE_RESOURCES);
                    deleteFromDB(db, TABLE_SQLITE_SEQUENCE);
                    deleteFromDB(db, TABLE_TILES);
                    db.close();
                    if (removingCallback != null) {
                        removingCallback.onSuccess();
                    }
                } else {
                    if (removingCallback != null) {
                        removingCallback.onFailure();
                    }
                }
            } catch (final Exception e) {
                // An exception from opening or from any delete lands here: the handle is closed if
                // still open and failure is reported. Deletes that ran before the error stay
                // applied, since they are not wrapped in a transaction.
                if (db != null && db.isOpen()) {
                    db.close();
                }
                if (removingCallback != null) {
                    removingCallback.onFailure();
                }
            }
            // Reset after either branch so the next deleteAmbientDatabaseAsync call can start a
            // new run.
            finished = true;
        });
        thread.start();
    }

    private boolean deleteFromDB(final SQLiteDatabase db, final String tablename) {
        // A null where clause deletes all rows, and delete returns the count removed, so the
        // result is true only if at least one row went.
        return db.delete(tablename, null, null) > 0;
    }

    @Override
    public String dumpTileData(final int tileX, final int tileY, final int tileZ) {
        // For tile (3, 5, 4) the query binds "3", "5" and "4" to x, y and z. Each matching row
        // becomes "name:value," pairs followed by ";". No match gives an empty string, while a
        // missing file gives "NO_TILE_DATA".
        final SQLiteDatabase db = getMapboxDatabase();
        if (db != null) {
            final Cursor cursor = db.query(TABLE_TILES, null, "x=? AND y=? AND z=?", new String[]{String.valueOf(tileX), String.valueOf(tileY), String.valueOf(tileZ)}, null, null, null);
            final StringBuilder result = new StringBuilder();
            if (cursor.moveToFirst()) {
                do {
                    result.append(dumpRow(cursor)).append(";");
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            return result.toString();
        } else {
            return "NO_TILE_DATA";
        }
    }

    /**
     * The existence check matters because openOrCreateDatabase would otherwise create a new empty
     * file at this path.
     */
    private SQLiteDatabase getMapboxDatabase() {
        final File path = context.getFilesDir();
        final String file = path.getAbsolutePath() + File.separator + DATABASE_NAME;
        final File databaseFile = new File(file);
        if (databaseFile.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            return null;
        }
    }

    @Override
    public void setRemovingCallback(final RemovingCallback removingCallback) {
        this.removingCallback = removingCallback;
    }

    private void queryAll(final SQLiteDatabase db, final String tablename) {
        final Cursor cursor = db.rawQuery("select * from " + tablename, null);
        final List<Map<String, String>> all = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                final Map<String, String> stringStringMap = getColumns(cursor);
                all.add(stringStringMap);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Maps each column name to text. Blobs and nulls become the markers "__BLOB__" and "__NULL__",
     * integers are read with getInt and floats with getFloat. A repeated column name keeps only
     * its last value in the HashMap.
     */
    private Map<String, String> getColumns(final Cursor cursor) {
        final Map<String, String> result = new HashMap<>();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            final int type = cursor.getType(i);
            switch (type) {
                case Cursor.FIELD_TYPE_BLOB:
                    result.put(cursor.getColumnName(i), "__BLOB__");
                    break;
                case Cursor.FIELD_TYPE_NULL:
                    result.put(cursor.getColumnName(i), "__NULL__");
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    result.put(cursor.getColumnName(i), String.valueOf(cursor.getInt(i)));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    result.put(cursor.getColumnName(i), String.valueOf(cursor.getFloat(i)));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    result.put(cursor.getColumnName(i), cursor.getString(i));
                    break;
            }

        }
        return result;
    }

    /**
     * Entry order follows HashMap iteration, not column order, and every pair ends with a comma,
     * e.g. "x:3,y:5,".
     */
    private String dumpRow(final Cursor cursor) {
        final Map<String, String> columns = getColumns(cursor);
        final StringBuilder result = new StringBuilder();
        for (final Map.Entry<String, String> entry : columns.entrySet()) {
            result.append(entry.getKey()).append(":").append(entry.getValue()).append(",");
        }
        return result.toString();
    }
}
