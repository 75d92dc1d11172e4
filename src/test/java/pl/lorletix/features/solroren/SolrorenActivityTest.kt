package pl.lorletix.features.solroren

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.login.oauth.SolrorenViewModel
import app.torbevio.ActivationStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.torbevio.GenerateWashCodeStatus
import app.torbevio.GenerateWashCodeResponse
import app.torbevio.ServicePaymentStatus
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import solroren.ui.BillsFragment
import solroren.ui.MainIntroFragment
import solroren.ui.SolrorenFragment
import standin.StandInServer

/**
 * Car-wash subscription: a user without a subscription is shown the service's intro; once the MAIN
 * server (stand-in) has the subscription activated, the car wash opens on the subscriber's screen.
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
    fun anUnpaidSubscriptionIsPaidOnTheGatewaysPageBeforeItsCarGetsAWashCode() {
        val intro = Robolectric.buildActivity(SolrorenActivity::class.java).setup().get()
        val model = ViewModelProvider(intro).get(SolrorenViewModel::class.java)
        awaitMain { model.solrorenLiveData.value != null }
        var activation: ActivationStatus? = null
        model.activeLiveData.observe(intro) { activation = it.status }
        model.activateService(model.monthsLeft, "Długa", "Ola", "00-001", "Warszawa", "500100200", "ola@example.com", 1, "", "1", "2")
        awaitMain { activation != null }

        // The subscriber's screen says the month is unpaid; fixing it opens the gateway's page for a new transaction.
        val carWash = Robolectric.buildActivity(SolrorenActivity::class.java).setup().get()
        awaitMain { carWash.findViewById<View>(R.id.alertAction)?.isShown == true }
        carWash.findViewById<View>(R.id.alertAction).performClick()
        awaitMain { shadowOf(carWash).peekNextStartedActivityForResult() != null }
        val page = shadowOf(carWash).nextStartedActivityForResult.intent
        assertEquals("action.pelnodex.autopaywebview", page.action)
        val url = page.getStringExtra("extraUrl")!!
        assertTrue(url.startsWith("https://pay.gateway.example/"))

        // A car is added and the screen reloads the subscription with it.
        val paid = ViewModelProvider(carWash).get(SolrorenViewModel::class.java)
        paid.addCar(paid.monthsLeft, 0L, "Fiat", "Panda", "WA12345")
        awaitMain { paid.solrorenLiveData.value?.cars?.size == 1 }
        val carId = paid.solrorenLiveData.value!!.cars.single().carId

        var code: GenerateWashCodeResponse? = null
        paid.customerLiveData.observe(carWash) { code = it }
        paid.requestPoiBooking(paid.monthsLeft, 5L, 1_000L, carId)
        awaitMain { code != null }
        assertEquals(GenerateWashCodeStatus.CODE_GENERATE_FAILURE_NO_PAYMENT, code!!.status)

        // No gateway stands here: the month is paid only once the test says the gateway took it; the page's return
        // makes the screen ask for the payment's state and reload the subscription, now paid.
        assertTrue(server.payCarWash(url.substringAfter("orderId=").substringBefore("&").toLong()))
        shadowOf(carWash).receiveResult(page, Activity.RESULT_OK, null)
        awaitMain { paid.solrorenLiveData.value?.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_PAID }
        assertEquals(ServicePaymentStatus.SERVICE_PAYMENT_PAID, paid.solrorenLiveData.value!!.paymentType)

        code = null
        paid.requestPoiBooking(paid.monthsLeft, 5L, 1_000L, carId)
        awaitMain { code != null }
        assertEquals(GenerateWashCodeStatus.CODE_GENERATE_SUCCESS, code!!.status)
        assertEquals(carId, code!!.washCode!!.carId)
        assertNotNull(code!!.washCode!!.multiCodeText)

        // Paid, the subscription's management opens the bills, which stay with the overlay gone once they come.
        carWash.findViewById<View>(R.id.subscriptionInfoButton).dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitMain { carWash.findViewById<View>(R.id.bills)?.isShown == true }
        carWash.findViewById<View>(R.id.bills).performClick()
        awaitMain { carWash.supportFragmentManager.findFragmentById(R.id.container) is BillsFragment && !carWash.findViewById<View>(R.id.progress).isShown }
        assertTrue(carWash.supportFragmentManager.findFragmentById(R.id.container) is BillsFragment)
        assertFalse(carWash.findViewById<View>(R.id.progress).isShown)
    }
}
