package app.order.report.step2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.agreement.AgreementKind
import app.agreement.UserAgreementWriteDto
import app.appraisal.report.ReportVariant
import app.device.awaitMain
import app.device.openAppContext
import app.device.openAppStorage
import app.device.serveMarketplace
import app.jalmevio.account.AccountViewModel
import app.reportorder.model.AppraiseReportViewModel
import offer.model.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.raport_order.AppraiserWebActivity
import pl.jalmevio.features.sell.CongratulationsSellActivity
import pl.lorletix.features.raport_order.R
import standin.JalmevioHttp
import java.time.Duration

/**
 * Order an appraiser report: the last step opens the payment page, and its result decides the end of the
 * order: paid closes the order with OK for the variant picker, a failed payment shows the payment-failed screen. From
 * the sold car's appraiser button, a user who accepted the marketplace's agreements orders a variant, pays at the
 * address the marketplace gives for the order (the buyer form asking a person or a company for what each gives), and
 * the offer's report is then served.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderReportStepsActivityTest {

    private fun openPaymentStep(): OrderReportStepsActivity {
        RuntimeEnvironment.getApplication().openAppStorage()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderReportStepsActivity::class.java)
            .putExtra("extra_offer", Offer.createEmpty())
            .putExtra("report_type", ReportVariant.PREMIUM)
        val activity = Robolectric.buildActivity(OrderReportStepsActivity::class.java, intent).setup().get()
        activity.showFragment(ReportStepThreeFragment())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    private fun payAndReturn(activity: OrderReportStepsActivity, resultCode: Int) {
        val payment = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppraiserWebActivity::class.java.name, payment.intent.component?.className)
        shadowOf(activity).receiveResult(payment.intent, resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePaymentResultDecidesTheLastStep() {
        val paid = openPaymentStep()
        payAndReturn(paid, Activity.RESULT_OK)
        assertTrue(paid.supportFragmentManager.findFragmentById(R.id.stepContainer) is ReportSuccessFragment)
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)

        val failed = openPaymentStep()
        payAndReturn(failed, Activity.RESULT_CANCELED)
        assertTrue(failed.supportFragmentManager.findFragmentById(R.id.stepContainer) is ErrorReportFragment)
        assertEquals("Płatność nie powiodła się", failed.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun theOrderIsPaidAtTheMarketplacesAddressAndItsReportIsServed() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val marketplace = JalmevioHttp.start()
        try {
            marketplace.serveMarketplace()
            val account = AccountViewModel()
            account.addAgreements(listOf(AgreementKind.AP_RULES, AgreementKind.AP_PRIVACY_POLICY).map { UserAgreementWriteDto(it.name) })
            awaitMain { account.addAgreementsResult.value != null }
            val offer = Offer.createEmpty().apply { offerDetailsValue.hashedId = "x7Kq2"; offerDetailsValue.brand = "Skoda"; offerDetailsValue.model = "Fabia" }

            // The sold car's congratulations: the appraiser button opens the variants of the report.
            val sold = Robolectric.buildActivity(CongratulationsSellActivity::class.java,
                Intent(app, CongratulationsSellActivity::class.java).putExtra("extra_offer", offer)).setup().get()
            sold.findViewById<View>(R.id.appraiserButton).performClick()
            val reportIntent = shadowOf(sold).nextStartedActivity
            assertEquals(OrderReportActivity::class.java.name, app.packageManager.resolveActivity(reportIntent, 0)!!.activityInfo.name)
            val variants = Robolectric.buildActivity(OrderReportActivity::class.java, reportIntent).setup().get()
            awaitMain { variants.findViewById<View>(R.id.progress).visibility == View.GONE }
            assertEquals(View.VISIBLE, variants.findViewById<View>(R.id.rebuyContainer).visibility)
            val options = variants.findViewById<RecyclerView>(R.id.optionsRecycler)
            options.measure(0, 0)
            options.layout(0, 0, 1080, 1920)
            options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.orderButton).performClick()

            // Step one, with the user's agreements loaded; step two, the buyer; the order goes to the marketplace.
            val stepsIntent = shadowOf(variants).nextStartedActivityForResult.intent
            val steps = Robolectric.buildActivity(OrderReportStepsActivity::class.java, stepsIntent).setup().get()
            awaitMain { ViewModelProvider(steps).get(AppraiseReportViewModel::class.java).agreementsData.value != null }
            assertTrue(ViewModelProvider(steps).get(AppraiseReportViewModel::class.java).agreementsData.value!!.isSuccess)
            steps.findViewById<View>(R.id.nextButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The buyer form asks a person for the name, a company for its name and NIP.
            val buyerFields = listOf(R.id.nameInputLayout, R.id.companyNnameInputLayout, R.id.nipInputLayout)
            fun shown() = buyerFields.map { steps.findViewById<View>(it).visibility == View.VISIBLE }
            assertEquals(listOf(true, false, false), shown())
            steps.findViewById<RadioButton>(R.id.radioCompany).performClick()
            assertEquals(listOf(false, true, true), shown())
            steps.findViewById<RadioButton>(R.id.radioPerson).performClick()
            assertEquals(listOf(true, false, false), shown())
            steps.findViewById<EditText>(R.id.nameEditText).setText("Jan Kowalski")
            steps.findViewById<EditText>(R.id.emailEditText).setText("jan@example.com")
            steps.findViewById<EditText>(R.id.phoneEditText).setText("600100200")
            steps.findViewById<EditText>(R.id.streetEditText).setText("Polna 1")
            steps.findViewById<EditText>(R.id.cityEditText).setText("Kraków")
            steps.findViewById<CheckBox>(R.id.termsCheckBox2).isChecked = true
            steps.findViewById<View>(R.id.buyButton).performClick()
            awaitMain { steps.supportFragmentManager.findFragmentById(R.id.stepContainer) is ReportStepThreeFragment }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val payment = shadowOf(steps).nextStartedActivityForResult.intent
            assertEquals(AppraiserWebActivity::class.java.name, payment.component?.className)
            assertEquals(marketplace.baseUrl() + "/appraiser/payment/1?offerId=x7Kq2&variant=STANDARD", payment.getStringExtra("EXTRA_URL"))

            // The offer's report now stands at the marketplace, and the variants screen loads it.
            val again = Robolectric.buildActivity(OrderReportActivity::class.java, reportIntent).setup().get()
            awaitMain { again.findViewById<View>(R.id.progress).visibility == View.GONE }
            assertEquals(View.GONE, again.findViewById<View>(R.id.rebuyContainer).visibility)
            val report = ViewModelProvider(again).get(AppraiseReportViewModel::class.java).reportViewData.value!!.value!!
            assertEquals("x7Kq2", report.offerId)
            assertEquals(ReportVariant.STANDARD, report.variant)
        } finally {
            marketplace.stop()
        }
    }
}
