/*
 * Lets the user pick insurance packages from the current offer and moves the purchase flow on once
 * the new price arrives. On view creation it builds the package list from the offer's risk details
 * and preselects those whose variant is already in the offer. It also observes the offer and the
 * selected variant on the shared offerViewModel. Toggling packages writes the selection back into
 * the offer, while confirming sets waitForPrice so that the next offer emission switches the step
 * to PROTECTION_START.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.AppIntents
import app.insurance.purchase.PurchaseStep
import app.insurance.purchase.ui.FentadorPackageAdapter
import app.insurance.purchase.ui.FentadorPackageAdapter.CoverageType
import app.insurance.risk.Offer
import app.insurance.risk.RiskAssessment
import app.insurance.risk.RiskVariant as RiskVariant2
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.FentadorChoosePackageBinding as FragmentFentadorChoosePackageBinding

/**
 * Screen for picking one or more packages (Autocasco, Assistance).
 */
internal class ChoosePackageFragment :
    BaseOfferFragment(R.layout.fragment_fentador_choose_package), FentadorPackageAdapter.PackageActionListener {

    private val binding by fragmentViewBinding(FragmentFentadorChoosePackageBinding::bind)
    private lateinit var adapter: FentadorPackageAdapter
    /**
     * True from a confirm click until a package change clears it; while it is set, each offer
     * emission advances the purchase step.
     */
    private var waitForPrice: Boolean = false

    companion object Factory {
        fun createInstance(): ChoosePackageFragment = ChoosePackageFragment()
    }

    override val screenId: Long = 0x1068

    /**
     * Runs for each value of selectedVariant once observed: it marks that variant in the adapter,
     * rebuilds the shown packages, then redraws all rows.
     */
    private fun onRiskVariantUpdated(variant: RiskVariant2) {
        adapter.selectVariant(variant)
        adapter.refreshDisplayedPackages()
        adapter.notifyDataSetChanged()
    }

    private fun onConfirmClicked(offer: Offer?, view: View) {
        // The next price update moves the flow on to the protection start step.
        waitForPrice = true

        if (offer != null) {
            // Replaces the offer's variant list with the variants of all packages currently
            // selected in the adapter.
            offer.selectedRiskVariant = adapter.selectedPackages.map { it.riskVariant }
            offerViewModel.updateOffer(offer)
        }

        // This is read after updateOffer, so it takes whatever offer the LiveData holds at that
        // point. With a null offer nothing is updated, yet waitForPrice stays set, so any later
        // offer emission still advances the step.
        val currentAmount = offerViewModel.offer.value?.price?.price
        offerViewModel.price = currentAmount
    }
    override fun onRiskVariantSelected(
        riskDetails: List<RiskAssessment>,
        selectedRiskVariant: RiskVariant2,
        autocascoAssistance: CoverageType,
    ) {
        // These values are written to offerViewModel before the dialog is shown, so they are in
        // place when it opens.
        offerViewModel.riskAssessments = riskDetails
        offerViewModel.selectedVariant.setValue(selectedRiskVariant)
        // Any other coverage type leaves dialogTitle and url as they were last set.
        when (autocascoAssistance) {
            CoverageType.AUTOCASCO -> {
                offerViewModel.dialogTitle = R.string.choose_autocasco_variant
                offerViewModel.url = offerViewModel.offer.value?.urlAcCompare
            }
            CoverageType.ASSISTANCE -> {
                offerViewModel.dialogTitle = R.string.choose_assistance_variant
                offerViewModel.url = offerViewModel.offer.value?.urlAssistanceCompare
            }
            else -> {}
        }
        PackageVariantDialog().show(childFragmentManager, "PackageVariantDialog")
    }

    override fun onPackagesChanged() {
        // Cleared first so that the price update caused by this selection change does not advance
        // the step.
        waitForPrice = false
        val currentOffer = offerViewModel.offer.value
        if (currentOffer != null) {
            currentOffer.selectedRiskVariant = adapter.selectedPackages.map { it.riskVariant }
            offerViewModel.updateOffer(currentOffer)
        }
    }
    override fun showDetails(detailLabels: List<String>, title: Int) {
        offerViewModel.labelsTitle = title
        offerViewModel.labels = detailLabels
        DetailLabelsDialog().show(childFragmentManager, "LabelDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Price refresh whenever the offer changes
        offerViewModel.offer.observe(viewLifecycleOwner) { onPriceChanged(it) }

        val currentOffer = offerViewModel.offer.value
        if (currentOffer != null) {
            adapter = FentadorPackageAdapter(
                currentOffer.riskDetail, this, offerViewModel.coverageType
            )
            // Carry over anything user has already picked
            adapter.selectedPackages.clear()
            // Keeps only the risk details whose variant appears in the offer's selectedRiskVariant
            // list; the loop below then marks each of them as a selected variant in the adapter.
            adapter.selectedPackages.addAll(
                currentOffer.riskDetail.filter { currentOffer.selectedRiskVariant.contains(it.riskVariant) }
            )
            for (detail in adapter.selectedPackages) {
                adapter.selectVariant(detail.riskVariant)
            }

            binding.packageRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.packageRecycler.adapter = adapter
            // Shows the offer price divided by 100; onPriceChanged repeats the same formatting on
            // each later emission.
            binding.totalPrice.text = getString(R.string.pln_with_value, (currentOffer.price.price / 100).toString())
        }

        // The lambda captures the offer read at view creation, so confirm passes that object even
        // if the LiveData has since moved on to another one.
        binding.next.setOnClickListener { view: View -> onConfirmClicked(currentOffer, view) }

        // disclaimer + links
        binding.expandableTextView.text = getString(R.string.yu_kilometers_insurer_fentador)
        binding.owu.setOnClickListener { view: View -> openOwuDocument(view) }
        binding.productCards.setOnClickListener { view: View -> openProductCardsDocument(view) }

        offerViewModel.selectedVariant.observe(viewLifecycleOwner) { onRiskVariantUpdated(it) }
    }
    private fun onPriceChanged(offer: Offer) {
        binding.totalPrice.text = getString(R.string.pln_with_value, (offer.price.price / 100).toString())
        if (waitForPrice) {
            // The user confirmed the packages; continue once the new price arrived
            offerViewModel.step.value = PurchaseStep.PROTECTION_START
        }
    }

    // Opens the general insurance terms (OWU) document of the offer, if present
    private fun openOwuDocument(view: View) {
        // Takes the first document titled exactly OWU and returns silently when the offer, its
        // document list or a match is missing.
        val document = offerViewModel.offer.value?.owuProductDocuments?.firstOrNull { it.title == "OWU" } ?: return
        AppIntents.openExternalUrl(document.url, requireContext())
    }

    // Opens the product cards document of the offer, if present
    private fun openProductCardsDocument(view: View) {
        // Same lookup as the OWU link, matching the product cards title exactly.
        val document = offerViewModel.offer.value?.owuProductDocuments?.firstOrNull { it.title == "Karty produktów" } ?: return
        AppIntents.openExternalUrl(document.url, requireContext())
    }
}
