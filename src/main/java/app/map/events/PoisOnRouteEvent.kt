/*
 * Bundles three lists of route items with a start name, a destination name and a distance, each of
 * which may be null.
 */
package app.map.events

import app.network.response.NaviAreaPoisOnRoute as AreaPoiOnRoute
import app.network.response.NaviRalleVikOnRoute as RalleVikOnRoute
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

data class PoisOnRouteEvent(val pois: List<PoiOnRoute>,
                            val trafficPois: List<RalleVikOnRoute>,
                            val trafficAreas: List<AreaPoiOnRoute>,
                            val startName: String?,
                            val destinationName: String?,
                            val distance: Float?)
