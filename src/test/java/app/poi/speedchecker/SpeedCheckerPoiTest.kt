package app.poi.speedchecker

import android.app.Application
import app.network.messages.poi.MobileSpeedCheckerPoiResponseMessage
import app.poi.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Speed checkers: each speed checker in the POI server's answer becomes a checkpoint POI at
 * its place, with its id and its speed limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedCheckerPoiTest {

    @Test
    fun serverCheckersBecomeCheckpointPoisWithTheirLimits() {
        val reply = Messages6.Group().apply {
            entries = arrayOf(Messages6.Sample3().apply {
                timestamp = 31L
                priority = 70
                payload = Messages6.Header3().apply {
                    latitude = 52.1f
                    longitude = 20.9f
                }
            })
        }

        val response = MobileSpeedCheckerPoiResponseMessage().apply { parseFrom(MessageNano.toByteArray(reply)) }
        val poi = SpeedCheckerPoi.fromProto(response.speedCheckerInfos.single())

        assertEquals(31L, poi.id)
        assertEquals(70, poi.speedLimit)
        assertEquals(PoiType.SpeedCheckerType, poi.poiType)
        assertEquals(52.1, poi.location.latitude, 1e-4)
        assertEquals(20.9, poi.location.longitude, 1e-4)
    }
}
