package route.adapter

import app.navigation.model.Leg
import app.route.model.RouteStep2

/**
 * Leg getters pass RouteStep2 fields through: bearing is weight, index is geometryId, signal is
 * ref, priority is stepIndex.
 */
class StepAdapter(val step: RouteStep2) : Leg {

    override fun getBearing(): Float {
        return step.weight
    }


    override fun getDistance(): Float {
        return step.distance
    }

    override fun getDuration(): Float {
        return step.duration
    }

    /**
     * Every call builds a new adapter, and the segment adapters are rebuilt the same way.
     */
    override fun getStartPoint(): ManeuverAdapter {
        return ManeuverAdapter(step.maneuver)
    }

    override fun getIndex(): Int {
        return step.geometryId
    }

    override fun getSegments(): List<IntersectionAdapter> {
        return step.intersectionList.map { IntersectionAdapter(it) }
    }

    override fun getSignal(): String {
        return step.ref
    }

    override fun getPriority(): Int {
        return step.stepIndex
    }

    override fun getName(): String {
        return step.name
    }
}
