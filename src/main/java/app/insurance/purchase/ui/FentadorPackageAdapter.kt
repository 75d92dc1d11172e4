/*
 * Builds the rows of an insurance package list in a RecyclerView, keeps the packages the user has
 * ticked in selectedPackages and reports each change through PackageActionListener. For OC_AC
 * offers, the autocasco family and the assistance family each collapse to a single visible row
 * showing the currently chosen variant. That row has a button that hands the whole family to the
 * listener through onRiskVariantSelected. When a variant is picked, callers call selectVariant,
 * then refreshDisplayedPackages, then notify the adapter, because getItemCount and binding read
 * only displayedPackages and it changes only on refresh.
 */
package app.insurance.purchase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.AppEnvironment
import app.insurance.purchase.CoverageType as OfferVariant
import app.insurance.risk.RiskAssessment
import app.insurance.risk.RiskVariant
import co.lujun.androidtagview.TagContainerLayout
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorPackageAdapter(private val riskDetails: List<RiskAssessment>, private val dialogListener: PackageActionListener, private val offerVariant: OfferVariant) : RecyclerView.Adapter<FentadorPackageAdapter.PackageViewHolder>() {

    /**
     * Packages the user has ticked, in tick order. handlePackageChecked keeps one entry per
     * package. OC rows, and autocasco rows in OC_AC offers, enter this list as soon as they are
     * bound, because binding forces their check box to true.
     */
    val selectedPackages = mutableListOf<RiskAssessment>()
    private val autocascoVariants by lazy {
        listOf(
                RiskVariant.AC_ESTIMATE,
                RiskVariant.AC_OPTIMUM_REPLACEMENT,
                RiskVariant.AC_OPTIMUM_ORIGINAL,
                RiskVariant.AC_COMFORT
        )
    }
    private val assistanceVariants by lazy {
        listOf(
                RiskVariant.ASSISTANCE_BASIC,
                RiskVariant.ASSISTANCE_STANDARD,
                RiskVariant.ASSISTANCE_COMFORT,
                RiskVariant.ASSISTANCE_SUPER
        )
    }
    /**
     * Starts as the first autocasco variant in riskDetails order, or null if there is none.
     * filterPackage shows only the autocasco row that matches it.
     */
    var selectedAutocascoVariant: RiskVariant? =
            riskDetails.firstOrNull { autocascoVariants.contains(it.riskVariant) }?.riskVariant
    /**
     * Same rule as selectedAutocascoVariant, applied to the assistance family.
     */
    var selectedAssistanceVariant: RiskVariant? =
            riskDetails.firstOrNull { assistanceVariants.contains(it.riskVariant) }?.riskVariant
    /**
     * The list the RecyclerView actually shows. refreshDisplayedPackages replaces it rather than
     * changing it in place.
     */
    var displayedPackages: List<RiskAssessment> = riskDetails

    interface PackageActionListener {
        fun onPackagesChanged()
        fun showDetails(detailLabels: List<String>, title: Int)
        fun onRiskVariantSelected(riskDetails: List<RiskAssessment>, selectedRiskVariant: RiskVariant,
                                  autocascoAssistance: CoverageType)
    }

    enum class CoverageType {
        AUTOCASCO, ASSISTANCE
    }

    /**
     * Runs after the property initializers above, so filterPackage already sees the initial
     * selected variants.
     */
    init {
        refreshDisplayedPackages()
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val fentadorPackage = displayedPackages[position]

        holder.moreInfoView.setVisible(fentadorPackage.detailLabels.isNotEmpty())

        // In OC_AC offers, rows of either variant family get the choose button instead of the
        // details icon. Other rows hide the button and show details only when there are detail
        // labels.
        if (offerVariant == OfferVariant.OC_AC) {
            if (autocascoVariants.contains(fentadorPackage.riskVariant)) {
                holder.chooseVariantButton.setVisible(true)
                holder.moreInfoView.setVisible(false)
            }
            if (assistanceVariants.contains(fentadorPackage.riskVariant)) {
                holder.chooseVariantButton.setVisible(true)
                holder.moreInfoView.setVisible(false)
            }
            if (!assistanceVariants.contains(fentadorPackage.riskVariant) &&
                    !autocascoVariants.contains(fentadorPackage.riskVariant)) {
                holder.chooseVariantButton.setVisible(false)
                holder.moreInfoView.setVisible(fentadorPackage.detailLabels.isNotEmpty())
            }
        }

        holder.nameView.text = AppEnvironment.context.getString(fentadorPackage
                .riskVariant.stringRes)
        holder.tagContainer.setTags(fentadorPackage.shortLabels.values.toList())
        // Cleared first so a recycled holder does not keep the previous row's price when this
        // package has none. Otherwise the price field divided by 100 fills starting_value_pln.
        holder.priceView.text = ""
        fentadorPackage.price?.let {
            holder.priceView.text = AppEnvironment.context.getString(R.string
                    .starting_value_pln, (it
                    .price / 100).toString())
        }
        // The listener is replaced before isChecked is set below, so that change is credited to
        // this package and not to the row previously bound to the holder. The same change also
        // runs handlePackageChecked, which is how locked rows get added to selectedPackages.
        holder.checkBox.setOnCheckedChangeListener { button, value ->
            handlePackageChecked(fentadorPackage, button, value)
        }
        // OC and, for OC_AC offers, the autocasco package are always included
        if (fentadorPackage.riskVariant == RiskVariant.OC || offerVariant == OfferVariant.OC_AC &&
                autocascoVariants.contains(fentadorPackage.riskVariant)) {
            holder.checkBox.isChecked = true
            holder.checkBox.isEnabled = false
        } else {
            // Setting false on a recycled, previously checked box fires handlePackageChecked. Its
            // remove then does nothing, but it still notifies the listener.
            holder.checkBox.isChecked = selectedPackages.contains(fentadorPackage)
            holder.checkBox.isEnabled = true
        }
        holder.moreInfoView.setOnClickListener { onDetailsClicked(fentadorPackage, it) }
        holder.chooseVariantButton.setOnClickListener { onChooseVariantClicked(fentadorPackage, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder =
            PackageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fentador_package,
                    parent, false))

    /**
     * For OC_AC offers, keeps the packages outside both families plus the selected variant of each
     * family, in riskDetails order. Other offers show every package. Callers must notify the
     * adapter afterwards.
     */
    fun refreshDisplayedPackages() {
        displayedPackages = if (offerVariant == OfferVariant.OC_AC) {
            riskDetails.mapNotNull { filterPackage(it) }
        } else {
            riskDetails
        }
    }

    /**
     * Adding is guarded, so a package is never listed twice and the listener hears only about a
     * real addition. Unchecking always notifies.
     */
    private fun handlePackageChecked(fentadorPackage: RiskAssessment, button: CompoundButton, value: Boolean) {
        if (value) {
            if (selectedPackages.contains(fentadorPackage).not()) {
                selectedPackages.add(fentadorPackage)
                dialogListener.onPackagesChanged()
            }
        } else {
            selectedPackages.remove(fentadorPackage)
            dialogListener.onPackagesChanged()
        }
    }

    private fun onDetailsClicked(fentadorPackage: RiskAssessment, view: View) {
        dialogListener.showDetails(fentadorPackage.detailLabels.values.toList(), fentadorPackage.riskVariant
                .stringRes)
    }

    private fun onChooseVariantClicked(fentadorPackage: RiskAssessment, view: View) {
        dispatchSelection(fentadorPackage.riskVariant)
    }

    // Of the autocasco and assistance variants only the currently selected one is shown
    private fun filterPackage(fentadorPackage: RiskAssessment): RiskAssessment? {
        // Example: riskDetails OC, AC_ESTIMATE, AC_COMFORT, ASSISTANCE_BASIC with AC_COMFORT and
        // ASSISTANCE_BASIC selected yields OC, AC_COMFORT, ASSISTANCE_BASIC.
        return if (autocascoVariants.contains(fentadorPackage.riskVariant)) {
            if (fentadorPackage.riskVariant == selectedAutocascoVariant) fentadorPackage else null
        } else {
            if (assistanceVariants.contains(fentadorPackage.riskVariant)) {
                if (fentadorPackage.riskVariant == selectedAssistanceVariant) fentadorPackage else null
            } else {
                fentadorPackage
            }
        }
    }

    /**
     * Any variant outside the autocasco family is treated as assistance. The listener receives
     * every riskDetails entry of that family, in original order, so it can offer all alternatives
     * and not just the displayed one.
     */
    private fun dispatchSelection(selectedRiskVariant: RiskVariant) {
        val variantsSet = if (autocascoVariants.contains(selectedRiskVariant)) {
            autocascoVariants
        } else {
            assistanceVariants
        }
        val autocascoAssistance = if (autocascoVariants.contains(selectedRiskVariant)) {
            CoverageType.AUTOCASCO
        } else {
            CoverageType.ASSISTANCE
        }
        dialogListener.onRiskVariantSelected(riskDetails.filter { variantsSet.contains(it.riskVariant) },
                selectedRiskVariant, autocascoAssistance)
    }

    /**
     * Records the chosen variant for its family and swaps any selected package of the same family
     * for the riskDetails entry of that variant. riskDetails.first throws NoSuchElementException
     * if such a sibling is selected but no entry has the variant. The final block adds the variant
     * when no selected package has it yet, which covers a family with nothing selected and
     * variants of neither family.
     */
    fun selectVariant(riskVariant: RiskVariant) {
        if (autocascoVariants.contains(riskVariant)) {
            selectedAutocascoVariant = riskVariant
            selectedPackages.filter { it.riskVariant in autocascoVariants &&
                it.riskVariant != riskVariant }
                    .forEach {
                        selectedPackages.remove(it)
                        selectedPackages.add(riskDetails.first { detail -> detail
                                .riskVariant == riskVariant  })
                    }
        } else {
            if (assistanceVariants.contains(riskVariant)) {
                selectedAssistanceVariant = riskVariant
                selectedPackages.filter { it.riskVariant in assistanceVariants &&
                        it.riskVariant != riskVariant }
                        .forEach {
                            selectedPackages.remove(it)
                            selectedPackages.add(riskDetails.first { detail -> detail
                                    .riskVariant == riskVariant  })
                        }
            }
        }
        selectedPackages.run {
            if (none { it.riskVariant == riskVariant }) {
                riskDetails.firstOrNull { it.riskVariant == riskVariant }?.let { add(it) }
            }
        }
    }

    /**
     * Counts displayedPackages, not riskDetails, so in OC_AC offers it is smaller whenever a
     * family has more than one variant.
     */
    override fun getItemCount(): Int = displayedPackages.size

    class PackageViewHolder(val packageView: View) : RecyclerView.ViewHolder(packageView) {
        val checkBox: CheckBox = packageView.findViewById(R.id.checkbox)
        val nameView: TextView = packageView.findViewById(R.id.name)
        val moreInfoView: ImageView = packageView.findViewById(R.id.moreInfo)
        val priceView: TextView = packageView.findViewById(R.id.price)
        val chooseVariantButton: Button = packageView.findViewById(R.id.chooseVariant)
        val tagContainer: TagContainerLayout = packageView.findViewById(R.id.tagContainer)
    }
}
