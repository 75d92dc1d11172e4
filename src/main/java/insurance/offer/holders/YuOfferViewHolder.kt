/*
 * Fills the Yu offer row: bind loads the logo, wires the check button, shows an installment or
 * full price, and lays out label chips and optional risk groups. The price step first picks the
 * promo or the regular price. It then prefers the installment plan with the most installments and
 * falls back to the full amount when no plan exists. Clicks on the check button reach the listener
 * that is set at click time.
 */
package insurance.offer.holders

import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.insurance.ocac.offers.InsuranceOfferUtils
import app.image2.ImageLoader
import app.insurance.kiosk.ui.adapters.LabelAdapter
import app.insurance.kiosk.ui.adapters.RiskAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOffer
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.Price
import pl.lorletix.libraries.utils.kotlin.setTypefaceSpan
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class YuOfferViewHolder(
    view: View,
) : BaseOfferViewHolder(view) {

    private val logoImage: ImageView = itemView.findViewById(R.id.logo)
    private val priceText: TextView = itemView.findViewById(R.id.priceText)
    private val priceTextSecondary: TextView = itemView.findViewById(R.id.priceText2)
    private val installmentsInfoContainer: View = itemView.findViewById(R.id.installmentsInfoContainer)
    private val installmentInfoText: TextView = itemView.findViewById(R.id.installmentInfoText)
    private val labelsList: RecyclerView = itemView.findViewById(R.id.labelsRecyclerView)
    private val optionsAvailableText: TextView = itemView.findViewById(R.id.optionsAvailable)
    private val risksList: RecyclerView = itemView.findViewById(R.id.riskRecyclerView)
    private val checkButton: Button = itemView.findViewById(R.id.checkButton)

    override fun bind(item: InsuranceOfferRanking) {
        bindLogo(item.offer)
        bindCheckButton(item)
        bindInstallments(item.offer)
        bindLabels(item.offer)
        bindRisks(item.offer)
    }

    private fun bindLogo(item: InsuranceOffer) {
        ImageLoader.with(context)
            .load(InsuranceOfferUtils.getDarkModeUrl(context, item.insurer.logoUrl))
            .into(logoImage)
    }

    private fun bindInstallments(item: InsuranceOffer) {
        // The promo price is used only when it is positive and below the regular one: a promo of
        // 900 against 1000 picks the promo, while a promo of 0 or 1100 keeps the regular price.
        val price = if (item.promoPrice.price > 0 && item.promoPrice.price < item.price.price) {
            item.promoPrice
        } else {
            item.price
        }
        bindInstallmentPrice(price)
    }

    private fun bindInstallmentPrice(price: Price) {
        val firstInstallment = InsuranceOfferUtils.getFirstValue(price, null)
        val twoInstallments = InsuranceOfferUtils.getSecondValue(price, null)
        val fourInstallments = InsuranceOfferUtils.getThirdValue(price, null)

        // (installment amount, number of installments); the plan with most installments wins
        val installments =
            fourInstallments?.let { it to 12 }
                ?: twoInstallments?.let { it to 4 }
                ?: firstInstallment?.let { it to 2 }

        // Inside the lambda, price is the installment amount, not the Price argument. The count
        // selects the plural form and is also passed as a format argument, so (250, 4) gives the
        // four-installment text with that amount.
        val priceTextValue = installments?.let { (price, count) ->
            context.resources.getQuantityString(
                /* id = */ R.plurals.installment_text_with_price,
                /* quantity = */ count,
                /* ...formatArgs = */ context.getString(R.string.pln_with_value,
                    price.toString()
                ),
                count
            )
        }

        // The info container and the secondary price line appear only when an installment plan
        // exists; the info text itself is set either way.
        installmentsInfoContainer.setVisible(priceTextValue != null)
        val zeroPercentString = context.getString(R.string.yu_installments_0_percent)
        // The bold span is applied to the 0% string inside the formatted info sentence.
        installmentInfoText.text = SpannableString(context.getString(R.string.yu_installments_info, zeroPercentString)).apply {
            setTypefaceSpan(
                textToTypeface = zeroPercentString,
                typeface = Typeface.DEFAULT_BOLD
            )
        }

        priceTextSecondary.setVisible(priceTextValue != null)

        // The fallback amount comes from priceAmount, whereas the promo choice above compared the
        // price field.
        val otherPriceValue = context.getString(R.string.pln_with_value, price.priceAmount.toString())
        val otherPriceText = context.getString(R.string.or) + " " + otherPriceValue

        // With a plan, the main line shows the installment text and the second line shows "or"
        // plus the full amount. Without one, only the main line shows the full amount, and the
        // hidden second line keeps its old text.
        priceTextValue?.let {
            priceText.text = it
            priceTextSecondary.text = otherPriceText
        } ?: run {
            priceText.text = otherPriceValue
        }
    }

    private fun bindRisks(item: InsuranceOffer) {
        val acRisks = item.optionalRisks.filter { it.riskVariant.isAC() }
        val nnwRisks = item.optionalRisks.filter { it.riskVariant.isNNW() }
        val assistanceRisks = item.optionalRisks.filter { it.riskVariant.isAssistance() }
        val minicascoRisks = item.optionalRisks.filter { it.riskVariant.isMinicasco() }

        // The groups are listed in a fixed order of AC, minicasco, NNW and assistance, each paired
        // with its title string and the prices of its risks; empty groups are dropped.
        val availableRisks = listOf(
            acRisks.takeIf { it.isNotEmpty() }?.let { R.string.ac to acRisks.map { it.price } },
            minicascoRisks.takeIf { it.isNotEmpty() }?.let { R.string.minicasco to minicascoRisks.map { it.price } },
            nnwRisks.takeIf { it.isNotEmpty() }?.let { R.string.nnw to nnwRisks.map { it.price } },
            assistanceRisks.takeIf { it.isNotEmpty() }?.let { R.string.yu_assistance to assistanceRisks.map { it.price } }
        ).filterNotNull()

        val hasRisks = availableRisks.isNotEmpty()

        optionsAvailableText.setVisible(hasRisks)
        risksList.setVisible(hasRisks)
        // The layout manager and adapter are replaced on every bind, even when the list is hidden.
        risksList.layoutManager =
            LinearLayoutManager(context)
        val adapter = RiskAdapter(availableRisks)
        risksList.adapter = adapter
    }

    private fun bindLabels(item: InsuranceOffer) {

        // Unlike the basic row, this row hides the label list when the offer has no labels.
        labelsList.setVisible(item.labels.isNotEmpty())
        labelsList.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }

        labelsList.adapter = LabelAdapter(item.labels)
    }

    private fun bindCheckButton(item: InsuranceOfferRanking) {
        checkButton.setOnClickListener { listener?.onOfferInfoClicked(item) }
    }

}
