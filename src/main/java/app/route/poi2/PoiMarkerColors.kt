package app.route.poi2

import d.b.n_2

/**
 * Each color defaults to 0 when not passed.
 */
class PoiMarkerColors(
  @n_2 val circleColor: Int = 0,
  @n_2 val aboveLineColor: Int = 0,
  @n_2 val belowLineColor: Int = 0
)
