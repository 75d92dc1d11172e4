/*
 * Adapts a RouteStep2 to a Leg by wrapping its maneuver in a ManeuverAdapter and each intersection
 * in an IntersectionAdapter, exposing weight as bearing and stepIndex as priority.
 */
package route.adapter

import app.navigation.model.Leg
import app.route.model.RouteStep2

class StepAdapter(val step: RouteStep2) : Leg {

    override val bearing: Float
        get() = step.weight


    override val distance: Float
        get() = step.distance

    override val duration: Float
        get() = step.duration

    /**
     * Creates a new ManeuverAdapter on every access.
     */
    override val startPoint: ManeuverAdapter
        get() = ManeuverAdapter(step.maneuver)

    override val index: Int
        get() = step.geometryId

    override val segments: List<IntersectionAdapter>
        get() = step.intersectionList.map { IntersectionAdapter(it) }

    override val signal: String
        get() = step.ref

    override val priority: Int
        get() = step.stepIndex

    override val name: String
        get() = step.name
}
