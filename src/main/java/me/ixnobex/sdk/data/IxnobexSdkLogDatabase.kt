/*
 * Room database for LogModel entries, with LogTypeJson converting field types Room cannot store
 * directly, and a single lazily created instance.
 */
package me.ixnobex.sdk.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.log.store.LogTypeJson
import app.log.store.dao.log.LogDao
import app.storage.log.LogModel

/**
 * At version 2 with destructive fallback, a device holding an older schema gets the log table
 * dropped and recreated, not migrated.
 */
@Database(
        entities = arrayOf(LogModel::class),
        version = 2,
        exportSchema = false)
@TypeConverters(LogTypeJson::class)
abstract class IxnobexSdkLogDatabase : RoomDatabase() {

    abstract fun getLogDao(): LogDao

    companion object {
        @Volatile
        private var instance: IxnobexSdkLogDatabase? = null

        private fun buildDatabase(appContext: Context): IxnobexSdkLogDatabase {
            return Room
                    .databaseBuilder(appContext, IxnobexSdkLogDatabase::class.java, "ixnobex_sdk_log")
                    .fallbackToDestructiveMigration()
                    .build()
        }

        /**
         * Double-checked singleton as in the other databases; the first caller's context builds
         * it.
         */
        fun getDatabase(context: Context): IxnobexSdkLogDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }


}
