/*
 * Actions a waypoint row can trigger, implemented by the fragment hosting the list.
 */
package navi.waypoints

import pl.lorletix.libraries.events.adapters.IGeocode

interface WayPointsListener {
    fun close()
    fun editWayPoint(waypoint: IGeocode, position: Int)
    fun addWayPoint()
    fun removeWayPoint(waypoint: IGeocode)
    fun applyWayPoints()
}
