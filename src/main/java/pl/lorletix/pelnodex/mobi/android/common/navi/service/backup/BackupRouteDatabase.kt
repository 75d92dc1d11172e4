/*
 * A Room database holding BackupRouteData rows at schema version 4, exposing its DAO through one
 * lazily built instance per process.
 */
package pl.lorletix.pelnodex.mobi.android.common.navi.service.backup

import android.content.Context
import app.data.backup.BackupRouteDao
import app.data.backup.BackupRouteData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    version = 4,
    entities = [BackupRouteData::class],
    exportSchema = false
)
abstract class BackupRouteDatabase : RoomDatabase() {
    companion object BackupRouteDatabaseFactory {
        private var instance: BackupRouteDatabase? = null

        // Returns the shared instance, building it on first use
        fun getDatabase(context: Context): BackupRouteDatabase {
            // The application context is passed so the cached database does not keep a
            // shorter-lived context such as an activity alive.
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                BackupRouteDatabase::class.java,
                "BackupRouteDatabase"
            ).build().also { instance = it }
        }
    }

    /**
     * Room generates the implementation of this DAO.
     */
    abstract fun getBackupRouteDao(): BackupRouteDao
}
