package pl.lorletix.features.overlay

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.action2.FeatureRegistry
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events.navigation.OverlayEvent
import app.events2.EventBus
import app.events2.InitializedEvent
import app.location.status.LocationStatusEvent
import app.overlay.OverlayContainerView
import app.overlay.OverlayMoveEvent
import app.overlay.view.OverlayBubbleView
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.state.store.AppStateManager
import app.state2.AppStates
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import pl.lorletix.pelnodex.mobi.android.common.newmap.reportAhead
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService
import poi.notifier.PoiNotifierSnapshot
import standin.StandInServer

/**
 * The floating overlay: the overlay service that the feature registry builds by name shows
 * its windows on the SHOW event; its bubble names the first error in the resolver's order (no location
 * permission before GPS off); a report ahead shows its card; while the car app runs (InitializedEvent) it hides
 * and stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverlayViewServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: OverlayViewService
    private lateinit var server: StandInServer
    private fun bubbleText() = windowViews.filterIsInstance<OverlayBubbleView>().singleOrNull()
        ?.findViewById<TextView>(R.id.overlayBubbleTextView)?.text?.toString()
    private val windowViews: List<View> get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    @Before
    fun setUp() {
        // The overlay's radio row asks the MAIN server for the programme.
        server = app.startLoggedInStandIn()
        setPref(PreferenceKey2.NOTIFY_VIEW, true)
        ShadowSettings.setCanDrawOverlays(true)
        EventBus.postEvent(InitializedEvent(false))
        service = FeatureRegistry.createServiceManagers(app).filterIsInstance<OverlayViewService>().single()
        service.onCreate(0L)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.postEvent(InitializedEvent(false))
        server.stop()
        // CommonService leaves its SHOW retained and the app marked as a navigation app in front: later tests
        // in this process must not find an overlay to show.
        AppStates.getAppState()?.let {
            it.setNavigationApp(false)
            it.setForeground(false)
        }
        EventBus.clearAll()
    }

    @Test
    fun theOverlayShowsAndItsBubbleNamesTheMissingLocationPermission() {
        EventBus.postEvent(LocationStatusEvent(LocationStatusEvent.LocationStatus.ACTIVE))
        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        awaitMain { bubbleText() == app.getString(R.string.gps_permission_title) }

        assertTrue(windowViews.any { it is OverlayContainerView })
        assertEquals(app.getString(R.string.gps_permission_title), bubbleText())

        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.HIDE), false)
        awaitMain { windowViews.isEmpty() }
        assertTrue(windowViews.isEmpty())
    }

    @Test
    fun theOverlayHidesWhileTheCarAppRuns() {
        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        awaitMain { windowViews.any { it is OverlayContainerView } }
        assertTrue(windowViews.any { it is OverlayContainerView })

        EventBus.postEvent(InitializedEvent(true))
        awaitMain { windowViews.isEmpty() }
        assertTrue(windowViews.isEmpty())

        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windowViews.isEmpty())
    }

    @Test
    fun withLocationAllowedButGpsOffTheBubbleAsksToTurnGpsOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // What Android sends when a location provider is switched.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        EventBus.postEvent(LocationStatusEvent(LocationStatusEvent.LocationStatus.INACTIVE))
        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        awaitMain { bubbleText() == app.getString(R.string.gps_disabled_title) }

        assertEquals(app.getString(R.string.gps_disabled_title), bubbleText())
    }

    /** A report ahead, as the POI analyzer publishes it, shows its card in the overlay. */
    @Test
    fun aReportAheadShowsItsCardInTheOverlay() {
        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        awaitMain { windowViews.any { it is OverlayContainerView } }
        val card = windowViews.filterIsInstance<OverlayContainerView>().single().findViewById<View>(R.id.overlayInformDistance)
        val cardShown = { generateSequence(card) { it.parent as? View }.takeWhile { it !is OverlayContainerView }.all { it.visibility == View.VISIBLE } }

        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(reportAhead(41L)), emptyList()), true)
        awaitMain(cardShown)

        assertTrue(cardShown())
    }

    /** A logged-in user's app, already running in front, starts its service again from navigation: the overlay shows. */
    @Test
    fun theAppsServiceStartedForARunningLoggedInAppShowsTheOverlay() {
        // What App.onCreate sets, and what the app's start leaves for a logged-in user (AppInitializer).
        AppStates.setAppState(AppStateManager.getInstance())
        AppStates.setAppStateGetter(AppStateManager.getInstance())
        AppStates.getAppState().setInitialized(true)

        CommonService.startService(app, null, "StartFromNaviApp")
        awaitMain { windowViews.any { it is OverlayContainerView } }

        assertTrue(windowViews.any { it is OverlayContainerView })
        AppStates.getAppState().setInitialized(false)
    }

    /** A quick drag down the screen, let go: the fling carries the overlay on down, not back to the top. */
    @Test
    fun aFlungOverlayGoesOnInTheFlingsDirection() {
        setPref(PreferenceKey2.ATTRACT_FLOATING_ICON, false)
        EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW), false)
        awaitMain { windowViews.any { it is OverlayContainerView } }
        val overlay = windowViews.filterIsInstance<OverlayContainerView>().single()

        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 340f, MotionEvent.ACTION_MOVE to 380f, MotionEvent.ACTION_UP to 380f)
            .forEachIndexed { i, (action, y) -> overlay.onInterceptTouchEvent(MotionEvent.obtain(0L, i * 10L, action, 100f, y, 0)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The drag itself left it at y 80 (380 less the 300 it was grabbed at).
        assertTrue(EventBus.getRetainedOfType<OverlayMoveEvent>()!!.y > 80)
    }
}
