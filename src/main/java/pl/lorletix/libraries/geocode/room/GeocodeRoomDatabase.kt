package pl.lorletix.libraries.geocode.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.device.AppEnvironment
import app.geocode.db.FavoriteGeocode
import app.geocode.db.FavoriteGeocodeDao
import app.geocode.db.GeocodeConverters
import app.geocode.db.HistoryGeocode
import app.geocode.db.HistoryGeocodeDao
import app.geocode.db.PlaceGeocodeEntity
import app.geocode.db.YourPlacesGeocodeDao
import app.log2.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Raising version requires a matching Migration in getDatabase; otherwise the destructive fallback
 * wipes the stored geocodes on upgrade.
 */
@Database(entities = [HistoryGeocode::class, FavoriteGeocode::class, PlaceGeocodeEntity::class], version = 6, exportSchema = false)
@TypeConverters(GeocodeConverters::class)
abstract class GeocodeRoomDatabase : RoomDatabase() {

    abstract fun getFavoriteDao(): FavoriteGeocodeDao
    abstract fun getWaypointDao(): YourPlacesGeocodeDao

    abstract fun getPlaceDao(): HistoryGeocodeDao

    companion object {
        /**
         * Written only inside the synchronized getDatabase, so at most one database object is
         * built for this class.
         */
        private var instance: GeocodeRoomDatabase? = null

        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): GeocodeRoomDatabase {
            if (instance == null) {
                // Migrations apply as a chain: a version 3 file runs 3->4, 4->5 and 5->6 in order.
                // No step starts at version 1, so such a file, like any gap in the chain, falls
                // back to dropping and recreating the tables.
                instance = Room.databaseBuilder(
                        context.applicationContext,
                        GeocodeRoomDatabase::class.java,
                        "GeocodeRoomDatabase"
                ).addMigrations(
                        MIGRATION_2_3_ADD_WAYPOINTS,
                        MIGRATION_3_4_ADD_GEOCODETYPE,
                        MIGRATION_4_5_ADD_ADVERTID,
                        MIGRATION_5_6_ADD_TITLE
                ).fallbackToDestructiveMigration()
                        .build()
            }
            return instance!!
        }

        @JvmStatic
        fun dropDatabase() {
            // Room refuses clearAllTables on the main thread, hence the IO dispatcher. The call
            // returns before the tables are empty, so callers cannot wait for completion. Rows are
            // deleted, but the schema and version stay.
            GlobalScope.launch(Dispatchers.IO) {
                val instance = GeocodeRoomDatabase.getDatabase(AppEnvironment.context)
                instance.clearAllTables()
            }
        }

