/*
 * Shows the user's insurance policies as a vertical list, driven by a PolicyViewModel held in the
 * grandparent fragment's store so both share one state. When the view is created it sends
 * SetTopLevel(false), sets up the list and observes two view model streams: one toggles the
 * validity info view, the other rebuilds the list adapter. Taps on list items become view model
 * events, and every resume sends Resume.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.device.intDpToPxAppContext
import app.kiosk.mapper.RiskType
import app.util2.fragmentViewBinding
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.dashboard.insurance.ocac.offers.SpacingItemDecoration
import app.insurance.detail.adapters.PolicyAdapter
import app.insurance.policy.PolicyViewModel
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.PoliciesNewBinding as FragmentPoliciesNewBinding

@Keep
class PoliciesFragment : Fragment() {
  // The view model is shared with the grandparent fragment.
  private val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment().requireParentFragment() }
  /**
   * The instance lives in the grandparent's store. It is made with the grandparent's default
   * factory when that owner offers one, otherwise with this fragment's own default factory.
   */
  private val viewModel: PolicyViewModel by createViewModelLazy(
    PolicyViewModel::class,
    { ownerProducer().viewModelStore },
    factoryProducer = {
      ownerProducer()
        .let { it as? HasDefaultViewModelProviderFactory }
        ?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
    }
  )

  private val binding: FragmentPoliciesNewBinding by fragmentViewBinding(FragmentPoliciesNewBinding::bind)

  companion object {
    // The Bundle is empty; nothing in this fragment reads its arguments.
    fun newInstance(): PoliciesFragment = PoliciesFragment().apply {
      arguments = Bundle()
    }
  }

  /**
   * The layout is not attached to the container here; the binding is bound to it afterwards.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_policies_new, container, false)

  override fun onResume() {
    super.onResume()
    // Sent on every resume, including when the user returns from a screen opened by one of the
    // events below.
    viewModel.setEvent { PolicyViewModel.Event.Resume }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.setEffect { PolicyViewModel.Action.SetTopLevel(false) }
    binding.policiesRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // Adds 16 dp of spacing between list items, converted to pixels.
    binding.policiesRecycler.addItemDecoration(SpacingItemDecoration(intDpToPxAppContext(16)))
    // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
    // they do not pile up when the view is created again.
    viewModel.showEmpty.observe(viewLifecycleOwner) { binding.policyValidityInfo.setVisible(it) }
    viewModel.policies.observe(viewLifecycleOwner) {
      // A new adapter is built on every list emission instead of updating the old one, and it is
      // given the recycler itself as well as the data.
      binding.policiesRecycler.adapter = PolicyAdapter(
        binding.policiesRecycler,
        it,
        object : PolicyAdapter.PolicyActionListener {
          // Each callback maps to exactly one event. PolicyOpened takes the vehicle first, the
          // reverse of this method's parameter order.
          override fun onPolicySelected(policy: InsurancePolicy, vehicle: VehicleData) {
            viewModel.setEvent { PolicyViewModel.Event.PolicyOpened(vehicle, policy) }
          }

          override fun onOffersSelected(offers: List<InsuranceOfferRanking>, itemType: OfferItemType, vehicle: VehicleData) {
            viewModel.setEvent { PolicyViewModel.Event.OfferSelected(itemType, offers, vehicle) }
          }

          override fun onOfferRiskVariantsSelected(
            offer: InsuranceOfferRanking,
            vehicle: VehicleData,
            selectedRiskVariants: List<RiskType>
          ) {
            viewModel.setEvent { PolicyViewModel.Event.RiskVariantSelected(offer, vehicle, selectedRiskVariants) }
          }

          override fun onPolicyWithOffersSelected(policy: InsurancePolicyWithOffers) {
            viewModel.setEvent { PolicyViewModel.Event.PolicyClicked(policy) }
          }
        },
      )
    }
  }
}
