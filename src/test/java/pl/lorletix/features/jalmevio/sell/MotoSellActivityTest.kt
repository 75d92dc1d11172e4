package pl.lorletix.features.jalmevio.sell

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import app.carlist.CarListFragment2
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.openAppContext
import app.device.serveMarketplace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.lorletix.libraries.login.auth.jwt.Tokens
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.feature.talralio.R
import pl.lorletix.pelnodex.mobi.android.common.App
import standin.JalmevioHttp

/**
 * Job 66 (sell a car): the sell screen's first step lists the user's own vehicles from the marketplace server; when
 * they can't be had, the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MotoSellActivityTest {

    @Test
    fun theFirstStepListsTheUsersVehicles() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        // No access token kept from an earlier test's log-in: the marketplace is asked with the user's id.
        Tokens.clearTokens()
        val server = JalmevioHttp.start()
        try {
            server.serveMarketplace()
            val me = "PelnodexId ${UserAccountStore.getUserId()}"
            server.addVehicle(me, 1, "Skoda", 11, "Octavia", "WA12345")
            server.addVehicle(me, 2, "Opel", 21, "Astra", "KR56789")
            server.addVehicle("PelnodexId 424242", 3, "Fiat", 31, "Panda", "PO11111")

            val screen = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
            awaitMain { screen.supportFragmentManager.findFragmentById(R.id.container) is CarListFragment2 }
            val cars = screen.findViewById<RecyclerView>(R.id.carsRecycler)
            awaitMain { cars.adapter?.itemCount == 2 }
            assertEquals(2, cars.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theScreenClosesWhenTheVehiclesCantBeHad() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        // No access token kept from an earlier test's log-in: the marketplace is asked with the user's id.
        Tokens.clearTokens()
        val server = JalmevioHttp.start()
        server.serveMarketplace()
        server.stop()

        val screen = Robolectric.buildActivity(MotoSellActivity::class.java).setup().get()
        awaitMain { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.container))
    }
}
