package navigation.detection

import app.navigation.point.ResultListener
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.RouteProgress
import app.navigation.route.TestFix
import app.navigation.route.oneStepRoute
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Turn-by-turn navigation: the driver counts as off the route, and a new route is asked for,
 * only after two fixes in a row lie well away from it; fixes on the route and slow fixes never do.
 */
class StandardOffRouteDetectorTest {

    // A road going north, a point every ~550 m.
    private val points = (0..10).map { SimpleGeoPoint(52.0 + it * 0.005, 21.0) }

    private val route = oneStepRoute(points, 5500f, 400f)

    private val detector = StandardOffRouteDetector(object : ResultListener {
        override fun onMessage(msg: String) = Unit
        override fun onWarning(msg: String) = Unit
        override fun onError(error: Exception) = Unit
    })

    private fun offRoute(fix: TestFix, metersLeftInStep: Double) =
        detector.isOffRoute(fix, RouteProgress(metersLeftInStep, 0, 0, points, route, 0, fix, reference = null), 100, 200)

    @Test
    fun twoFixesAwayFromTheRoadAskForANewRoute() {
        val aside = TestFix(52.0025, 21.015) // about 1 km east of the road
        assertFalse(offRoute(aside, 5000.0))
        assertTrue(offRoute(aside, 5000.0))
    }

    @Test
    fun fixesOnTheRoadOrTooSlowStayOnRoute() {
        assertFalse(offRoute(TestFix(52.0025, 21.0), 5200.0))
        assertFalse(offRoute(TestFix(52.0030, 21.0), 5150.0))
        // Slow fixes are not checked at all, wherever they are.
        assertFalse(offRoute(TestFix(52.0025, 21.015, speed = 1f), 5100.0))
        assertFalse(offRoute(TestFix(52.0025, 21.015, speed = 1f), 5100.0))
    }

    @Test
    fun drivingAlongTheRoadStaysOnRoute() {
        // Each fix is further north on the road, so the distance left in the step shrinks.
        for (i in 0..5) {
            assertFalse(offRoute(TestFix(52.0025 + i * 0.0005, 21.0), 5200.0 - i * 50))
        }
    }
}
