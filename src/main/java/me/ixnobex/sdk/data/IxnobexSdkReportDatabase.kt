/*
 * Room database holding three event tables, SingleEvent, EventModel and RuntimeEventModel, each
 * read through its own DAO getter and shared as one lazily built instance named
 * ixnobex_sdk_report.
 */
package me.ixnobex.sdk.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.event.db.EventDao
import app.event.db.RuntimeEventDao
import app.event.db.SingleEventDao
import app.events.SingleEvent
import app.events.EventModel
import app.events.RuntimeEventModel

@Database(
        entities = [SingleEvent::class, EventModel::class, RuntimeEventModel::class],
        version = 1,
        exportSchema = false
)
abstract class IxnobexSdkReportDatabase : RoomDatabase() {

    abstract fun getReportDao(): EventDao
    abstract fun getReportSummaryDao(): RuntimeEventDao
    abstract fun getReportEntryDao(): SingleEventDao

    companion object {
        @Volatile
        private var instance: IxnobexSdkReportDatabase? = null

        private fun buildDatabase(appContext: Context): IxnobexSdkReportDatabase {
            // Schema changes without a migration clear all three event tables.
            return Room
                    .databaseBuilder(appContext, IxnobexSdkReportDatabase::class.java, "ixnobex_sdk_report")
                    .fallbackToDestructiveMigration()
                    .build()
        }

        /**
         * The unlocked first read returns an existing instance cheaply; only early callers contend
         * for the lock, and the inner check keeps it to a single build.
         */
        fun getDatabase(context: Context): IxnobexSdkReportDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }


}
