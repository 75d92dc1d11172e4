/*
 * Holds one point shown along a route, with distance, parsed title and subtitle, id, delay, type
 * and icon. Three secondary constructors build it from different route messages. Each one parses
 * the texts with ReviewParser, divides the delay by 60 and sets or derives the type and icon. The
 * remaining var fields stay at their defaults until callers set them after construction.
 */
package app.route.poi2

import androidx.annotation.DrawableRes
import app.charging.model.ServiceStation
import app.dashboard.messages.Location2
import app.dashboard.messages.TrafficAreaPoiOnRoute
import app.dashboard.messages.RalleVikOnRoute
import app.gps.model.Review
import app.gps.model.ReviewParser
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

/**
 * As a data class, equals, hashCode and copy cover only the primary constructor properties, so
 * isHidePoiDelay is not part of them.
 */
data class RalleVikOnRouteItem(
    val distanceOnRoute: Float,
    val title: Review,
    val subtitle: Review,
    val ralleVikId: Long,
    val delay: Int,
    val type: RalleVikType,
    // Resource ID got from static mapping
    @DrawableRes val itemIcon: Int = 0,
    var poiOnRoute: PoiOnRoute? = null,
    var popupModel: ServiceStation? = null,
    var extendedPoiModel: RouteExtendedPoiModel? = null,
    var isParking: Boolean = false,
    var isPPO: Boolean = false,
    var location: Location2? = null,
) {

    /**
     * Read by the gas station row's binding: while set, the delay stays hidden.
     */
    var isHidePoiDelay: Boolean = false

    /**
     * Integer division truncates the delay: 150 becomes 2 and 59 becomes 0. A point entry always
     * gets type POINT.
     */
    constructor(poi: RalleVikOnRoute) : this(
        distanceOnRoute = poi.distanceOnRoute,
        title = ReviewParser.parse(poi.title),
        subtitle = ReviewParser.parse(poi.subtitle),
        ralleVikId = poi.ralleVikId,
        delay = poi.delay / 60,
        type = RalleVikType.POINT,
        itemIcon = poi.getRoutePoiIcon(),
        location = poi.location,
    )

    /**
     * Both the type and the icon come from the same raw poi.type. The location's latitude and
     * longitude are converted to Float for Location2. A null location stays null.
     */
    constructor(
        poi: app.network.response.NaviRalleVikOnRoute,
    ) : this(
        distanceOnRoute = poi.distanceOnRoute,
        title = ReviewParser.parse(poi.title),
        subtitle = ReviewParser.parse(poi.subtitle),
        ralleVikId = poi.ralleVikId,
        delay = poi.delay / 60,
        type = RalleVikType.fromTrafficCode(poi.type),
        itemIcon = getPotiRalleVikIcon(type = poi.type),
        location = poi.location?.let { location ->
            Location2(
                lat = location.latitude.toFloat(),
                lon = location.longitude.toFloat(),
            )
        },
    )

    /**
     * An area entry always gets type AREA and passes no location, so location keeps its null
     * default.
     */
    constructor(poi: TrafficAreaPoiOnRoute) : this(
        distanceOnRoute = poi.distanceOnRoute,
        title = ReviewParser.parse(poi.title),
        subtitle = ReviewParser.parse(poi.subtitle),
        ralleVikId = poi.ralleVikId,
        delay = poi.delay / 60,
        type = RalleVikType.AREA,
        itemIcon = poi.getAreaPoiIcon()
    )
}
