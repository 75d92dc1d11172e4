/*
 * Hosts a two-page pager, with the insurance page at index 0 and the policy page at index 1, and a
 * tab layout bound to it. Both view models are scoped to this fragment. The policy view model
 * steers the tabs: its title labels the second tab, its accepted event moves to the second page
 * and its close event returns to the first. On start, extras on the activity's intent decide which
 * events are sent to the view models. A "GO_TO_SUBFRAGMENT" extra, read on view creation and on
 * refresh, is consumed and can trigger the accepted event.
 */
package app.dashboard.insurance.ocac

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.events2.EventReceiver
import app.action2.FeaturesProvider
import app.ui.base.Refreshable
import app.util2.fragmentViewBinding
import app.util2.postUnit
import app.coupon.base.BaseTabFragment
import app.insurance.kiosk.viewmodel.InsuranceFragment
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import app.insurance.policy.PolicyFragment
import app.insurance.policy.PolicyViewModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.OcAcBinding as FragmentOcAcBinding
import lib.core.mobile.client.main.features.dashboard.host.InsuranceHostFragment

class OcAcFragment : BaseTabFragment(), Refreshable, InsuranceHostFragment {

  /**
   * Unsubscribed in onStop, so anything registered through it lasts only while the fragment is
   * started.
   */
  private val disposables = EventReceiver(this)

  val binding by fragmentViewBinding { f -> FragmentOcAcBinding.bind(f) }

  override fun shouldSelectOnCreate() = false

  override fun getTabTag(): String = TAG

  private val pagesViewModel: InsuranceViewModel by viewModels()
  private val ridesViewModel: PolicyViewModel by viewModels()

  /**
   * The list order fixes the page indices, and the tab selection and getTabAt(1) rely on it.
   */
  private val adapter: InsurancePagerAdapter by lazy {
    InsurancePagerAdapter(
      listOf(InsuranceFragment(), PolicyFragment()), childFragmentManager
    )
  }

  /**
   * Any index other than 0, such as 1 or 5, selects the second tab.
   */
  override fun selectTab(index: Int) = if (index == 0) selectFirstTab() else selectSecondTab()

  private fun selectFirstTab() {
    // Checks the type of the current page, so nothing scrolls when the first page is already
    // shown.
    if (adapter.fragments[binding.viewPager.currentItem] is PolicyFragment) {
      binding.viewPager.setCurrentItem(0, true)
    }
  }

  private fun selectSecondTab() {
    if (adapter.fragments[binding.viewPager.currentItem] is InsuranceFragment) {
      binding.viewPager.setCurrentItem(1, true)
    }
  }

  companion object {
    fun newInstance() = OcAcFragment().apply {
      arguments = Bundle()
    }

    const val TAG = "OcAcFragment.TAG"
    const val REFRESH_ACTION = "OcAcFragment.REFRESH"
  }

  private fun handleGoToSubfragmentExtra() {
    activity?.intent?.run {
      // An unrecognised string still falls through to removeExtra and is consumed, while a missing
      // extra returns without touching the intent.
      when (getStringExtra("GO_TO_SUBFRAGMENT")) {
        "PolicyFragment.TAG" -> ridesViewModel.acceptedEvent.postUnit()
        null                 -> return
      }
      removeExtra("GO_TO_SUBFRAGMENT")
    }
  }

  override fun refresh() {
    handleGoToSubfragmentExtra()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_oc_ac, container, false)
  }

  override fun onStart() {
    super.onStart()
    activity?.let { a ->
      val cameraIntentKey = FeaturesProvider.cameraFeature.getVehicleIdExtraKey()
      // "fragmentsToRefresh" takes precedence over the vehicle id. If its list lacks the insurance
      // tag, no event is sent at all. The extra is never removed, so this branch runs again on
      // every start.
      if (a.intent.hasExtra("fragmentsToRefresh")) {
        // Refresh fragments only if the insurance page is listed
        a.intent.getStringArrayListExtra("fragmentsToRefresh")?.firstOrNull {
          it == "InsuranceFragment.TAG"
        } ?: return@let
        selectFirstTab()
        pagesViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(automatic = true) }
        ridesViewModel.setEvent { PolicyViewModel.Event.Init }
      } else if (a.intent.hasExtra(cameraIntentKey)) {
        // getLongExtra yields 0 when the stored value is not a long.
        val id = a.intent.getLongExtra(cameraIntentKey, 0)
        // Vehicle id passed in the intent: consume it and show the first tab for that vehicle
        a.intent.removeExtra(cameraIntentKey)
        selectFirstTab()
        pagesViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(id, true) }
        ridesViewModel.setEvent { PolicyViewModel.Event.Init }
      } else {
        // Just refresh ViewModels
        pagesViewModel.setEvent { InsuranceViewModel.UiEvent.VehicleSelectedEvent(automatic = true) }
        ridesViewModel.setEvent { PolicyViewModel.Event.Init }
      }
    }
  }

  override fun onStop() {
    super.onStop()
    disposables.unsubscribeAll()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    appBarListener.setExpanded(false)
    appBarListener.setSwipeEnabled(false)

    // The adapter is attached before setupWithViewPager so that tabs exist for getTabAt(1) in the
    // title observer.
    binding.viewPager.adapter = adapter
    binding.ocAcTabLayout.setupWithViewPager(binding.viewPager)

    ridesViewModel.title.observe(viewLifecycleOwner) { text ->
      binding.ocAcTabLayout.getTabAt(1)?.text = text
    }
    ridesViewModel.acceptedEvent.observe(viewLifecycleOwner) { selectSecondTab() }
    ridesViewModel.closeEvent.observe(viewLifecycleOwner) { selectFirstTab() }

    // Runs after the observers are attached, so an accepted event it posts can switch the tab.
    handleGoToSubfragmentExtra()

  }
}
