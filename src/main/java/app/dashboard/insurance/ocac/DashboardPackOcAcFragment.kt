/*
 * Hosts a two-page pager, with an insurance page and a policy page, and chooses which page shows
 * from the launching activity's intent extras and from the policy view model's events. onStart
 * reads the intent to send a vehicle-selection event to the InsuranceViewModel and Init to the
 * PolicyViewModel. It jumps to the first page when a camera vehicle-id extra is present.
 * onViewCreated wires the pager to the tab layout, labels the second tab from the policy title,
 * and switches pages on accept and close events. The "GO_TO_SUBFRAGMENT" extra is checked on view
 * creation and on refresh, and can route to the second page by posting the accept event.
 */
package app.dashboard.insurance.ocac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.action2.FeaturesProvider
import app.analytics.model.InsuranceEventBuilder
import app.dashboard.binding.OcAcBinding
import app.events2.EventReceiver
import app.insurance.kiosk.viewmodel.InsuranceFragment
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import app.insurance.policy.PolicyFragment
import app.insurance.policy.PolicyViewModel
import app.ui.base.Refreshable
import app.util2.fragmentViewBinding
import app.util2.postUnit
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import lib.core.mobile.client.main.features.dashboard.host.InsuranceHostFragment

class DashboardPackOcAcFragment : Fragment(), Refreshable, InsuranceHostFragment {

    val binding by fragmentViewBinding(OcAcBinding::bind)

    private val policyViewModel by viewModels<InsuranceViewModel>()
    private val acViewModel by viewModels<PolicyViewModel>()

    private val lifecycleObserver = EventReceiver(this)
    val fragmentsKey = "fragmentsToRefresh"

    /**
     * Built lazily on first access. The list order puts InsuranceFragment at page 0 and
     * PolicyFragment at page 1, which selectFirstTab and selectSecondTab rely on.
     */
    private val pagerAdapter by lazy {
        InsurancePagerAdapter(listOf(InsuranceFragment(), PolicyFragment()), childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_oc_ac, container, false)
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            val insuranceCameraExtraKey = FeaturesProvider.cameraFeature.getVehicleIdExtraKey()
            if (it.intent.hasExtra(fragmentsKey)) {
                val fragments = it.intent.getStringArrayListExtra(fragmentsKey)
                // Compares each tag with the literal text "InsuranceFragment.TAG". If the list is
                // null or nothing matches, this start sends no events.
                if (fragments?.any { tag -> tag == "InsuranceFragment.TAG" } == true) {
                    policyViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(automatic = true) }
                    acViewModel.setEvent { PolicyViewModel.Event.Init }
                }
            } else if (it.intent.hasExtra(insuranceCameraExtraKey)) {
                // Falls back to 0L when the extra holds no long. Removing the extra afterwards
                // means a later onStart takes the else branch instead of jumping to the first page
                // again.
                val longExtra = it.intent.getLongExtra(insuranceCameraExtraKey, 0L)
                it.intent.removeExtra(insuranceCameraExtraKey)
                selectFirstTab()
                policyViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(longExtra, automatic = true) }
                acViewModel.setEvent { PolicyViewModel.Event.Init }
            } else {
                policyViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(automatic = true) }
                acViewModel.setEvent { PolicyViewModel.Event.Init }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        lifecycleObserver.unsubscribeAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InsuranceEventBuilder(1400L).send()
        binding.viewPager.adapter = pagerAdapter
        binding.ocAcTabLayout.setupWithViewPager(binding.viewPager)
        // Relabels only the second tab. getTabAt returns null when the layout has fewer than two
        // tabs, and then nothing changes.
        acViewModel.title.observe(viewLifecycleOwner) {
            binding.ocAcTabLayout.getTabAt(1)?.text = it
        }

        acViewModel.acceptedEvent.observe(viewLifecycleOwner) {
            selectSecondTab()
        }

        acViewModel.closeEvent.observe(viewLifecycleOwner) {
            selectFirstTab()
        }
        // Runs after the observers above are registered, so an accept event posted from the intent
        // has an observer ready to switch to the second page.
        handleGoToSubfragment()
    }

    /**
     * Any index other than 0, such as 2 or -1, selects the second page.
     */
    override fun selectTab(index: Int) = if (index == 0) selectFirstTab() else selectSecondTab()

    private fun selectFirstTab() {
        // Moves only when the current page holds PolicyFragment, so a call made while already on
        // page 0 does nothing.
        if (pagerAdapter.fragments[binding.viewPager.currentItem] is PolicyFragment) {
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    private fun selectSecondTab() {
        if (pagerAdapter.fragments[binding.viewPager.currentItem] is InsuranceFragment) {
            binding.viewPager.setCurrentItem(1, true)
        }
    }

    private fun handleGoToSubfragment() {
        activity?.intent?.let { intent ->
            val tab = intent.getStringExtra("GO_TO_SUBFRAGMENT") ?: return
            if (tab == "PolicyFragment.TAG") {
                acViewModel.acceptedEvent.postUnit()
            }
            // Removed after reading so that a later refresh does not route again.
            intent.removeExtra("GO_TO_SUBFRAGMENT")
        }
    }

    companion object {

        const val FRAGMENT_NAME = "DashboardPackOcAcFragment"

        const val TAG = "$FRAGMENT_NAME.TAG"

        const val REFRESH_ACTION = "$FRAGMENT_NAME.REFRESH"

        fun newInstance(): DashboardPackOcAcFragment {
            val args = Bundle()

            val fragment = DashboardPackOcAcFragment()
            // The arguments are an empty Bundle, and nothing here reads them.
            fragment.arguments = args
            return fragment
        }
    }

    override fun refresh() {
        // Only re-checks the routing extra. The view-model events sent in onStart are not
        // repeated.
        handleGoToSubfragment()
    }

}
