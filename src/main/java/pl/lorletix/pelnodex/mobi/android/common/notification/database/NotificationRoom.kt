/*
 * Room database for NotificationDbModel rows, using NotificationIconConverter for a column type,
 * kept as one lazily built instance. getDatabase creates it on the first call and returns that
 * same object afterwards. dropDatabase gets it and empties all tables in a GlobalScope coroutine
 * on the IO dispatcher, so it returns before the clearing ends.
 */
package pl.lorletix.pelnodex.mobi.android.common.notification.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.notification.db.NotificationDao
import app.notification.db.NotificationDbModel
import app.notification.db.NotificationIconConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Database with notifications table.
 */
@Database(entities = [NotificationDbModel::class], version = 2, exportSchema = false)
@TypeConverters(NotificationIconConverter::class)
abstract class NotificationRoom : RoomDatabase() {
    companion object {

        private var instance: NotificationRoom? = null

        /**
         * Returns the NotificationRoom instance, building it on first use.
         */
        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): NotificationRoom {
            // @Synchronized makes this null check and the build one step, so concurrent first
            // callers share a single instance.
            if (instance == null) {
                // The application context keeps the database from holding an Activity. A version
                // change with no migration drops and recreates the tables.
                instance = Room.databaseBuilder<NotificationRoom>(context.applicationContext,
                        NotificationRoom::class.java,
                        "notifications_database")
                        .fallbackToDestructiveMigration()
                        .build()
            }

            return instance as NotificationRoom
        }

        @JvmStatic
        fun dropDatabase(context: Context) {
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(context).clearAllTables()
            }
        }
    }


    abstract fun getNotificationDao(): NotificationDao
}
