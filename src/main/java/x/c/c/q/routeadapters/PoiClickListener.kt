package x.c.c.q.routeadapters

import app.route.poi2.RalleVikOnRouteItem

/**
 * Receives a tapped on-route POI item; the route adapters pass it into each row's binding.
 */
interface PoiClickListener {
  fun onPoiClick(item: RalleVikOnRouteItem)
}
