package app.navi

import app.navigation.point.ResultListener
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.ManeuverType
import app.navigation.route.RouteProgress
import app.navigation.route.TestFix
import app.navigation.route.oneStepRoute
import navigation.events.GuidanceListener
import navigation.events.GuidanceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Turn-by-turn navigation: navigation ends by itself once the driver stands still near the
 * end of the route, and the arrival maneuver is announced.
 */
class NaviTrackerTest {

    private val end = SimpleGeoPoint(52.2300, 21.0100)

    private val route = oneStepRoute(listOf(SimpleGeoPoint(52.2210, 21.0100), end), 1000f, 100f)

    private val approaches = mutableListOf<ManeuverType>()
    private var stops = 0

    private val tracker = NaviTracker(object : ResultListener {
        override fun onMessage(msg: String) = Unit
        override fun onWarning(msg: String) = Unit
        override fun onError(error: Exception) = Unit
    }, NaviOptions()).apply {
        destination = TestFix(end.latitude, end.longitude)
        addListener(object : NavigationStopListener {
            override fun onNavigationStop() {
                stops++
            }
        })
        callback = object : GuidanceListener {
            override fun onProgress(state: GuidanceState) = Unit
            override fun onStart(guide: ManeuverType, timer: Int?) = Unit
            override fun onApproach(guide: ManeuverType, timer: Int?) {
                approaches += guide
            }
            override fun onDistance(guide: ManeuverType, distance: Double, timer: Int?) = Unit
        }
    }

    private fun drive(metersToEnd: Double, fix: TestFix) =
        tracker.onProgress(RouteProgress(metersToEnd, 0, 0, route.legs[0].steps[0].points, route, 0, fix, reference = null), fix)

    @Test
    fun navigationStopsWhenTheDriverStandsStillNearTheEnd() {
        val parked = TestFix(52.2299, 21.0099)
        // The first fix only seeds the tracker; the next four matching fixes end the navigation.
        repeat(4) { drive(30.0, parked) }
        assertEquals(0, stops)
        drive(30.0, parked)
        assertEquals(1, stops)
        assertEquals(1, approaches.size)
        assertTrue(approaches[0] in listOf(ManeuverType.ARRIVE, ManeuverType.ARRIVE_LEFT, ManeuverType.ARRIVE_RIGHT))
    }

    @Test
    fun standingStillFarFromTheEndOrMovingDoesNotStop() {
        val parked = TestFix(52.2250, 21.0100)
        repeat(10) { drive(500.0, parked) }
        // Near the end but every fix 100 m further on: no fix matches the one before.
        repeat(10) { drive(30.0, TestFix(52.2210 + it * 0.0009, 21.0100)) }
        assertEquals(0, stops)
        assertTrue(approaches.isEmpty())
    }

    @Test
    fun aSimulatedFixNearTheEndStopsAtOnce() {
        drive(30.0, TestFix(52.2299, 21.0099))
        drive(30.0, TestFix(52.2290, 21.0099, isValid = true))
        assertEquals(1, stops)
    }
}
