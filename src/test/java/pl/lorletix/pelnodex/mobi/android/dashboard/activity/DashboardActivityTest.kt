package pl.lorletix.pelnodex.mobi.android.dashboard.activity

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.runtime.config.AppConfig
import app.device.AppEnvironment
import app.device.startLoggedInStandIn
import app.drawer.menu.DrawerMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.RegistrationInfoActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.custom.EasyTabLayout
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.hud.HudActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.CoffeeJoinedFragment
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/**
 * The legacy dashboard: it opens with its side menu, whose HUD entry starts the HUD screen; a
 * guest who taps a tab other than Home is sent to the registration screen instead; opened from the coffee action, its
 * search bar opens the search screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        // What App.applyConfig sets before any screen.
        AppConfig.appVersion = AppEnvironment.appVersion
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSideMenuOpensTheHud() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = dashboard.findViewById<RecyclerView>(R.id.menuRecycler)
        val hud = dashboard.getString(DrawerMenuItem.HUD.textId)
        val row = (0 until menu.childCount).map { menu.getChildAt(it) }.single { row ->
            ArrayList<View>().also { row.findViewsWithText(it, hud, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HudActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    /**
     * As the coffee action's "coupons" opens it (the dashboard on its coupons tab): a tap on the search bar opens the
     * search screen.
     */
    @Test
    fun openedFromTheCoffeeActionItsSearchOpens() {
        val action = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        action.supportFragmentManager.beginTransaction().add(android.R.id.content, CoffeeJoinedFragment.newInstance()).commitNow()
        action.findViewById<View>(R.id.coupons_button).performClick()
        val opened = shadowOf(action).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        dashboard.findViewById<View>(R.id.searchView).findViewById<View>(androidx.appcompat.R.id.search_src_text).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(dashboard.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT"))
    }

    @Test
    fun aTabOtherThanHomeAsksAGuestToRegister() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = dashboard.findViewById<EasyTabLayout>(R.id.dashboard_sliding_tabs)

        // Nobody has signed in on this device (no account stored), so the car tab stays closed, each time.
        repeat(2) {
            tabs.getTabAt(3).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(RegistrationInfoActivity::class.java.name,
                shadowOf(dashboard).nextStartedActivityForResult.intent.component!!.className)
            assertEquals(0, tabs.lastSelected)
        }
    }
}
