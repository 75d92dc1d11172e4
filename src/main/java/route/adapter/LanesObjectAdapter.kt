/*
 * Adapts a RouteStep to Step2 by converting its start and end points into geo points and wrapping
 * each lane group in a LaneAdapter.
 */
package route.adapter

import app.navigation.model.LaneInfo
import app.navigation.model.Step2
import app.navigation.point.GeoPoint
import app.route.model.RouteStep

class LanesObjectAdapter(val lanesObject: RouteStep) : Step2 {

    override val end: GeoPoint
        get() = lanesObject.endPoint.toLocation()

    override val label: String
        get() = lanesObject.destination


    override val order: Int
        get() = lanesObject.routeStepBeginIndex

    /**
     * Builds a new list of adapters on every read.
     */
    override val steps: List<LaneInfo>
        get() = lanesObject.lanes.map { LaneAdapter(it) }

    override val start: GeoPoint
        get() = lanesObject.startPoint.toLocation()
}
