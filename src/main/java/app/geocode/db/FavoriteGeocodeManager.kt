/*
 * Single shared manager for favourite places, binding the generic manager to the favourites DAO
 * and the FavoriteGeocode record type.
 */
package app.geocode.db

import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase

object FavoriteGeocodeManager : AbstractGeocodeManager<FavoriteGeocode>() {

    override fun createDao(database: GeocodeRoomDatabase): GeocodeDao<FavoriteGeocode> = database.getFavoriteDao()

    override fun fromPlaceRecord(item: PlaceRecord): FavoriteGeocode {
        val r = FavoriteGeocode()
        r.copyFrom(item)
        return r
    }
}
