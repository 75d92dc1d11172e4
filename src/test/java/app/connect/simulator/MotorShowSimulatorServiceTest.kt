package app.connect.simulator

import android.app.Application
import android.os.Looper
import app.connect.model.GaugeReadings
import app.crashlog.crypto.LogFileManager
import app.events.navigation.ConnectionResult2
import app.events2.EventBus
import app.events2.EventReceiver
import app.obd.model.ObdParamType
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.PreferenceKey2
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/** The motor-show simulator opens a track and every second shows a connected car with plausible gauges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotorShowSimulatorServiceTest {

    private val receiver = EventReceiver(this, Dispatchers.Unconfined)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LogFileManager.init(app)
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        // The preferences outlive a test: no OBD sample yet, whatever ran before.
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.OBD_LAST_SAMPLE_DATE_IN_SECONDS, 0L)
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        receiver.unsubscribeAll()
        EventBus.clearAll()
    }

    @Test
    fun firstTickShowsAConnectedCarWithSimulatedGauges() {
        val ticked = CountDownLatch(2)
        var rpm = -1
        var speed = -1
        var state: ConnectionResult2.ConnectionState? = null
        receiver.subscribeSuspendTo(GaugeReadings::class.java, true) {
            rpm = it.getReading(ObdParamType.ENGINE_RPM).value
            speed = it.getReading(ObdParamType.SPEED).value
            ticked.countDown()
        }.subscribeSuspendTo(ConnectionResult2::class.java, true) {
            state = it.state
            ticked.countDown()
        }
        val before = System.currentTimeMillis() / 1000
        val service = Robolectric.buildService(MotorShowSimulatorService::class.java).create().startCommand(0, 1)

        // No sample for an hour: a new track starts now.
        assertTrue(AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.OBD_LAST_TRACK_DATE_START_IN_SECONDS) >= before)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("no tick within a simulated second", ticked.await(5, TimeUnit.SECONDS))
        assertTrue(rpm in 1500..3100)
        assertTrue(speed in 40..70)
        assertEquals(ConnectionResult2.ConnectionState.CONNECTED, state)
        service.destroy()
    }

    @Test
    fun theTickThatFlushesTheBufferStoresItsOwnSampleToo() {
        val database = ObdSampleDatabase.getInstance(RuntimeEnvironment.getApplication())
        database.clearTable(ObdSampleDatabase.tmp_samples_table_v3)
        val ticks = Semaphore(0)
        receiver.subscribeSuspendTo(GaugeReadings::class.java, true) { ticks.release() }
        val service = Robolectric.buildService(MotorShowSimulatorService::class.java).create().startCommand(0, 1)

        // 16 samples are buffered, the 17th tick writes them out; the 18th tick shows the 17th is done.
        val deadline = System.currentTimeMillis() + 20_000
        while (ticks.availablePermits() < 18 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        service.destroy()

        assertTrue("fewer than 18 ticks", ticks.availablePermits() >= 18)
        assertTrue("the 17th sample was not stored", database.hasMoreTmpSamplesThan(16))
    }
}
