package app.network.connectivity

import android.os.Looper
import app.crashlog.crypto.LogFileManager
import app.events.navigation.DistanceResultEvent
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import java.util.concurrent.TimeUnit

/**
 * POI warnings: the POI status beside the warnings is up to date once POIs arrive for where the driver
 * is, and turns outdated, with one error sound, when the driver leaves the area they were fetched for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStatusManagerTest {

    private var sounds = 0
    private val manager = NetworkStatusManager(object : ConnectionChecker {
        override fun check() {}
        override fun setListener(listener: ConnectionChecker.ConnectionListener) {}
        override fun initialize() {}
        override fun uninitialize() {}
    }, ErrorSoundPlayer { sounds++ }, RuntimeEnvironment.getApplication())

    private fun north(km: Double) = PelnodexLocation("gps", 52.2297 + km / 111.2, 21.0122)

    private fun after(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
    }

    private fun driverAt(km: Double) {
        EventBus.postEvent(CurrentLocationEvent(north(km)), false)
        after(0)
    }

    @Before
    fun setUp() {
        LogFileManager.init(RuntimeEnvironment.getApplication())
        EventBus.clearAll()
        manager.onCreate()
        after(manager.serviceCreateDelay)
    }

    @After
    fun tearDown() {
        manager.onDestroy()
        after(0)
        EventBus.clearAll()
    }

    @Test
    fun poisStayCurrentWithinTheirAreaAndTurnOutdatedOnceBeyondIt() {
        driverAt(0.0)
        EventBus.postEvent(DistanceResultEvent(7000, true), false)
        after(0)
        assertEquals(2, NetworkStatusManager.getPoiStatus())

        driverAt(6.5)
        after(NetworkStatusManager.POLL_INTERVAL_MS.toLong())
        assertEquals(2, NetworkStatusManager.getPoiStatus())
        assertEquals(0, sounds)

        driverAt(7.5)
        after(NetworkStatusManager.POLL_INTERVAL_MS.toLong())
        assertEquals(1, NetworkStatusManager.getPoiStatus())
        // the next checks keep it outdated without playing the sound again
        after(NetworkStatusManager.POLL_INTERVAL_MS * 2L)
        assertEquals(1, sounds)
    }
}
