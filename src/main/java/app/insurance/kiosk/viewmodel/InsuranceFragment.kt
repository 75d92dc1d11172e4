/*
 * Runs an insurance screen driven by a view model it shares with its parent fragment. It collects
 * the view model's state flow and puts one child fragment per state into the container. It also
 * collects a stream of effects that toggle pull-to-refresh, show a snackbar or dialog, or start
 * activities for a result. User actions go back to the view model as events: StartEvent on every
 * resume, VehicleSelectedEvent on pull-to-refresh or an error state, and ViewOfferEvent once the
 * verify-data dialog is confirmed. The add-car camera flow depends on the host activity forwarding
 * permission results through handlePermissionResult.
 */
package app.insurance.kiosk.viewmodel

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.action2.FeaturesProvider
import app.analytics2.Analytics
import app.dashboard.binding.InsuranceMainFragmentBinding as FragmentInsuranceMainBinding
import app.dashboard.insurance.ocac.offers.OfferIntents
import app.dashboard.insurance.ocac.offers.VerifyDataDialog
import app.feature.alwaysavailable.getAnyAlwaysAvailable
import app.feature.terms.TermsFeature
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.NoEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.OffersMissingEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ScrollToEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.SetEnabledEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.SetLoadingEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowCheckoutEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowEmptyEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowMessageEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowOfferDetailsEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowOfferEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowOffersEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowSingleOfferEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEffect.ShowSummaryEffect
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent.StartEvent
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent.VehicleSelectedEvent
import app.insurance.kiosk.viewmodel.InsuranceViewModel.UiEvent.ViewOfferEvent
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.CalculatingState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.CompanyCarState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.ErrorState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.LoadedState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.LoadingState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.MaintenanceState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.OffersUnavailableState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.PolicyExistsState
import app.insurance.kiosk.viewmodel.InsuranceViewModel.ViewState.VehicleNotFoundState
import app.messages.showFragmentSnackbar
import app.permission.ui.PermissionRequester
import app.rules.TermsStatementsHelper
import app.util2.fragmentViewBinding
import insurance.contact.InsuranceContactDialog
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.CountInsuranceFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceErrorFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceMaintenanceFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceNoOfferFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceOffersFragment2
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceToEarlyForRenewalFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.SearchingOffersFragment2

/**
 * The layout id given to the Fragment constructor is inflated by the base class, so onViewCreated
 * can bind to it without overriding onCreateView.
 */
class InsuranceFragment : Fragment(R.layout.fragment_insurance_main) {
    /**
     * Binds to the already inflated root view; it is read only from onViewCreated and the
     * collectors it launches, so the view always exists when it is accessed.
     */
    val binding by fragmentViewBinding(FragmentInsuranceMainBinding::bind)

    // The view model is shared with the parent fragment
    private val viewModel: InsuranceViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Built on first access. That happens in onViewCreated when the callback is set, so the
     * callback is in place before any effect can reach checkPermissionAndOpen.
     */
    private val permissionChecker: PermissionRequester.PermissionRequest by lazy { PermissionRequester.cameraPermissionRequest() }

    private fun showSnackbar(@StringRes message: Int) = showFragmentSnackbar(message)

    /**
     * Uses childFragmentManager, so the contact dialog is owned by this fragment rather than by
     * the activity.
     */
    private fun showInfoDialog() = InsuranceContactDialog.show(childFragmentManager)

    private fun openInsuranceIntent() {
        val intent = FeaturesProvider.cameraFeature.createAddInsuranceCarIntent(requireContext())
        // The activity starts the intent, so the result goes to the activity's onActivityResult
        // with this request code, not to this fragment.
        requireActivity().startActivityForResult(intent, 35435)
    }

    private fun checkPermissionAndOpen() {
        // Opens the intent at once only when checkPermissions returns true; in every other case
        // opening is left to the callback set in onViewCreated.
        if (permissionChecker.checkPermissions(requireActivity())) openInsuranceIntent()
    }

