/*
 * Shows a thank-you screen after a donation, picking a coffee icon from the donated SKU and
 * returning RESULT_OK when closed.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.donate

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import pl.lorletix.pelnodex.mobi.android.base.R
import app.billing.SkuType
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.common.utils.extra

class DonateThanksActivity : AbstractActivity() {

    companion object {
        /**
         * Request code for starting this screen so the caller can match its result.
         */
        const val THANKS_REQUEST_CODE = 4321
        const val EXTRA_SKU = "EXTRA_SKU"
    }

    /**
     * Read from the intent extras on first access, which happens in onCreate.
     */
    private val skuItem by extra<SkuType>(EXTRA_SKU)

    override fun onCreate(savedInstanceState: Bundle?) {
        isTransparentStatusbar = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donate_thanks_activity)
        // The icon comes from the SKU in EXTRA_SKU (its coffee size), so the starting intent must carry it.
        findViewById<ImageView>(R.id.coffeeIcon).setImageResource(when (skuItem.analyticsString) {
            "SMALL" -> R.drawable.ic_coffee_small
            "MEDIUM" -> R.drawable.ic_coffee_medium
            else -> R.drawable.ic_coffee_large
        })
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
