/*
 * Runs the moto offers screen: a tabbed pager of offer lists, a draggable bottom sheet of observed
 * offers, a panel of sell, filter and sort buttons, and a sliding promotional banner. View models,
 * adapters and view helpers are created lazily on first access, so the ones built from layout
 * views must not be touched before the layout is inflated. onViewCreated wires the clicks and
 * LiveData observers and then calls initJalmevio, which fills the pager once the fragment is
 * started and consumes the deep-link extras of the activity intent. The FiltersView callbacks let
 * child screens collapse the sheet, post snackbars, toggle the sell button and pass refresh and
 * progress on to the pager's fragments.
 */
package pl.lorletix.features.jalmevio

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.action2.FeaturesProvider
import app.action2.StoreIntents
import app.core.common.features.lookup.getService
import app.feature.moto.TalraLioFeature
import app.log2.CrashReporter
import app.device.intDpToPx
import app.alvitia.FilterViewModel
import app.alvitia.BottomSheetSlideListener
import app.alvitia.OffersPagerAdapter
import app.alvitia.SellButtonsPanel
import app.jalmevio.account.AccountViewModel
import offer.model.FiltersModel
import app.favourites.FavouritesOffersViewModel
import app.favourites.TabPagerController
import app.offers.ui.FiltersView
import app.offers.ui.MotoFiltersDialogFragment
import app.offers.ui.SortDialogFragment
import app.sell.coroutines.MotoUserOffersViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_moto_pelnodex.*

import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

@Keep
class TalraLioFragment : Fragment(), FiltersView {

    /**
     * Scoped to the activity, so the search query, selected filters and banner state are shared
     * with any other fragment of the same activity that asks for this view model.
     */
    private val viewmodel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    private val favViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    private val userOffersViewmodel by lazy {
        ViewModelProvider(requireActivity()).get(MotoUserOffersViewModel::class.java)
    }

    private val pagerAdapter by lazy {
        OffersPagerAdapter(requireContext(), childFragmentManager)
    }

    private val observedTabController by lazy {
        TabPagerController(requireContext(), childFragmentManager)
    }

    private val accountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * Reads the synthetic view references on first access, so the first use has to come after
     * onCreateView has inflated the layout.
     */
    private val actionButtonController by lazy {
        SellButtonsPanel(
            sellButton,
            filterButton,
            sortButton,
            separator,
            requireContext(),
            actionButtonsParent
        )
    }

    /**
     * Starts true and is only set to false when the first tab is selected while the user's offer
     * list is empty or not loaded yet; the offers observer shows the controls only while this
     * stays true.
     */
    private var isSellButtonHided = true


    /**
     * Behavior of the bottomSheet view, with a slide listener that receives 60dp in pixels, two
     * drawables for imageSwitcher, the views to change, the observed tab controller, the count
     * view and this behavior itself.
     */
    private val bSheet by lazy {
        BottomSheetBehavior.from(bottomSheet).apply {
            addBottomSheetCallback(
                BottomSheetSlideListener(
                    60.intDpToPx(
                        requireActivity().applicationContext
                    ),
                    requireActivity().applicationContext,
                    imageSwitcher,
                    arrayOf(R.drawable.ic_favorite, R.drawable.ic_expand_more),
                    listOf(
                        observedTitle,
                        hidedContent,
                        observedTabLayout
                    ),
                    observedTabController,
                    observedCount,
                    this
                )
            )
        }
    }


