/*
 * Stores location upload requests as blobs in a single SQLite table, where each row gets an
 * autoincrement id. The helper opens its writable database in the constructor. That means table
 * creation or upgrade happens when the instance from getInstance is first built. Every read,
 * insert, delete and count then goes through that one connection.
 */
package app.gps.samples

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import app.log2.AppLogger
import app.message.LocationUploadRequest

class GpsSamplesDatabaseHandler private constructor(context: Context) : SQLiteOpenHelper(
    context,
    DATABASE_NAME,
    null as SQLiteDatabase.CursorFactory?,
    DATABASE_VERSION
), SampleDatabase {


    private val database = writableDatabase

    /**
     * Reads at most one row (the query has no ordering clause) and rebuilds the request from its
     * blob and id. Returns null when the table is empty.
     */
    override fun getFirstSample(): LocationUploadRequest? {
        var request: LocationUploadRequest? = null
        val query = database.rawQuery("SELECT * FROM $TABLE_NAME LIMIT 1", null)
        if (query != null && query.moveToFirst()) {
            val data = query.getBlob(query.getColumnIndex(COLUMN_DATA))
            val id = query.getLong(query.getColumnIndex(COLUMN_ID))
            request = LocationUploadRequest(data, id)
        }
        query?.close()
        return request
    }

    override fun deleteSample(id: Long): Boolean {
        // True only if some row had this id; an unknown id deletes nothing and returns false.
        return database.delete(TABLE_NAME, "$COLUMN_ID = $id", null) > 0
    }

    override suspend fun insertSamples(request: LocationUploadRequest): Long? {
        val values = ContentValues()
        var rowId = 0L
        try {
            values.put(COLUMN_DATA, request.toByteArray())
            rowId = database.insert(TABLE_NAME, null, values)
        } catch (e: SQLException) {
            AppLogger.logException(e)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // SQLiteDatabase.insert gives -1 when an insert fails. This stays 0 if an exception was
        // caught before insert returned.
        return rowId
    }

    /**
     * Drops the table together with every stored sample and creates it again, empty.
     */
    fun recreateTable() {
        database.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(database)
    }

    override fun onCreate(db: SQLiteDatabase) {
        try {
            db.execSQL("CREATE TABLE $TABLE_NAME($COLUMN_ID integer primary key autoincrement, $COLUMN_DATA blob  ) ")
        } catch (e: SQLException) {
            AppLogger.logException(e)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            // Any version change discards all stored samples instead of migrating the rows.
            db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
            onCreate(db)
        } catch (e: SQLException) {
            AppLogger.logException(e)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    override fun size(): Int {
        var cursor: Cursor? = null
        var count = 0
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM $TABLE_NAME", null)
            // COUNT(*) without grouping yields one row, so this branch only guards an empty
            // cursor.
            if (!cursor.moveToFirst()) {
                return 0
            }
            count = cursor.getInt(0)
        } catch (e: SQLException) {
            AppLogger.logException(e)
        } catch (e: Exception) {
            AppLogger.logException(e)
        } finally {
            cursor?.close()
        }
        // Stays 0 when the query throws, so an error reads the same as an empty table.
        return count
    }
    companion object {
        private const val DATABASE_VERSION = 3
        private const val DATABASE_NAME = "pelnodex_db_gps_samples"
        private const val TABLE_NAME = "samples"
        const val COLUMN_ID = "_id"
        const val COLUMN_DATA = "data"
        const val COLUMN_DISTANCE = "distance"
        private var INSTANCE: GpsSamplesDatabaseHandler? = null
        /**
         * Builds the helper on the first call and returns that cached instance afterwards. The
         * context passed on later calls is not used.
         */
        @JvmStatic
        fun getInstance(context: Context): GpsSamplesDatabaseHandler =
            INSTANCE ?: GpsSamplesDatabaseHandler(context).also { INSTANCE = it }
    }
}
