/*
 * A Room database of advert statistics rows, reached through one cached instance per process.
 * getDatabase builds the database with the application context on its first call and stores it,
 * and dropDatabase reuses that instance to empty every table on a background coroutine.
 */
package pl.lorletix.features.adsbanners.advertstatistics

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.advert.statistics.db.AdvertConverters
import app.advert.statistics.db.AdvertDatabaseModel
import app.advert.statistics.db.AdvertStatisticsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(
    entities = [AdvertDatabaseModel::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(AdvertConverters::class)
internal abstract class AdvertStatisticsRoom : RoomDatabase() {

    abstract fun advertDao(): AdvertStatisticsDao

    companion object {
        /**
         * Null until the first getDatabase call, then returned by every later call.
         */
        private var INSTANCE: AdvertStatisticsRoom? = null

        @JvmStatic
        fun dropDatabase(context: Context) {
            // Room rejects clearAllTables on the main thread, so it runs on the IO dispatcher; the
            // call returns before the tables are cleared.
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(context).clearAllTables()
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): AdvertStatisticsRoom =

            INSTANCE ?: run {

                Room
                    .databaseBuilder(
                        context.applicationContext,
                        AdvertStatisticsRoom::class.java,
                        ADVERT_DATABASE_NAME
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                    .apply { INSTANCE = this }
            }

        private const val ADVERT_DATABASE_NAME = "AdvertStatisticsRoomDatabase"
    }
}
