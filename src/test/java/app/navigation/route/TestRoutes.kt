package app.navigation.route

import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation

/**
 * Fixtures for the navigation tests: a fix as the location source hands it on, and a one-leg,
 * one-step route through the given points that ends at the last of them.
 */
class TestFix(
    override var latitude: Double,
    override var longitude: Double,
    override var speed: Float = 10f,
    override var isValid: Boolean = false
) : TrackedLocation {
    override var time = 0L
    override var accuracy = 5f
    override var bearing = 0f
}

fun oneStepRoute(points: List<GeoPoint>, distance: Float, duration: Float) = Route(
    distance = distance,
    geometry = "",
    legs = listOf(
        Leg.LegBuilder().setDistance(distance).setDuration(duration).setSteps(
            listOf(
                RouteStep(
                    0, points,
                    Maneuver2.ManeuverBuilder().setLocation(points.last()).setIndex(points.size - 1).setExitIndex(0)
                        .setLength(0).setTurnCode(0).setTurnModifier(0).build(),
                    distance, duration, "step", mutableListOf()
                )
            )
        ).build()
    )
)
