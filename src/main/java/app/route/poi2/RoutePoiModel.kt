/*
 * Pairs a route POI with its parsed station details, which may be null and can be swapped later.
 */
package app.route.poi2

import app.charging.model.ServiceStation
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

data class RoutePoiModel(val poiOnRoute: PoiOnRoute, var popupModel: ServiceStation?)
