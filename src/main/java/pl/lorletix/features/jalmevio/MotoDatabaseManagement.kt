/*
 * Implements DatabaseCleaner by dropping the favourites database and then the last-filters
 * database, in that order, each time dropDatabases is called.
 */
package pl.lorletix.features.jalmevio

import androidx.annotation.Keep
import app.feature.moto.DatabaseCleaner
import pl.lorletix.features.jalmevio.filters.LastFiltersDatabase
import pl.lorletix.features.jalmevio.place.FavouriteDatabase

@Keep
class MotoDatabaseManagement: DatabaseCleaner {
    override fun dropDatabases() {
        FavouriteDatabase.dropDatabase()
        LastFiltersDatabase.dropDatabase()
    }
}
