/*
 * Gives one lazily built Room database of notify-poi records, with custom column types handled by
 * NotifyPoiConverter. With the destructive migration fallback, opening an older schema without a
 * migration path to version 4 drops and recreates the tables, losing stored rows.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.notify.poi.data.NotifyPoiConverter
import app.notify.poi.data.NotifyPoiDao
import app.notify.poi.data.NotifyPoiData

@Database(entities = arrayOf(NotifyPoiData::class), version = 4, exportSchema = false)
@TypeConverters(NotifyPoiConverter::class)
abstract class NotifyPoiDatabase : RoomDatabase() {

    abstract val notifyPoiDao: NotifyPoiDao

    companion object {

        private var instance : NotifyPoiDatabase? = null

        /**
         * The return type is nullable, yet after the null check the instance is always set, so
         * callers get a non-null value.
         */
        @Synchronized
        fun getDatabase(context: Context) : NotifyPoiDatabase? {
            if(instance == null){
                instance = Room.databaseBuilder(context.applicationContext,NotifyPoiDatabase::class.java, "NotifyPoiDatabase")
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return instance
        }


    }

}
