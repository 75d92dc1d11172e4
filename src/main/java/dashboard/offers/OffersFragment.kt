/*
 * Hosts the offers screen: a tab bar whose selection drives a nested navigation host, with
 * analytics logged on creation, on each resume and on some navigations. The chosen tab position is
 * kept in OffersViewModel so a recreated view can reselect it. On view creation the tab listener
 * is attached first, tab 1 is set up, and then openSubfragmentFromIntent selects a tab, either the
 * one asked for by the activity intent's GO_TO_SUBFRAGMENT extra or the remembered one; that
 * selection reaches navigateToTab through the listener. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package dashboard.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.analytics2.Analytics
import app.dashboard.binding.FragmentOffersBinding
import app.coupon.base.BaseTabFragment
import app.ui.base.Refreshable
import com.google.android.material.tabs.TabLayout
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class OffersFragment : BaseTabFragment(), Refreshable {

    companion object {
        const val GENERAL_COUPONS_TAG = "GeneralCouponsFragment"
    }

    override fun getTabTag() = GENERAL_COUPONS_TAG

    private val viewModel: OffersViewModel by viewModels()

    private var binding: FragmentOffersBinding? = null
    /**
     * Non-null view of binding; it throws a NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val _binding: FragmentOffersBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackOffersOpened()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOffersBinding.inflate(inflater)
        return _binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the reference is dropped to avoid holding a
        // destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, while trackOffersOpened in onCreate fires once per fragment
        // instance.
        Analytics.logEvent(requireContext(),"Offers_visited")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarListener.setCollapsingEnabled(false)
        appBarListener.setElevationEnabled(false)
        _binding.offersTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                navigateToTab(tab)
            }

            // select() on a tab that is already selected reports a reselect, not a select, so this
            // keeps restoring or refreshing that tab navigating.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                navigateToTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // not needed
            }
        })

        // The tab at index 1 is hidden only when its label is the adults-area text, because
        // isAdultsAreaEnabled is false; its badge is shown in either case.
        _binding.offersTabLayout.getTabAt(1)?.let {
            if (it.text == getString(R.string.offers_area18_text)) it.view.setVisible(isAdultsAreaEnabled())
            it.customView?.let { customView -> customView.findViewById<View>(R.id.customBadge).setVisible(true) }
        }
        // Must come after the listener is added, or the initial selection would not navigate.
        openSubfragmentFromIntent()
    }

    private fun navigateToTab(tab: TabLayout.Tab?) {
        // A null tab clears the stored position, so the next restore falls back to index 0.
        viewModel.selectedTab = tab?.position
        tab?.position?.let { highlightTab(it) }
        val navController = Navigation.findNavController(requireActivity(), R.id.offers_nav_host_container)
        // Routing compares the tab's label with string resources; a label matching none of them
        // leaves the nested host where it is.
        when (tab?.text) {
            getString(R.string.offers_offers_text) -> {
                Analytics.logEvent(requireContext(),"Offers_offers_visited")
                navController.navigate(R.id.couponsFragment)
            }
            getString(R.string.offers_ads_text) -> {
                Analytics.logEvent(requireContext(),"Offers_ad_visited")
                navController.navigate(R.id.adsFragment)
            }
            getString(R.string.offers_area18_text) -> {
                navController.navigate(R.id.adultsFragment)
            }
        }
    }

    private fun restoreSelectedTab() {
        // With no stored position the first tab is chosen.
        _binding.offersTabLayout.getTabAt(viewModel.selectedTab ?: 0)?.select()
    }

    private fun openSubfragmentFromIntent() {
        activity?.intent?.run {
            getStringExtra("GO_TO_SUBFRAGMENT")?.let {
                when (it) {
                    "AdultsFragment.TAG" -> _binding.offersTabLayout.getTabAt(1)?.select()
                    else -> {
                        restoreSelectedTab()
                    }
                }
            } ?: restoreSelectedTab()
            // The extra is consumed so later refresh calls restore the remembered tab instead of
            // forcing tab 1 again.
            removeExtra("GO_TO_SUBFRAGMENT")
        }
    }

    private fun highlightTab(tabSelectedPosition: Int) {
        val tabsCount = _binding.offersTabLayout.tabCount
        // Loops over indices 0 through tabCount; for 3 tabs it visits 0, 1, 2 and 3, and
        // getTabAt(3) returns null, so that pass changes nothing.
        repeat(tabsCount + 1) { count ->
            if (count == tabSelectedPosition) {
                _binding.offersTabLayout.getTabAt(count)?.customView?.let { it.findViewById<TextView>(R.id.customText).setTextColor(
                        resolveColor(android.R.color.white)) }
            } else {
                _binding.offersTabLayout.getTabAt(count)?.customView?.let { it.findViewById<TextView>(R.id.customText).setTextColor(
                        resolveColor(R.color.tab_not_selected)) }
            }
        }
    }

    private fun isAdultsAreaEnabled() = false

    override fun refresh() {
        openSubfragmentFromIntent()
    }
}
