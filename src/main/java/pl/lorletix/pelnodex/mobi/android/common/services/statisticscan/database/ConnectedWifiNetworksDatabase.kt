/*
 * Holds connected Wi-Fi records in a single, lazily built Room database, with WifiLocationMapper
 * registered as its type converter.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database

import android.content.Context
import app.storage.room.ConnectedWifiDao
import app.storage.room.ConnectedWifiRecord
import app.storage.room.WifiLocationMapper
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ConnectedWifiRecord::class], version = 4, exportSchema = false)
@TypeConverters(WifiLocationMapper::class)
abstract class ConnectedWifiNetworksDatabase
    : RoomDatabase(){
    abstract fun getDao(): ConnectedWifiDao
    companion object {
        private var instance: ConnectedWifiNetworksDatabase? = null
        @Synchronized
        fun getDatabase(context: Context): ConnectedWifiNetworksDatabase? {
            if (instance == null) {
                // The first call builds the database under the lock, and later calls return the
                // cached instance. With fallbackToDestructiveMigration, a schema version change
                // that has no migration drops and recreates the tables, losing the stored rows.
                instance = Room.databaseBuilder(context.applicationContext,
                    ConnectedWifiNetworksDatabase::class.java, "ConnectedWifiNetworksDatabase")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }
    }

}
