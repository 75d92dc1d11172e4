package app.dashboard.radio

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.radio.event.RadioDataEvent
import app.radio.state.RadioTrackQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Job 80 (the radio's programme on the radio tile): the app asks the MAIN server for the programme; the answer
 * carries the station's streams and lists the broadcast on air first, without those already ended. The track on air
 * brings the station's tracks into the queue, and the tile's like of it is answered and kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioDashboardViewModelTest {

    private lateinit var server: StandInServer
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        viewModels.clear()
        server.stop()
    }

    @Test
    fun theProgrammeStartsWithTheBroadcastOnAir() {
        val now = System.currentTimeMillis()
        server.publishRadioStation("Radio na trasie", "Muzyka i drogi", "http://127.0.0.1/high", "http://127.0.0.1/low", true, false)
        server.addRadioBroadcast("Popołudnie", now + 3_600_000, now + 7_200_000)
        server.addRadioBroadcast("Poranek", now - 7_200_000, now - 3_600_000)
        server.addRadioBroadcast("Przedpołudnie", now - 3_600_000, now + 3_600_000)

        val viewModel = ViewModelProvider(viewModels, ViewModelProvider.NewInstanceFactory())[RadioDashboardViewModel::class.java]
        viewModel.loadProgram()
        awaitMain { viewModel.getProgram().value != null }

        val program = viewModel.getProgram().value!!
        assertTrue(program.isRepeat)
        assertTrue(program.isPlaying)
        assertEquals("http://127.0.0.1/high", program.title)
        assertEquals("http://127.0.0.1/low", program.description)
        assertEquals("Radio na trasie", program.url)
        assertEquals(listOf("Przedpołudnie", "Popołudnie"), program.programs!!.map { it.name })
        assertEquals(now + 3_600_000, program.programs!![0].endTime)
    }

    @Test
    fun theTracksOnAirLoadAndALikeIsKept() {
        server.addRadioMedia("m-7", "e-3", "Dżem", "List do M.", 2)
        val viewModel = ViewModelProvider(viewModels, ViewModelProvider.NewInstanceFactory())[RadioDashboardViewModel::class.java]

        EventBus.postEvent(RadioDataEvent(mapOf("title" to "List do M.", "artist" to "Dżem")))
        awaitMain { RadioTrackQueue.getQueueSnapshot().any { it.mediaId == "m-7" } }
        assertEquals("e-3", RadioTrackQueue.getQueueSnapshot().single { it.mediaId == "m-7" }.eventId)

        viewModel.sendNewLike("Dżem", "List do M.")
        awaitMain { viewModel.getLikeResult().value != null }
        assertEquals(false, viewModel.getLikeResult().value!!.isFinal)
        assertEquals(listOf("Dżem - List do M."), server.radioLikesOf(0L))
    }
}
