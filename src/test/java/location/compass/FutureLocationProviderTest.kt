package location.compass

import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventBus
import app.location.status.FutureLocationEnableEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import java.time.Duration

/**
 * With predicted locations on, a fix is followed every 1.5 s by positions reckoned ahead from its speed and bearing,
 * so the driver's marker keeps moving until the next fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FutureLocationProviderTest {

    private val emitted = mutableListOf<ILocation>()
    private lateinit var provider: FutureLocationProvider

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        EventBus.clearAll()
        provider = FutureLocationProvider(object : FutureLocationProvider.LocationListener2 {
            override fun onNewLocation(location: ILocation) { emitted += location }
        }, app)
        provider.start()
        EventBus.postEvent(FutureLocationEnableEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        provider.stop()
        EventBus.clearAll()
    }

    @Test
    fun predictionsKeepMovingAheadOfTheFix() {
        // 20 m/s due north.
        val fix = PelnodexLocation("gps", 52.0, 21.0).apply { speed = 20f; bearing = 0f; time = 1_000_000L }
        provider.onNewLocations(listOf(fix))
        // The fix is handled on the provider's own thread, then handed to the main one.
        awaitMain { emitted.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))

        assertEquals(3, emitted.size)
        val latitudes = emitted.map { it.latitude }
        assertTrue("$latitudes", latitudes[0] < latitudes[1] && latitudes[1] < latitudes[2])
    }
}
