/*
 * Holds favourite offers and favourite filters in a Room database, with FilterJsonMapper
 * converting filter fields. Callers share one process-wide instance that getDatabase builds on its
 * first call. dropDatabase reuses that instance to empty every table on an IO coroutine. A schema
 * version change recreates the tables and drops stored rows instead of migrating them.
 */
package pl.lorletix.features.jalmevio.place

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.device.AppEnvironment
import app.favourite.dao.FavouriteFilterData
import app.favourite.dao.FavouriteFilterDao
import app.favourite.dao.FavouriteOfferData
import app.favourite.dao.FavouriteOfferDao
import app.filter.FilterJsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Database(entities = [FavouriteOfferData::class, FavouriteFilterData::class], exportSchema = false, version = 2)
@TypeConverters(FilterJsonMapper::class)
abstract class FavouriteDatabase : RoomDatabase() {
    abstract fun getPlaceDao(): FavouriteOfferDao
    abstract fun getFavouriteDao(): FavouriteFilterDao
    companion object {
        private var instance: FavouriteDatabase? = null
        @JvmStatic
        fun dropDatabase(){
            // The call returns at once, before the tables are actually cleared.
            GlobalScope.launch(Dispatchers.IO) {
                getDatabase(AppEnvironment.context).clearAllTables()
            }
        }
        fun getDatabase(context: Context): FavouriteDatabase {
            // Locking on the companion stops two concurrent first calls from each building an
            // instance.
            synchronized(this) {
                if (instance == null) {
                    instance =
                        Room.databaseBuilder(context.applicationContext, FavouriteDatabase::class.java, "FavouriteOffersDatabase")
                            .fallbackToDestructiveMigration().build()
                }
                return instance!!
            }
        }
    }
}
