/*
 * Builds an observable route-list row from a PoiOnRoute2 message by rounding its distance, parsing
 * its texts and mapping its type.
 */
package app.route.poi2

import app.dashboard.messages.PoiOnRoute2
import app.gps.model.Review
import app.gps.model.ReviewParser
import androidx.databinding.BaseObservable
import kotlin.math.round

data class PoiOnRouteItemModel(
  val distanceOnRoute: Float,
  val title: Review,
  val subtitle: Review?,
  var type: RouteItemType,
  var listOfTrafficPois: MutableList<RalleVikOnRouteItem>?) : BaseObservable() {

  /**
   * The type is matched by enum name, so valueOf throws if RouteItemType lacks that name. round
   * sends ties to even, so 12.5f becomes 12.0f and 13.5f becomes 14.0f.
   */
  constructor(poiOnRoute: PoiOnRoute2) : this(
    distanceOnRoute = round(poiOnRoute.distanceOnRoute),
    title = ReviewParser.parse(poiOnRoute.title),
    subtitle = ReviewParser.parse(poiOnRoute.subtitle),
    type = RouteItemType.valueOf(poiOnRoute.type.name),
    listOfTrafficPois = arrayListOf()
  )

}
