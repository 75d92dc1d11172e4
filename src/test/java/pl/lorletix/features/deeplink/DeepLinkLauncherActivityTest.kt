package pl.lorletix.features.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.device.awaitMain
import app.device.startBetaService
import app.device.startLoggedInStandIn
import app.events2.EventBus
import app.geocode.search.SearchResultFragment
import app.prefs.ServerEndpoint
import geocode.search.ui2.GeocodeSearchFragment
import java.time.Duration
import org.junit.After
import app.login2.LoginAction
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
import pl.lorletix.libraries.geocode.GeocodeService
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeNewNaviActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeAddress
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme.DeepLinkActionSchemeNavi
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.GeocodeMapActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity

/**
 * Links opened from outside: each kind of link routes from the link screen: a geo link and the app's own
 * map link open the dashboard at their point, which the dashboard opens on the map as the place's card; an address
 * link opens the dashboard's search with its address, which the geocode server finds; the reset link opens the
 * password reset with its token.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
class DeepLinkLauncherActivityTest {

    private lateinit var server: StandInServer
    private lateinit var geocoder: GeocodeService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        geocoder = server.startBetaService(app, ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS, ServerEndpoint.BETA_GEOCODE_SERVER_PORT,
            ServerEndpoint.BETA_GEOCODE_SERVER_SSL, ServerEndpoint.GEOCODE_SERVER_PORT) { GeocodeService(app) }
    }

    @After
    fun tearDown() {
        geocoder.onDestroy()
        server.stop()
        EventBus.clearAll()
    }

    /** What the link screen opens for this link, as Android hands it the VIEW intent that the manifest routes to it. */
    private fun open(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)
        assertEquals(DeepLinkLauncherActivity::class.java.name, target?.activityInfo?.name)
        val screen = Robolectric.buildActivity(DeepLinkLauncherActivity::class.java, view).create().get()
        assertTrue(screen.isFinishing)
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun eachKindOfLinkRoutes() {
        val dashboard = "pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity"
        val geo = open("geo:52.2297,21.0122")
        assertEquals(dashboard, geo.component!!.className)
        assertEquals(52.2297, geo.getDoubleExtra("LATITUDE", 0.0), 1e-6)
        assertEquals(21.0122, geo.getDoubleExtra("LONGITUDE", 0.0), 1e-6)

        val shared = open("https://www.navapp.example/s/52.22970/21.01220")
        assertEquals(dashboard, shared.component!!.className)
        assertTrue(shared.getBooleanExtra("SHARE", false))
        assertEquals(21.0122, shared.getDoubleExtra("LONGITUDE", 0.0), 1e-6)

        // The dashboard opens the link's point on the map, as the place's card.
        val dashboardScreen = Robolectric.buildActivity(DashboardPackActivity::class.java, geo).setup().get()
        val place = generateSequence { shadowOf(dashboardScreen).nextStartedActivity }
            .first { it.component?.className == GeocodeMapActivity::class.java.name }
        val point = place.getParcelableExtra<GeocodeDescription>(GeocodeMapActivity.EXTRA_DESTINATION)!!.coordinates!!
        assertEquals(52.2297, point.latitude, 1e-6)
        assertEquals(21.0122, point.longitude, 1e-6)

        // An address link opens the search with its address, which the geocode server finds by its words.
        server.addPlace("Marszałkowska 10", "Warszawa", 52.2297, 21.0122)
        server.addPlace("Marszałkowska 100", "Kraków", 50.06, 19.94)
        val address = open("geo:0,0?q=Marszałkowska+10,+Warszawa")
        val search = Robolectric.buildActivity(DashboardPackActivity::class.java, address).setup().get().let { screen ->
            generateSequence { shadowOf(screen).nextStartedActivity }.first { it.hasExtra(GeocodeNewNaviActivity.EXTRA_QUERY_TEXT) }
        }
        val searchScreen = Robolectric.buildActivity(GeocodeNewNaviActivity::class.java, search).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val results = { (searchScreen.supportFragmentManager.findFragmentByTag(GeocodeSearchFragment.TAG) as GeocodeSearchFragment)
            .childFragmentManager.findFragmentById(R.id.geoFragmentsContainer) as? SearchResultFragment }
        awaitMain { results()?.results?.isNotEmpty() == true }
        assertEquals(listOf("marszałkowska 10, warszawa"), server.geocodeQueries())
        assertEquals(listOf("Marszałkowska 10"), results()!!.results.map { it.name })

        val reset = open("https://login.app.example/reset?token=k3y")
        assertEquals("pl.lorletix.features.login.reset.ResetPasswordActivity", reset.component!!.className)
        assertEquals("k3y", reset.getStringExtra(LoginAction.EXTRA_RESET_TOKEN))
    }

    @Test
    fun legacySchemeLinksOpenTheApp() {
        val app = RuntimeEnvironment.getApplication()
        object : DeepLinkActionSchemeAddress() { init { startAction(app, "pelnodex.address:", false) } }
        assertTrue(shadowOf(app).nextStartedActivity != null)
        object : DeepLinkActionSchemeNavi() { init { startAction(app, "pelnodex.navigation:q=52.2297,21.0122", false) } }
        assertEquals(21.0122, shadowOf(app).nextStartedActivity.getDoubleExtra("LONGITUDE", 0.0), 1e-6)
    }
}
