package app.popup.startup

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.banner.controller.BannerControllerProvider
import app.core.runtime.config.AppConfig
import app.device.AppEnvironment
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.startStandInAccountServer
import app.model.promo.capping.CappingStore
import app.model.promo.capping.IgnoredViewStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.proto.messages2.Messages3
import app.startview.message.StartViewRequest
import app.startview.message.StartViewsResponse
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity
import java.time.Duration

/**
 * Of the start views the server sends, the one with the lowest priority value that the user has not
 * ignored, has not seen as often as its capping allows and that has not ended is shown, once, after the splash: in
 * the old dashboard's container as the dashboard opens on its home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupPopupServiceTest {

    private fun startView(id: Int, priority: Int, capping: Int, endTime: Long) = Messages3.Session2().apply {
        code = id
        limit = priority
        title = "Oferta $id"
        note = "Treść $id"
        mode = 2
        setLevel(capping)
        setTimestamp(endTime)
    }

    /** As in a new process: no dashboard has shown its banners (a dashboard leaves them on), before and after. */
    @Before
    @After
    fun freshBannerControllers() = listOf(BannerControllerProvider.getTopController(), BannerControllerProvider.getBottomController()).forEach {
        it.isDashboardVisible = false
        it.bannersEnabled = false
        it.activeBanners.clear()
        it.bannersQueue.clear()
    }

    @After
    fun forgetContext() {
        App.context = null
    }

    @Test
    fun theFirstStartViewByPriorityThatIsStillDueIsShownOnce() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        app.openAppStorage()
        App.context = app
        IgnoredViewStore().add(1).save()
        CappingStore().increment(2).increment(2).save()
        val later = System.currentTimeMillis() + 3_600_000
        val views = Messages3.GroupListMessage().apply {
            groups = arrayOf(
                    startView(1, priority = 1, capping = 0, endTime = later), // ignored by the user
                    startView(2, priority = 2, capping = 2, endTime = later), // already shown twice of 2
                    startView(3, priority = 3, capping = 0, endTime = 1L),    // over
                    startView(5, priority = 5, capping = 3, endTime = later),
                    startView(4, priority = 4, capping = 3, endTime = later))
        }
        val response = StartViewsResponse().apply { parseFrom4(MessageNano.toByteArray(views)) }

        StartupPopupService(app).onSuccess(StartViewRequest(), response)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val shown = AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.CAPPING_STARTUP_VIEW_USER, CappingStore::class.java)
        assertEquals(1, shown.getCapping(42L, 4))
        assertEquals(0, shown.getCapping(42L, 5))
        assertEquals(2, shown.getCapping(42L, 2))
    }

    @Test
    fun ofTheServersStartViewsTheLowestPriorityIsShownOnce() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        val server = app.startStandInAccountServer()
        App.context = app
        val later = System.currentTimeMillis() + 3_600_000
        server.addStartView(5, "Oferta 5", "Treść 5", 2, 5, later)
        server.addStartView(4, "Oferta 4", "Treść 4", 2, 4, later)
        server.addStartView(3, "Oferta 3", "Treść 3", 2, 1, System.currentTimeMillis() - 60_000) // ended
        val shown = { AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.CAPPING_STARTUP_VIEW_USER, CappingStore::class.java) }

        // As the app's service manager starts it.
        StartupPopupService(app).onCreate(0L)
        // The server's answer, then the splash's wait before the pop-up.
        awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            shown().getCapping(42L, 4) + shown().getCapping(42L, 5) > 0
        }
        assertEquals(1, shown().getCapping(42L, 4))
        assertEquals(0, shown().getCapping(42L, 5))

        // The old dashboard as card view 26 opens it, on its home tab; no tab is tapped.
        AppConfig.appVersion = AppEnvironment.appVersion // as App.applyConfig sets it
        val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()

        val container = screen.get().findViewById<RecyclerView>(R.id.bannersContainerBottom)
        val titles = (0 until container.childCount).map { container.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() }
        assertEquals(listOf("Oferta 4"), titles)
        screen.pause().stop().destroy()
    }
}
