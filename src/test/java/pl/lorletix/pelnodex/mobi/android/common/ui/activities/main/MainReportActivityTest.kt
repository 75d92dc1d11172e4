package pl.lorletix.pelnodex.mobi.android.common.ui.activities.main

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import app.device.Clock2
import app.device.openAppContext
import pl.lorletix.pelnodex.mobi.android.common.App
import app.events2.EventBus
import app.events2.LastLocationStore
import app.poi.PoiType
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.device.startPoiService
import app.location.status.LocationEvent2
import app.poi.alerts.RoadAlertType
import app.poi.model.types.HighwayJamPoi
import app.poi.model.types.SectionResultPoi
import app.poi.model.types.TimedInformStatus
import app.sos.highway.view.SosHighwayFragment
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CustomSwipeView
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.poi.highway.polygons.A2Wlkp
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import poi.notifier.PoiNotification
import poi.notifier.PoiNotifierSnapshot

/** Report screen without the map: the screen opens with its grid of report buttons; the first, police, reports police at the driver's position. */
@RunWith(RobolectricTestRunner::class)
// The traffic events downloader keeps its positions by the wall clock: instrumented, it reads the looper's clock.
@Config(application = Application::class, instrumentedPackages = ["app.traffic.poi"])
class MainReportActivityTest {

    /** The screens a test opened; closed after it, else they stay started and keep taking the EventBus's traffic ids. */
    private val screens = mutableListOf<ActivityController<MainReportActivity>>()

    private fun openScreen() = Robolectric.buildActivity(MainReportActivity::class.java).also { screens += it }.setup().get()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        screens.forEach { it.close() }
        LastLocationStore.currentLocation = null
        EventBus.clearAll()
    }

    @Test
    fun thePoliceButtonReportsAtTheDriversPosition() {
        val screen = openScreen()
        LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
        shadowOf(Looper.getMainLooper()).idle()

        val buttons = screen.findViewById<RecyclerView>(R.id.recyclerButtons)
        assertEquals(9, buttons.adapter!!.itemCount)
        buttons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val sent = EventBus.getRetainedOfType(PoiNotification::class.java)!!
        assertEquals(PoiNotification.Action2.NOTIFY_POI, sent.action)
        assertSame(PoiType.PoiKind.Police, sent.poiType)
        assertEquals(21.0122, sent.position!!.longitude, 1e-9)
    }

    /** Fuel prices: the fuel-prices button asks the POI server for the stations around with their prices and shows them. */
    @Test
    fun theFuelPricesButtonShowsTheStationsAround() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            server.addPetrolStation("Stacja", 52.2301, 21.0125, 1, 659, 1)
            val screen = openScreen()
            LastLocationStore.currentLocation = PelnodexLocation("gps", 52.2297, 21.0122)
            shadowOf(Looper.getMainLooper()).idle()

            screen.findViewById<RecyclerView>(R.id.recyclerButtons).findViewHolderForAdapterPosition(6)!!.itemView.performClick()
            var opened: android.content.Intent? = null
            // The request goes out on the main thread's clock.
            repeat(60) {
                if (opened == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
                    Thread.sleep(50)
                    opened = shadowOf(screen).nextStartedActivity
                }
            }

            assertEquals(NearbyMapActivity::class.java.name, opened!!.component!!.className)
        } finally {
            server.stop()
        }
    }

    /**
     * The report screen's traffic events ahead: driving north towards an accident other drivers reported, the POI service that
     * CommonService runs asks the POI server for the events near the drive, and once it is within 2 km the report
     * screen's traffic panel shows it, no event before (nor roadworks far behind), then the roadworks after it; a
     * stopped car reported first, which the panel does not show, does not hold them back.
     */
    @Test
    fun theTrafficPanelShowsTheAccidentAhead() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.startLoggedInStandIn()
        val pois = app.startPoiService()
        try {
            server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
            server.addReport(RoadAlertType.STOPPED_VEHICLE.value, 52.035, 21.0)
            server.addReport(RoadAlertType.ACCIDENT.value, 52.04, 21.0)
            server.addReport(RoadAlertType.ROADWORKS.value, 52.05, 21.0)
            server.addReport(RoadAlertType.ROADWORKS.value, 51.95, 21.0)
            val panel = openScreen()
                .findViewById<CustomSwipeView>(R.id.reportTrafficInfoContainer)
            fun shows(name: String) = panel.descendants.filterIsInstance<TextView>().any { it.text.toString() == name }
            var latitude = 52.0
            var accidentShownAt = 0.0
            // A fix a second, 22 m further north each time, until the panel shows the roadworks.
            repeat(300) {
                if (!shows("Roboty drogowe")) {
                    latitude += 22 / 111_320.0
                    LastLocationStore.currentLocation = PelnodexLocation("gps", latitude, 21.0)
                    EventBus.postEvent(LocationEvent2(LastLocationStore.currentLocation!!.apply { speed = 22f }), true)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                    Thread.sleep(50)
                    if (accidentShownAt == 0.0 && shows("Wypadek")) accidentShownAt = latitude
                }
            }

            assertTrue(shows("Roboty drogowe"))
            assertTrue(accidentShownAt > 52.04 - 2000 / 111_320.0)
        } finally {
            pois.onDestroy()
            server.stop()
        }
    }

    /**
     * SOS on a jammed motorway: the countdown that a stop in the jam opens on the report screen runs out while
     * the driver is away from the screen; the app stays up, and the countdown is back when the screen is.
     */
    @Test
    fun theJamCountdownOutlivesAStopOfTheScreen() {
        val screen = openScreen()
        EventBus.postTransient(TimedInformStatus(HighwayJamPoi(1L, A2Wlkp()), Clock2.getServerTime()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.topSosReportContainer) is SosHighwayFragment)

        screens.last().pause().saveInstanceState(Bundle()).stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(25))
        screens.last().start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.topSosReportContainer) is SosHighwayFragment)
    }

    /** The end of a measured section: the report screen's top bar shows the section's title over its result, until it goes. */
    @Test
    fun aSectionsResultShowsItsTitleOverTheResultUntilItGoes() {
        val screen = openScreen()
        EventBus.postTransient(PoiNotifierSnapshot(arrayListOf(SectionResultPoi(1L, true)), emptyList()))
        shadowOf(Looper.getMainLooper()).idle()

        val bar = screen.findViewById<CustomSwipeView>(R.id.mapTopBarContainer)
        assertEquals(listOf(pl.lorletix.libraries.poi.R.string.gamification_bar_info_section_title, pl.lorletix.libraries.poi.R.string.gamification_bar_info_section_ok).map { screen.getString(it) },
            listOf(R.id.topbar_inform_title, R.id.topbar_inform_subtitle).map { bar.findViewById<TextView>(it).text.toString() })

        // Once shown, the bar follows the queue again: the result leaves and the bar empties.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        EventBus.postTransient(PoiNotifierSnapshot(arrayListOf(), emptyList()))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(0, bar.childCount)
    }
}
