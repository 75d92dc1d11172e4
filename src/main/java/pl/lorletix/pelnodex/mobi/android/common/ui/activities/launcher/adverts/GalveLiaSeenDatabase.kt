/*
 * Holds a single lazily built Room database for GalveLiaSeen entities and exposes them through
 * galveLiaDao; callers get it via getInstance, which builds it on first use.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.adverts

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.galvelia.seen.GalveLiaSeen
import app.galvelia.seen.GalveLiaSeenDao

@Database(entities = [GalveLiaSeen::class], version = 2, exportSchema = false)
abstract class GalveLiaSeenDatabase : RoomDatabase() {
    abstract fun galveLiaDao(): GalveLiaSeenDao

    companion object {
        private var INSTANCE: GalveLiaSeenDatabase? = null

        /**
         * Synchronized so that concurrent first calls build only one instance.
         */
        @Synchronized
        fun getInstance(context: Context): GalveLiaSeenDatabase? {
            if (INSTANCE == null) {
                // Uses the application context; on a version mismatch the existing tables are
                // dropped rather than migrated.
                INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        GalveLiaSeenDatabase::class.java, "GalveLiaSeen")
                        .fallbackToDestructiveMigration()
                        .build()
            }
            return INSTANCE
        }
    }
}
