package pl.lorletix.features.dashboard_service

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.allFragments
import app.device.awaitMain
import app.device.startLoggedInStandIn
import app.events2.EventBus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import pl.lorletix.features.mydevices.MyDevicesActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity
import standin.StandInServer
import pl.lorletix.features.dashboard_partners.MainFragment as PartnersFragment
import pl.lorletix.features.dashboard_ralrarix.MainFragment as ShortcutsFragment

/**
 * The dashboard's services and partners: from the start screen, the services grid shows the server's
 * services in place of the built-in tiles drawn before them, the one with a notification first with its description
 * and counter; a tap on a tile opens its screen, and the notification, reported seen at the next refresh, is gone from
 * the list loaded after it, which the shortcut bar takes too: its first shortcut opens the first service. The partners
 * pack shows the partners' banners in their order, and a tap on one opens its link.
 */
@RunWith(RobolectricTestRunner::class)
// The map's native renderer can't load on this host: its native methods do nothing here.
// The services' refresh keeps its interval by the wall clock (the response's time): instrumented, it reads the looper's
// clock.
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk", "dashboard.service.viewmodel",
    "app.dashboard.messages"])
class DashboardServicesTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun servicesAndPartnersOpenTheirScreens() {
        server.addWidget("w35", 1, "Ogloszenia", "https://img.example/35.png", 1, 35)
        server.addWidget("w52", 2, "Moje urzadzenia", "https://img.example/52.png", 2, 52)
        server.addWidget("w17", 3, "Myjnie", "https://img.example/17.png", 3, 17)
        server.addWidgetNotification("w52", "n1", 2, "Nowe urzadzenie", "Sparuj je teraz", 1, 0xFFFFFFFF.toInt(), 2)
        server.addPartner("Warsztat", "https://img.example/warsztat.png", 2, 27, "https://warsztat.example/")
        server.addPartner("Stacja", "https://img.example/stacja.png", 1, 35, null)

        val controller = Robolectric.buildActivity(DashboardPackActivity::class.java).create().start().postCreate(null).resume()
        // As on a device, the first frame (the built-in tiles) is drawn before the server's list arrives: what
        // ActivityController.visible() does, and the window's first layout, before the main looper runs the answer.
        controller.get().run {
            ReflectionHelpers.setField(this, "mDecor", window.decorView)
            ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, this, "makeVisible")
            ReflectionHelpers.callInstanceMethod<Unit>(window.decorView.parent, "doTraversal")
        }
        val dashboard = controller.visible().get()
        val fragments = { allFragments(dashboard.supportFragmentManager.fragments) }
        val grid = { fragments().filterIsInstance<MainFragment>().single().requireView().findViewById<RecyclerView>(R.id.gridServices) }
        val tiles = { grid().run { (0 until childCount).map { getChildAt(it) } } }
        val text = { tile: View, id: Int -> tile.findViewById<TextView>(id).text.toString() }
        val shown = { id: Int -> tiles().map { it.findViewById<View>(id).visibility == View.VISIBLE } }
        awaitMain { tiles().size == 3 }
        // The tile with a notification comes first, with its description and its counter.
        assertEquals(listOf("Moje urzadzenia", "Ogloszenia", "Myjnie"), tiles().map { text(it, R.id.title) })
        assertEquals(listOf(true, false, false), shown(R.id.descriptionContainer))
        assertEquals("Nowe urzadzenie\nSparuj je teraz", text(tiles()[0], R.id.description))
        assertEquals(listOf(true, false, false), shown(R.id.badge))
        assertEquals("2", text(tiles()[0], R.id.badgeText))

        tiles()[0].findViewById<View>(R.id.tileContainer).performClick()
        val opened = generateSequence { shadowOf(dashboard).nextStartedActivity }.last()
        assertEquals(MyDevicesActivity::class.java.name, dashboard.packageManager.resolveActivity(opened, 0)?.activityInfo?.name)

        // The next refresh, 5 minutes on, reports the notification seen: the list loaded after it has no description.
        val serverOrder = listOf("Ogloszenia", "Moje urzadzenia", "Myjnie")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        awaitMain { tiles().map { text(it, R.id.title) } == serverOrder }
        assertEquals(serverOrder, tiles().map { text(it, R.id.title) })
        assertEquals(listOf(false, false, false), shown(R.id.descriptionContainer))
        assertEquals(listOf(false, false, false), shown(R.id.badge))
        // The shortcut bar takes the list the services pack loaded: its first shortcut opens the marketplace.
        fragments().filterIsInstance<ShortcutsFragment>().single().requireView()
            .findViewById<View>(pl.lorletix.features.dashboard_ralrarix.R.id.button0).performClick()
        val shortcut = generateSequence { shadowOf(dashboard).nextStartedActivity }.last()
        assertEquals("DashboardPackJalmevioFragment", shortcut.getStringExtra("EXTRA_CONFIGURATOR"))

        val partners = fragments().filterIsInstance<PartnersFragment>().single().requireView().findViewById<RecyclerView>(R.id.partnersRecyclerView)
        awaitMain { partners.childCount == 2 }
        val banners = (0 until partners.childCount).map { partners.getChildAt(it) }
        assertEquals(listOf("Stacja", "Warsztat"), banners.map { it.findViewById<View>(R.id.image).contentDescription })
        banners[1].performClick()
        val link = generateSequence { shadowOf(dashboard).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://warsztat.example/", link.dataString)
    }

    @Test
    fun aRecreatedDashboardPutsItsPacksBack() {
        val controller = Robolectric.buildActivity(DashboardPackActivity::class.java).setup()
        val packs = controller.get().supportFragmentManager.fragments.map { it.tag }
        // As after a rotation: the restored packs need their containers back.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments
        assertEquals(packs, restored.map { it.tag })
        assertEquals(restored.filter { it.id != 0 }.size, restored.count { it.view?.parent != null })
    }
}
