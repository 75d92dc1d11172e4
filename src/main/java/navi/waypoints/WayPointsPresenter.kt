/*
 * Lifecycle and update contract for the waypoint presenter.
 */
package navi.waypoints

import pl.lorletix.libraries.events.adapters.IGeocode

interface WayPointsPresenter {
    fun onGeocodesChanged(geoCodes: List<IGeocode>)
    fun initialize()
    fun uninitialize()
}
