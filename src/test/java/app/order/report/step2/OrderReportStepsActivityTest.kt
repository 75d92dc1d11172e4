package app.order.report.step2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.appraisal.report.ReportVariant
import app.device.openAppStorage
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
import pl.lorletix.features.raport_order.R
import java.time.Duration

/**
 * Job 46 (order an appraiser report): the last step opens the payment page, and its result decides the end of the
 * order: paid closes the order with OK for the variant picker, a failed payment shows the payment-failed screen.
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
}
