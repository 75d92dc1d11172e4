package app.sytavik.model

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trip statistics: plausible location samples add up, a jump is ignored, and the totals reach the record that is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SytaVikTest {

    @Test
    fun plausibleSamplesAddUpAndReachTheSentRecord() {
        val trip = SytaVik("trip-1", timeStart = 1_000L)
        val start = RoadLocationModel("trip-1", 52.0, 21.0, speed = 10, time = 10_000L)
        val next = RoadLocationModel("trip-1", 52.001, 21.0, speed = 12, time = 20_000L)
        val jump = RoadLocationModel("trip-1", 52.1, 21.0, speed = 30, time = 30_000L)

        trip.addLocationPair(next, start)
        trip.addLocationPair(jump, next)

        assertEquals(111.0, trip.distanceTraveled.toDouble(), 2.0)
        assertEquals(1, trip.averageSpeedCounter)
        assertEquals(10_000L, trip.timeStop)
        assertEquals(12.0, trip.maxSpeed, 0.0)

        val record = trip.toRecord()
        assertEquals(trip.distanceTraveled, record.distance)
        assertEquals(10_000L, record.endTime)
        assertEquals(1, record.sampleCount)
        assertEquals(12.0, record.speedSum, 0.0)
    }
}
