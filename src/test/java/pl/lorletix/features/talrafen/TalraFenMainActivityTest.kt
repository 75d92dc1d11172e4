package pl.lorletix.features.talrafen

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.highway.tickets.ui.HighwayListFragment
import app.highway.tickets.ui.CydaDexPaymentFragment
import app.highway.tickets.ui.PaymentFragment
import app.highway.tickets.ui.ReturnDialogFragment
import app.highway.tickets.ui.TicketFormFragment
import app.talrafen.TicketScreen
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.action2.FeaturesProvider
import app.config.loader.ConfigurationTask
import app.core.common.features.lookup.get
import app.device.DateFormats
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.firebaseconfig.FirebaseRemoteProvider
import app.roadservice.model.Highway
import app.roadservice.model.HighwayOperator
import app.roadservice.model.PrePaymentStatus
import app.roadservice.model.TicketStatus
import app.roadservice.model.VehicleType2
import app.talrafen.viewmodel.TicketsViewModel
import app.talrafen.viewmodel.TalraFenViewModel
import app.events2.EventBus
import app.map.events.PoiClickEvent
import app.map.view.MapCallbacksProvider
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
import pl.lorletix.features.highwaytickets.R as HighwayR
import standin.StandInServer
import x.c.e.b.highway.TalraFenFeature

