/*
 * Hosts a tabbed offers screen with a draggable bottom sheet of observed items, a floating panel
 * of sell, filter and sort buttons, and a slide-in promotional banner. onCreate inflates the
 * layout and then wires the toolbar, tab listener, click handlers and LiveData observers.
 * initJalmevio then sets up the main pager only once the activity is resumed and the feature
 * configuration has been read. View model state drives the button panel, the filter label, the
 * banner and the options menu. The activity also implements FiltersView, so hosted fragments can
 * call back to show messages, collapse the sheet or trigger refreshes. The lazy view-backed
 * properties call findViewById, so they must not be touched before setContentView.
 */
package pl.lorletix.features.jalmevio

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import app.action2.FeaturesProvider
import app.action2.StoreIntents
import app.feature.moto.TalraLioFeature
import app.core.common.features.lookup.getService
import app.log2.CrashReporter
import app.device.AppEnvironment
import app.device.intDpToPx
import app.alvitia.FilterViewModel
import app.alvitia.BottomSheetSlideListener
import app.alvitia.OffersPagerAdapter
import app.alvitia.SellButtonsPanel
import app.jalmevio.account.AccountViewModel
import app.offers.ui.FiltersView
import app.offers.ui.MotoFiltersDialogFragment
import app.offers.ui.SortDialogFragment
import offer.model.ApiUrls
import offer.model.FiltersModel
import offer.model.Offers
import offer.model.Result2
import app.favourites.TabPagerController
import app.sell.coroutines.MotoUserOffersViewModel
import pl.lorletix.features.jalmevio.archive.ArchiveActivity
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class TalraLioActivity : AppCompatActivity(), FiltersView {
    /**
     * Obtained through ViewModelProvider(this), so the instance is scoped to this activity and is
     * created on first access.
     */
    private val mainViewModel by lazy { ViewModelProvider(this).get(FilterViewModel::class.java) }
    private val listViewModel by lazy { ViewModelProvider(this).get(MotoUserOffersViewModel::class.java) }
    /**
     * showProgress uses getItem(0) and refresh uses fragments, so both depend on this adapter's
     * page list.
     */
    private val pagerAdapter by lazy { OffersPagerAdapter(this, supportFragmentManager) }
    private val observedPagerController by lazy {
        TabPagerController(this, supportFragmentManager)
    }
    private val favFiltersViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    /**
     * Its findViewById calls run on first access, which happens in onCreate after setContentView
     * or in the tab listener.
     */
    private val searchController by lazy {
        SellButtonsPanel(
            findViewById(R.id.sellButton),
            findViewById(R.id.filterButton),
            findViewById(R.id.sortButton),
            findViewById(R.id.separator),
            this,
            findViewById(R.id.actionButtonsParent)
        )
    }

    /**
     * Starts true and is only ever cleared, when tab 0 is selected while the offer list is null or
     * empty. Once false, handleListState no longer re-shows the offer controls for a non-empty
     * list.
     */
    private var jalmevioBannerShown = true

    /**
     * Registers the slide listener once, on first access. The 60dp corner radius is converted to
     * pixels for the current density.
     */
    private val bottomSheet by lazy {
        BottomSheetBehavior.from(findViewById<RelativeLayout>(R.id.bottomSheet)).apply {
            val radius = 60.intDpToPx(applicationContext)
            addBottomSheetCallback(
                BottomSheetSlideListener(
                    radius,
                    applicationContext,
                    findViewById(R.id.imageSwitcher),
                    arrayOf(R.drawable.star, R.drawable.ic_expand_more),
                    listOf<View>(
                        findViewById<TextView>(R.id.observedTitle),
                        findViewById<RelativeLayout>(R.id.hidedContent),
                        findViewById<TabLayout>(R.id.observedTabLayout)
                    ),
                    observedPagerController,
                    findViewById(R.id.observedCount),
                    this
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moto_pelnodex)
        // Alpha builds show the current API base URL in a snackbar.
        if (AppEnvironment.isAlpha) {
            showMsg("Obecny serwer: ${ApiUrls.baseUrl}")
        }
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onToolbarNavigationClick(it)
        }

        val title = getString(R.string.module_title)
        findViewById<MaterialToolbar>(R.id.toolbar).title = title
        setSupportActionBar(findViewById(R.id.toolbar))

        // Runs only on a fresh start, so recreation does not reset the panel or relaunch the
        // details screen.
        if (savedInstanceState == null) {
            searchController.showOfferControls()
            bottomSheet.isHideable = false
            if (intent.hasExtra("offer_id_extra")) {
                // The local intent shadows Activity.intent, which is why the activity's own intent
                // is named explicitly on the next lines. All extras are copied first. Only then is
                // the offer id removed, so later reads of this activity's intent no longer see it.
                val intent = Intent(this@TalraLioActivity, MotoDetailsNewActivity::class.java)
                intent.putExtras(this@TalraLioActivity.getIntent())
                this@TalraLioActivity.intent.removeExtra("offer_id_extra")

                startActivity(intent)
            }
        }

        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Makes onPrepareOptionsMenu run again, because the archive item's visibility
                // depends on the selected tab.
                invalidateOptionsMenu()
                when (tab?.position) {
                    0 -> {
                        val offers = listViewModel.offersLiveData.value?.value?.offerList
                        if (offers.isNullOrEmpty()) jalmevioBannerShown = false
                        // The search tab shows filter and sort; the panel never shows them with
                        // the sell button.
                        searchController.showOfferControls()
                        // Resyncs the label with the current temporary filters, because the
                        // tempFilters observer skips updates while another tab is selected.
                        updateFiltersLabel(mainViewModel.tempFilters.value.size)
                    }
                    else -> searchController.hideOfferControls()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        observeViewModel()

        findViewById<LinearLayout>(R.id.sellButton).setOnClickListener { onSellClick(it) }
        findViewById<LinearLayout>(R.id.filterButton).setOnClickListener { onFilterClick(it) }
        findViewById<LinearLayout>(R.id.sortButton).setOnClickListener { onSortClick(it) }
        findViewById<ImageView>(R.id.observedButton).setOnClickListener { onObservedToggleClick(it) }
        findViewById<ImageView>(R.id.collapseButton).setOnClickListener { onObservedToggleClick(it) }

        listViewModel.offersLiveData.observe(this) { handleListState(it) }
        // The label is refreshed only while the search tab is selected, because the other tabs
        // hide these controls.
        mainViewModel.tempFilters.observeValue(this) { filters ->
            if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 0)
                updateFiltersLabel(filters.size)
        }

        mainViewModel.bannerShown.observeValue(this) { isShown ->
            val actualState = findViewById<RelativeLayout>(R.id.jalmevioBannerLarge).visibility == View.VISIBLE
            // Animates only when the requested state differs from what is on screen. Otherwise it
            // just sets visibility, for example when the first emission matches the layout's
            // default.
            val shouldChangeState = actualState != isShown

            setBannerVisible(isShown, shouldChangeState)
        }

        findViewById<Button>(R.id.jalmevioBannerClose).setOnClickListener { onBannerCloseClick(it) }
        findViewById<Button>(R.id.jalmevioBannerGoForApp).setOnClickListener { onBannerGoForAppClick(it) }

        initJalmevio()
    }

    /**
     * Hides the progress overlay and binds the observed pager to its tab layout before the main
     * pager is configured.
     */
    private fun initJalmevio() {
        findViewById<RelativeLayout>(R.id.progress).setVisible(false)
        observedPagerController.attachTo(
            findViewById(R.id.observedViewPager),
            findViewById(R.id.observedTabLayout)
        )

        // The pager is set up only after the feature configuration has been loaded
        lifecycleScope.launchWhenResumed {
            val isSellUpdateRequired = getService(
                TalraLioFeature::class.java
            )?.getConfig()?.isSellUpdateRequired

            pagerAdapter.updateTabs(isSellUpdateRequired)

            // The adapter is attached only after updateTabs, so setupWithViewPager builds the tabs
            // from the configured page list.
            findViewById<NonSwipeViewPager>(R.id.viewPager).adapter = pagerAdapter
            findViewById<TabLayout>(R.id.tabLayout)
                .setupWithViewPager(findViewById<NonSwipeViewPager>(R.id.viewPager))
        }

        // This is called during onCreate, before the coroutine above has run and attached the main
        // pager.
        handleIntentExtras()
    }

    private fun observeViewModel() {
        // Every change of agreementsValid rebuilds the menu, so the archive item follows it.
        favFiltersViewModel.agreementsValid.observe(this) { valid ->
            invalidateMenuOnChange(valid)
        }
    }

    private fun invalidateMenuOnChange(valid: Boolean?) {
        invalidateOptionsMenu()
    }

    private fun onToolbarNavigationClick(view: View) {
        onBackPressed()
    }

    /**
     * If no reward feature is active, nothing is launched. Any result for request code 4257
     * reloads the user's offers in onActivityResult.
     */
    private fun onSellClick(view: View) {
        val list = listViewModel.offersLiveData.value?.value?.offerList

        // Collected but not passed to the sell screen
        val interactionsToSkip = list?.map { it.offerDetails.offerId }?.toMutableList()

        val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(this)

        intent?.let { startActivityForResult(it, 4257) }
    }

    private fun onFilterClick(view: View) {
        MotoFiltersDialogFragment.show(
            supportFragmentManager
        )
    }

    private fun onSortClick(view: View) {
        // The tag lookup stops repeated taps from stacking a second sort dialog. The menu path in
        // onOptionsItemSelected does not check for it.
        if (supportFragmentManager.findFragmentByTag("sortDialog") == null)
            SortDialogFragment().show(supportFragmentManager, "sortDialog")
    }

    private fun onObservedToggleClick(view: View) {
        // Only toggles between the expanded and collapsed states. Dragging, settling or hidden
        // states are ignored.
        when (bottomSheet.state) {
            BottomSheetBehavior.STATE_EXPANDED -> bottomSheet.collapseSheet()
            BottomSheetBehavior.STATE_COLLAPSED -> bottomSheet.expandSheet()
        }
    }

    /**
     * Example: a list of 5 offers while the flag is still true shows the controls. An empty list
     * while tab 1 is selected hides them. A result with no value changes nothing.
     */
    private fun handleListState(listState: Result2<Offers>) {
        // A non-empty list resets the panel to its default state only while jalmevioBannerShown is
        // still true. Picking the search tab with an empty list clears that flag.
        if ((listState.value?.offerList?.isNotEmpty() == true) && jalmevioBannerShown) {
            searchController.showOfferControls()
        } else {
            if (listState.value?.offerList?.isEmpty() == true && findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1)
                searchController.hideOfferControls()
        }
    }

    private fun onBannerCloseClick(view: View) {
        // The banner's visibility itself changes only through the bannerShown observer set up in
        // onCreate.
        mainViewModel.cancelBannerJob()
    }

    private fun onBannerGoForAppClick(view: View) {
        startActivity(
            StoreIntents.storeIntent(
                this,
                "pl.jalmevio.android"
            )
        )
        mainViewModel.cancelBannerJob()
    }

    /**
     * Reached from the action of the snackbar posted by postSaveFiltersSnackBar. It stores the
     * currently selected filters as a favourite.
     */
    private fun onSaveFiltersClick(view: View) {
        mainViewModel.addFavFilter(
            FiltersModel.fromFilters(mainViewModel.selectedFilters.value),
            true
        )
    }

    private fun handleIntentExtras() {
        // Only the first matching branch runs, so the selling-tab flag takes precedence over
        // fav_filters. Each handled extra is removed, so it is acted on once per intent.
        when {
            intent.getBooleanExtra("open_on_selling_tab", false) -> {
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.select()
                intent.removeExtra("open_on_selling_tab")
            }
            !intent.getStringExtra("fav_filters").isNullOrBlank() -> {
                mainViewModel.searchQuery.value = intent.getStringExtra("fav_filters") ?: ""
                // Opens the observed pager's second tab and expands the sheet, so the favourite
                // search is visible.
                observedPagerController.selectTab(1)
                bottomSheet.expandSheet()
                intent.removeExtra("fav_filters")
            }
        }
    }

    private fun setBannerVisible(b: Boolean, animate: Boolean) {
        if (!animate) {
            findViewById<RelativeLayout>(R.id.jalmevioBannerLarge).setVisible(b)
            return
        }

        // Example: if the banner height dimension is 80px, showing animates translationY to 80 and
        // hiding animates it to -80.
        val translation = if (b) {
            1
        } else {
            -1
        }
        // The view is made visible before animating so the slide can be seen. The final visibility
        // is applied only when the animation ends.
        findViewById<RelativeLayout>(R.id.jalmevioBannerLarge).setVisible(true)
        ObjectAnimator.ofFloat(
            findViewById<RelativeLayout>(R.id.jalmevioBannerLarge),
            "translationY",
            (resources.getDimension(R.dimen.promote_banner_height) * translation)
        ).apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // When hiding, this is the point where the banner actually leaves the layout,
                    // after it has slid away.
                    findViewById<RelativeLayout>(R.id.jalmevioBannerLarge).setVisible(b)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
            start()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sort, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Sort is always hidden. Archive appears only on tab 1 and only when agreementsValid is
        // true, with null counting as false.
        menu?.findItem(R.id.sort)?.isVisible = false
        if (menu != null)
            menu.findItem(R.id.archive)?.isVisible =
                findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition == 1 &&
                        favFiltersViewModel.agreementsValid.value == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only sort returns early. Home and archive perform their action and then still fall
        // through to super.
        when (item.itemId) {
            R.id.sort -> {
                SortDialogFragment().show(supportFragmentManager, "sortDialog")
                return true
            }
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.archive -> {
                startActivity(
                    Intent(
                        this,
                        ArchiveActivity::class.java
                    )
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 1111 with OK marks the agreements as valid before re-checking the account.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            favFiltersViewModel.agreementsValid.value = true
            favFiltersViewModel.checkAccount()
        }
        // Because this is an if/else-if chain, an OK result for 3546 skips the reload branches. An
        // editing_entered extra reopens the sell screen with that offer under extra_offer and
        // request code 4257.
        if (requestCode == 3546 && resultCode == RESULT_OK) {
            if (data?.hasExtra("editing_entered") == true) {
                val intent = FeaturesProvider.findActiveRewardFeature()?.createSellIntent(this)?.also {
                    it.putExtra("extra_offer", data.getSerializableExtra("editing_entered"))
                }
                intent?.let { startActivityForResult(it, 4257) }
            }
            data?.hasExtra("photos_edit") == true
        } else if (requestCode == 4257) {
            listViewModel.loadUserOffers()
        } else if (requestCode == 43876 && resultCode == RESULT_OK) {
            listViewModel.loadUserOffers()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Priority: collapse the sheet, then return to tab 0, then finish. With the sheet expanded
        // on tab 1, the activity closes on the third press.
        when {
            bottomSheet.isBottomSheetExpanded() -> bottomSheet.collapseSheet()
            findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition != 0 -> {
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The snackbar is anchored to the bottom sheet and raised to 30dp elevation. Its action saves
     * the selected filters as a favourite.
     */
    override fun postSaveFiltersSnackBar() {
        Snackbar.make(
            findViewById<RelativeLayout>(R.id.bottomSheet),
            getString(R.string.save_filter_msg),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.save_text)) { onSaveFiltersClick(it) }.apply {
            view.elevation = 30.intDpToPx(this@TalraLioActivity).toFloat()
        }.show()
    }

    /**
     * Example: a count of 3 shows the filter label followed by "(3)" and reveals the separator and
     * sort button. A count of 0 or below shows the search text and icon and hides sort.
     */
    fun updateFiltersLabel(filtersCount: Int) {

        if (filtersCount > 0) {
            findViewById<TextView>(R.id.filtersText).text =
                "${getString(R.string.action_button_filter)} ($filtersCount)"
            findViewById<ImageView>(R.id.filterImage)
                .setImageResource(R.drawable.ic_filter_list_24dp)
            findViewById<View>(R.id.separator).setVisible(true)
            findViewById<LinearLayout>(R.id.sortButton).setVisible(true)
        } else {
            findViewById<TextView>(R.id.filtersText).text = "Szukaj auta"
            findViewById<View>(R.id.separator).setVisible(false)
            findViewById<LinearLayout>(R.id.sortButton).setVisible(false)
            findViewById<ImageView>(R.id.filterImage)
                .setImageResource(R.drawable.ic_menu_search)
        }
    }

    override fun showMsg(msg: String, error: Throwable?, length: Int) {

        // Any error is sent to CrashReporter before the message is shown, so logging does not
        // depend on the snackbar.
        if (error != null) {
            CrashReporter.logException(error)
        }
        val sb = Snackbar.make(findViewById<RelativeLayout>(R.id.bottomSheet), msg, length)
        sb.view.elevation = 30.intDpToPx(this).toFloat()
        sb.show()
    }

    override fun setToolbarTitle(title: String) {
        findViewById<MaterialToolbar>(R.id.toolbar).title = title
    }

    /**
     * Switches back to tab 0 first if needed, then collapses the sheet.
     */
    override fun collapseBottomSheet() {
        if (findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition != 0)
            findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)?.select()
        bottomSheet.collapseSheet()
    }

    override val observedController: TabPagerController?
        get() = observedPagerController

    /**
     * Only the first page receives the call, and only if it implements FiltersView.
     */
    override fun showProgress(show: Boolean) {
        (pagerAdapter.getItem(0) as? FiltersView)?.showProgress(show)
    }

    /**
     * Forwards to every adapter fragment that implements FiltersView. Other fragments are skipped.
     */
    override fun refresh() {
        pagerAdapter.fragments.forEach {
            (it as? FiltersView)?.refresh()
        }
    }

    override fun setSellEnabled(enabled: Boolean) {
        searchController.sellButton.isEnabled = enabled
    }

    /**
     * These member extensions are available only inside this activity. Each one reads or sets the
     * behaviour's state directly.
     */
    fun BottomSheetBehavior<*>.isBottomSheetExpanded(): Boolean {
        return state == BottomSheetBehavior.STATE_EXPANDED
    }

    fun BottomSheetBehavior<*>.collapseSheet() {
        state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun BottomSheetBehavior<*>.expandSheet() {
        state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun BottomSheetBehavior<*>.hideBottomSheet() {
        state = BottomSheetBehavior.STATE_HIDDEN
    }
}
