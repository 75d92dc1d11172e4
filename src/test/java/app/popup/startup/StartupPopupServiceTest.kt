package app.popup.startup

import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.model.promo.capping.CappingStore
import app.model.promo.capping.IgnoredViewStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import java.time.Duration

/**
 * Job 85: of the start views the MAIN server runs, the one with the lowest priority value that the user has not
 * ignored is shown, once, after the splash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupPopupServiceTest {

    @After
    fun forgetContext() {
        App.context = null
    }

    @Test
    fun theFirstStartViewByPriorityThatIsStillDueIsShownOnce() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        val server = app.startStandInAccountServer()
        App.context = app
        IgnoredViewStore().add(1).save()
        val later = System.currentTimeMillis() + 3_600_000
        server.addStartView(1, "Oferta 1", "Treść 1", 2, 1, later) // ignored by the user
        server.addStartView(5, "Oferta 5", "Treść 5", 2, 5, later)
        server.addStartView(4, "Oferta 4", "Treść 4", 2, 4, later)
        val shown = { AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.CAPPING_STARTUP_VIEW_USER, CappingStore::class.java) }

        // As the app's service manager starts it.
        StartupPopupService(app).onCreate(0L)
        // The server's answer, then the splash's wait before the pop-up.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            shown().getCapping(42L, 4) + shown().getCapping(42L, 5) > 0
        }
        server.stop()

        assertEquals(1, shown().getCapping(42L, 4))
        assertEquals(0, shown().getCapping(42L, 5))
    }
}
