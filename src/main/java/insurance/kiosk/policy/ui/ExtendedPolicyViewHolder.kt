/*
 * Adds a nested details section to the offer-based policy row: a list of the policy's package
 * details and three actions, two phone calls and one PDF link. bindOffers first runs the parent's
 * header and offer-button binding, then binds the package list and each action in turn. Each
 * action is shown only when its policy field is not blank. A click reaches the listener only when
 * that listener is a PolicyAdapter.PolicyContactListener. Each separator depends on two fields, so
 * it shows only when both are non-blank.
 */
package insurance.kiosk.policy.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.ItemPolicyExtendedBinding
import app.dashboard.binding.PolicyNormalExtendedBinding
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.core.common.device.intDpToPxAppContext
import app.insurance.detail.adapters.InsuranceDetailAdapter
import app.insurance.detail.adapters.PolicyAdapter
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.utils.kotlin.setVisible

class ExtendedPolicyViewHolder(private val policyNormalExtendedBinding: PolicyNormalExtendedBinding) : PolicyOffersViewHolder(policyNormalExtendedBinding.policyLayout, policyNormalExtendedBinding.root) {

    /**
     * The section's views sit inside the root binding, so this is a view of the same layout the
     * parent binds, not a separate inflation.
     */
    private val binding: ItemPolicyExtendedBinding = policyNormalExtendedBinding.policyExtendedLayout

    override fun bindOffers(item: InsurancePolicyWithOffers) {
        super.bindOffers(item)
        bindPackageList(item.policy)
        bindInfoButton(item.policy)
        bindReportButton(item.policy)
        bindPdfButton(item.policy)
    }

    private fun bindPackageList(policy: InsurancePolicy) {
        binding.packageRecycler.setVisible(policy.details.isNotEmpty())
        binding.yoursPackageText.setVisible(policy.details.isNotEmpty())
        // A new layout manager is set on every bind, so a recycled holder keeps no scroll state
        // from its previous policy.
        binding.packageRecycler.layoutManager = LinearLayoutManager(context)
        // Holders are recycled, so without this count check each rebind would stack another
        // spacing decoration and widen the gaps.
        if (binding.packageRecycler.itemDecorationCount == 0) binding.packageRecycler.addItemDecoration(
            SpacingItemDecoration(
                side = intDpToPxAppContext(20),
                middle = intDpToPxAppContext(20),
                topFirst = 0,
                bottomLast = intDpToPxAppContext(16)
            )
        )
        // The adapter is replaced on every bind, so the list always shows only the current
        // policy's details, even when that list is empty and hidden.
        binding.packageRecycler.adapter = InsuranceDetailAdapter(policy.details)
    }

    private fun bindInfoButton(policy: InsurancePolicy) {
        binding.infoButton.setVisible(!policy.insurerBOKPhone.isBlank())
        // The lambda captures this policy's phone; if the listener is null or not a contact
        // listener, the click does nothing.
        binding.infoButton.setOnClickListener {
            (listener as? PolicyAdapter.PolicyContactListener)?.onPhoneCallRequested(policy.insurerBOKPhone)
        }
    }

    private fun bindReportButton(policy: InsurancePolicy) {
        binding.reportButton.setVisible(!policy.insurerAgentPhone.isBlank())
        // The report separator shows only when both the agent phone and the BOK phone are present,
        // that is, when the info and report buttons are both visible.
        binding.reportSeparator.setVisible(
            !policy.insurerAgentPhone.isBlank() && !policy.insurerBOKPhone.isBlank()
        )
        binding.reportButton.setOnClickListener {
            (listener as? PolicyAdapter.PolicyContactListener)?.onPhoneCallRequested(policy.insurerAgentPhone)
        }
    }

    private fun bindPdfButton(policy: InsurancePolicy) {
        binding.policyPDFButton.setVisible(!policy.policyUrl.isBlank())
        // This separator checks the policy URL and the agent phone only. For example, with a URL
        // and a BOK phone but no agent phone, the PDF button shows without the separator.
        binding.policySeparator.setVisible(
            !policy.policyUrl.isBlank() && !policy.insurerAgentPhone.isBlank()
        )
        binding.policyPDFButton.setOnClickListener {
            (listener as? PolicyAdapter.PolicyContactListener)?.onPdfRequested(policy.policyUrl)
        }
    }
}
