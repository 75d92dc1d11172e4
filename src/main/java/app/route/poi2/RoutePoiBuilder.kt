/*
 * Turns a location into a readable name with Android's Geocoder, maps route item types to marker
 * colour triples, and builds the ordered marker list for a route. buildRoutePois merges two poi
 * sources into one list sorted by distance and places the area markers between a made-up start and
 * end. It then relabels marker types while tracking whether the route is inside a highway stretch,
 * and hands each poi to the first marker beyond it. Each marker ends up holding its pois in
 * descending distance, and toTrafficColors later picks colours from the relabelled type.
 */
package app.route.poi2

import android.location.Address
import android.location.Geocoder
import app.gps.model.Review
import app.gps.model.parse
import app.network.response.NaviAreaPoisOnRoute as AreaPoiOnRoute
import app.network.response.NaviRalleVikOnRoute as RalleVikOnRoute
import app.poi.hud.getIconResId
import app.route.model.PoiCategory
import app.util4.toCoordinates
import java.io.IOException
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

private val geocoder = Geocoder(App.context)

/**
 * A null location or an empty geocoder result leaves the adapter null, so both names are empty and
 * the function returns an empty string.
 */
fun getLocationName(startLoc: ILocation?): String? {
    val geocoder = Geocoder(App.context)
    val adapter = if (startLoc != null) {
        // An IOException from the geocoder is treated the same as finding no address.
        val place = try {
            geocoder.getFromLocation(startLoc.latitude, startLoc.longitude, 1)
        } catch (ignored: IOException) {
            emptyList<Address>()
        }
        if (!place.isNullOrEmpty()) {
            val address = place[0]
            val description = GeocodeDescription()
            // The city falls back from locality to featureName, then to an empty string.
            description.cityName = address.locality ?: address.featureName ?: ""
            // The place name needs both street and number; otherwise premises is used, prefixed
            // with the city, and if neither exists placeName stays unset.
            if (address.thoroughfare != null && address.subThoroughfare != null) {
                description.placeName = "${address.thoroughfare} ${address.subThoroughfare}"
            } else if (address.premises != null) {
                description.placeName = "${description.cityName} ${address.premises}"
            }

            description.region = address.adminArea
            description.coordinates = startLoc.toCoordinates()
            GeocodeAdapter(description)
        } else {
            null
        }
    } else {
        null
    }

    // Names stored on the adapter (street, city) win over formatted ones.
    val secondaryName = adapter?.description?.ifEmpty { adapter.formatDescription() } ?: ""
    val primaryName = adapter?.address?.ifEmpty { adapter.getTitle() } ?: ""

    // Empty parts are dropped so no stray comma appears; for example, primary "Main 5" and
    // secondary "Town" give "Main 5, Town".
    if (primaryName.isEmpty()) return secondaryName
    if (secondaryName.isEmpty()) return primaryName
    return "$primaryName, $secondaryName"
}

fun PoiOnRouteItemModel.toTrafficColors(): PoiMarkerColors {
    return trafficColorsOf(type)
}

/**
 * Each case passes three colour resource ids; a null type or any type not listed gets three zero
 * ids.
 */
private fun trafficColorsOf(type: RouteItemType?): PoiMarkerColors {
    return when (type) {
        RouteItemType.JUNCTION_ENTRANCE -> PoiMarkerColors(R.color.traffic_info_A_blue, R.color.traffic_info_A_blue, R.color.traffic_line_color)
        RouteItemType.CITY -> PoiMarkerColors(R.color.traffic_circle_bg, R.color.traffic_line_color, R.color.traffic_line_color)
        RouteItemType.HIGHWAY -> PoiMarkerColors(R.color.traffic_info_A_blue, R.color.traffic_info_A_blue, R.color.traffic_info_A_blue)
        RouteItemType.CITY_ON_HIGHWAY -> PoiMarkerColors(R.color.traffic_circle_bg, R.color.traffic_info_A_blue, R.color.traffic_info_A_blue)
        RouteItemType.START -> PoiMarkerColors(R.color.traffic_info_green, R.color.traffic_line_color, R.color.transparent)
        RouteItemType.END -> PoiMarkerColors(R.color.traffic_info_red, R.color.transparent, R.color.traffic_line_color)
        RouteItemType.ENTRY -> PoiMarkerColors(R.color.traffic_info_A_blue, R.color.traffic_info_A_blue, R.color.traffic_line_color)
        RouteItemType.JUNCTION_EXIT, RouteItemType.EXIT -> PoiMarkerColors(R.color.traffic_info_A_blue, R.color.traffic_line_color, R.color.traffic_info_A_blue)
        RouteItemType.START_ON_HIGHWAY -> PoiMarkerColors(R.color.traffic_info_green, R.color.traffic_info_A_blue, R.color.transparent)
        RouteItemType.END_ON_HIGHWAY -> PoiMarkerColors(R.color.traffic_info_red, R.color.transparent, R.color.traffic_info_A_blue)
        RouteItemType.ADDITIONAL_EXTENDED_LABEL -> PoiMarkerColors(R.color.traffic_circle_bg, R.color.traffic_line_color, R.color.traffic_line_color)
        else -> PoiMarkerColors(0, 0, 0)
    }
}

/**
 * Start and end titles become subtitles of the made-up start and end markers, and a null distance
 * puts the end marker at 0.
 */
