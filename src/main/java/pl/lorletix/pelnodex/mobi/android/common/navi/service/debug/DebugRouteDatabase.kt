/*
 * A Room database of DebugRouteData at schema version 1, reached through a lazily created instance
 * kept in the companion and exposing one DAO.
 */
package pl.lorletix.pelnodex.mobi.android.common.navi.service.debug

import android.content.Context
import app.data.debug.DebugRouteDao
import app.data.debug.DebugRouteData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    version = 1,
    entities = [DebugRouteData::class],
    exportSchema = false
)

abstract class DebugRouteDatabase : RoomDatabase() {
    companion object DebugRouteDatabaseFactory {
        private var instance: DebugRouteDatabase? = null

        // Returns the shared instance, building it on first use
        fun getDatabase(context: Context): DebugRouteDatabase? {
            // The database is built only on the first call, and later calls return the cached
            // instance.
            if(instance==null){
                instance =
                Room.databaseBuilder(context.applicationContext,
                    DebugRouteDatabase::class.java,
                    "DebugRouteDatabase")
                    .build()}
            // The return type is nullable, although after the block above the field holds a built
            // database.
            return instance
        }
    }

    /**
     * Room generates the implementation of this DAO.
     */
    abstract fun getRouteDao(): DebugRouteDao
}
