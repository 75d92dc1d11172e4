/*
 * Declares the Room database holding RawDataModel rows behind RawDataDao and hands out one shared
 * instance per process.
 */
package me.ixnobex.sdk.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.log.store.dao.RawDataDao
import app.storage.model.RawDataModel

@Database(
        entities = arrayOf(RawDataModel::class),
        version = 1,
        exportSchema = false)
abstract class IxnobexSdkAnalyticsDatabase : RoomDatabase() {

    abstract fun getAnalyticsDao(): RawDataDao

    companion object {
        @Volatile
        private var instance: IxnobexSdkAnalyticsDatabase? = null

        private fun buildDatabase(appContext: Context): IxnobexSdkAnalyticsDatabase {
            // With fallbackToDestructiveMigration, any version change without a migration drops
            // and recreates the table, losing stored rows.
            return Room
                    .databaseBuilder(appContext, IxnobexSdkAnalyticsDatabase::class.java, "ixnobex_sdk_analytics")
                    .fallbackToDestructiveMigration()
                    .build()
        }

        /**
         * The volatile read skips the lock once the instance exists, and the second check inside
         * synchronized stops two threads from building it twice. Only the first call's context is
         * used.
         */
        fun getDatabase(context: Context): IxnobexSdkAnalyticsDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }


}
