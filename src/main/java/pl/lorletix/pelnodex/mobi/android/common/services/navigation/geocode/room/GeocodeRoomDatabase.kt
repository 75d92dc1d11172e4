/*
 * Room database for the history, favorite and saved-place geocode tables, opened through one
 * lazily built process-wide instance. The 2-to-3 migration adds a waypoints column to each table
 * and skips any table that already has one. dropDatabase empties every table on a background
 * thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.room

import android.content.Context
import androidx.room.Database
import app.geocode.db.FavoriteGeocode
import app.geocode.db.FavoriteGeocodeDao
import app.geocode.db.GeocodeConverters
import app.geocode.db.HistoryGeocode
import app.geocode.db.HistoryGeocodeDao
import app.geocode.db.PlaceGeocodeEntity
import app.geocode.db.YourPlacesGeocodeDao
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.crashlytics.android.Crashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lorletix.pelnodex.mobi.android.common.App

@Database(entities = [HistoryGeocode::class, FavoriteGeocode::class, PlaceGeocodeEntity::class], version = 3, exportSchema = false)
@TypeConverters(GeocodeConverters::class)
abstract class GeocodeRoomDatabase : RoomDatabase() {

    abstract fun getHistoryDao(): HistoryGeocodeDao

    abstract fun getFavoritesDao(): FavoriteGeocodeDao

    abstract fun getYourPlacesDao(): YourPlacesGeocodeDao

    companion object {

        /**
         * Read and written only inside the synchronized getDatabase, so at most one instance is
         * built.
         */
        private var instance: GeocodeRoomDatabase? = null

        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): GeocodeRoomDatabase {
            var database = instance
            if (database == null) {
                // The application context keeps the cached instance from holding the caller's
                // Activity or Service.
                database = Room.databaseBuilder(context.applicationContext,
                        GeocodeRoomDatabase::class.java,
                        "GeocodeRoomDatabase")
                        .addMigrations(MIGRATION_2_3_ADD_WAYPOINTS)
                        .xZ()
                        .build()

                instance = database
            }

            return database
        }

        /**
         * Upgrades version 2 databases by adding waypoints to the HistoryGeocodes,
         * FavoriteGeocodes and YourPlacesGeocodes tables.
         */
        private val MIGRATION_2_3_ADD_WAYPOINTS = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                addWaypointsColumn(database, "HistoryGeocodes")
                addWaypointsColumn(database, "FavoriteGeocodes")
                addWaypointsColumn(database, "YourPlacesGeocodes")
            }

            private fun addWaypointsColumn(database: SupportSQLiteDatabase, tableName: String) {
                // table_info returns one row per column, and index 1 of each row is the column
                // name.
                val cursor = database.query("PRAGMA table_info($tableName)")
                cursor.moveToFirst()
                do {
                    if (cursor.getString(1) == "waypoints") {
                        // column already added
                        Crashlytics.logException(IllegalStateException("Migration 2->3 - Waypoints already exists in $tableName"))

                        // Returning before the ALTER TABLE avoids a duplicate-column error that
                        // would abort the migration.
                        cursor.close()
                        return
                    }
                } while (cursor.moveToNext())
                cursor.close()

                // Existing rows get '[]' as their waypoints value.
                database.execSQL("ALTER TABLE $tableName ADD COLUMN waypoints TEXT DEFAULT '[]'")
            }
        }

        @JvmStatic
        fun dropDatabase() {
            // Room rejects clearAllTables on the main thread, so it runs on the IO dispatcher, and
            // this call returns before the tables are cleared.
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(App.getContext()).clearAllTables()
            }
        }
    }


}
