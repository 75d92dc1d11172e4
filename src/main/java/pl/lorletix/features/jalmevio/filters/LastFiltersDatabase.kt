/*
 * Room database storing LastFilterData rows, with FilterJsonMapper converting column types. The
 * companion builds one shared instance lazily under a lock, and dropDatabase empties every table
 * on an IO coroutine through the app-wide context.
 */
package pl.lorletix.features.jalmevio.filters

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.device.AppEnvironment
import app.filter.FilterJsonMapper
import app.filter.LastFilterData
import app.filter.LastFilterDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = [LastFilterData::class], version = 3, exportSchema = false)
@TypeConverters(FilterJsonMapper::class)
abstract class LastFiltersDatabase : RoomDatabase() {

    abstract val dao: LastFilterDataDao

    companion object {
        private var instance: LastFiltersDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): LastFiltersDatabase? {
            if (instance == null) {
                // fallbackToDestructiveMigration means a schema version change wipes stored
                // filters instead of migrating them.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    LastFiltersDatabase::class.java,
                    "LastFiltersDatabase"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }

        @JvmStatic
        fun dropDatabase() {
            // clearAllTables cannot run on the main thread, so it runs on an IO coroutine and
            // dropDatabase returns before the tables are empty.
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(AppEnvironment.context)?.clearAllTables()
            }
        }
    }
}
