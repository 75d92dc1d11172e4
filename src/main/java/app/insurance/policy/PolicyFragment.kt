/*
 * Shows either a no-policies screen or a policies list in a child container, picking one from each
 * state the shared PolicyViewModel emits, and turns its one-off actions into activity launches, a
 * confirmation dialog, or changes to swipe refresh and top spacing. Both flows are collected only
 * while the fragment is started. Pull-to-refresh and every onResume send Init, which asks the view
 * model to reload. Confirming the offer dialog sends OfferClicked back into the view model.
 */
package app.insurance.policy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.action2.FeaturesProvider
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.dashboard.insurance.ocac.offers.VerifyDataDialog
import app.util2.fragmentViewBinding
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.InsuranceMainFragmentBinding as FragmentInsuranceMainBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy.NoPolicyFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy.statuses.PoliciesFragment

class PolicyFragment : Fragment(R.layout.fragment_insurance_main) {

    val binding by fragmentViewBinding(FragmentInsuranceMainBinding::bind)

    /**
     * The view model is owned by the parent fragment, so fragments under the same parent share it;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel by viewModels<PolicyViewModel>( ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollView.isNestedScrollingEnabled = false
        // launchWhenStarted suspends collection below STARTED and resumes it on return, so no
        // fragment transaction runs while the view is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                val fragment: Fragment? = when (state) {
                    // HideLogin and unlisted states give null, which leaves the current child in
                    // place.
                    PolicyViewModel.ViewState.HideLogin -> null
                    PolicyViewModel.ViewState.NoPolicies -> NoPolicyFragment()
                    PolicyViewModel.ViewState.Ready -> PoliciesFragment()
                    else -> null
                }
                fragment?.let {
                    // Each matching emission builds a new child and replaces whatever is in the
                    // container, so a repeated Ready recreates PoliciesFragment.
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.container, it)
                    }.commit()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effectFlow.collect { action ->
                when(action) {
                    is PolicyViewModel.Action.OpenPolicy -> {
                        // Most launches go through the activity, so their results reach the
                        // activity's onActivityResult, while OpenOffers below starts from the
                        // fragment itself.
                        requireActivity().startActivityForResult(OfferIntents.createPolicyDetailsIntent(requireContext(), action.policy), 7777)
                    }
                    is PolicyViewModel.Action.OpenRiskVariants -> {
                        requireActivity().startActivityForResult(OfferIntents.createYuFillDataIntent(requireContext(), action.vehicle, action.offer, action.selectedRiskVariants), 7777)
                    }
                    is PolicyViewModel.Action.OpenOffer -> {
                        requireActivity().startActivityForResult(OfferIntents.createOfferDetailIntent(requireContext(), action.vehicle, action.offer), 7777)
                    }
                    is PolicyViewModel.Action.OpenOfferDetails -> {
                        // The callback sends OfferClicked back to the view model, which decides
                        // the next action.
                        VerifyDataDialog.showVerifyDataDialog(requireContext()) {
                            viewModel.setEvent { PolicyViewModel.Event.OfferClicked(action.offer, action.vehicle) }
                        }
                    }
                    is PolicyViewModel.Action.OpenOfferSummary -> {
                        requireActivity().startActivityForResult(OfferIntents.createOfferIntent(requireContext(), action.vehicle, action.offer), 3321)
                    }
                    is PolicyViewModel.Action.OpenPolicyDetails -> {
                        requireActivity().startActivityForResult(OfferIntents.createYuFillDataForOfferIntent(requireContext(), action.vehicle, action.id), 7777)
                    }
                    is PolicyViewModel.Action.OpenOffers -> {
                        startActivityForResult(OfferIntents.createOffersTypeIntent(requireContext(), action.type, action.vehicle, action.offers), 7777)

                    }
                    PolicyViewModel.Action.OpenLogin -> {
                        startKiosk()
                    }
                    is PolicyViewModel.Action.SetEnabled -> {
                        binding.swipeRefreshLayout.isEnabled = action.enable
                    }
                    is PolicyViewModel.Action.SetTopLevel -> {
                        binding.topSpace.setVisible(action.top)
                    }
                    is PolicyViewModel.Action.ShowLoading -> {
                        val build = binding.swipeRefreshLayout
                        // setRefreshing is called only when the value differs; for example,
                        // show=true while already refreshing does nothing.
                        build.takeIf { it.isRefreshing != action.show }?.setRefreshing(action.show)
                    }
                }
            }
        }
        // A pull sends the same Init event that onResume sends.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.setEvent { PolicyViewModel.Event.Init }
        }
    }

    private fun startKiosk() {
        val cameraFeature = FeaturesProvider.cameraFeature
        val cameraIntent = cameraFeature.createAddInsuranceCarIntent(requireContext())
        // The result of the add-car screen goes to the activity under CHOOSE_CAR_REQUEST.
        requireActivity().startActivityForResult(cameraIntent, CHOOSE_CAR_REQUEST)
    }

    override fun onResume() {
        super.onResume()
        // Init is sent on every resume, including return from any activity launched above.
        viewModel.setEvent { PolicyViewModel.Event.Init }
    }

    companion object {
        const val TAG: String = "PolicyFragment.TAG"
        /**
         * Same value as BaseKioskFragment.CHOOSE_CAR_KIOSK_REQUEST.
         */
        private const val CHOOSE_CAR_REQUEST = 35435
    }
}
