package pl.lorletix.pelnodex.mobi.android.common.services.simulator

import android.app.Application
import android.widget.ListView
import android.widget.TextView
import app.device.awaitMain
import app.device.openAppContext
import app.events2.EventBus
import app.events2.EventReceiver
import app.simulator.Simulator
import app.simulator.format.SimulatorExtrasHolder
import app.util4.FileStorage
import kotlinx.coroutines.Dispatchers
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.LocationSimulatorExtras
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * GPS/route simulator: the track list read from the app's folder shows the saved track; choosing it and
 * pressing launch starts the simulator on that track's points and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimulatorTrackActivityTest {

    private val receiver = EventReceiver(this, Dispatchers.Unconfined)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        EventBus.clearAll()
        FileStorage.writeFile("tracks.json", """[{"name":"Ring road","track_id":"12","date_added":1600000000,"distance":4.5}]""")
        FileStorage.writeFile("tracks/12.json", """[{"lat":52.1,"lon":21.0,"speed":36,"time":1000},{"lat":52.2,"lon":21.1,"speed":36,"time":2000}]""")
    }

    @After
    fun tearDown() {
        receiver.unsubscribeAll()
        Simulator.active = false
        EventBus.clearAll()
    }

    @Test
    fun theChosenSavedTrackIsSimulated() {
        var started: LocationSimulatorExtras? = null
        receiver.subscribeSuspendTo(SimulatorExtrasHolder::class.java, false) { started = it.extras as LocationSimulatorExtras? }
        val activity = Robolectric.buildActivity(SimulatorTrackActivity::class.java).setup().get()

        val list = activity.findViewById<ListView>(R.id.simulator_trackList)
        assertEquals(1, list.adapter.count)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals("Ring road", activity.findViewById<TextView>(R.id.simulator_name).text.toString())

        activity.findViewById<android.view.View>(R.id.simulator_launchBtn).performClick()
        assertTrue(Simulator.active)
        assertEquals(2, started!!.track.locationCount)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedTrackRefreshGivesTheRefreshButtonBack() {
        val activity = Robolectric.buildActivity(SimulatorTrackActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.simulator_trackList)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val refresh = activity.findViewById<View>(R.id.simulator_refreshBtn)

        refresh.performClick()
        assertEquals(View.GONE, refresh.visibility)
        awaitMain { refresh.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.simulator_progress).visibility)
    }
}
