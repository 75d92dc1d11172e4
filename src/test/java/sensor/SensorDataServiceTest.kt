package sensor

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.device.openAppContext
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.sensor.store.SensorDatabase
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
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App

/**
 * Sensor data collection: with the sensor services bound and a position known, the service samples the
 * car's sensors about 30 times a second and stores every 30 samples as one batch for upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorDataServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    @Test
    fun samplesWhileAPositionIsKnownAreStoredInBatchesOfThirty() {
        // Android's part: binding each sensor service hands over that service's binder.
        for (sensor in listOf(AccelerometerService::class.java, GravityService::class.java, GyroscopeService::class.java,
                LinearAccelService::class.java, RotationService::class.java, MagnetometerService::class.java)) {
            val bound = Robolectric.buildService(sensor).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, sensor), ComponentName(app, sensor), bound.onBind(Intent(app, sensor)))
        }
        val service = Robolectric.buildService(SensorDataService::class.java).create().get()
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation().apply { latitude = 52.23; longitude = 21.01; speed = 14f }))
        shadowOf(Looper.getMainLooper()).idle()

        val stored = SensorDatabase.getInstance(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (stored.rowCount < 60 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        service.sampleTask.cancel(false)
        service.executor.submit {}.get()

        assertTrue(stored.rowCount >= 60)
        assertEquals(0, stored.rowCount % 30)
    }

    @Test
    fun samplingGoesOnWhenTheOtherSensorsBindAfterTheAccelerometer() {
        for (sensor in listOf(AccelerometerService::class.java, GravityService::class.java, GyroscopeService::class.java,
                LinearAccelService::class.java, RotationService::class.java, MagnetometerService::class.java)) {
            val bound = Robolectric.buildService(sensor).create().get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(app, sensor), ComponentName(app, sensor), bound.onBind(Intent(app, sensor)))
        }
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation().apply { latitude = 52.23; longitude = 21.01; speed = 14f }))
        shadowOf(Looper.getMainLooper()).idle()
        val stored = SensorDatabase.getInstance(app)
        val before = stored.rowCount
        val service = Robolectric.buildService(SensorDataService::class.java).create().get()
        // The gravity sensor's binding arrives after the first ticks have run.
        val gravity = service.gravityService
        service.gravityService = null
        Thread.sleep(300)
        service.gravityService = gravity

        val deadline = System.currentTimeMillis() + 3_000
        while (stored.rowCount < before + 30 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        service.sampleTask.cancel(false)

        assertTrue(stored.rowCount >= before + 30)
    }
}
