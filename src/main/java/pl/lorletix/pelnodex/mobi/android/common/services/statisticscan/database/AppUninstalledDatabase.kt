/*
 * Gives the uninstalled-app records one shared Room database: getDatabase builds it on the first
 * call from the application context and returns the same instance afterwards.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.statisticscan.database

import android.content.Context
import app.storage.room.UninstalledAppDao
import app.storage.room.UninstalledAppRecord
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [UninstalledAppRecord::class], version = 3, exportSchema = false)
abstract class AppUninstalledDatabase
    : RoomDatabase(){
    abstract fun getDao(): UninstalledAppDao
    companion object {
        private var instance: AppUninstalledDatabase? = null
        @Synchronized
        fun getDatabase(context: Context): AppUninstalledDatabase? {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext,
                    AppUninstalledDatabase::class.java, "AppUninstalledDatabase").build()
            }
            return instance
        }
    }

}
