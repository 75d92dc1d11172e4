package app.poi.model

import android.app.Application
import app.gps.model.Polygon2
import app.poi.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * POI warnings show how many drivers confirmed a reported event: the count the POI server writes into a
 * dynamic POI must reach the app unchanged (it was written as uint and read back as zigzag sint, so 3 became -2).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicPoiTest {

    @Test
    fun theConfirmationCountTheServerSendsIsTheRating() {
        val sent = Messages6.Event3().apply {
            timestamp = 41L
            location = Messages6.Header3()
            setCount(3)
        }

        val received = DynamicPoi(MessageNano.mergeFrom(Messages6.Event3(), MessageNano.toByteArray(sent)))

        assertEquals(41L, received.id)
        assertEquals(3, received.rating)
    }

    @Test
    fun aPoliceWarningCanBeRememberedAsAnnounced() {
        val status = app.poi2.DynamicPoi(PoiType.PoiKind.Police, Polygon2(), true, "nick", 3, 41L, null)

        assertTrue(hashSetOf(status).contains(status))
    }
}
