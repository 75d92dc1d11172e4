/*
 * Room database holding RoadDataEntity rows at schema version 3, kept as one cached instance in
 * the companion. getDatabase builds it once under the companion lock, registering the 2→3
 * migration and letting Room recreate the database when no migration path exists. dropDatabase
 * clears the cached instance under the same lock and closes the old one later on the IO
 * dispatcher.
 */
package pl.lorletix.features.prirenor.roadstatistics.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.log2.CrashReporter
import app.road.dao.RoadDataDao
import app.road.dao.RoadDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = [RoadDataEntity::class], version = 3, exportSchema = false)
abstract class RoadDataDatabase : RoomDatabase() {

    abstract fun roadDataDao(): RoadDataDao

    companion object {
        @Volatile
        private var instance: RoadDataDatabase? = null

        /**
         * Add poiActionsCount column to RoadData table
         */
        private val migrationAddPoiActionsCount = object : Migration(2, 3) {
            private fun migrateTable(db: SupportSQLiteDatabase, tableName: String) {
                var cursor = db.query("PRAGMA table_info($tableName)")
                cursor.moveToFirst()
                do {
                    if (cursor.getString(1) == "poiActionsCount") {
                        CrashReporter.logException(IllegalStateException(
                            "Migration 2->3 - poiActionsCount already exists in $tableName"
                        ))
                        // The cursor is closed on both exits.
                        cursor.close()
                        return
                    }
                } while (cursor.moveToNext())
                cursor.close()

                db.execSQL("ALTER TABLE $tableName ADD COLUMN poiActionsCount INTEGER DEFAULT -1 NOT NULL")
            }

            override fun migrate(database: SupportSQLiteDatabase) {
                migrateTable(database, "RoadData")
            }
        }

        /**
         * Check and build both happen under the lock, so two callers cannot build two instances;
         * the local val shadows the field, hence the qualified assignment.
         */
        fun getDatabase(context: Context): RoadDataDatabase = synchronized(this) {
            if (instance == null) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RoadDataDatabase::class.java, "RoadDataDatabase")
                    .addMigrations(migrationAddPoiActionsCount)
                    .fallbackToDestructiveMigration()
                    .build()
                RoadDataDatabase.instance = instance
            }
            return instance!!
        }

        @JvmStatic
        fun dropDatabase(context: Context) {
            // Close happens later on Dispatchers.IO; the cached instance is cleared first.
            val db = synchronized(this) { getDatabase(context).also { instance = null } }
            // dropDatabase returns before the close finishes.
            GlobalScope.launch(Dispatchers.IO) {
                db.close()
            }
        }
    }
}
