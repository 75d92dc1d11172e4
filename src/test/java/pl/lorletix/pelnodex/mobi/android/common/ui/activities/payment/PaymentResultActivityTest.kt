package pl.lorletix.pelnodex.mobi.android.common.ui.activities.payment

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.openAppStorage
import app.payment.model.type.TransactionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Payment result: the screen names the gateway's outcome, and OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentResultActivityTest {

    @Test
    fun failedPaymentIsShownAndOkCloses() {
        RuntimeEnvironment.getApplication().openAppStorage()
        val intent = Intent().putExtra(PaymentResultActivity.EXTRA_STATUS_KEY, TransactionStatus.FAILURE)
        val screen = Robolectric.buildActivity(PaymentResultActivity::class.java, intent).setup().get()

        assertEquals("Błąd płatności", screen.findViewById<TextView>(R.id.titleText).text.toString())
        screen.findViewById<View>(R.id.okButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
