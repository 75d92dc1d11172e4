package app.wakelock2

import android.os.Looper
import app.core.runtime.config.MutableAppConfig
import app.device.AppEnvironment
import app.device.installAppEnvironment
import app.device.openAppContext
import app.prefs.AppPreferencesHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import java.time.Duration

/**
 * The wakelock service that CommonService starts listens to the preferences (the POI and screen dim settings); the
 * log-out clears them all, and Android 11 and later tell the listeners so with a null key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WakelockManager2Test {

    @Test
    fun preferencesClearedAtLogOutReachTheWakelockControllers() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 1L, uptime = 1L)
        app.openAppContext()
        App.context = app
        MutableAppConfig().setAppVersion(AppEnvironment.appVersion)
        val manager = WakelockManager2(app)
        manager.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(manager.wakelockStates().isNotEmpty())

        AppPreferencesHolder.appPreferences.initialize(app)
        shadowOf(Looper.getMainLooper()).idle()
        manager.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
