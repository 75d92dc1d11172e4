package app.geocode.db

import app.roadservice.model.PlaceType
import app.roadservice.model.PoiType
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

/**
 * Model representing geocoded record
 */
class GeocodeRecord(
        name: String,
        coordinates: Coordinates?,
        recordTimestamp: Long,
        cityName: String?,
        community: String?,
        district: String?,
        placeName: String?,
        region: String?,
        placeType: PlaceType?,
        poiName: String?,
        quarter: String?,
        waypoints: List<WayPoint>?,
        geocodePoiType: PoiType?,
        advertIdentifier: Long,
        title: String,
        subtitle: String
) : PlaceRecord(name, coordinates, recordTimestamp, cityName, community, district, placeName, region, placeType, poiName,
        quarter, waypoints, geocodePoiType, advertIdentifier, title, subtitle)
