/*
 * Turns a WaypointsGeocode back into a PlaceRecord by reading its geocode adapter's fields into a
 * new GeocodeRecord, so it can be stored again.
 */
package app.geocode.db

import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates

/**
 * A missing location gives null coordinates. The title and subtitle are computed by the adapter at
 * call time, while waypoints, naviInfo and length come from the WaypointsGeocode itself.
 */
fun WaypointsGeocode.toPlaceRecord(): PlaceRecord = geocode.let { geocodeAdapter ->
    GeocodeRecord(
        name = geocodeAdapter.name,
        recordTimestamp = geocodeAdapter.timeValue,
        coordinates = geocodeAdapter.location?.run { Coordinates(latitude, longitude) },
        cityName = geocodeAdapter.description,
        community = geocodeAdapter.note,
        district = geocodeAdapter.phone,
        placeName = geocodeAdapter.address,
        region = geocodeAdapter.city,
        placeType = geocodeAdapter.extra,
        poiName = geocodeAdapter.addressText,
        quarter = geocodeAdapter.country,
        waypoints = wayPoints,
        geocodePoiType = naviInfo,
        advertIdentifier = length,
        title = geocodeAdapter.getTitle(),
        subtitle = geocodeAdapter.formatDescription()
    )
}
