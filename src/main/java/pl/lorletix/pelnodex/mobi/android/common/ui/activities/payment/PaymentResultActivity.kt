/*
 * Shows the result of a payment. It reads a TransactionStatus passed under EXTRA_STATUS_KEY and
 * sets the title and subtitle text to match it. The back icon goes through normal back navigation,
 * while the OK card closes the screen directly.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.widgets.BaseActivity
import app.payment.model.type.TransactionStatus
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.core.R

class PaymentResultActivity : BaseActivity() {

    /**
     * The delegate reads the status under EXTRA_STATUS_KEY. Its first use is the when in onCreate,
     * after the intent is available.
     */
    private val statusDelegate = lazyIntentExtra<TransactionStatus>(EXTRA_STATUS_KEY)
    private val status by statusDelegate

    /**
     * The back icon runs onBackPressed, so any back handling defined by BaseActivity still
     * applies. The OK card below skips that and just finishes.
     */
    private fun handleBackClick(view: View) = onBackPressed()
    private fun handleOkClick(view: View) = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_result)

        findViewById<ImageView>(R.id.backButton).setOnClickListener(::handleBackClick)
        findViewById<CardView>(R.id.okButton).setOnClickListener(::handleOkClick)

        // A status not listed here leaves the layout's own title and subtitle text.
        when (status) {
            // Both success variants share one message, so a single payment and many payments look
            // the same to the user.
            TransactionStatus.SUCCESS, TransactionStatus.SUCCESS_MANY -> {
                findViewById<TextView>(R.id.titleText).text = "Płatność powiodła się"
                findViewById<TextView>(R.id.subtitleText).text = "git gut"
            }
            TransactionStatus.PENDING -> {
                findViewById<TextView>(R.id.titleText).text = "Płatność w trakcie"
                findViewById<TextView>(R.id.subtitleText).text = "Przetwarzanie..."
            }
            TransactionStatus.FAILURE -> {
                findViewById<TextView>(R.id.titleText).text = "Błąd płatności"
                findViewById<TextView>(R.id.subtitleText).text = "Spróbuj jeszcze raz"
            }
            else -> {}
        }
    }

    override fun provideAnalyticsId(): Int = -1

    companion object {
        /**
         * Callers must put the status extra under this key.
         */
        const val EXTRA_STATUS_KEY = "EXTRA_STATUS"
    }

}
