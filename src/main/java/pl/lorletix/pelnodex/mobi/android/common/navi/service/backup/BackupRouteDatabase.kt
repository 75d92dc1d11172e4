package pl.lorletix.pelnodex.mobi.android.common.navi.service.backup

import android.content.Context
import app.data.backup.BackupRouteDao
import app.data.backup.BackupRouteData
import d.o0.g1
import d.o0.p2
import d.o0.q2

/**
 * The version number must go up whenever BackupRouteData's schema changes.
 */
@g1(
    version = 4,
    entities = [BackupRouteData::class],
    exportSchema = false
)
abstract class BackupRouteDatabase : q2() {
    companion object BackupRouteDatabaseFactory {
        private var instance: BackupRouteDatabase? = null

        // Returns the shared instance, building it on first use
        fun getDatabase(context: Context): BackupRouteDatabase {
            // The application context keeps the cached database from holding on to an activity.
            return instance ?: p2.a(
                context.applicationContext,
                BackupRouteDatabase::class.java,
                "BackupRouteDatabase"
            ).m().e().also { instance = it }
        }
    }

    abstract fun getBackupRouteDao(): BackupRouteDao
}
