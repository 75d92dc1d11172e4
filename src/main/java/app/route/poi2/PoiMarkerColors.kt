/*
 * Bundles the circle, above-line and below-line color resource ids, each defaulting to 0.
 */
package app.route.poi2

import androidx.annotation.ColorRes

class PoiMarkerColors(
  @ColorRes val circleColor: Int = 0,
  @ColorRes val aboveLineColor: Int = 0,
  @ColorRes val belowLineColor: Int = 0
)
