package app.road.dao

import app.drive.stats.TravelStatistics
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.CongestionLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Trip summary: a finished trip becomes the track the summary map draws: its averages,
 * its line and the traffic colour of each recorded drive-style sample; a trip without samples has
 * no line, so no map is opened for it.
 */
class TrackModelTest {

    private fun trip(samples: List<SimpleGeoPoint>, styleValues: List<Int>) = TravelStatistics(
        "Kraków", 50.06, 19.94, 1_000L, 61_000L, 12_500, 300.0, 4, 120.6, 87.0, 1,
        2, 3, 0, 1, 5, samples, styleValues
    )

    @Test
    fun finishedTripGivesTrackWithLineAndTrafficOfSampledPoints() {
        val samples = listOf(
            SimpleGeoPoint(50.0, 19.9, true),
            SimpleGeoPoint(50.01, 19.91, false),
            SimpleGeoPoint(50.02, 19.92, true)
        )

        val track = TrackModel(trip(samples, listOf(0, 50)))

        assertEquals(60_000, track.timeTravel)
        assertEquals("Kraków", track.destination)
        assertEquals(75, track.vAvg)
        assertEquals(120, track.vMax)
        assertEquals(3, track.polylinePoints.size)
        assertEquals(50.02, track.polylinePoints[2].latitude, 1e-5)
        assertEquals(listOf(0, 2), track.trafficData.map { it.geometryId })
        assertEquals(listOf(CongestionLevel.SEVERE, CongestionLevel.MODERATE), track.trafficData.map { it.congestionType })
    }

    @Test
    fun tripWithoutSamplesHasNoLine() {
        val track = TrackModel(trip(emptyList(), emptyList()))

        assertTrue(track.polyline.isBlank())
        assertTrue(track.polylinePoints.isEmpty())
    }
}
