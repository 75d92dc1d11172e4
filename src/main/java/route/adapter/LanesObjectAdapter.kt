package route.adapter

import app.navigation.model.LaneInfo
import app.navigation.model.Step2
import app.navigation.point.GeoPoint
import app.route.model.RouteStep

/**
 * Wraps a RouteStep as Step2: order comes from beginIndex, the label from destination, and start
 * and end go through toLocation.
 */
class LanesObjectAdapter(val lanesObject: RouteStep) : Step2 {

    override fun getEnd(): GeoPoint {
        return lanesObject.endPoint.toLocation()
    }

    override fun getLabel(): String {
        return lanesObject.destination
    }


    override fun getOrder(): Int {
        return lanesObject.beginIndex
    }

    override fun getSteps(): List<LaneInfo> {
        return lanesObject.lanes.map { LaneAdapter(it) }
    }

    override fun getStart(): GeoPoint {
        return lanesObject.startPoint.toLocation()
    }
}
