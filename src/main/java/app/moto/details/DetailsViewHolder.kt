package app.moto.details

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import pl.lorletix.feature.talralio.R

/**
 * The page holder of MotoDetailsRecyclerAdapter: the details page of OfferDetailsViewHolder plus
 * the views of the parameters, loan and price-proposal sections. The inflated layout must contain
 * all of these ids.
 */
class DetailsViewHolder(view: View) : OfferDetailsViewHolder(view) {

    val bidsSection : View = itemView.findViewById(R.id.bidsSection)
    val bookmarkButton : View = itemView.findViewById(R.id.bookmarkButton)
    val bookmarkText : View = itemView.findViewById(R.id.bookmarkText)
    val cityRow : View = itemView.findViewById(R.id.cityRow)
    val contactSection : View = itemView.findViewById(R.id.contactSection)
    val contentContainer : View = itemView.findViewById(R.id.contentContainer)
    val detailsButton : View = itemView.findViewById(R.id.detailsButton)
    val detailsSection : View = itemView.findViewById(R.id.detailsSection)
    val districtContainer : View = itemView.findViewById(R.id.districtContainer)
    val endTimeSection : View = itemView.findViewById(R.id.endTimeSection)
    val errorView : View = itemView.findViewById(R.id.errorView)
    val expandButton : View = itemView.findViewById(R.id.expandButton)
    val featuredBadge : View = itemView.findViewById(R.id.featuredBadge)
    val historyDivider : View = itemView.findViewById(R.id.historyDivider)
    val historyHeader : View = itemView.findViewById(R.id.historyHeader)
    val historyMileageRow : View = itemView.findViewById(R.id.historyMileageRow)
    val historyPriceRow : View = itemView.findViewById(R.id.historyPriceRow)
    val lastMileageRow : View = itemView.findViewById(R.id.lastMileageRow)
    val loanButton : View = itemView.findViewById(R.id.loanButton)
    val loanCalculatorButton : View = itemView.findViewById(R.id.loanCalculatorButton)
    val loanCalculatorText : View = itemView.findViewById(R.id.loanCalculatorText)
    val loanContainer : View = itemView.findViewById(R.id.loanContainer)
    val noPhotosButton : View = itemView.findViewById(R.id.noPhotosButton)
    val noPicturesView : View = itemView.findViewById(R.id.noPicturesView)
    val observeButton : View = itemView.findViewById(R.id.observeButton)
    val observeText : View = itemView.findViewById(R.id.observeText)
    val priceProposalSection : View = itemView.findViewById(R.id.priceProposalSection)
    val refreshButton : View = itemView.findViewById(R.id.refreshButton)
    val removeButton : View = itemView.findViewById(R.id.removeButton)
    val reportSection : View = itemView.findViewById(R.id.reportSection)
    val sendEmailButton : View = itemView.findViewById(R.id.sendEmailButton)
    val sendProposalButton : View = itemView.findViewById(R.id.sendProposalButton)
    val shareOfferButton : View = itemView.findViewById(R.id.shareOfferButton)
    val showContactButton : View = itemView.findViewById(R.id.showContactButton)
    val showMoreEquipmentButton : View = itemView.findViewById(R.id.showMoreEquipmentButton)
    val showVinButton : View = itemView.findViewById(R.id.showVinButton)
    val statusBanner : View = itemView.findViewById(R.id.statusBanner)
    val userActionsContainer : View = itemView.findViewById(R.id.userActionsContainer)
    val vehicleCardButton : View = itemView.findViewById(R.id.vehicleCardButton)
    val vehicleCardSection : View = itemView.findViewById(R.id.vehicleCardSection)
    val descriptionContainer : ViewGroup = itemView.findViewById(R.id.descriptionContainer)
    val accidentLabel : TextView = itemView.findViewById(R.id.accidentLabel)
    val accidentText : TextView = itemView.findViewById(R.id.accidentText)
    val airConditioningLabel : TextView = itemView.findViewById(R.id.airConditioningLabel)
    val airConditioningTypeLabel : TextView = itemView.findViewById(R.id.airConditioningTypeLabel)
    val airConditioningTypeText : TextView = itemView.findViewById(R.id.airConditioningTypeText)
    val bidsCountText : TextView = itemView.findViewById(R.id.bidsCountText)
    val bidsTimeText : TextView = itemView.findViewById(R.id.bidsTimeText)
    val damagedLabel : TextView = itemView.findViewById(R.id.damagedLabel)
    val descriptionLabel : TextView = itemView.findViewById(R.id.descriptionLabel)
    val descriptionValueText : TextView = itemView.findViewById(R.id.descriptionValueText)
    val endTimeText : TextView = itemView.findViewById(R.id.endTimeText)
    val engineCapacityLabel : TextView = itemView.findViewById(R.id.engineCapacityLabel)
    val engineCapacityText : TextView = itemView.findViewById(R.id.engineCapacityText)
    val gearboxTypeText : TextView = itemView.findViewById(R.id.gearboxTypeText)
    val historyDateText : TextView = itemView.findViewById(R.id.historyDateText)
    val historyMileageText : TextView = itemView.findViewById(R.id.historyMileageText)
    val historyPriceText : TextView = itemView.findViewById(R.id.historyPriceText)
    val installmentFromText : TextView = itemView.findViewById(R.id.installmentFromText)
    val installmentText : TextView = itemView.findViewById(R.id.installmentText)
    val invoiceText : TextView = itemView.findViewById(R.id.invoiceText)
    val lastMileageText : TextView = itemView.findViewById(R.id.lastMileageText)
    val loanAmountText : TextView = itemView.findViewById(R.id.loanAmountText)
    val loanMonthsText : TextView = itemView.findViewById(R.id.loanMonthsText)
    val maxPriceText : TextView = itemView.findViewById(R.id.maxPriceText)
    val mileageLabel : TextView = itemView.findViewById(R.id.mileageLabel)
    val mileageText : TextView = itemView.findViewById(R.id.mileageText)
    val minPriceText : TextView = itemView.findViewById(R.id.minPriceText)
    val navigationText : TextView = itemView.findViewById(R.id.navigationText)
    val picturesCounterText : TextView = itemView.findViewById(R.id.picturesCounterText)
    val powerLabel : TextView = itemView.findViewById(R.id.powerLabel)
    val powerText : TextView = itemView.findViewById(R.id.powerText)
    val priceEvaluationText : TextView = itemView.findViewById(R.id.priceEvaluationText)
    val proposedPriceText : TextView = itemView.findViewById(R.id.proposedPriceText)
    val rrsoText : TextView = itemView.findViewById(R.id.rrsoText)
    val subtitleText : TextView = itemView.findViewById(R.id.subtitleText)
    val technicalDamageLabel : TextView = itemView.findViewById(R.id.technicalDamageLabel)
    val technicalDamageText : TextView = itemView.findViewById(R.id.technicalDamageText)
    val titleText : TextView = itemView.findViewById(R.id.titleText)
    val equipmentList : RecyclerView = itemView.findViewById(R.id.equipmentList)
    val historyList : RecyclerView = itemView.findViewById(R.id.historyList)
    val loanAmountSlider : Slider = itemView.findViewById(R.id.loanAmountSlider)
    val loanMonthsSlider : Slider = itemView.findViewById(R.id.loanMonthsSlider)
    val priceSlider : Slider = itemView.findViewById(R.id.priceSlider)

    /**
     * Collapses the description to 8 lines, or shows all of it, with the matching label.
     */
    fun setExpanded(expanded: Boolean) {
        descriptionText.maxLines = if (expanded) Integer.MAX_VALUE else 8
        descriptionText.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        expandCollapseText.text = if (expanded) "Zwiń" else "Rozwiń"
    }

    /**
     * A page whose offer has not loaded keeps only the error view; the caller shows it.
     */
    fun showNotLoaded() {
        contentContainer.visibility = View.GONE
        detailsSection.visibility = View.GONE
    }
}
