package app.geo.util

import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.Leg
import app.navigation.route.Maneuver2
import app.navigation.route.Route
import app.navigation.route.RouteStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Route geometry rules of navigation: which POIs count as on the route, where alternative routes get their callout. */
class RouteMapperTest {

    private val a = SimpleGeoPoint(52.000, 21.000)
    private val b = SimpleGeoPoint(52.004, 21.004)
    private val c = SimpleGeoPoint(52.008, 21.008)

    @Test
    fun poiBesideASegmentIsOnTheRouteAndAFarOneIsNot() {
        // About 26 m off the middle of a 520 m segment: no route point is within 80 m, the segment is.
        val (near, nearDistance) = RouteMapper.checkPointNearRoute(listOf(a, b, c), SimpleGeoPoint(52.0018, 21.0022))
        assertTrue(near)
        assertEquals(26.0, nearDistance, 3.0)

        val (far, farDistance) = RouteMapper.checkPointNearRoute(listOf(a, b, c), SimpleGeoPoint(52.020, 21.000))
        assertFalse(far)
        assertTrue(farDistance > 80)
    }

    @Test
    fun alternativeGetsItsCalloutInTheMiddleOfWhereItDiverges() {
        fun step(geometry: String, vararg points: GeoPoint) = RouteStep(0, points.toList(), Maneuver2.ManeuverBuilder()
            .setLocation(points.last()).setIndex(0).setExitIndex(0).setLength(0).setTurnCode(-1).setTurnModifier(-1).build(),
            100f, 10f, geometry, mutableListOf())
        fun route(id: Long, vararg steps: RouteStep) = Route(id, 300f, 30f, "",
            listOf(Leg.LegBuilder().setDistance(300f).setDuration(30f).setSteps(steps.toList()).build()))

        val start = step("start", a, b)
        val end = step("end", c, SimpleGeoPoint(52.012, 21.012))
        val viaEast = SimpleGeoPoint(52.006, 21.010)
        val anchors = RouteMapper.findAlternativeAnchors(listOf(
            route(1, start, step("main", b, SimpleGeoPoint(52.006, 21.006), c), end),
            route(2, start, step("detour", b, viaEast, c), end)))

        assertEquals(listOf(1L, 2L), anchors.map { it.routeId })
        assertEquals(SimpleGeoPoint(52.006, 21.006), anchors[0].suggestedPosition)
        assertEquals(viaEast, anchors[1].suggestedPosition)
    }
}
