/*
 * Start/stop contract for a route source, with callbacks for toll, ferry and route changes.
 */
package app.navi.hud

import app.navigation.route.Route

interface NavigateInteractor {

  fun initialize()
  fun uninitialize()

  interface NavigateCallback {

    fun onTollChanged(noToll: Boolean)

    fun onRoutesChanged(yanRoutes: List<Route>)

    fun onFerryChanged(noFerry: Boolean)
  }
}