/**
 * Toll tickets: the tickets screen opens on the motorway list; back from the ticket list returns to it, and
 * back from the motorway list closes the screen. The dashboard's toll entry opens the ticket screen, which lists the highways whose gates the
 * MAIN server (stand-in) knows; a drive between two gates picked on the section map is priced by the server on the
 * ticket's summary, whose buy button opens the payment screen with the gateway's payment methods; the gateway's page
 * can't be had here, so the ticket stays unpaid until the test says the gateway took it. The bought ticket, listed under
 * "your tickets", names its gates and the car it was bought for, and its return ticket runs between them the other way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.mapbox.mapboxsdk"])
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
    fun aRotationWhileTheReturnDialogIsOpenStartsAgainOnTheMotorwayList() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(TalraFenMainActivity::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.mainContainer)!!
        ReturnDialogFragment(ReturnDialogFragment.ReturnDialogType.CONFIRMATION, object : ReturnDialogFragment.ReturnDialogCallback {
            override fun onReturnRequested() = Unit
            override fun onReturnFinished() = Unit
        }).show(host.childFragmentManager, "ConfirmReturn")
        shadowOf(android.os.Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The screen is rebuilt with the dialog it showed, and a rebuilt screen starts from the motorway list.
        assertEquals(app.getString(R.string.choose_highway), controller.get().findViewById<TextView>(R.id.title).text.toString())
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.mainContainer) is HighwayListFragment)
    }

    @Test
    fun aDriveBetweenTwoGatesIsPricedOnTheSummaryAndItsTicketNamesTheGatesAndTheCar() {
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

        // The user picks A1; on the form, the entrance/exit field opens the section map, where the user taps the entry
        // and exit gates' markers and goes on; back on the form, types the registration, starts today and asks for the
        // summary.
        val highways = screen.findViewById<RecyclerView>(HighwayR.id.highwayRecycler)
        highways.measure(0, 0)
        highways.layout(0, 0, 1080, 1920)
        highways.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.mainContainer) is TicketFormFragment)
        screen.findViewById<View>(R.id.entranceExitInputText).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The renderer's part: the map reports that it is ready, and a tapped marker gives its gate.
        (screen as MapCallbacksProvider).mapCallbacks.onMapReady(null)
        val gates = ViewModelProvider(screen).get(TalraFenViewModel::class.java).knots
        awaitMain { gates.isNotEmpty() }
        assertEquals(listOf("Rusocin", "Nowe Marzy"), gates.map { it.name })
        EventBus.postEvent(PoiClickEvent(gates.first { it.name == "Rusocin" }))
        awaitMain { screen.findViewById<TextView>(R.id.entranceInputText).text.toString() == "Rusocin" }
        EventBus.postEvent(PoiClickEvent(gates.first { it.name == "Nowe Marzy" }))
        awaitMain { screen.findViewById<TextView>(R.id.exitInputText).text.toString() == "Nowe Marzy" }
        screen.findViewById<View>(R.id.nextButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Rusocin - Nowe Marzy", screen.findViewById<TextView>(R.id.entranceExitInputText).text.toString())
        screen.findViewById<TextView>(R.id.registrationNumberInputText).text = "wa 12345"
        screen.findViewById<View>(R.id.todayButton).performClick()
        screen.findViewById<View>(R.id.summaryButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The summary prices about 85 km of A1 by car at the server's 10 grosze a kilometre, between the gates picked.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.mainContainer) is CydaDexPaymentFragment)
        awaitMain { model.purchases.value != null }
        assertEquals(PrePaymentStatus.PRE_PAYMENT_OK, model.prePaymentState)
        assertTrue(model.purchases.value!!.single().vehicleClass!! in 830..860)
        val metres = model.purchases.value!!.single().duration!!
        assertEquals("Rusocin", screen.findViewById<TextView>(R.id.startGate).text.toString())
        assertEquals("Nowe Marzy", screen.findViewById<TextView>(R.id.endGate).text.toString())
        assertEquals(app.getString(VehicleType2.CAR.nameRes), screen.findViewById<TextView>(R.id.category).text.toString())
        assertEquals("WA12345", screen.findViewById<TextView>(R.id.registrationNumber).text.toString())

        // "Buy", once the terms are accepted, opens the payment screen with the gateway's payment methods.
        val buy = screen.findViewById<android.widget.Button>(R.id.lowerButton)
        assertFalse(buy.isEnabled)
        screen.findViewById<android.widget.CheckBox>(R.id.termsCheckBox).performClick()
        buy.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.mainContainer) is PaymentFragment)

        model.processPayment(gatewayId = 106)
        awaitMain { model.paymentUrlLiveData.value != null }
        model.loadReceipts()
        awaitMain { model.ticketList.value?.isNotEmpty() == true }
        assertEquals(TicketStatus.INACTIVE_TICKET, model.ticketList.value!!.single().status)

        // Once the gateway took it, the screen opened again lists the ticket under "your tickets" by its gates; its
        // details name the gates, the interval's length and the car, and "buy a return ticket" fills the form with the
        // gates the other way. Returned from its details, it reads today as its return date in the list and the details.
        assertTrue(server.payTolls(model.pendingRequestId!!))
        val again = Robolectric.buildActivity(screenClass.asSubclass(Activity::class.java), intent).setup().get()
        awaitMain { again.findViewById<TextView>(R.id.customButton).text.isNotEmpty() }
        again.findViewById<View>(R.id.customButton).performClick()
        fun ticketRow(): View {
            var tickets: RecyclerView? = null
            awaitMain {
                tickets = again.findViewById(R.id.ticketRecycler)
                tickets?.adapter?.itemCount == 1
            }
            tickets!!.measure(0, 0)
            tickets!!.layout(0, 0, 1080, 1920)
            return tickets!!.findViewHolderForAdapterPosition(0)!!.itemView
        }
        var row = ticketRow()
        assertEquals(app.getString(R.string.highway_interval, "Rusocin", "Nowe Marzy"), row.findViewById<TextView>(R.id.title).text.toString())
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Rusocin", "Nowe Marzy", "Polska", "WA12345"),
            listOf(R.id.startGate, R.id.endGate, R.id.country, R.id.registrationNumber).map { again.findViewById<TextView>(it).text.toString() })
        assertEquals(app.getString(R.string.route_length, "%.2f".format(metres / 1000.0f).replace(".", ",")),
            again.findViewById<TextView>(R.id.routeLength).text.toString())
        again.findViewById<View>(R.id.buyAgainButton).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Nowe Marzy - Rusocin", again.findViewById<TextView>(R.id.entranceExitInputText).text.toString())

        again.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.customButton).performClick()
        ticketRow().performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.customButton).performClick()
        val details = (again as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainContainer)!!
        for (dialog in listOf("ConfirmReturn", "SuccessReturn")) {
            awaitMain { details.childFragmentManager.findFragmentByTag(dialog)?.view != null }
            details.childFragmentManager.findFragmentByTag(dialog)!!.requireView().findViewById<View>(R.id.rightButton).performClick()
        }
        val today = DateFormats.dotDateFormat.format(java.util.Date())
        awaitMain { ViewModelProvider(again).get(TicketsViewModel::class.java).ticketList.value?.single()?.status == TicketStatus.RETURNED_TICKET }
        row = ticketRow()
        assertEquals(app.getString(R.string.returned, today), row.findViewById<TextView>(R.id.activeUntilDate).text.toString())
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.ticket_returned, today), again.findViewById<TextView>(R.id.status).text.toString())
    }
}