    fun collapse(bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Moves the main pager back to its first tab before collapsing the sheet.
     */
    override fun collapseBottomSheet() {
        if (tabLayout.selectedTabPosition != 0) {
            tabLayout?.getTabAt(0)?.select()
        }
        collapse(bSheet)
    }

    fun expand(bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    var bannerAnimator: ObjectAnimator? = null

    /**
     * Exposes the observed-offers tab controller through FiltersView.
     */
    override val observedController get() = observedTabController

    fun hide(bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isExpanded(bottomSheetBehavior: BottomSheetBehavior<*>): Boolean {
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The pager setup waits for the STARTED state through launchWhenStarted, while resolveDeepLink
     * runs at once in the same call.
     */
    private fun initJalmevio() {
        progress.setVisible(false)
        lifecycleScope.launchWhenStarted {
            observedTabController.attachTo(observedViewPager, observedTabLayout)
            // Receives null when the feature service or its config is missing.
            pagerAdapter.updateTabs(
                getService(TalraLioFeature::class.java)?.getConfig()?.isSellUpdateRequired
            )
            viewPager.adapter = pagerAdapter
            // Runs after the adapter is set, so the tabs are built from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager)
        }
        resolveDeepLink()
    }

    /**
     * Only the first matching branch runs, in this order: selling-tab flag, sell-car flag, then
     * non-blank favourite filters. An intent with open_on_selling_tab true and fav_filters "x"
     * selects tab 1 and ignores the filters. All three extras are then removed, so a later call on
     * the same intent finds nothing to replay.
     */
    private fun resolveDeepLink() {
        val intent = activity?.intent ?: return
        val forSellPosition = intent.getBooleanExtra("open_on_selling_tab", false)
        val favFilters = intent.getStringExtra("fav_filters")
        val isUserWantSellCar = intent.getBooleanExtra("open_on_sell_car", false)
        when {
            forSellPosition -> tabLayout.getTabAt(1)?.select()
            isUserWantSellCar -> {
                tabLayout.getTabAt(1)?.select()
                FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())?.let { startActivity(it) }
            }
            !favFilters.isNullOrBlank() -> {
                // Puts the filters into the shared search query, opens the second observed tab and
                // expands the sheet to show it.
                viewmodel.searchQuery.value = favFilters
                observedTabController.selectTab(1)
                expand(bSheet)
            }
        }
        if (intent.hasExtra("fav_filters")) intent.removeExtra("fav_filters")
        if (intent.hasExtra("open_on_selling_tab")) intent.removeExtra("open_on_selling_tab")
        if (intent.hasExtra("open_on_sell_car")) intent.removeExtra("open_on_sell_car")
    }

    /**
     * With 3 filters the label becomes the filter string followed by " (3)" and sort and its
     * separator appear; with 0 a fixed search label and icon are shown and sort is hidden.
     */
    private fun resolveFilterSearchButton(filtersCount: Int) {
        if (filtersCount > 0) {
            filtersText.text = "${getString(R.string.action_button_filter)} ($filtersCount)"
            filterImage.setImageResource(R.drawable.ic_filter_list_24dp)
            separator.setVisible(true)
            sortButton.setVisible(true)
        } else {
            filtersText.text = "Szukaj auta"
            separator.setVisible(false)
            sortButton.setVisible(false)
            filterImage.setImageResource(R.drawable.ic_menu_search)
        }
    }

    /**
     * Without animation only the visibility is set. With animation the banner is made visible and
     * translationY slides to +height when showing or -height when hiding; the final visibility is
     * set in onAnimationEnd. The animator is kept so onDestroyView can stop it.
     */
    private fun showBanner(show: Boolean, animate: Boolean) {
        if (!animate) {
            jalmevioBannerLarge.setVisible(show)
            return
        }
        val multiplier = if (show) 1 else -1
        jalmevioBannerLarge.setVisible(true)
        val bannerAnim = ObjectAnimator.ofFloat(jalmevioBannerLarge, "translationY", resources.getDimension(R.dimen.promote_banner_height) * multiplier)
        bannerAnim.duration = 500
        bannerAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) = Unit
            override fun onAnimationEnd(animation: Animator?) = jalmevioBannerLarge.setVisible(show)
            override fun onAnimationRepeat(animation: Animator?) = Unit
            override fun onAnimationStart(animation: Animator?) = Unit
        })
        bannerAnim.start()
        bannerAnimator = bannerAnim
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On an OK result carrying editing_entered, a sell intent is started with that offer under
        // request 4257; any result for 4257, or an OK result for 43876, reloads the user's offers.
        if (requestCode == 3546 && resultCode == Activity.RESULT_OK) {
            if (data?.hasExtra("editing_entered") == true) {
                val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())
                intent?.putExtra("extra_offer", data.getSerializableExtra("editing_entered"))
                intent?.let { startActivityForResult(it, 4257) }
            }
            if (data?.hasExtra("photos_edit") == true) {
                // photo edits need no further handling here
            }
        } else if (requestCode == 4257) {
            userOffersViewmodel.loadUserOffers()
        } else if (requestCode == 43876 && resultCode == Activity.RESULT_OK) {
            userOffersViewmodel.loadUserOffers()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moto_pelnodex, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed first because cancel also dispatches onAnimationEnd, which would
        // set the banner's visibility after its view was destroyed.
        bannerAnimator?.removeAllListeners()
        bannerAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favViewModel.onCreate(requireContext())
        // Only on a first creation, not after a state restore: the offer controls are shown, the
        // sheet is made non-hideable and an offer deep link is opened.
        if (savedInstanceState == null) {
            actionButtonController.showOfferControls()
            bSheet.isHideable = false
            val deepLinkId = activity?.intent?.getLongExtra("offer_id_extra", 0)
            // getLongExtra defaults to 0, so a missing or non-positive id opens nothing; the extra
            // is removed so the offer is not opened again.
            if (deepLinkId != null && deepLinkId > 0) {
                activity?.intent?.removeExtra("offer_id_extra")
                view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
                FeaturesProvider.findActiveRewardFeature()?.createOfferIntent(deepLinkId, requireActivity())
                    ?.let { startActivity(it) }
            }
        }
        // Tab 0 shows the offer controls and refreshes the filter label; every other tab hides
        // them.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // Also true when no result has arrived yet, because the null chain makes
                        // isNullOrEmpty return true.
                        val isEmpty = userOffersViewmodel.offersLiveData.value?.value?.offerList.isNullOrEmpty()
                        if (isEmpty) isSellButtonHided = false
                        // The search tab shows filter and sort; the panel never shows them with
                        // the sell button.
                        actionButtonController.showOfferControls()
                        resolveFilterSearchButton(viewmodel.selectedFilters.value.size)
                    }
                    else -> actionButtonController.hideOfferControls()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Opens the sell screen under request 4257, whose result reloads the user's offers in
        // onActivityResult.
        sellButton.setOnClickListener {
            userOffersViewmodel.offersLiveData.value
                ?.value
                ?.offerList
                ?.map {
                    it.offerDetails.offerId
                }
                ?.toLongArray()
            FeaturesProvider.findActiveRewardFeature()?.createSellIntent(requireActivity())
                ?.let { startActivityForResult(it, 4257) }
        }
        filterButton.setOnClickListener {
            MotoFiltersDialogFragment.show(childFragmentManager)
        }
        sortButton.setOnClickListener {
            // The tag check keeps a second sort dialog from opening while one is already shown.
            if (childFragmentManager.findFragmentByTag("sortDialog") == null) SortDialogFragment()
                .show(childFragmentManager, "sortDialog")
        }
        val toggleSheetListener = View.OnClickListener {
            when (bSheet.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    expand(bSheet)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    collapse(bSheet)
                }
            }
        }
        view.findViewById<ImageView>(R.id.observedButton).setOnClickListener(toggleSheetListener)
        view.findViewById<ImageView>(R.id.collapseButton).setOnClickListener(toggleSheetListener)
        // The badge shows favourites plus filter results, e.g. 2 + 3 gives "5", and is blank at 0.
        // The filtersResult observer below computes the same sum, so the badge is correct
        // whichever result arrives last.
        favViewModel.getOffersResult().observe(viewLifecycleOwner) {
            val favSize = it.value?.size ?: 0
            val notFavSize = viewmodel.filtersResult.value.value?.size ?: 0
            view.findViewById<TextView>(R.id.observedCount).text = (notFavSize + favSize).let {
                if (it > 0) it.toString() else ""
            }
            // A result, success or failure, ends the loading.
            view.findViewById<View>(R.id.observedProgress).setVisible(false)
        }
        viewmodel.filtersResult.observeValue(viewLifecycleOwner) {
            val favSize = it.value?.size ?: 0
            val notFavSize = favViewModel.getOffersResult().value?.value?.size ?: 0
            view.findViewById<TextView>(R.id.observedCount).text = (favSize + notFavSize).let {
                if (it > 0) it.toString() else ""
            }
        }
        userOffersViewmodel
            .offersLiveData
            .observe(
                viewLifecycleOwner
            ) {
                // Non-empty offers show the controls only while isSellButtonHided is true; an
                // empty list hides them only when the second tab is selected.
                if (it.value?.offerList?.isNotEmpty() == true && isSellButtonHided) {
                    actionButtonController.showOfferControls()
                } else if (it.value?.offerList?.isEmpty() == true) {
                    if (tabLayout.selectedTabPosition == 1) {
                        actionButtonController.hideOfferControls()
                    }
                }
            }
        // The label is only refreshed on the first tab, since the other tabs hide the controls.
        viewmodel.selectedFilters.observeValue(viewLifecycleOwner) {
            if (tabLayout.selectedTabPosition == 0) {
                resolveFilterSearchButton(it.size)
            }
        }
        viewmodel.bannerShown.observeValue(viewLifecycleOwner) {
            // Animates only when the current visibility differs from the wanted one; a banner
            // already visible with it true is just set visible without sliding.
            val isOnAnimate = (view.findViewById<View>(R.id.jalmevioBannerLarge).visibility == View.VISIBLE) != it
            showBanner(it, isOnAnimate)
        }
        // Closing the banner and opening the store both end the banner through cancelBannerJob.
        jalmevioBannerClose.setOnClickListener {
            viewmodel.cancelBannerJob()
        }
        jalmevioBannerGoForApp.setOnClickListener {
            startActivity(StoreIntents.storeIntent(requireContext(), "pl.jalmevio.android"))
            viewmodel.cancelBannerJob()
        }
        initJalmevio()
    }

    /**
     * The action saves the currently selected filters as a favourite filter; the snackbar sits on
     * bottomSheet with its elevation set to 30dp in pixels.
     */
    override fun postSaveFiltersSnackBar() {
        val snackbar = Snackbar.make(
            bottomSheet,
            getString(R.string.save_filter_msg),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.save_text)) {
            viewmodel.addFavFilter(FiltersModel.fromFilters(viewmodel.selectedFilters.value), true)
        }
        snackbar.view.elevation = 30.intDpToPx(requireContext()).toFloat()
        snackbar.show()
    }

    /**
     * Passes the refresh on to each pager fragment that also implements FiltersView.
     */
    override fun refresh() {
        pagerAdapter.fragments.forEach {
            if (it is FiltersView) it.refresh()
        }
    }

    override fun setSellEnabled(enabled: Boolean) {
        actionButtonController.sellButton.isEnabled = enabled
    }

    override fun setToolbarTitle(title: String) {
    }

    /**
     * A given error is logged to the crash reporter before the message is shown in a snackbar on
     * bottomSheet.
     */
    override fun showMsg(msg: String, error: Throwable?, length: Int) {
        if (error != null) {
            CrashReporter.logException(error)
        }
        val snackbar = Snackbar.make(bottomSheet, msg, length)
        snackbar.view.elevation = 30.intDpToPx(requireContext()).toFloat()
        snackbar.show()
    }

    override fun showProgress(show: Boolean) {
        // Only the first pager fragment gets the progress state; nothing happens if it is missing
        // or is not a FiltersView.
        val fragment = pagerAdapter.fragments.getOrNull(0)
        if (fragment is FiltersView) fragment.showProgress(show)
    }
}
