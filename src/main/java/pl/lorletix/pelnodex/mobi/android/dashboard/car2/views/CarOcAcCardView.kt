/*
 * A card that sums up insurance offers by splitting the ranked offers into OC-only offers and
 * offers with AC cover, and shows the count and lowest price of each group. With no rankings it
 * shows the check container instead of the offers. Margins and content padding are set when the
 * card is attached.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car2.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.cardview.widget.CardView
import app.device.intDpToPx
import app.kiosk.mapper.RiskType
import app.insurance.query.request.InsuranceOffersResponse
import app.util2.setMargins
import kotlinx.android.synthetic.main.car_oc_ac_card.view.*
import pl.lorletix.libraries.utils.kotlin.containsAny
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class CarOcAcCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private fun dpToPx(value: Int): Int = intDpToPx(value, context)

    init {
        inflate(context, R.layout.car_oc_ac_card, this)
        radius = intDpToPx(8, context).toFloat()
        val outValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = this.context.getDrawable(outValue.resourceId)
        isClickable = true
    }

    /**
     * The count both picks the plural form and fills the format argument.
     */
    fun offersText(count: Int): String = resources.getQuantityString(R.plurals.offers_text, count, count)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Margins need the parent's layout params, which exist only after attachment.
        setMargins(dpToPx(16), dpToPx(4), dpToPx(16), dpToPx(4))
        setContentPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
    }

    @SuppressLint("SetTextI18n")
    fun setContent(response: InsuranceOffersResponse?) {
        // This is true only for a non-null response with non-empty rankings, so a null response
        // shows the check container.
        val hasOffers = response?.rankings.isNullOrEmpty().not()
        containerCheckOcAc.setVisible(hasOffers.not())
        containerOffers.setVisible(hasOffers)
        response?.also {
            // Any offer carrying either AC risk variant counts as AC; all others fall in the OC
            // group.
            val riskTypesAc = setOf(RiskType.AC_MIN, RiskType.AC_MAX)
            // Each offer is priced at its promo price when that is positive, else its regular
            // price. For example, promo 0 and price 45000 gives 45000. The minimum is null for an
            // empty group.
            val (offersCount, minOC) = response.rankings.filterNot { it.offer.risksVariants.containsAny(riskTypesAc) }
                    .map { it.offer.run { if (promoPrice.price > 0) promoPrice else price }.price }
                    .let { Pair(it.size, it.minOrNull()) }
            val (offersAcCount, minAC) = response.rankings.filter { it.offer.risksVariants.containsAny(riskTypesAc) }
                    .map { it.offer.run { if (promoPrice.price > 0) promoPrice else price }.price }
                    .let { Pair(it.size, it.minOrNull()) }
            ocContainer.setVisible(offersCount != 0)
            // The price is divided by 100 for display, so 45000 gives "od 450 zł". An empty
            // group's container is hidden, so a null minimum never shows.
            ocPriceText.text = "od ${minOC?.div(100)} zł"
            ocOffersCount.text = offersText(offersCount)
            ocAcContainer.setVisible(offersAcCount != 0)
            ocAcPriceText.text = "od ${minAC?.div(100)} zł"
            ocAcOffersCount.text = offersText(offersAcCount)
            // The separator shows only when both groups are visible.
            ocAcSeparator.setVisible(offersCount != 0 && offersAcCount != 0)
        }
    }
}
