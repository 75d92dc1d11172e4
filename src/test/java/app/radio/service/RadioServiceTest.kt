package app.radio.service

import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import app.device.awaitMain
import app.device.openAppContext
import app.events2.EventBus
import app.radio.event.RadioPlayEvent
import app.radio.event.RadioPlayingEvent
import app.radio.event.RadioQuality
import app.radio.event.RadioQualityEvent
import app.radio.event.RadioUrlEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * Radio: the stream whose URL the radio tab posts plays once the user turns the radio on, and stops when
 * it is turned off; with no stream named, turning it on plays nothing. A stream that fails goes on with the
 * station's low-quality stream, and the tab is told it plays in low quality.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioServiceTest {

    private val url = "http://127.0.0.1:8000/stream.mp3"
    private lateinit var service: RadioService

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().openAppContext()
        EventBus.clearAll()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        service = RadioService(RuntimeEnvironment.getApplication())
        service.onCreate(0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @After
    fun tearDown() {
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.clearAll()
    }

    private fun playing() = EventBus.getRetainedOfType(RadioPlayingEvent::class.java)?.isPlaying

    @Test
    fun theNamedStreamPlaysWhileTheRadioIsOn() {
        EventBus.postEvent(RadioPlayEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, playing())

        EventBus.postEvent(RadioUrlEvent(url))
        EventBus.postEvent(RadioPlayEvent(true))
        awaitMain { playing() == true }
        assertEquals(true, playing())

        EventBus.postEvent(RadioPlayEvent(false))
        awaitMain { playing() == false }
        assertEquals(false, playing())
    }

    @Test
    fun aFailingStreamGoesOnInLowQuality() {
        val high = "http://127.0.0.1:8000/high.mp3"
        val low = "http://127.0.0.1:8000/low.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(high), ShadowMediaPlayer.MediaInfo(60_000, 0).apply {
            scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(low), ShadowMediaPlayer.MediaInfo(60_000, 0))
        fun quality() = EventBus.getRetainedOfType(RadioQualityEvent::class.java)?.quality

        EventBus.postEvent(RadioUrlEvent(high, low))
        EventBus.postEvent(RadioPlayEvent(true))
        awaitMain { playing() == true }
        assertEquals(null, quality())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitMain { quality() == RadioQuality.LOW }
        assertEquals(RadioQuality.LOW, quality())
        assertEquals(true, playing())
    }
}
