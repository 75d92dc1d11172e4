/*
 * Gives one shared Room database of thanks entities and a way to wipe it. getDatabase builds the
 * instance on first call and reuses it afterwards, and dropDatabase goes through the same
 * accessor, so it may be the call that first creates the database.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.poi.analyzer.thanks.ThanksDao
import app.poi.analyzer.thanks.ThanksEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.lorletix.pelnodex.mobi.android.common.App

@Database(entities = [ThanksEntity::class], version = 1, exportSchema = false)
abstract class ThanksRoomDatabase : RoomDatabase() {

    abstract val thanksDao: ThanksDao

    companion object {

        private var instance : ThanksRoomDatabase? = null

        /**
         * Synchronized on the companion so two threads calling at once cannot each build an
         * instance; the application context keeps the singleton from holding an activity.
         */
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): ThanksRoomDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext,
                        ThanksRoomDatabase::class.java, "ThanksRoomDatabase")
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return instance!!
        }


        @JvmStatic
        fun dropDatabase(){
            // Runs on the IO dispatcher because Room rejects clearAllTables on the main thread;
            // the function returns at once, before the tables are empty.
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(App.getContext()).clearAllTables()
            }
        }
    }
}
