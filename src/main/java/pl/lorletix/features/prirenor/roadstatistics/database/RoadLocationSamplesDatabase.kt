/*
 * Room database for RoadLocationSamplesEntity rows at version 5, with RoadLocationConverter for
 * column types, kept as one cached instance in the companion. Both companion methods are
 * @Synchronized on the companion, so building and dropping never interleave. No migrations are
 * registered, so an upgrade from an older version recreates the database.
 */
package pl.lorletix.features.prirenor.roadstatistics.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.road.dao.RoadLocationConverter
import app.road.dao.RoadLocationSamplesDao
import app.road.dao.RoadLocationSamplesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = [RoadLocationSamplesEntity::class], version = 5, exportSchema = false)
@TypeConverters(RoadLocationConverter::class)
abstract class RoadLocationSamplesDatabase : RoomDatabase() {

    abstract fun locationSamplesDao(): RoadLocationSamplesDao

    companion object {
        private var instance: RoadLocationSamplesDatabase? = null

        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): RoadLocationSamplesDatabase {
            if (instance == null) {
                // The local val shadows the field, so the qualified name stores it.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RoadLocationSamplesDatabase::class.java, "RoadLocationSamplesDatabase")
                    .fallbackToDestructiveMigration()
                    .build()
                RoadLocationSamplesDatabase.instance = instance
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        fun dropDatabase(context: Context) {
            // Close happens later on Dispatchers.IO; the cached instance is cleared first.
            val db = getDatabase(context)
            instance = null
            GlobalScope.launch(Dispatchers.IO) {
                db.close()
            }
        }
    }
}
