package route.line

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates

/** The distance from a position to an east-west road segment is measured square to the road, not to its ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteGeometryTest {

    @Test
    fun aPointBesideTheMiddleOfAnEastWestSegmentIsMeasuredSquareToIt() {
        val distance = RouteGeometry.distanceToSegmentCoords(Coordinates(52.0, 21.0), Coordinates(52.0, 21.02), Coordinates(52.001, 21.01))
        assertEquals(111.0, distance, 2.0)
    }
}
