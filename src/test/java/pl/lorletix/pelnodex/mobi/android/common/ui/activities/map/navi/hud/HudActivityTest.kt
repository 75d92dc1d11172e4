package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud

import android.app.Activity
import android.app.Application
import android.view.View
import android.content.pm.ActivityInfo
import android.os.Looper
import android.widget.TextView
import app.device.awaitMain
import app.device.openAppContext
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.drive.geocode.CalculateWaypointEvent
import app.guide.resolver.NaviManager
import app.prefs.ServerEndpoint
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.state.NaviState
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedView
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedViewLandscapeNavi
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedViewLandscapeProgress
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.AnimatedViewVertical
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views.VisibilityChangeListener
import java.time.Duration
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.location.status.StatusHolder
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.routing.RoutesAndGeocodesEvent
import poi.notifier.PoiNotifierSnapshot
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import pl.lorletix.pelnodex.mobi.android.common.newmap.reportAhead
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * HUD: the speed the GPS reports shows in the HUD's speed panel, in km/h; when the GPS is lost the panel goes.
 * A report ahead shows its distance in the inform panel. The lock button keeps the screen's orientation for the next
 * start (W's rule test). While navigating, the guide shows beside the inform and the speed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HudActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        EventBus.clearAll()
    }

    private var server: StandInServer? = null
    private var navigation: NaviManager? = null
    private val huds = mutableListOf<ActivityController<HudActivity>>()
    private fun startHud() = Robolectric.buildActivity(HudActivity::class.java).setup().also { huds += it }.get()

    /** Closes the HUDs as the user leaves them: a started HUD stays subscribed to the process-wide events. */
    @After
    fun tearDown() {
        huds.forEach { it.pause().stop().destroy() }
        navigation?.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        server?.stop()
        EventBus.clearAll()
    }

    private fun drive(metresPerSecond: Float, latitude: Double = 52.2297, longitude: Double = 21.0122) {
        EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", latitude, longitude).apply { speed = metresPerSecond }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theGpsSpeedShowsInTheSpeedPanel() {
        val hud = startHud()

        drive(13.9f)
        assertEquals("50", hud.findViewById<TextView>(R.id.tv_hud_speed).text.toString())

        EventBus.postEvent(StatusHolder(StatusHolder.Status2.INACTIVE))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("no GPS: the speed panel goes", hud.supportFragmentManager.findFragmentByTag("HUD_SPEED_FRAGMENT"))
    }

    @Test
    fun aReportAheadShowsItsDistanceInTheInformPanel() {
        val hud = startHud()

        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(reportAhead(41L)), emptyList()), true)
        shadowOf(Looper.getMainLooper()).idle()

        val inform = hud.supportFragmentManager.findFragmentByTag("HUD_INFORM_FRAGMENT")!!
            .childFragmentManager.findFragmentByTag("HudNormalInformFragment")!!.requireView()
        assertTrue(inform.findViewById<TextView>(R.id.tv_distance).text.isNotEmpty())
    }

    @Test
    fun lockKeepsTheOrientationForTheNextStart() {
        val hud = startHud()
        val prefs = AppPreferencesHolder.appPreferences

        hud.findViewById<View>(R.id.hud_lock_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, prefs.getIntPref(PreferenceKey2.HUD_SAVED_ORIENTATION))
        val next = startHud()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, next.requestedOrientation)

        next.findViewById<View>(R.id.hud_lock_button).performClick()
        assertFalse(prefs.containsPreference(PreferenceKey2.HUD_SAVED_ORIENTATION))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, next.requestedOrientation)
    }

    /**
     * A navigation running (a place chosen as the search's map preview posts it, its route from the NAVI
     * server stand-in), the next fix brings a guide: the HUD shows its next step and distance, the inform card and the
     * speed side by side. When the driver reaches the destination the navigation ends: the guide's place and the
     * progress line go, the other two share the width, and the map has no route any more.
     */
    @Test
    fun whileNavigatingTheGuideShowsBesideTheInformAndTheSpeed() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        val navigation = server!!.startBetaService(app, ServerEndpoint.NAVI_SERVER_ADDRESS, ServerEndpoint.NAVI_SERVER_PORT,
            ServerEndpoint.NAVI_SERVER_SSL) { NaviManager(app) }
        this.navigation = navigation
        val driveAt = { latitude: Double ->
            drive(13.9f, latitude)
            awaitMain { navigation.lastLocation?.latitude == latitude }
        }
        driveAt(52.2200)
        val place = GeocodeDescription().apply { name = "Marszałkowska"; coordinates = Coordinates(52.2300, 21.0100) }
        EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(place))), false)
        awaitMain { navigation.routes.isNotEmpty() }
        val hud = startHud()
        EventBus.postEvent(PoiNotifierSnapshot(arrayListOf(reportAhead(41L)), emptyList()), true)
        driveAt(52.2210)
        val guide = hud.findViewById<View>(R.id.fragment_navi_guide_container)
        val inform = hud.findViewById<View>(R.id.fragment_inform_container)
        val speed = hud.findViewById<View>(R.id.fragment_speed_container)
        awaitMain { guide.findViewById<View>(R.id.tv_navi_guide)?.isShown == true }

        assertEquals("1 km", guide.findViewById<TextView>(R.id.tv_navi_guide).text.toString())
        assertTrue(inform.findViewById<TextView>(R.id.tv_distance).isShown)
        assertEquals("50", speed.findViewById<TextView>(R.id.tv_hud_speed).text.toString())
        assertTrue(guide.width > 0)
        assertEquals(listOf(guide.right, inform.right), listOf(inform.left, speed.left))

        repeat(5) { drive(0f, 52.2300, 21.0100) }
        awaitMain { guide.width == 0 }
        assertEquals(0, guide.width)
        assertNull(hud.supportFragmentManager.findFragmentByTag("HUD_PROGRESS_FRAGMENT"))
        assertTrue(EventBus.getRetainedOfType(RoutesAndGeocodesEvent::class.java)!!.routes.isEmpty())
        assertEquals(inform.width, speed.width)
        assertEquals(hud.findViewById<View>(R.id.horizontal_frame).width, inform.width + speed.width)
    }

    /** The navigation panels keep their layout while it slides out, and show the next state only after the slide. */
    @Test
    fun navigationPanelsShowTheNextStateAfterTheirSlideOut() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (panel in listOf(AnimatedViewLandscapeNavi(screen), AnimatedViewLandscapeProgress(screen), AnimatedViewVertical(screen))) {
            val heard = mutableListOf<String>()
            val next = object : NaviState, NaviState.ViewState, AnimatedView {
                override fun getStateName() = '3'
                override fun getViewState() = this
                override fun getAnimatedView() = this
                override fun getLayoutId() = 0
                override fun initialize() {}
                override fun isInitialized() = false
                override fun setVisibilityChangeListener(visibilityListener: VisibilityChangeListener) {}
                override fun inflateLayout(state: NaviState) { heard += "next" }
                override fun animateViewIn() {}
                override fun animateViewOut(state: NaviState) {}
            }
            panel.setVisibilityChangeListener(object : VisibilityChangeListener {
                override fun onAnimationStart() { heard += "start with ${panel.childCount} view" }
                override fun onAnimationEnd() { heard += "next" }
            })
            screen.setContentView(panel.apply { addView(View(screen)) })
            shadowOf(Looper.getMainLooper()).idle()
            panel.animateViewOut(next)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(listOf("start with 1 view", "next"), heard)
            assertEquals(0, panel.childCount)
        }
    }
}
