/*
 * Extends the renewal policy card with a details section. After the parent binds the renewal
 * offers, it lists the policy's detail packages and shows the PDF, info-call and report-call
 * buttons only when their URL or phone is non-blank. Each button click casts the inherited
 * listener to PolicyContactListener. The click does nothing when that listener is null or of
 * another type.
 */
package insurance.kiosk.policy.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.PolicyYuExtendedItemBinding
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.device.intDpToPx
import app.insurance.detail.adapters.InsuranceDetailAdapter
import app.insurance.detail.adapters.PolicyAdapter
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.utils.kotlin.setVisible

class ExtendedPolicyViewHolder2(private val policyYuExtendedBinding: PolicyYuExtendedItemBinding) : RenewalPolicyViewHolder(policyYuExtendedBinding.policyLayout, policyYuExtendedBinding.root) {
    private val policyExtendedBinding = policyYuExtendedBinding.extendedLayout

    /**
     * The parent runs first, so the renewal offers are bound before the extra section.
     */
    override fun bindOffers(item: InsurancePolicyWithOffers) {
        super.bindOffers(item)

        bindPackages(item.policy)
        bindInfoButton(item.policy)
        bindReportButton(item.policy)
        bindPdfButton(item.policy)
    }

    private fun bindPackages(item: InsurancePolicy) {
        policyExtendedBinding.run {
            // An empty details list hides both the recycler and its heading, but an empty adapter
            // is still attached below.
            packageRecycler.setVisible(item.details.isNotEmpty())
            yoursPackageText.setVisible(item.details.isNotEmpty())
            packageRecycler.layoutManager = LinearLayoutManager(context)
            // Holders are rebound as they scroll, so the count check stops spacing decorations
            // from stacking up on each bind.
            if (packageRecycler.itemDecorationCount == 0) packageRecycler.addItemDecoration(SpacingItemDecoration(topFirst = 20.intDpToPx(), bottomLast = 20.intDpToPx(), side = 0, middle = 16.intDpToPx()))
            // A new adapter is created on every bind and replaces the one from the previously
            // shown policy.
            packageRecycler.adapter = InsuranceDetailAdapter(item.details)
        }
    }

    private fun bindPdfButton(item: InsurancePolicy) {
        policyExtendedBinding.run {
            policyPDFButton.setVisible(item.policyUrl.isNotBlank())
            // The separator follows the PDF button's visibility, so no divider is left over a
            // hidden button.
            policySeparator.setVisible(item.policyUrl.isNotBlank())
            policyPDFButton.setOnClickListener {
                (listener as? PolicyAdapter.PolicyContactListener)?.onPdfRequested(item.policyUrl)
            }
        }
    }

    private fun bindInfoButton(item: InsurancePolicy) {
        policyExtendedBinding.run {
            // The info button has no separator of its own, unlike the report and PDF buttons.
            infoButton.setVisible(item.insurerBOKPhone.isNotBlank())
            infoButton.setOnClickListener {
                (listener as? PolicyAdapter.PolicyContactListener)?.onPhoneCallRequested(item.insurerBOKPhone)
            }
        }
    }

    private fun bindReportButton(item: InsurancePolicy) {
        policyExtendedBinding.run {
            reportButton.setVisible(item.insurerAgentPhone.isNotBlank())
            // A blank agent phone hides the report button and its separator together.
            reportSeparator.setVisible(item.insurerAgentPhone.isNotBlank())
            reportButton.setOnClickListener {
                (listener as? PolicyAdapter.PolicyContactListener)?.onPhoneCallRequested(item.insurerAgentPhone)
            }
        }
    }
}
