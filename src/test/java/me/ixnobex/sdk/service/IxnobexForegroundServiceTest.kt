package me.ixnobex.sdk.service

import android.app.Application
import android.content.Context
import android.os.Looper
import app.device.openAppContext
import app.state.ScanState
import beacon.provider.AltBeaconProvider
import me.ixnobex.sdk.IxnobexSdk
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Beacon SDK: starting the SDK's foreground service marks it started and starts the beacon scan two
 * seconds later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxnobexForegroundServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // What BaseApplication does at start: the SDK's modules, then its init (configuration, app state).
        startKoin {
            androidContext(app)
            modules(IxnobexModule.getModules(app))
        }
        IxnobexModule.init(app as Context)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startingTheServiceStartsTheBeaconScan() {
        IxnobexForegroundService.startService(app)
        val start = shadowOf(app).nextStartedService
        Robolectric.buildService(IxnobexForegroundService::class.java, start).create().startCommand(0, 1)
        assertTrue(IxnobexSdk.isStartingForegroundServiceEnabled(app))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val scanner = KoinJavaComponent.get<AltBeaconProvider>(AltBeaconProvider::class.java)
        assertEquals(ScanState.SCANNING, scanner.state)
    }
}
