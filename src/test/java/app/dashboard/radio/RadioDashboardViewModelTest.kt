package app.dashboard.radio

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.dashboard.packs.DashboardRadioPack
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.radio.event.RadioUrlEvent
import app.radio.service.RadioService
import app.radio.state.RadioTrackQueue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pl.lorletix.features.dashboard_radio.R
import standin.StandInServer

/**
 * The radio's programme on the radio tile: the app asks the MAIN server for the programme; the answer
 * carries the station's streams and lists the broadcast on air first, without those already ended. Each title the
 * station's stream carries shows on the tile, matched to the station's track, and the tile's like of it is kept with
 * the track's media.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadioDashboardViewModelTest {

    private lateinit var server: StandInServer
    private val viewModels = ViewModelStore()
    private var radio: RadioService? = null
    private var tile: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        tile?.pause()?.stop()?.destroy()
        radio?.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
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
    fun eachTitleOfTheStreamShowsOnTheTileAndItsLikeKeepsItsTrack() {
        val app = RuntimeEnvironment.getApplication()
        val stream = server.radioStreamAddress()
        server.publishRadioStation("Radio na trasie", "Muzyka i drogi", stream, stream, false, false)
        server.addRadioBroadcast("Przedpołudnie", System.currentTimeMillis() - 600_000, System.currentTimeMillis() + 3_600_000)
        server.addRadioMedia("m-7", "e-3", "Dżem", "List do M.", 2)
        server.addRadioMedia("m-8", "e-4", "Kult", "Arahja", 2)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // What FirebaseRemoteProvider sets on every start: the player's entries.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(pl.lorletix.pelnodex.mobi.android.R.xml.defaults_remote_config)
        // The app session's radio, as AppServiceManager starts it, and the dashboard's radio tile.
        radio = RadioService(app).apply { onCreate(0L) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { tile = it }.get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DashboardRadioPack().createFragment()).commitNow()
        awaitMain { EventBus.getRetainedOfType(RadioUrlEvent::class.java)?.url == stream }

        host.findViewById<View>(R.id.radioPlayButton).performClick()
        val title = host.findViewById<TextView>(R.id.radioTrackTitle)
        for ((mediaId, track) in listOf("m-7" to ("List do M." to "Dżem"), "m-8" to ("Arahja" to "Kult"))) {
            awaitMain { title.text.toString() == app.getString(R.string.bullet_separator, track.first, track.second) &&
                    RadioTrackQueue.currentInfo.mediaId == mediaId }
            assertEquals(app.getString(R.string.bullet_separator, track.first, track.second), title.text.toString())
            assertEquals(mediaId, RadioTrackQueue.currentInfo.mediaId)
            val like = host.findViewById<View>(R.id.likeButton)
            assertEquals(View.VISIBLE, like.visibility)
            like.performClick()
            awaitMain { mediaId in server.radioLikedMediaOf(0L) }
        }
        assertEquals(listOf("m-7", "m-8"), server.radioLikedMediaOf(0L))
        assertEquals(listOf("Dżem - List do M.", "Kult - Arahja"), server.radioLikesOf(0L))
    }
}
