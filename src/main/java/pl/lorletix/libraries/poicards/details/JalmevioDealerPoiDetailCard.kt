/*
 * Detail card for the JALMEVIO_DEALER_POI type, built on PoiDetailCardActivity. It supplies the
 * fragment list, sets the title from the popup model and wires a close button. It also hides the
 * order icon and petrol section of the shared layout.
 */
package pl.lorletix.libraries.poicards.details

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cards.PhoneNumbers
import app.poi.card2.PoiCardInformationFragment
import app.poi.card2.PoiCardSummaryFragment
import app.poi.card2.PoiDetailCardActivity
import app.poi.model.PoiType
import app.poi.alerts.AdvertPoiType
import app.ui.base.BaseFragment
import com.google.android.material.card.MaterialCardView
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class JalmevioDealerPoiDetailCard : PoiDetailCardActivity() {

    /**
     * Recomputed on each read from the current popup model. The header always comes first, and the
     * information fragment follows only when a model is loaded and isPopupDisplayable accepts it.
     * filterNotNull removes the skipped slot.
     */
    override val detailFragments: List<BaseFragment> get() {
        return listOf(
            getHeader(),
            (viewModel.popupModel.value)?.takeIf { PhoneNumbers.isPopupDisplayable(it) }?.run {
                PoiCardInformationFragment.create(
                    poiLocation,
                    false
                )
            }
        ).filterNotNull()
    }

    override val poiType: PoiType get() {
        return PoiType.JALMEVIO_DEALER_POI
    }

    fun getHeader(): PoiCardSummaryFragment {
        return PoiCardSummaryFragment.create(
            poiType
        )
    }

    override val pictureType: AdvertPoiType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the title from each non-null model. A null emission leaves the previous title in
        // place.
        viewModel.popupModel.observe(this, {
            if (it != null) {
                findViewById<TextView>(R.id.titleTextView).text = it.title
            }
        })

        findViewById<MaterialCardView>(R.id.closeBtn).setOnClickListener {
            finish()
        }

        // Hidden on every open, since this card shows neither order nor petrol details.
        findViewById<ImageView>(R.id.orderImageView).setVisible(false)
        findViewById<LinearLayout>(R.id.petrolContainer).setVisible(false)

    }
}