        /**
         * These are initialized together with the companion object, before any call into
         * getDatabase can read them.
         */
        private val MIGRATION_2_3_ADD_WAYPOINTS = Migration2To3Waypoints()
        private val MIGRATION_3_4_ADD_GEOCODETYPE = Migration3To4GeocodeType()
        private val MIGRATION_4_5_ADD_ADVERTID = Migration4To5AdvertId()
        private val MIGRATION_5_6_ADD_TITLE = Migration5To6Title()
    }

    private class Migration2To3Waypoints : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            addColumnIfMissing(database, "HistoryGeocodes")
            addColumnIfMissing(database, "FavoriteGeocodes")
            addColumnIfMissing(database, "YourPlacesGeocodes")
        }

        private fun addColumnIfMissing(database: SupportSQLiteDatabase, tableName: String) {
            // table_info yields one row per existing column, with the column name at index 1; the
            // loop scans those rows for waypoints.
            val cursor = database.query("PRAGMA table_info($tableName)")

            // Move cursor to the first row
            cursor.moveToFirst()

            // Iterate over columns to check for 'waypoints' column
            do {
                if (cursor.getString(1) == "waypoints") {
                    // An existing column would make ALTER TABLE fail with a duplicate column
                    // error, so the case is reported as a non-fatal exception and the table is
                    // left as it is.
                    CrashReporter.logException(IllegalStateException("Migration 2->3 - Waypoints already exists in $tableName"))
                    cursor.close()
                    return
                }
            } while (cursor.moveToNext())
            cursor.close()
            // Rows that exist before the upgrade receive the text '[]' as their waypoints value.
            database.execSQL("ALTER TABLE $tableName ADD COLUMN waypoints TEXT DEFAULT '[]'")
        }
    }

    private class Migration3To4GeocodeType : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            addColumnIfMissing(database, "HistoryGeocodes")
            addColumnIfMissing(database, "FavoriteGeocodes")
            addColumnIfMissing(database, "YourPlacesGeocodes")
        }

        private fun addColumnIfMissing(database: SupportSQLiteDatabase, tableName: String) {
            val cursor = database.query("PRAGMA table_info($tableName)")

            // Move cursor to the first row
            cursor.moveToFirst()

            // Iterate over columns to check for 'geocodePoiType' column
            do {
                if (cursor.getString(1) == "geocodePoiType") {
                    CrashReporter.logException(IllegalStateException("Migration 3->4 - geocodePoiType already exists in $tableName"))
                    cursor.close()
                    return
                }
            } while (cursor.moveToNext())
            cursor.close()
            // Nullable integer column; rows present before the upgrade read -1.
            database.execSQL("ALTER TABLE $tableName ADD COLUMN geocodePoiType INTEGER DEFAULT -1")
        }
    }

    private class Migration4To5AdvertId : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            addColumnIfMissing(database, "HistoryGeocodes")
            addColumnIfMissing(database, "FavoriteGeocodes")
            addColumnIfMissing(database, "YourPlacesGeocodes")
        }

        private fun addColumnIfMissing(database: SupportSQLiteDatabase, tableName: String) {
            val cursor = database.query("PRAGMA table_info($tableName)")

            // Move cursor to the first row
            cursor.moveToFirst()

            // Iterate over columns to check for 'advertIdentifier' column
            do {
                if (cursor.getString(1) == "advertIdentifier") {
                    CrashReporter.logException(IllegalStateException("Migration 4->5 - advertIdentifier already exists in $tableName"))
                    cursor.close()
                    return
                }
            } while (cursor.moveToNext())
            cursor.close()
            // SQLite accepts an added NOT NULL column only with a non-null default, so earlier
            // rows get 0.
            database.execSQL("ALTER TABLE $tableName ADD COLUMN advertIdentifier INTEGER NOT NULL DEFAULT 0")
        }
    }

    private class Migration5To6Title : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            addColumnIfMissing(database, "HistoryGeocodes")
            addColumnIfMissing(database, "FavoriteGeocodes")
            addColumnIfMissing(database, "YourPlacesGeocodes")
        }

        private fun addColumnIfMissing(database: SupportSQLiteDatabase, tableName: String) {
            val cursor = database.query("PRAGMA table_info($tableName)")

            // Move cursor to the first row
            cursor.moveToFirst()

            // Iterate over columns to check for 'title' column
            do {
                if (cursor.getString(1) == "title") {
                    CrashReporter.logException(IllegalStateException("Migration 5->6 - title already exists in $tableName"))
                    cursor.close()
                    return
                }
            } while (cursor.moveToNext())
            cursor.close()
            database.execSQL("ALTER TABLE $tableName ADD COLUMN title TEXT NOT NULL DEFAULT ''")

            val cursor2 = database.query("PRAGMA table_info($tableName)")

            // Move cursor to the first row
            cursor2.moveToFirst()

            // Iterate over columns to check for 'subtitle' column
            do {
                if (cursor2.getString(1) == "subtitle") {
                    CrashReporter.logException(IllegalStateException("Migration 5->6 - subtitle already exists in $tableName"))
                    cursor2.close()
                    return
                }
            } while (cursor2.moveToNext())
            cursor2.close()
            // Like title, subtitle is non-null, and existing rows hold empty text.
            database.execSQL("ALTER TABLE $tableName ADD COLUMN subtitle TEXT NOT NULL DEFAULT ''")
        }
    }

}
