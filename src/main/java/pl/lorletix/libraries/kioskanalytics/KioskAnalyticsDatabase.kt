/*
 * Room database with a single table of AnalyticsEntity rows, reached through analyticsDao.
 * getDatabase keeps one shared instance, built on the first call.
 */
package pl.lorletix.libraries.kioskanalytics

import android.content.Context

import app.analytics3.AnalyticsDao
import app.analytics3.AnalyticsEntity

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AnalyticsEntity::class], version = 1, exportSchema = false)
abstract class KioskAnalyticsDatabase : RoomDatabase() {
    companion object {
        /**
         * Volatile so that an instance assigned inside the lock is visible to other threads.
         */
        @Volatile
        private var INSTANCE: KioskAnalyticsDatabase? = null

        /**
         * Each call takes the companion lock, so two first calls cannot both build a database. The
         * application context is used so that no activity is held. If the schema version changes,
         * stored rows are dropped rather than migrated. The result is non-null once the block
         * runs.
         */
        fun getDatabase(context: Context): KioskAnalyticsDatabase? {
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.applicationContext,
                            KioskAnalyticsDatabase::class.java, "KioskAnalyticsData")
                            .fallbackToDestructiveMigration()
                            .build()
                }
                return INSTANCE
            }
        }
    }

    abstract fun analyticsDao(): AnalyticsDao
}
