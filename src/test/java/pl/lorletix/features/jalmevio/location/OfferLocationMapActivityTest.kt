package pl.lorletix.features.jalmevio.location

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventReceiver
import app.events2.PolygonEvent
import app.map.overlay.LocationCircle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.SimpleLocation

/** The offer's place opens on the map as a circle around the offer's point, marked when the offer has an address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferLocationMapActivityTest {

    @Test
    fun theOfferPlaceIsDrawnOnceTheMapIsReady() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        app.openAppStorage()
        val drawn = ArrayList<PolygonEvent>()
        val receiver = EventReceiver(this).subscribeTo(PolygonEvent::class.java, { drawn.add(it) }, true)
        val intent = Intent(app, OfferLocationMapActivity::class.java)
                .putExtra(OfferLocationMapActivity.EXTRA_LOCATION, SimpleLocation(52.2297, 21.0122))
                .putExtra(OfferLocationMapActivity.EXTRA_SHOW_POINT, true)

        // Created as after a recreation (saved state given), so no map fragment is added: the map's native renderer
        // does not load here; the screen's map-ready callback is what the fragment would call.
        val screen = Robolectric.buildActivity(OfferLocationMapActivity::class.java, intent).create(Bundle()).get()
        screen.onMapReady(true)
        repeat(100) {
            if (drawn.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        receiver.unsubscribeAll()

        val circle = drawn.single().polygon as LocationCircle
        assertEquals(52.2297, circle.location!!.latitude, 1e-9)
        assertEquals(21.0122, circle.location!!.longitude, 1e-9)
        assertTrue(circle.isSelectedState())
    }
}
