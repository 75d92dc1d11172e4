package app.gps.model

import android.app.Application
import app.proto.messages2.Messages12.Detail2
import app.roadservice.model.RoadMessageCategory
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A motorway message written to the server's form and read back keeps each field in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HwMessageTest {

    @Test
    fun aMessageWrittenAndReadBackKeepsItsTitleTextAndTime() {
        val message = HwMessage().apply {
            category = RoadMessageCategory.ROAD_WORKS
            title = "Roboty drogowe"
            this.message = "Zwężenie do jednego pasa"
            imageId = 4
            time = "2 godziny"
        }

        val read = HwMessage.fromRawMessage(MessageNano.mergeFrom(Detail2(), MessageNano.toByteArray(message.toProto())))

        assertEquals(RoadMessageCategory.ROAD_WORKS, read.category)
        assertEquals("Roboty drogowe", read.title)
        assertEquals("Zwężenie do jednego pasa", read.message)
        assertEquals(4, read.imageId)
        assertEquals("2 godziny", read.time)
    }
}
