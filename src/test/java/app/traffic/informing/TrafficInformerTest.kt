package app.traffic.informing

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.device.AppEnvironment
import app.events2.EventBus
import app.sound.engine.SoundMode
import app.sound.engine.SoundPrompt
import app.sound.player.event.SoundPlayEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rallevik.type.TrafficInformType

/**
 * Traffic information: an event on one known road is announced from recorded prompts, a
 * stretch between two cities as a section, the delay rounded to tens of minutes; an event naming
 * two roads is read out word by word by the text-to-speech engine instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficInformerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        LogFileManager.init(app)
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    private fun announced(subtitle: String, delay: Int): SoundPlayEvent {
        val accident = TrafficInformationItem(id = 1, title = "Wypadek", description = subtitle, coordinates = null,
            polygon = null, delay = delay, type = TrafficInformType.TRAFFIC_INFORM_ACCIDENT.value)
        TrafficInformer().announce("Wypadek", subtitle, accident)
        return EventBus.getRetainedOfType(SoundPlayEvent::class.java)!!
    }

    @Test
    fun oneRoadIsAnnouncedFromPromptsTwoRoadsAreReadOut() {
        val prompts = announced("A1 Gdańsk Toruń", 12)
        assertEquals(listOf(SoundPrompt.TRAFFIC_ACCIDENT, SoundPrompt.TRAFFIC_NA, SoundPrompt.A1, SoundPrompt.SECTION,
            SoundPrompt.GDANSK, SoundPrompt.TORUN, SoundPrompt.TRAFFIC_DELAY, SoundPrompt.TRAFFIC_10,
            SoundPrompt.TRAFFIC_MINUTES), prompts.sounds)

        val readOut = announced("a1 a2", 0)
        assertEquals(SoundMode.TTS, readOut.engine)
        assertEquals(listOf(SoundPrompt.TRAFFIC_ACCIDENT, SoundPrompt.A1, SoundPrompt.A2), readOut.sounds)
    }
}
