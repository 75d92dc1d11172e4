/*
 * Builds one Room database of StartAppAdvert rows on the first call and returns that same object
 * on later calls. A schema version change drops the stored data instead of migrating it.
 */
package pl.lorletix.features.startappadvert.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.galvelia.db.StartAppAdvert
import app.galvelia.db.StartAppAdvertDao

@Database(entities = arrayOf(StartAppAdvert::class), version = 1, exportSchema = false)
abstract class StartAppAdvertDatabase : RoomDatabase() {
    abstract fun getDao(): StartAppAdvertDao

    companion object {
        private var instance: StartAppAdvertDatabase? = null
        fun getDatabase(context: Context): StartAppAdvertDatabase {
            if(instance == null){
                instance = (Room.databaseBuilder(context.applicationContext,
                    StartAppAdvertDatabase::class.java, "StartAppAdvertDatabase")
                    .fallbackToDestructiveMigration()
                    .build() as StartAppAdvertDatabase)
            }
            // The non-null assertion holds because the branch above assigns instance whenever it
            // was null.
            return instance!!
        }
    }
}
