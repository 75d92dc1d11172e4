package app.highway.motile

import android.app.Application
import android.os.Looper
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.device.startPoiService
import app.events2.EventBus
import app.highway.model.HighwayType
import app.location.status.LocationEvent2
import app.poi.analysis.PoiServiceManager
import app.poi.model.types.HighwayJamPoi
import app.prefs.ServerEndpoint
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.poi.R
import poi.notifier.PoiNotifierSnapshot
import standin.StandInServer

/**
 * Motorway info: driving south from Gdańsk onto the A1 at Rusocin, the POI service that CommonService runs
 * gets the motorways around its first POI download from the highway provider, and its motorway analyzer, once the
 * car is past the junction on the A1's corridor, welcomes the driver with the A1's message and helpline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotorwayMessageTest {

    private lateinit var server: StandInServer
    private var pois: PoiServiceManager? = null

    @After
    fun tearDown() {
        pois?.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun drivingOntoTheA1GivesItsWelcomeWithTheHelpline() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        EventBus.clearAll()
        pois = app.startPoiService()

        fun motorwayMessage() = EventBus.getRetainedOfType(PoiNotifierSnapshot::class.java)
            ?.statuses?.filterIsInstance<HighwayJamPoi>()?.firstOrNull()
        // A fix a second at 110 km/h, 250 m apart, heading south-south-east from the ring road north of Rusocin
        // onto the A1 and through the junction, until the motorway message shows.
        var latitude = 54.2784
        var longitude = 18.5922
        repeat(40) {
            if (motorwayMessage() == null) {
                EventBus.postEvent(LocationEvent2(PelnodexLocation("gps", latitude, longitude).apply {
                    bearing = 167f
                    speed = 30.5f
                    time = System.currentTimeMillis()
                }), true)
                latitude -= 0.0022
                longitude += 0.0006
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val welcome = motorwayMessage()!!
        assertEquals(HighwayJamPoi.STATE_1, welcome.state)
        assertEquals(HighwayType.A1_AMBERONE, welcome.highway.type)
        assertEquals(app.getString(R.string.helpline) + " <b>+48 58 530 66 89</b>", welcome.highway.getInfoIn())
    }
}
