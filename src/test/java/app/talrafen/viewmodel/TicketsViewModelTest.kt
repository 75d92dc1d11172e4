package app.talrafen.viewmodel

import android.app.Application
import android.os.Looper
import app.gps.model.HighwayDriveDetails
import app.gps.model.TicketInfo
import app.roadservice.model.HighwayOperator
import app.roadservice.model.PrePaymentStatus
import app.roadservice.model.TicketStatus
import app.talrafen.TicketScreen
import cydadex.messages.CydaDexRequestMessage
import cydadex.messages.CydaDexResponseMessage
import cydadex.messages.HighwayDriveIntervalsResponse
import app.autopay.model.ResponseStatus
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import services.logout.LogoutProtoBufSender
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Toll tickets: the ticket view model turns server answers into the screens' state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsViewModelTest {

    @Test
    fun driveIntervalsSetThePrePaymentStateAndThePurchases() {
        val model = TicketsViewModel()
        val interval = HighwayDriveDetails().apply { operator = HighwayOperator.ETOLL; vehicleClass = 1250 }
        val response = HighwayDriveIntervalsResponse().apply {
            paymentStatus = PrePaymentStatus.PRE_PAYMENT_OK
            driveIntervals = mutableListOf(interval)
        }

        model.onSuccess(CydaDexRequestMessage(1), response)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PrePaymentStatus.PRE_PAYMENT_OK, model.prePaymentState)
        assertEquals(listOf(interval), model.purchases.value)
        assertEquals(false, model.loading.value)
    }

    @Test
    fun aLoadedTicketOpensYourTicketUnlessOnlyItsStatusIsPolled() {
        val model = TicketsViewModel()
        val ticket = TicketInfo().apply { status = TicketStatus.PAID_TICKET }
        val response = CydaDexResponseMessage().apply { this.ticket = ticket }

        model.onSuccess(CydaDexRequestMessage(1), response)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketScreen.YOUR_TICKET, model.status.value)
        assertNull(model.paymentStatusLiveData.value)

        model.status.value = null
        model.showAll = true
        model.onSuccess(CydaDexRequestMessage(1), response)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketStatus.PAID_TICKET, model.paymentStatusLiveData.value)
        assertNull(model.status.value)
    }

    /** Autopay account: the login answer keeps the Autopay session, so the app's log-out ends it. */
    @Test
    fun theAutopayLoginKeepsItsSessionForTheLogOut() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 42L, uptime = 1L)
        val server = app.startStandInAccountServer()
        try {
            AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN, "")
            val model = TicketsViewModel()
            model.fetchCustomerCards()
            awaitMain { model.sdkResultLiveData.value != null }
            assertEquals(ResponseStatus.SUCCESS, model.sdkResultLiveData.value!!.status)
            val token = AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN)
            assertTrue(server.autopaySessionOpen(token))

            assertTrue(runBlocking { LogoutProtoBufSender().sendLogout() })
            assertFalse(server.autopaySessionOpen(token))
        } finally {
            server.stop()
        }
    }
}
