package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.highway.model.HighwayDatabase
import app.location.status.AccurateLocationEvent
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import pl.lorletix.pelnodex.mobi.android.resources.R

/**
 * Motorway info: a jam notice names the kilometre, shows the emergency sign instead of
 * the motorway logo, and closes once the driver is faster than 11 m/s again; on the exit notice a
 * survey answer goes with the stored rest stops to the old main server, and the stops are cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HighwayInfoActivityTest {

    private lateinit var app: Application
    private lateinit var hub: ServiceController<NetworkService>

    /** The notice binds the legacy network hub, as it does in the app. */
    @Before
    fun bindHub() {
        app = RuntimeEnvironment.getApplication()
        App.context = app
        hub = Robolectric.buildService(NetworkService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NetworkService::class.java), hub.get().onBind(Intent()))
    }

    @After
    fun stopHub() {
        hub.destroy()
    }

    @Test
    fun jamNoticeClosesWhenTrafficMovesAgain() {
        app.openAppContext()
        val notice = Intent(app, HighwayInfoActivity::class.java)
            .putExtra("name", "A1AmberOne").putExtra("type", "highway_jam").putExtra("pikietaz", 212)
        val screen = Robolectric.buildActivity(HighwayInfoActivity::class.java, notice).setup().get()

        assertEquals(app.getString(R.string.you_are_on_kilometer_value, 212),
            screen.findViewById<TextView>(R.id.highway_header).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.highway_sign).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.highway_logo).visibility)

        fun drive(metresPerSecond: Float) = EventBus.postEvent(
            AccurateLocationEvent(PelnodexLocation("gps", 54.2, 18.6).apply { speed = metresPerSecond }), false)
        drive(8f)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        drive(12f)
        awaitMain { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun exitSurveyGoesToTheServerWithTheRestStops() {
        val server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_MAIN_SERVER_ADDRESS, ServerEndpoint.OLD_MAIN_SERVER_PORT, ServerEndpoint.OLD_MAIN_SERVER_SSL)
        app.openAppContext()
        // The store outlives a test, as it outlives a screen; CommonService clears it at each start.
        HighwayDatabase.getInstance(app).recreateTable()
        HighwayDatabase.getInstance(app).insertEntry(100L, Coordinates(54.3, 18.6))
        try {
            val notice = Intent(app, HighwayInfoActivity::class.java)
                .putExtra("name", "A1AmberOne").putExtra("type", "highway_out")
            val screen = Robolectric.buildActivity(HighwayInfoActivity::class.java, notice).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            screen.findViewById<View>(R.id.highway_survey_2).performClick()
            awaitMain { server.surveys().isNotEmpty() }

            val survey = server.surveys().single()
            assertEquals(2, survey.count)
            assertEquals(54.3f, survey.items.single().scaleX, 1e-4f)
            assertNull(HighwayDatabase.getInstance(app).allMopCoordinates)
            assertTrue(screen.isFinishing)
        } finally {
            server.stop()
        }
    }
}
