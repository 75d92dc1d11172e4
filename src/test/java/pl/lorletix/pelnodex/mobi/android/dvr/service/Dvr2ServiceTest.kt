package pl.lorletix.pelnodex.mobi.android.dvr.service

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import app.device.openAppContext
import app.events2.EventBus
import app.events2.EventReceiver
import camera.events.CameraEvent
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
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Dashcam: started with a back camera present, the recording service opens it and starts recording. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Dvr2ServiceTest {

    private val receiver = EventReceiver(this, Dispatchers.Unconfined)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        EventBus.clearAll()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The phone's part: one back camera that records 1280x720.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).build())
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", camera)
    }

    @After
    fun tearDown() {
        receiver.unsubscribeAll()
        EventBus.clearAll()
    }

    @Test
    fun startingTheServiceOpensTheCameraAndStartsRecording() {
        val started = CountDownLatch(1)
        receiver.subscribeTo(CameraEvent::class.java, { event: CameraEvent ->
            if (event.action == CameraEvent.ActionType2.RECORD_STARTED) started.countDown()
        })
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(Dvr2Service::class.java, Intent(app, Dvr2Service::class.java))
            .create().startCommand(0, 1).get()

        assertTrue(started.await(10, TimeUnit.SECONDS))
        assertTrue(service.isRecording)
        assertEquals(CameraEvent.ActionType2.RECORD_STARTED, service.currentState())
    }

    @Test
    fun stoppingTheServiceAfterRecordingEndsItsCameraThread() {
        fun cameraThreads() = Thread.getAllStackTraces().keys.filter { it.name == "Dvr2ServiceHandler" && it.isAlive }.toSet()
        val before = cameraThreads()
        val started = CountDownLatch(1)
        receiver.subscribeTo(CameraEvent::class.java, { event: CameraEvent ->
            if (event.action == CameraEvent.ActionType2.RECORD_STARTED) started.countDown()
        })
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(Dvr2Service::class.java, Intent(app, Dvr2Service::class.java)).create().startCommand(0, 1)
        assertTrue(started.await(10, TimeUnit.SECONDS))

        controller.destroy()
        val end = System.currentTimeMillis() + 5000
        while ((cameraThreads() - before).isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(emptySet<Thread>(), cameraThreads() - before)
    }
}
