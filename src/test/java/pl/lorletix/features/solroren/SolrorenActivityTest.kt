package pl.lorletix.features.solroren

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.login.oauth.SolrorenViewModel
import app.torbevio.ActivationStatus
import app.torbevio.CarStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import solroren.ui.MainIntroFragment
import solroren.ui.SolrorenFragment
import standin.StandInServer

/**
 * Job 56 (car-wash subscription): a user without a subscription is shown the service's intro; once the MAIN
 * server (stand-in) has the subscription activated, the car wash opens on the subscriber's screen. The car picked for
 * the subscription is kept; another car can't take its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolrorenActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 42L, uptime = 1L)
        server = app.startStandInAccountServer()
        UserAccountStore.saveAccessToken("token", 3600L)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewUserSeesTheIntroAndASubscriberTheCarWash() {
        val intro = Robolectric.buildActivity(SolrorenActivity::class.java).setup().get()
        awaitMain { intro.supportFragmentManager.findFragmentById(R.id.container) is MainIntroFragment }
        assertTrue(intro.supportFragmentManager.findFragmentById(R.id.container) is MainIntroFragment)

        val model = ViewModelProvider(intro).get(SolrorenViewModel::class.java)
        var activation: ActivationStatus? = null
        model.activeLiveData.observe(intro) { activation = it.status }
        model.activateService(model.monthsLeft, "", "Ola", "", "", "500100200", "ola@example.com", 1, "", "", "")
        awaitMain { activation != null }
        assertEquals(ActivationStatus.SUCCESS, activation)

        val carWash = Robolectric.buildActivity(SolrorenActivity::class.java).setup().get()
        awaitMain { carWash.supportFragmentManager.findFragmentById(R.id.container) is SolrorenFragment }
        assertTrue(carWash.supportFragmentManager.findFragmentById(R.id.container) is SolrorenFragment)
    }

    @Test
    fun theSubscriptionKeepsTheCarItWasGiven() {
        val screen = Robolectric.buildActivity(SolrorenActivity::class.java).setup().get()
        val model = ViewModelProvider(screen).get(SolrorenViewModel::class.java)
        awaitMain { model.monthsLeft != 0L }
        val statuses = mutableListOf<CarStatus>()
        model.invoicesLiveData.observe(screen) { statuses.add(it.carStatus) }

        // What the car picker's result hands on (SelectCarFragment).
        model.addCar(model.monthsLeft, 0L, "Toyota", "Corolla", "WA12345")
        awaitMain { statuses.size == 1 }
        model.addCar(model.monthsLeft, 0L, "Skoda", "Octavia", "KR54321")
        awaitMain { statuses.size == 2 }

        assertEquals(listOf(CarStatus.SUCCESS_CAR_STATUS, CarStatus.CANT_CHANGE_CAR_STATUS), statuses)
    }
}
