/*
 * Fills a standard offer row from one ranking: bind runs six helpers that load the insurer logo,
 * show the lowest price and the coverage labels, lay out label chips and wire two buttons. Both
 * click handlers read listener when the click happens, so a listener assigned after bind still
 * receives events, and with no listener set the clicks do nothing.
 */
package insurance.offer.holders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.image2.ImageLoader
import app.insurance.kiosk.ui.adapters.LabelAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class BasicOfferViewHolder(
    view: View,
) : BaseOfferViewHolder(view) {
    private val logoImage: ImageView = itemView.findViewById(R.id.logo)
    private val labelsList: RecyclerView = itemView.findViewById(R.id.labelsRecyclerView)
    private val priceText: TextView = itemView.findViewById(R.id.priceText)
    private val insuranceOptionsText: TextView = itemView.findViewById(R.id.insuranceOptionsText)
    private val detailsButton: Button = itemView.findViewById(R.id.detailsButton)
    private val buyButton: Button = itemView.findViewById(R.id.buyButton)

    /**
     * Each helper overwrites every view it touches, so a recycled holder keeps nothing from its
     * previous offer.
     */
    override fun bind(item: InsuranceOfferRanking) {
        bindLogo(item.offer)
        bindDetailsButton(item)
        bindBuyButton(item)
        bindPrice(item.offer)
        bindLabels(item.offer)
        bindInsuranceOptions(item.offer)
    }

    private fun bindLogo(item: InsuranceOffer) {
        ImageLoader.with(context)
            .load(InsuranceOfferUtils.getDarkModeUrl(context, item.insurer.logoUrl))
            .into(logoImage)
    }

    private fun bindPrice(item: InsuranceOffer) {
        // The amount comes from InsuranceOfferUtils.getMinimumValue and is formatted in its
        // toString form through the pln_with_value string resource.
        val price = InsuranceOfferUtils.getMinimumValue(item)
        priceText.text = context.getString(R.string.pln_with_value, price.toString())
    }

    private fun bindInsuranceOptions(item: InsuranceOffer) {
        insuranceOptionsText.text = InsuranceOfferUtils.getCoverageLabels(item)
    }

    private fun bindLabels(item: InsuranceOffer) {
        // A new row-direction flexbox manager and a new adapter are set on every bind, so the
        // chips are packed from the start of each line and show only this offer's labels.
        labelsList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        labelsList.adapter = LabelAdapter(item.labels)
    }

    private fun bindDetailsButton(item: InsuranceOfferRanking) {
        // The details button is shown only when the offer has details and reports onOfferSelected,
        // while the buy button reports onOfferInfoClicked.
        detailsButton.setVisible(item.offer.hasDetails)
        detailsButton.setOnClickListener { listener?.onOfferSelected(item) }
    }

    private fun bindBuyButton(item: InsuranceOfferRanking) {
        buyButton.setOnClickListener { listener?.onOfferInfoClicked(item) }
    }

}
