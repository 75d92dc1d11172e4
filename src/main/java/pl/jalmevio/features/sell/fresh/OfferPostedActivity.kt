/*
 * Confirmation screen shown after an ad is posted, with four buttons: share the offer's URL, go to
 * the buying screen, start another ad, or simply close.
 */
package pl.jalmevio.features.sell.fresh

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.config.share.ShareUtils
import offer.model.Offer
import pl.jalmevio.features.sell.R
import pl.lorletix.features.jalmevio.TalraLioActivity as MotoBuyActivity

class OfferPostedActivity : AppCompatActivity() {

    private val offer by lazy {
        // Read lazily, so the Offer extra is needed only when the share button is pressed; a
        // missing extra makes the cast throw there.
        intent.getSerializableExtra("extra_offer") as Offer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_posted)
        setupButtons()
    }

    private fun setupButtons() {
        findViewById<Button>(R.id.shareBtn).setOnClickListener {
            ShareUtils.shareUrl(this, offer.offerDetails.url, null)
        }
        findViewById<Button>(R.id.findNewCarBtn).setOnClickListener {
            // Finishing first still lets the new activity start, and this screen does not remain
            // below it.
            finish()
            startActivity(Intent(this, MotoBuyActivity::class.java))
        }
        findViewById<Button>(R.id.offerNextBtn).setOnClickListener {
            finish()
            startActivity(Intent(this, NewSellActivity::class.java).apply {
                // False makes NewSellActivity open SecondAdFragment instead of the first-ad
                // screen.
                putExtra("EXTRA_IS_FIRST_AD", false)
            })
        }
        findViewById<Button>(R.id.closeBtn).setOnClickListener { finish() }
    }
}
