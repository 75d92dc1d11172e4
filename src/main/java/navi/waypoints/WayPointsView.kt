/*
 * Display side of the waypoints, given each new list with its status.
 */
package navi.waypoints

import pl.lorletix.libraries.events.adapters.IGeocode

interface WayPointsView {

    fun showWayPoints(geoCodes: List<IGeocode>, error: Boolean, naviStatus: Int)

}