fun buildRoutePois(distance: Float?, titleStart: String?, titleEnd: String?, poisOnRoute: List<PoiOnRoute>, pois: List<RalleVikOnRoute>, areas: List<AreaPoiOnRoute>): List<PoiOnRouteItemModel> {
    // Merge traffic pois
    val trafficPois = ArrayList<RalleVikOnRouteItem>()

    val trafficOnRoute = pois.map { RalleVikOnRouteItem(it) }
    trafficPois.addAll(trafficOnRoute)

    // Generic route pois become POINT items with a fixed 0 argument; MOP marks them as parking and
    // PPO sets isPPO, and a null title or subtitle is parsed as empty text.
    val miscOnRoute = poisOnRoute.map {
        RalleVikOnRouteItem(
            it.distanceOnRoute,
            parse(it.title ?: ""),
            parse(it.subtitle ?: ""),
            it.id,
            0,
            RalleVikType.POINT,
            it.poiType.getIconResId(),
            it,
            isParking = it.poiType == PoiCategory.MOP,
            isPPO = it.poiType == PoiCategory.PPO
        )
    }
    trafficPois.addAll(miscOnRoute)

    if (trafficPois.size > 1) {
        trafficPois.sortBy { it.distanceOnRoute }
    }

    // The start sits at -1, so the distribution step below gives it only pois with a distance
    // below -1, which leaves it empty for non-negative distances.
    val poiStart = PoiOnRouteItemModel(-1f, Review("Początek trasy", null, null), Review(titleStart ?: "", null, null), RouteItemType.START, ArrayList())
    val poiEnd = PoiOnRouteItemModel(distance ?: 0f, Review("Koniec trasy", null, null), Review(titleEnd ?: "", null, null), RouteItemType.END, ArrayList())
    val tempList = arrayListOf(poiStart)

    // Areas are sorted among themselves, but the end marker is always appended last, even when an
    // area lies beyond the route distance.
    val cityAndAdcHighways = areas.sortedBy { it.distanceOnRoute }.map {
        PoiOnRouteItemModel(it.distanceOnRoute,
            parse(it.title ?: ""), parse(it.subtitle ?: ""), RouteItemType.fromName(it.type.name), ArrayList())
    }
    tempList.addAll(cityAndAdcHighways)
    tempList.add(poiEnd)

    // Relabel markers depending on whether the route is currently on a highway
    var insideHighway = false
    if (tempList.size - 1 >= 0) {
        // Worked pass: START, JUNCTION_ENTRANCE, CITY, JUNCTION_ENTRANCE, JUNCTION_EXIT, END
        // becomes START, ENTRY, CITY_ON_HIGHWAY, HIGHWAY, EXIT, END. The flag begins false and the
        // start comes first, so this loop never produces START_ON_HIGHWAY.
        for (i in 0..tempList.size - 1) {
            // Both flags read the highway state from before this item, so a junction entrance
            // opens a stretch only when none is open.
            val addedJunction = insideHighway && tempList[i].type == RouteItemType.JUNCTION_ENTRANCE
            val exitTheHighway = insideHighway && tempList[i].type == RouteItemType.JUNCTION_EXIT

            when {
                // The also block relabels the item first, and then the flag is set; a
                // JUNCTION_EXIT met outside a highway keeps its type.
                !insideHighway && tempList[i].type == RouteItemType.JUNCTION_ENTRANCE -> insideHighway = true.also {
                    tempList[i].type = RouteItemType.ENTRY
                }
                addedJunction -> insideHighway = true.also {
                    tempList[i].type = RouteItemType.HIGHWAY
                }
                exitTheHighway -> insideHighway = false.also {
                    tempList[i].type = RouteItemType.EXIT
                }
                insideHighway && tempList[i].type == RouteItemType.END -> tempList[i].type = RouteItemType.END_ON_HIGHWAY
                insideHighway && tempList[i].type == RouteItemType.CITY -> tempList[i].type = RouteItemType.CITY_ON_HIGHWAY
                insideHighway && tempList[i].type == RouteItemType.ADDITIONAL_EXTENDED_LABEL -> tempList[i].type = RouteItemType.CITY_ON_HIGHWAY
            }
        }
    }

    // Hand each traffic poi to the first marker that lies beyond it
    if (tempList.size - 1 >= 0) {
        for (i in 0..tempList.size - 1) {
            // Each marker takes the remaining pois whose distance is strictly below its own, so a
            // poi at exactly a marker's distance goes to the next marker. The list is sorted by
            // distance with parking first on ties, then reversed, which gives descending distance
            // with parking last on ties. Example: markers at -1, 10 and 25 with pois at 5, 10 and
            // 30 give marker 10 the poi at 5 and the end marker the poi at 10, while 30 stays
            // unassigned.
            tempList[i].listOfTrafficPois?.addAll(trafficPois.filter { it.distanceOnRoute < tempList[i].distanceOnRoute }.sortedWith(compareBy({ it.distanceOnRoute }, { !it.isParking })).asReversed())
            // Removing the taken pois keeps any poi from being given to two markers.
            trafficPois.removeIf { it.distanceOnRoute < tempList[i].distanceOnRoute }
        }
    }

    // What is left are the pois at or beyond the largest marker distance, such as the poi at 30 in
    // the example above.
    if (trafficPois.size > 0) {
        // Only a marker typed END or END_ON_HIGHWAY matches.
        val tempEndMarkers = ArrayList<PoiOnRouteItemModel>().apply { tempList.filter { it.type == RouteItemType.END || it.type == RouteItemType.END_ON_HIGHWAY }.forEach { add(it) } }
        if (tempEndMarkers.isNotEmpty()) {
            // Leftovers join what the loop already gave this marker, and the second sort puts the
            // whole list back into descending order.
            tempEndMarkers[0].listOfTrafficPois?.addAll(trafficPois.sortedByDescending { it.distanceOnRoute })
            tempEndMarkers[0].listOfTrafficPois?.sortByDescending { it.distanceOnRoute }
        }
    }

    // The result always includes the start and end markers, even when there are no pois or areas.
    return tempList
}
