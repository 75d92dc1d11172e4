package app.radio.state

import android.app.Application
import app.radio.model3.RadioMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.radio.data.model.RadioMediaInfoDto
import x.c.e.t.s.media.MediaType

/** The player's track queue: stream metadata picks the server's queued track it names, spelling aside. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioTrackQueueTest {

    private val advert = RadioMediaInfoDto("m1", "e1", "Spot", "Sponsor", MediaType.ADVERT_MEDIA_TYPE)
    private val song = RadioMediaInfoDto("m2", "e2", "THE  ROAD", "Night Drivers", MediaType.SONG_MEDIA_TYPE)

    @Test
    fun streamTitleTakesMatchingQueuedSongAndLeavesTheRest() {
        RadioTrackQueue.defaultInfo = RadioMetadata("the road", "nightdrivers")

        RadioTrackQueue.loadQueue(listOf(advert, song))

        with(RadioTrackQueue.currentInfo) {
            assertEquals("m2", mediaId)
            assertEquals("e2", eventId)
            assertEquals(MediaType.SONG_MEDIA_TYPE, mediaType)
        }
        assertEquals(listOf(advert), RadioTrackQueue.getQueueSnapshot())

        // A title nobody queued shows as the stream sent it, and the queue stays.
        RadioTrackQueue.defaultInfo = RadioMetadata("Unknown", "Live")
        assertFalse(RadioTrackQueue.advanceToNextMatch())
        assertEquals("Unknown", RadioTrackQueue.currentInfo.trackTitle)
        assertEquals(listOf(advert), RadioTrackQueue.getQueueSnapshot())
    }
}
