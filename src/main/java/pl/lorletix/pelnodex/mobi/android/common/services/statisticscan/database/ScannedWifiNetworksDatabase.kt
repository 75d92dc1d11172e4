/*
 * Keeps scanned Wi-Fi records in their own Room database file, separate from the connected-network
 * one, built once and then shared by every caller of getDatabase.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database

import android.content.Context
import app.storage.room.ScannedWifiDao
import app.storage.room.ScannedWifiRecord
import app.storage.room.WifiLocationMapper
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ScannedWifiRecord::class], version = 4, exportSchema = false)
@TypeConverters(WifiLocationMapper::class)
abstract class ScannedWifiNetworksDatabase
    : RoomDatabase(){
    abstract fun getDao(): ScannedWifiDao
    companion object {
        private var instance: ScannedWifiNetworksDatabase? = null
        @Synchronized
        fun getDatabase(context: Context): ScannedWifiNetworksDatabase? {
            if (instance == null) {
                // Built from the application context so the cached instance holds no activity. On
                // a version bump with no migration, Room wipes the table rather than failing.
                instance = Room.databaseBuilder(context.applicationContext,
                    ScannedWifiNetworksDatabase::class.java, "ScannedWifiNetworksDatabase")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }
    }

}
