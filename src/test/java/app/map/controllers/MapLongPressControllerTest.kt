package app.map.controllers

import android.app.Application
import android.content.Intent
import android.view.View
import app.map.location.MapLocationFragment
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import pl.lorletix.libraries.events.model.SimpleLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer
import java.net.ServerSocket

/**
 * Share my location: a point tapped on the map opens its card; its share button asks the MAIN server
 * (stand-in) for the point's link, which the map hands to a viewer.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class MapLongPressControllerTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    /** Taps the point on the map and its card's share button; what the map then opens. */
    private fun share(): Intent {
        val map = Robolectric.buildActivity(NewMapActivity::class.java).setup().get()
        map.mapCallbackProvider.onMapLongClick(SimpleLocation(52.2297, 21.0122))
        var card: MapLocationFragment? = null
        awaitMain {
            card = map.supportFragmentManager.findFragmentById(R.id.mapClickContainer) as? MapLocationFragment
            card?.view != null
        }

        card!!.requireView().findViewById<View>(R.id.shareButton).performClick()
        var shared: Intent? = null
        awaitMain {
            shared = shared ?: shadowOf(map).nextStartedActivity
            shared != null
        }
        assertEquals(Intent.ACTION_VIEW, shared!!.action)
        return shared!!
    }

    @Test
    fun aSharedPointGetsItsLink() {
        assertEquals("https://www.navapp.example/s/52.22970/21.01220", share().dataString)
    }

    /** With no answer from the server, the map says so and opens a plain geo link of the point instead. */
    @Test
    fun withoutTheServerThePointsGeoLinkOpens() {
        setPrivatePref(ServerEndpoint.MAIN_SERVER_PORT, ServerSocket(0).use { it.localPort })

        assertEquals("http://geo/52.2297,21.0122", share().dataString)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failed_share), ShadowToast.getTextOfLatestToast())
    }
}
