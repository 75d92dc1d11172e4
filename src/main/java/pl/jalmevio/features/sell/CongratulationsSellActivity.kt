/*
 * Shows a screen for an Offer passed in the launching intent's "extra_offer" extra. It offers
 * buttons to open an appraiser report, view offer details, share the offer URL or close. The
 * offer's appraiser report status decides the hint container's visibility and the appraiser
 * button's label, and it is also passed on as "show_hints". The details screen is launched for a
 * result, and an OK result closes this activity as well.
 */
package pl.jalmevio.features.sell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.appbar.MaterialToolbar
import app.action2.FeaturesProvider
import app.config.share.ShareUtils
import androidx.appcompat.app.AppCompatActivity
import offer.model.Offer
import app.appraisal.report.ReportStatus
import pl.lorletix.libraries.utils.kotlin.setVisible

class CongratulationsSellActivity : AppCompatActivity() {

    /**
     * Read on first access, which happens in onCreate; a missing extra or a value of another type
     * fails the cast and throws.
     */
    private val offerLazy = lazy {
        intent.getSerializableExtra("extra_offer") as Offer
    }
    /**
     * Registered as a property initializer, before the activity starts, as the Activity Result API
     * requires; results go to onOfferResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onOfferResult(result) }

    private val offer: Offer get() = offerLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulations)

        findViewById<Button>(R.id.appraiserButton).setOnClickListener { this.openAppraiser(it) }
        findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener { this.onCloseClick(it) }
        findViewById<Button>(R.id.offerButton).setOnClickListener { this.openOfferDetails(it) }
        findViewById<Button>(R.id.shareButton).setOnClickListener { this.shareOffer(it) }

         // With PERMISSION_FOR_VISIT the hints are hidden and the button text changes; every other
         // status shows the hints with the other label.
         if (offer.offerDetailsValue.appraiserReportStatus == ReportStatus.PERMISSION_FOR_VISIT) {
            findViewById<LinearLayoutCompat>(R.id.hintContainer).setVisible(false)
             findViewById<Button>(R.id.appraiserButton).text = "Zamów kontrolę eksperta"
        } else {
            findViewById<LinearLayoutCompat>(R.id.hintContainer).setVisible(true)
            findViewById<Button>(R.id.appraiserButton).text = "Dowiedz się więcej"
        }
    }

    /**
     * Does nothing when there is no active reward feature or it yields no intent. The show_hints
     * flag is true exactly when onCreate showed the hint container.
     */
    private fun openAppraiser(view: View) {
        (
            FeaturesProvider.findActiveRewardFeature()
                ?.createReportIntent(this)
                ?.apply {
                    putExtra("show_hints", offer.offerDetailsValue.appraiserReportStatus != ReportStatus.PERMISSION_FOR_VISIT)
                    putExtra("extra_offer", offer)
                }
        )?.let { startActivity(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun openOfferDetails(view: View) {
        resultLauncher.launch(
            Intent("action.moto.offerdetailsnew").apply {
                putExtra(
                    "offer_id_extra",
                    offer.offerDetailsValue.offerId
                )
            }
        )
    }

    private fun shareOffer(view: View) {
        val url = offer.offerDetailsValue.url
        ShareUtils.shareUrl(this, url, null)
    }

    private fun onOfferResult(result: ActivityResult) {
        // Any other result code, such as a cancel from going back, leaves this screen open.
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }
}
