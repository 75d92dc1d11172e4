package pl.lorletix.features.talrafen

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.highway.tickets.ui.HighwayListFragment
import app.highway.tickets.ui.PaymentFragment
import app.talrafen.TicketScreen
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.action2.FeaturesProvider
import app.config.loader.ConfigurationTask
import app.core.common.features.lookup.get
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.firebaseconfig.FirebaseRemoteProvider
import app.gps.model.TicketInfo
import app.roadservice.model.Highway
import app.roadservice.model.HighwayOperator
import app.roadservice.model.PrePaymentStatus
import app.roadservice.model.TicketStatus
import app.roadservice.model.VehicleType2
import app.talrafen.viewmodel.TicketsViewModel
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
import pl.lorletix.features.highwaytickets.R as HighwayR
import standin.StandInServer
import x.c.e.b.highway.TalraFenFeature

/**
 * Job 53 (toll tickets): the tickets screen opens on the motorway list; back from the ticket list returns to it, and
 * back from the motorway list closes the screen. The dashboard's toll entry opens the ticket screen, which lists the highways whose gates the
 * MAIN server (stand-in) knows; a drive between two gates is priced by the server, and the payment screen shows the
 * gateway's payment methods; the gateway's page can't be had here, so the ticket stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalraFenMainActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 42L, uptime = 1L)
        server = app.startStandInAccountServer()
        // The remote config's start step: the app's defaults, as no config server answers.
        FirebaseRemoteProvider().apply {
            setConfigurationListener(object : ConfigurationTask.ConfigurationListener {
                override fun onLoaded() = Unit
                override fun onFailed() = Unit
            })
        }.onStart()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun opensOnTheMotorwayListAndBackLeadsOutFromThere() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TalraFenMainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity).get(TicketsViewModel::class.java)

        assertEquals(app.getString(R.string.choose_highway), activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is HighwayListFragment)

        model.status.value = TicketScreen.TICKET_LIST
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(TicketScreen.HIGHWAY_LIST, model.status.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is HighwayListFragment)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theServersHighwaysAreListedAndADriveIsPricedButStaysUnpaid() {
        server.addHighwayNode(Highway.A1.value, 11L, "Rusocin", HighwayOperator.ETOLL.value, 54.2480, 18.6040)
        server.addHighwayNode(Highway.A1.value, 12L, "Nowe Marzy", HighwayOperator.ETOLL.value, 53.4910, 18.5010)
        server.addHighwayNode(Highway.A4.value, 31L, "Wirek", HighwayOperator.AW.value, 50.2590, 18.8590)
        val app = RuntimeEnvironment.getApplication()
        val intent = FeaturesProvider.get<TalraFenFeature>().createIntent(app)
        val screenClass = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(screenClass.asSubclass(Activity::class.java), intent).setup().get()
        val model = ViewModelProvider(screen as androidx.fragment.app.FragmentActivity).get(TicketsViewModel::class.java)

        awaitMain { screen.findViewById<RecyclerView>(HighwayR.id.highwayRecycler)?.adapter?.itemCount == 2 }
        assertEquals(listOf(Highway.A1, Highway.A4), model.highwaysLiveData.value)
        assertEquals(2, screen.findViewById<RecyclerView>(HighwayR.id.highwayRecycler).adapter!!.itemCount)

        // About 85 km of A1 by car, at the server's 10 grosze a kilometre.
        // As the ticket form fills it: the gates, the vehicle class, the registration country and number, the start.
        model.selectedTicket = TicketInfo().apply {
            vehicle = VehicleType2.CAR; exitId = 11L; timestamp = 12L; validFrom = 1_000L
            reference = model.nameMap.keys.last(); comment = "WA12345"
        }
        model.processTicket()
        awaitMain { model.purchases.value != null }
        assertEquals(PrePaymentStatus.PRE_PAYMENT_OK, model.prePaymentState)
        assertTrue(model.purchases.value!!.single().vehicleClass!! in 830..860)

        // "Buy" on the summary opens the payment screen with the gateway's payment methods.
        model.status.value = TicketScreen.TICKET_PAYMENT
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.mainContainer) is PaymentFragment)

        model.processPayment(gatewayId = 106)
        awaitMain { model.paymentUrlLiveData.value != null }
        model.loadReceipts()
        awaitMain { model.ticketList.value?.isNotEmpty() == true }
        assertEquals(TicketStatus.INACTIVE_TICKET, model.ticketList.value!!.single().status)
    }
}
