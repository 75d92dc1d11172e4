package insurance.yu.payment

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.insurance.model.form.Person
import app.insurance.model.form.PolicyHolder
import app.insurance.model.form.RiskVariant2
import app.insurance.model.form.VehicleIdentity
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.libraries.network.model.yu.models.RiskVariant
import pl.lorletix.libraries.network.model.yu.models.SummaryPrice
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity
import standin.StandInServer

/**
 * The Yu buy's payment step: monthly payment is offered only when the monthly instalment reaches the
 * offer's minimum; then it takes the monthly terms to be accepted and the offer goes on as monthly. Below the
 * minimum the single payment stays chosen and asking for monthly only explains why not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodFragmentTest {

    private lateinit var server: StandInServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun monthlyNeedsTheMinimumAndTheTermsAccepted() {
        val (buy, step) = paymentStep(monthlyInstalment = 25000, minimum = 20000)
        step.requireView().findViewById<View>(R.id.monthlyPayButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val terms = step.childFragmentManager.findFragmentByTag("dialog") as DialogFragment
        (terms.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(step.requireView().findViewById<RadioButton>(R.id.yu_payment_monthly_rb).isChecked)
        step.submitForm()
        assertTrue(buy.offer.isSelectedMonthlyPayment)
    }

    @Test
    fun belowTheMinimumTheSinglePaymentStays() {
        val (buy, step) = paymentStep(monthlyInstalment = 15000, minimum = 20000)
        val view = step.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_monthly_unavailable).visibility)
        assertTrue(view.findViewById<RadioButton>(R.id.yu_payment_once_rb).isChecked)

        view.findViewById<View>(R.id.monthlyPayButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(step.childFragmentManager.findFragmentByTag("MonthlyAvailabilityDialogFragment"))
        assertFalse(view.findViewById<RadioButton>(R.id.yu_payment_monthly_rb).isChecked)
        step.submitForm()
        assertFalse(buy.offer.isSelectedMonthlyPayment)
    }

    /** The buy steps with the offer (its start date two months ahead), moved on to the payment step. */
    private fun paymentStep(monthlyInstalment: Int, minimum: Int): Pair<YuBuyActivity, PaymentMethodFragment> {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        App.context = app // the dialogs' fonts read it, as App.onCreate sets it
        server = StandInServer.start(true) // the chosen payment goes on to the YU server
        server.serveEndpoint(ServerEndpoint.YU_SERVER_ADDRESS, ServerEndpoint.YU_SERVER_PORT, ServerEndpoint.YU_SERVER_SSL)
        val owner = PolicyHolder(Person("Jan", "Kowalski", "80010112345", Address("30-001", "Kraków", "7", "", "Polna", "ul.")),
            VehicleIdentity("TMBJJ7NE8L0000001", "KR 12345"), "jan@example.com", "600100200")
        val oc = RiskVariant(RiskVariant2.OC, 80000, 0, 0, listOf(0, monthlyInstalment), emptyList(), 0, 0, emptyList())
        val start = (System.currentTimeMillis() / 1000 + 60L * 24 * 3600).toInt()
        val offer = InsuranceOffer(11L, 42L, false, owner, start, 0, 0, 0L, null, false, null, null, false, mutableListOf(oc),
            mutableListOf(), mutableListOf(), mutableListOf(RiskVariant2.OC), mutableListOf(), 5L, mutableListOf(), 0L, 0L, false,
            false, "", "Raty", "Warunki", mutableListOf(), mutableListOf(), mutableListOf(),
            SummaryPrice(80000, listOf(0, monthlyInstalment), emptyList(), 0, emptyList()), minimum)
        val intent = Intent(app, YuBuyActivity::class.java).putExtra("InsuranceModel", offer as android.os.Parcelable)
        val buy = Robolectric.buildActivity(YuBuyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val step = PaymentMethodFragment.newInstance()
        buy.showFragment(step)
        shadowOf(Looper.getMainLooper()).idle()
        return buy to step
    }
}
