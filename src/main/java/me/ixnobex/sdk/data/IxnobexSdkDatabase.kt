/*
 * Room database pairing RawDataModel and RawDataUniqueHashModel tables, each reached through its
 * own DAO and exposed as a lazily built process-wide singleton stored under the name ixnobex_sdk.
 */
package me.ixnobex.sdk.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.log.store.dao.RawDataDao
import app.log.store.dao.RawDataUniqueHashDao
import app.storage.model.RawDataModel
import app.storage.model.RawDataUniqueHashModel

@Database(
        entities = arrayOf(RawDataModel::class, RawDataUniqueHashModel::class),
        version = 1,
        exportSchema = false)
abstract class IxnobexSdkDatabase : RoomDatabase() {

    abstract fun getPrimaryDao(): RawDataDao
    abstract fun getSecondaryDao(): RawDataUniqueHashDao


    companion object {
        @Volatile
        private var instance: IxnobexSdkDatabase? = null

        private fun buildDatabase(appContext: Context): IxnobexSdkDatabase {
            // Raising the version without a migration wipes both tables instead of failing.
            return Room
                    .databaseBuilder(appContext, IxnobexSdkDatabase::class.java, "ixnobex_sdk")
                    .fallbackToDestructiveMigration()
                    .build()

        }

        /**
         * Built at most once; later calls return the cached instance and ignore their context
         * argument.
         */
        fun getDatabase(context: Context): IxnobexSdkDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }
    }
}