    /**
     * Public because the permission request is made against the activity, so the host must pass
     * the result on here for the request to finish.
     */
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return from any activity started below, so the view
        // model restarts its flow each time the screen comes back.
        viewModel.setEvent { StartEvent }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionChecker.setCallback {
            openInsuranceIntent()
        }
        // Stops the scroll view from passing scroll deltas to a nested-scrolling parent.
        binding.scrollView.isNestedScrollingEnabled = false
        // launchWhenStarted pauses collection while the view is below STARTED, so no child
        // transaction is committed while the fragment is stopped. Tying it to viewLifecycleOwner
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // tag holds the child fragment to show, or null to leave the container as it is.
                // Each state is matched by equality.
                val tag = when {
                    // An error does not change the child; it only requests a reload. For example,
                    // ErrorState sends VehicleSelectedEvent, tag is null and nothing is committed.
                    it == ErrorState -> {
                        viewModel.setEvent { VehicleSelectedEvent() }
                        null
                    }
                    // Both the loading state and the offers-unavailable state show the same error
                    // child.
                    it == LoadingState || it == OffersUnavailableState -> InsuranceErrorFragment.newInstance()
                    it == LoadedState -> InsuranceOffersFragment2.newInstance()
                    it == CalculatingState -> SearchingOffersFragment2.createInstance()
                    it == VehicleNotFoundState -> CountInsuranceFragment.newInstance()
                    it == PolicyExistsState -> InsuranceToEarlyForRenewalFragment.createInstance()
                    it == CompanyCarState -> InsuranceNoOfferFragment.newInstance()
                    it == MaintenanceState -> InsuranceMaintenanceFragment()
                    else -> null
                }
                // Every matching emission creates a new instance, so receiving the same state
                // again replaces the child again.
                if (tag != null) {
                    childFragmentManager.commit {
                        replace(R.id.container, tag)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A separate collector, with the same lifecycle gating, for one-off effects that do
            // not change which child is shown.
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is SetEnabledEffect -> binding.swipeRefreshLayout.isEnabled = effect.enable
                    is SetLoadingEffect -> {
                        binding.swipeRefreshLayout.apply {
                            // Assigns only on a change, so repeating a loading effect does not
                            // reset the refresh indicator.
                            if (isRefreshing != effect.show) {
                                isRefreshing = effect.show
                            }
                        }
                    }
                    is ScrollToEffect -> binding.topSpace.setVisible(effect.top)
                    // Offers missing are reported through the contact dialog, not through a child
                    // fragment.
                    OffersMissingEffect -> showInfoDialog()
                    is ShowMessageEffect -> showSnackbar(effect.resId)
                    // NoEffect starts the camera add-car flow, going through the permission check
                    // first.
                    NoEffect -> checkPermissionAndOpen()
                    is ShowOfferDetailsEffect -> {
                        // This effect and ShowEmptyEffect share request code 3321, while the
                        // offer, offers-type, checkout and summary screens share 7777. The
                        // activity can tell only these two groups apart by code.
                        requireActivity().startActivityForResult(
                                OfferIntents.createOfferIntent(requireContext(), effect.vehicle, effect.offer),
                                3321
                        )
                    }
                    is ShowOfferEffect -> {
                        requireActivity().startActivityForResult(
                                OfferIntents.createOfferDetailIntent(requireContext(), effect.vehicle, effect.offer),
                                7777
                        )
                    }
                    is ShowSingleOfferEffect -> {
                        // The offer is sent back as ViewOfferEvent only from the dialog's
                        // callback, so nothing happens if the user never confirms.
                        VerifyDataDialog.showVerifyDataDialog(requireContext()) {
                            viewModel.setEvent { ViewOfferEvent(effect.offer) }
                        }
                    }
                    ShowEmptyEffect -> {
                        // Opens the required-terms screen from an always-available TermsFeature.
                        // It adds the statement extras and sets the flag that hides the
                        // data-controller statement.
                        requireActivity().startActivityForResult(
                                FeaturesProvider.getAnyAlwaysAvailable<TermsFeature>().createRequiredTermsIntent(requireContext()).apply {
                                    putExtras(TermsStatementsHelper.createStatementsIntent())
                                    putExtra("AbstractTermsActivity.HIDE_STATEMENT_DATA_CONTROLLER", true)
                                },
                                3321
                        )
                    }
                    is ShowOffersEffect -> {
                        requireActivity().startActivityForResult(
                                OfferIntents.createOffersTypeIntent(requireContext(), effect.type, effect.vehicle, effect.offers),
                                7777
                        )
                    }
                    is ShowCheckoutEffect -> {
                        requireActivity().startActivityForResult(
                                OfferIntents.createYuFillDataIntent(requireContext(), effect.vehicle, effect.offer),
                                7777
                        )
                    }
                    is ShowSummaryEffect -> {
                        requireActivity().startActivityForResult(
                                OfferIntents.createFentadorPathIntent(requireContext(), effect.vehicle, effect.offer),
                                7777
                        )
                    }
                }
            }
        }
        // Pull-to-refresh sends the same reload event as the error state above.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.setEvent { VehicleSelectedEvent() }
        }
        // Logged in onViewCreated, so every new view of this fragment records another visit.
        Analytics.logEvent(requireActivity(), "Insurance_visited")
    }

    companion object {
        const val TAG = "InsuranceFragment.TAG"
    }
}
