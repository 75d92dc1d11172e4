package app.geocode.db

import app.geocode2.createWaypointsGeocodeFrom
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase

object PlacesGeocodeTable : AbstractGeocodeManager<PlaceGeocodeEntity>() {
    override fun createDao(database: GeocodeRoomDatabase): GeocodeDao<PlaceGeocodeEntity> {
        return database.getWaypointDao()
    }

    override fun fromPlaceRecord(item: PlaceRecord): PlaceGeocodeEntity {
        return PlaceGeocodeEntity().also {
            it.copyFrom(item)
        }
    }

    /**
     * Matching rows go to replaceAllAsync before the insert. setName runs before
     * createWaypointsGeocodeFrom, so the inserted entry is built from the renamed adapter.
     */
    suspend fun setPlace(name: String, geocode: GeocodeAdapter) {
        getAllAsync()
            .filter { it.name == name }
            .also { replaceAllAsync(it) }
        geocode.name = name
        listOf(geocode.createWaypointsGeocodeFrom())
            .also { insertVarargsAsync(it.toTypedArray()) }
    }
}
