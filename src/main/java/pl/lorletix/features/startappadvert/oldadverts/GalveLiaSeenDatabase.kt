/*
 * Keeps a single Room database of GalveLiaSeen rows, built on first use, and can empty it.
 * dropDatabase works off the main thread on the IO dispatcher and goes through initialize, so the
 * database exists before its tables are cleared.
 */
package pl.lorletix.features.startappadvert.oldadverts

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.galvelia.seen.GalveLiaSeen
import app.galvelia.seen.GalveLiaSeenDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = arrayOf(GalveLiaSeen::class), version = 3, exportSchema = false)
abstract class GalveLiaSeenDatabase : RoomDatabase() {
    abstract fun getDao(): GalveLiaSeenDao

    companion object {
        private var instance : GalveLiaSeenDatabase? = null

        @Synchronized
        fun initialize(context: Context) : GalveLiaSeenDatabase? {
            if(instance == null){
                instance = (Room.databaseBuilder(context.applicationContext,
                    GalveLiaSeenDatabase::class.java, "GalveLiaSeen")
                    .fallbackToDestructiveMigration()
                    .build() as GalveLiaSeenDatabase)
            }
            return instance
        }

        fun dropDatabase(context: Context){
            GlobalScope.launch(Dispatchers.IO) {
                val database = initialize(context)
                // clearAllTables deletes the rows of every entity table but keeps the schema, and
                // Room rejects it on the main thread, which is why it runs on Dispatchers.IO.
                database?.clearAllTables()
            }
        }
    }
}
