/*
 * Holds a place's naming, location and classification data as mutable properties, with the record
 * timestamp as the Room primary key, and converts it into the geocode library's types.
 * toGeocodeAdapter builds a GeocodeDescription from the scalar fields. toWaypointsGeocode reuses
 * that adapter and adds the waypoint list. copyFrom overwrites every property with another
 * record's values, so a record can be updated in place.
 */
package app.geocode.db

import app.geocode2.createWaypointsGeocodeFrom
import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import androidx.room.PrimaryKey
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.network.model.navi.WayPoint

/**
 * Base class for place records such as favorite geocode or waypoints geocode
 */
abstract class PlaceRecord(
    var name: String = "",
    var coordinates: Coordinates? = null,
    @PrimaryKey var recordTimestamp: Long = 0,
    var cityName: String? = "",
    var community: String? = "",
    var district: String? = "",
    var placeName: String? = "",
    var region: String? = "",
    var placeType: PlaceType? = PlaceType.CITY,
    var poiName: String? = "",
    var quarter: String? = "",
    var waypoints: List<WayPoint>? = null,
    var geocodePoiType: PoiType? = PoiType.UNKNOWN_POI_TYPE,
    var advertIdentifier: Long = 0,
    var title: String = "",
    var subtitle: String = ""
) {
    /**
     * Each nullable string field is replaced by an empty string, so the description never receives
     * a null text field. Coordinates, placeType and geocodePoiType are passed through unchanged
     * and may still be null. The waypoints are left out here and only toWaypointsGeocode attaches
     * them.
     */
    fun toGeocodeAdapter(): GeocodeAdapter = GeocodeAdapter(GeocodeDescription().apply {
        recordTimestamp = this@PlaceRecord.recordTimestamp
        cityName = this@PlaceRecord.cityName ?: ""
        community = this@PlaceRecord.community ?: ""
        district = this@PlaceRecord.district ?: ""
        placeName = this@PlaceRecord.placeName ?: ""
        region = this@PlaceRecord.region ?: ""
        placeType = this@PlaceRecord.placeType
        coordinates = this@PlaceRecord.coordinates
        poiName = this@PlaceRecord.poiName ?: ""
        name = this@PlaceRecord.name
        quarter = this@PlaceRecord.quarter ?: ""
        geocodePoiType = this@PlaceRecord.geocodePoiType
        advertIdentifier = this@PlaceRecord.advertIdentifier
        // Favorites without a title fall back to their name
        title = this@PlaceRecord.title.ifEmpty { if (this@PlaceRecord is FavoriteGeocode) this@PlaceRecord.name else this@PlaceRecord.title }
        subtitle = this@PlaceRecord.subtitle
    })

    /**
     * A null waypoints list is passed on as it is, and the adapter is rebuilt on every call.
     */
    fun toWaypointsGeocode(): WaypointsGeocode = toGeocodeAdapter().createWaypointsGeocodeFrom(waypoints)

    /**
     * Nulls are copied unchanged, and the waypoints list is shared by reference rather than
     * duplicated. Copying recordTimestamp also gives this record the same primary key as item.
     */
    fun copyFrom(item: PlaceRecord) {
        recordTimestamp = item.recordTimestamp
        cityName = item.cityName
        community = item.community
        district = item.district
        placeName = item.placeName
        region = item.region
        placeType = item.placeType
        coordinates = item.coordinates
        poiName = item.poiName
        name = item.name
        quarter = item.quarter
        waypoints = item.waypoints
        geocodePoiType = item.geocodePoiType
        advertIdentifier = item.advertIdentifier
        title = item.title
        subtitle = item.subtitle
    }
}
