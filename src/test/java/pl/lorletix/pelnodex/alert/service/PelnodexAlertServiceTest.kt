package pl.lorletix.pelnodex.alert.service

import android.app.Application
import app.alert.di.AlertKoinModule
import app.alert.solnoria.PeripheralInfo
import app.device.openAppContext
import app.preferences.preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.alert.R
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity

/**
 * Job 47 (alert device): the alert service runs only once an alert device is paired, and its foreground
 * notification tells the driver whether the alert is connected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelnodexAlertServiceTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // What BaseApplication registers through PelnodexAlert.start before the alert service is started.
        startKoin {
            androidContext(app)
            modules(AlertKoinModule(app, LauncherActivity::class.java).koin)
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theServiceStartsForAPairedAlertAndShowsItDisconnected() {
        PelnodexAlertService.startIfEnabled(app)
        assertNull(shadowOf(app).nextStartedService)

        app.preferences().saveSolnoriaDevice(PeripheralInfo().apply { macAddress = "00:11:22:33:AA:BB" })
        PelnodexAlertService.startIfEnabled(app)
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(PelnodexAlertService::class.java, start).create().startCommand(0, 1).get()

        val shown = shadowOf(shadowOf(service).lastForegroundNotification)
        assertEquals(app.getString(R.string.disconnected_to_pelnodex_alert), shown.contentText)
    }
}
