/*
 * Shows a vertical list of offers held by an activity-scoped filter view model, above which sits a
 * header with either active filter chips or recent searches. Each offersState emission replaces
 * the whole list and pads it with empty placeholder rows up to the total count. offersInserted
 * events then patch ranges of those rows in place and request more data once the visible end
 * passes the filled range. A favourite toggle needs valid agreements; otherwise the offer waits in
 * pendingOffer while a register screen opens, and is replayed when that screen returns OK.
 * FiltersView calls are forwarded to the host activity, and analytics go through a separate view
 * model and the event bus.
 */
package app.offers.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.android.synthetic.main.fragment_moto_buy.*
import kotlinx.coroutines.launch
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.account.JalmevioRegisterActivity
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.alvitia.FilterViewModel
import app.jalmevio.account.AccountViewModel
import app.agreement.hasMandatoryAgreements
import jalmevio.analytics.JalmevioAnalyticsViewModel
import app.offer.tracking.model.AnalyticsModel
import app.offer.tracking.model.OfferPayloadModel
import app.offer.tracking.model.OfferSearchModel
import app.offer.tracking.model.OpenOfferModel
import app.favourites.FavouritesOffersViewModel
import app.favourites.TabPagerController
import app.filter.FilterCriterion
import app.favourite.dao.FavOffersMediator
import offer.model.FiltersModel
import offer.model.Offer
import offer.model.Offers
import offer.model.Result2
import offer.model.SortOrder
import offer.model.toFilterItems
import app.core.features.autoplac.common.Resource
import app.moto.details.MotoDetailsDialogFragment
import app.pictures.MorePhotosDialogFragment
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.log2.AppLogger
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import x.c.e.t.v.message.impl.OffersCountMessage
import app.release.AppVersion
import app.device.intDpToPx

/**
 * The fragment is passed as the listener to its adapters, so chip removal, recent-search picks and
 * row taps all call back into the methods below.
 */
class AlviTiaFragment : Fragment(),
    OfferInteractionListener,
    FiltersView,
    LastSearchAdapter.LastSearchListener,
    ActiveFilterAdapter.FilterRemovedListener {

    /**
     * Created on first use. Only the offersInserted observer writes to it, to log the bound
     * ranges.
     */
    private val logger by lazy {
        ConsoleFileTagLogger("AlviTia", "pelnodex-log.txt")
    }

    /**
     * The view model is scoped to the activity, so its offers and filter state outlive this
     * fragment's view. That is why onViewCreated checks for loaded offers before fetching.
     */
    private val offersViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(FilterViewModel::class.java)
    }

    /**
     * This list is handed to ActiveFilterAdapter by reference, so updateFilterBar replaces its
     * contents in place and never swaps the list itself.
     */
    private val activeFilters by lazy { arrayListOf<FilterCriterion>() }

    /**
     * Lazy because activeFiltersRecycler exists only once the view is inflated; first access
     * happens in onViewCreated.
     */
    private val activeFiltersAdapter by lazy {
        ActiveFilterAdapter(activeFilters, activeFiltersRecycler, this)
    }

    /**
     * These are the rows shown by OfferListAdapter, which holds this same list. Real offers have
     * isLoaded true and placeholders do not. Every change here is followed by a matching notify
     * call on the adapter.
     */
    private val offers: MutableList<Offer> = mutableListOf()

    /**
     * Null when the activity does not implement FiltersView; every forwarded call then does
     * nothing.
     */
    private val host by lazy {
        (activity as? FiltersView)
    }

    private val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AccountViewModel::class.java)
    }
    private val favViewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    private val searchViewModel: JalmevioAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JalmevioAnalyticsViewModel::class.java)
    }

    /**
     * The favourites mediator is shared with OfferListAdapter and used here for syncFavourites,
     * observeFavourites and insertOrDelete. The lambda supplies the fragment's lifecycleScope.
     */
    private val offersAdapter by lazy {
        FavOffersMediator(favViewModel, this) { lifecycleScope }
    }

    /**
     * Count of rows that hold real data, passed to requestMoreOffers. It is set before placeholder
     * padding and recounted after each inserted range.
     */
    private var loadedCount: Int = 0
    /**
     * Half of the accumulated vertical scroll, never below 0; it drives the header's negative top
     * margin.
     */
    private var scrollY: Int = 0
    /**
     * Header height in pixels, set by updateFilterBar, and the furthest the header can slide up.
     */
    private var lastSearchHeight = 0

    /**
     * Set once and never reset, so the list-offers analytics event is posted at most once per
     * fragment instance.
     */
    private var analyticsSent: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_moto_buy, container, false)
    }

    /**
     * A null agreementsValid counts as not logged in, so favourites are synced only when it is
     * explicitly true.
     */
    override fun onResume() {
        super.onResume()
        val loggedIn = accountViewModel.agreementsValid.value ?: false
        if (loggedIn) {
            offersAdapter.syncFavourites()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The database is initialised here, before any getOffers call further down.
        offersViewModel.initDb(requireActivity())

        offersAdapter.observeFavourites {
            favViewModel.onCreate(requireContext())
        }

        // Kept as a local so the observers below can scroll it and read the last visible position.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        buyRecycler.layoutManager = layoutManager

        activeFiltersRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        activeFiltersRecycler.adapter = activeFiltersAdapter

        buyRecycler.adapter = OfferListAdapter(offers, buyRecycler, activity, this, offersAdapter)

        // After a view recreation the activity-scoped view model still holds offers, so no new
        // fetch is started and the held offers are reused.
        if (offersViewModel.offersState.value?.value?.offerList.isNullOrEmpty()) { // nothing loaded yet, download offers
            showProgress(true)
            offersViewModel.getOffers()
        }

        saveFiltersButton.setOnClickListener {
            onSaveFiltersClick(it)
        }

        // The header is rebuilt from the current selected filters, the new recent-search list and
        // the current total, which falls back to 0 when no offers are held.
        offersViewModel.filtersList.observeValue(viewLifecycleOwner) { filters ->
            updateFilterBar(offersViewModel.selectedFilters.value, filters, offersViewModel.offersState.value?.value?.offerCount ?: 0)
        }

        offersViewModel.offersState.observe(viewLifecycleOwner, Observer { offersResult ->
            onOffersLoaded(offersResult)
        })

        // Only non-null positions scroll the list.
        offersViewModel.lazyCount.observe(viewLifecycleOwner) { offerIndex ->
            if (offerIndex != null) {
                layoutManager.scrollToPosition(offerIndex)
            }
        }

        // inserted holds a start and a count. For example, start 20 and count 24 give 20..(24 +
        // 19) = 20..43.
        offersViewModel.offersInserted.observe(viewLifecycleOwner) { event ->
            val range = (event.inserted.first..(event.inserted.second + (event.inserted.first - 1)))
            logger.writeDebug("binding $range")
            if (event.hasChanged()) {
                logger.write("AlviTia offersCountChanged $range")
                // Removal runs from the highest index down, so earlier removals do not shift the
                // indices still to come. For example, 5..7 removes 7, then 6, then 5.
                event.removedRange?.reversed()?.forEach {
                    offers.removeAt(it)
                    buyRecycler.adapter?.notifyItemRemoved(it)
                }
                // Ascending inserts keep each index valid for the next one.
                event.addedRange?.forEach {
                    // New rows start as Offer.createEmpty() placeholders. The range loop below fills in
                    // those that have data.
                    offers.add(it, Offer.createEmpty())
                    buyRecycler.adapter?.notifyItemInserted(it)
                }
            }
                // This loop runs for every event, not only when hasChanged is true. Each row is
                // copied from the view model's list and marked loaded; if the view model holds no
                // list, the row is skipped.
                range.forEach {
                    val offerCopy = offersViewModel.offersState.value?.value?.offerList?.get(it)?.apply { isLoaded = true } ?: return@forEach
                    // A row is written only if the local list already reaches that index;
                    // otherwise the mismatch is sent to the crash reporter and the row is left
                    // alone.
                    if (offers.size > it) {
                        offers[it] = offerCopy
                        logger.writeDebug("notifyIte $range")
                        buyRecycler.adapter?.notifyItemChanged(it)
                    } else {
                        CrashReporter.logException(IllegalStateException("Moto - more offers than before"))
                    }
                }
            // The count covers placeholders that were filled in, but not those still empty.
            loadedCount = offers.filter { it.isLoaded }.size
            // If the user has already scrolled past the filled range, another page is requested.
            // For example, range 20..43 with last visible row 50 triggers a request.
            if (layoutManager.findLastVisibleItemPosition() > range.last) {
                offersViewModel.requestMoreOffers(loadedCount)
            }
        }

        // This observer and the next two only log whether each analytics call succeeded; nothing
        // on screen changes.
        searchViewModel.offerSearchResult.observe(viewLifecycleOwner, Observer {
            if(it.status == Resource.Status.SUCCESS){
                AppLogger.logDebug("AlviTiaFragment offerSearchResult success")
            } else {
                AppLogger.logDebug("AlviTiaFragment offerSearchResult fail")
            }
        })

        searchViewModel.openOfferResult.observe(viewLifecycleOwner, Observer {
            if(it.status == Resource.Status.SUCCESS){
                AppLogger.logDebug("AlviTiaFragment openOfferResult success")
            } else {
                AppLogger.logDebug("AlviTiaFragment openOfferResult fail")
            }
        })

        searchViewModel.addFavouritesResult.observe(viewLifecycleOwner, Observer {
            if(it.status == Resource.Status.SUCCESS){
                AppLogger.logDebug("AlviTiaFragment addFavouriteResult success")
            } else {
                AppLogger.logDebug("AlviTiaFragment addFavouriteResult fail")
            }
        })

        // True shows the saved-filter message and false shows the save error.
        offersViewModel.addFavState.observe(viewLifecycleOwner) {
            if (it) {
                showMsg(getString(R.string.observed_filter_added), length = -1)
            } else {
                showMsg(getString(R.string.exception_save_filter), length = -1)
            }
        }

        // slide the filter header out of sight while the list scrolls
        buyRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The header moves only when the list has more than 2 rows.
                if (buyRecycler.adapter!!.itemCount > 2) {
                    // Halving dy makes the header move at half the list's speed. For example, with
                    // a header height of 200, scrolling 300 px down gives scrollY 150 and
                    // topMargin -150.
                    scrollY += (dy / 2)
                    if (scrollY < 0) {
                        scrollY = 0
                    }
                    if (scrollY <= lastSearchHeight) {
                        val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
                        AppLogger.logDebug("LastFitlers scrollY: $scrollY topMargin: ${params.topMargin}")
                        params.topMargin = -scrollY
                        headerContainer.layoutParams = params
                    } else if ((headerContainer.layoutParams as RelativeLayout.LayoutParams).topMargin < lastSearchHeight) {
                        val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
                        params.topMargin = -lastSearchHeight
                        AppLogger.logDebug("LastFitlers else scrollY: $scrollY topMargin: ${params.topMargin}")
                        headerContainer.layoutParams = params
                    }
                }
            }
        })

        clearFiltersButton.setOnClickListener {
            onClearFiltersClick(it)
        }
    }

    /**
     * 1111 is the request code used by openRegister. On OK, the parked favourite click is
     * replayed, agreements are marked valid and the account is rechecked. Any other result leaves
     * pendingOffer in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                pendingOffer?.let {
                    performFavClick(it.first, it.second)
                }
                pendingOffer = null
                accountViewModel.agreementsValid.value = true
                accountViewModel.checkAccount()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Holds the offer and row position waiting for registration to finish.
     */
    private var pendingOffer: Pair<Offer, Int>? = null

    /**
     * Logged in means the click toggles the favourite straight away. Otherwise agreementsList
     * decides: success with the mandatory agreements also toggles; success without them opens
     * registration with new_user false; a 403 FuelError opens it with new_user true. Any other
     * case, including a null agreementsList, does nothing.
     */
    override fun onOfferClicked(offer: Offer, pos: Int) {
        val loggedIn = accountViewModel.agreementsValid.value ?: false
        if (loggedIn) {
            performFavClick(offer, pos)
        } else {
            val registerResult = accountViewModel.agreementsList.value
            if (registerResult != null) {
                if (registerResult.isSuccess && registerResult.value?.hasMandatoryAgreements() == true) {
                    performFavClick(offer, pos)
                } else if (registerResult.isSuccess && registerResult.value?.hasMandatoryAgreements() == false) {
                    pendingOffer = offer to pos
                    openRegister(false)
                } else if (registerResult.failure is FuelError && (registerResult.failure as FuelError).response.statusCode == 403) {
                    pendingOffer = offer to pos
                    openRegister(true)
                }
            }
        }
    }

    /**
     * insertOrDelete is called first with the row position. The coroutine then checks
     * isOfferFavourite and sends an ADD_TO_FAVORITES analytics event only when that check returns
     * false. lifecycleScope cancels the check if the fragment is destroyed.
     */
    private fun performFavClick(c: Offer, pos: Int) {
        offersAdapter.insertOrDelete(c.offerDetailsValue.hashedId, buyRecycler.context, null, null, pos)
        lifecycleScope.launch {
            val isFav = favViewModel.isOfferFavourite(c)
            if (!isFav) {
                searchViewModel.addFavourite(
                    arrayListOf(
                        AnalyticsModel(
                            type = "ADD_TO_FAVORITES",
                            payload = arrayListOf(
                                OfferPayloadModel(
                                    argument = "offerId",
                                    data = c.offerDetailsValue.offerId
                                )
                            ),
                            appName = "PELNODEX_JALMEVIO_ANDROID",
                            appVersion = AppVersion.versionName
                        )
                    )
                )
            }
        }
    }

    /**
     * The result comes back through onActivityResult with the same request code.
     */
    private fun openRegister(newUser: Boolean) {
        val registerIntent = Intent(requireContext(), JalmevioRegisterActivity::class.java)
        registerIntent.putExtra("new_user", newUser)
        startActivityForResult(registerIntent, 1111)
    }

    /**
     * A null result is ignored. Success resets scroll and header, then rebuilds the list with
     * padding and sets the save-button state. Failure shows the error view with retry and empties
     * the list. Both outcomes then refresh the filter bar, hide progress and may post the one-time
     * analytics event.
     */
    private fun onOffersLoaded(r: Result2<Offers>?) {
        if (r != null) {
            if (r.isSuccess) {
                buyRecycler.scrollToPosition(0)
                scrollY = 0

                val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                headerContainer.layoutParams = params

                offers.apply {
                    clear()
                    addAll(r.value!!.offerList)
                }

                // Set before padding, so it counts only the offers actually received.
                loadedCount = offers.size
                offersTotal = r.value!!.offerCount
                // The list is padded with placeholders up to totalCount. For example, 20 received
                // and 150 total adds 130 Offer.createEmpty() rows, so the list shows 150 rows.
                if (r.value!!.offerList.size < r.value!!.offerCount) {
                    val diff = r.value!!.offerCount - r.value!!.offerList.size
                    if (diff > 0) {
                        for (i in 0 until diff) {
                            offers.add(Offer.createEmpty())
                        }
                    }
                }

                includedError.setVisible(false)
                buyRecycler.adapter?.notifyDataSetChanged()

                val controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down)
                buyRecycler.layoutAnimation = controller
                // The no-results view is shown only when the reported total is 0.
                noResultsContainer.setVisible(offersTotal == 0)
                val marker = FiltersModel.fromFilters(offersViewModel.tempFilters.value)
                // The save button stays disabled while the current filters match a saved one.
                val existingMarkers = offersViewModel.filtersResult.value.value
                // Matching relies on FiltersModel equality; with no saved list the result is false
                // and the button stays enabled.
                val isMarkerExists = existingMarkers?.any { marker == it } ?: false
                if (isMarkerExists) {
                    saveFiltersButton.isEnabled = false
                    saveFiltersButton.text = getString(R.string.fitler_saved)
                } else {
                    saveFiltersButton.isEnabled = true
                    saveFiltersButton.text = getString(R.string.save_filter)
                }
            } else {
                // The retry button is wired up on each failure, and the list is emptied so no
                // stale rows remain visible under the error.
                errorTitle.text = getString(R.string.exception_download_offer_short)
                errorSubtitle.text = getString(R.string.exception_download_offer)
                errorButton.setVisible(true)
                errorButton.text = getString(R.string.try_again)
                errorButton.setOnClickListener {
                    onRetryClick(it)
                }
                offers.clear()
                buyRecycler.adapter?.notifyDataSetChanged()
                r.failure?.let {
                    CrashReporter.logException(it)
                }
                includedError.setVisible(true)
            }
            // Runs on both success and failure. After a failure the count is whatever the state
            // still reports, or 0 when it has no value.
            updateFilterBar(
                offersViewModel.selectedFilters.value,
                offersViewModel.filtersList.value,
                offersViewModel.offersState.value?.value?.offerCount ?: 0
            )
            showProgress(false)

            if (!analyticsSent) {
                analyticsSent = true
                val eventAction = AnalyticsAction.JALMEVIO_LIST_OFFERS
                val message = OffersCountMessage(
                        offersCount = offersViewModel.offersState.value?.value?.offerCount ?: 0
                )
                EventBus.postEvent(AnalyticsEvent(message, eventAction))
            }
        }
    }

    /**
     * The button is disabled at once so it cannot be tapped again; the outcome arrives through
     * addFavState, and onOffersLoaded re-enables the button when the filters match no saved entry.
     */
    private fun onSaveFiltersClick(view: View) {
        saveFiltersButton.isEnabled = false
        val markers = FiltersModel.fromFilters(offersViewModel.tempFilters.value)
        offersViewModel.addFavFilter(markers, true)
    }

    /**
     * Unlike the other search triggers, this shows the host's progress indicator rather than this
     * fragment's.
     */
    private fun onRetryClick(view: View) {
        host?.showProgress(true)
        offersViewModel.searchWithFilters()
    }

    /**
     * Filters and sort order are reset before a full refetch, which then arrives through
     * offersState.
     */
    private fun onClearFiltersClick(view: View) {
        // The selected list is cleared in place; setting tempFilters notifies its observers.
        offersViewModel.selectedFilters.value.clear()
        offersViewModel.tempFilters.value = arrayListOf()
        offersViewModel.sortMode.value = SortOrder.NONE
        showProgress(true)
        offersViewModel.getOffers()
    }

    /**
     * Three cases. Both lists empty hides the header and leaves lastSearchHeight unchanged. Active
     * filters size the header from a dimension resource and show the chips. Only recent searches
     * give an 88 dp header with the chips hidden.
     */
    private fun updateFilterBar(
        activeFilters: List<FilterCriterion>,
        lastSearchModels: List<FiltersModel>,
        offersCount: Int
    ) {
        if (activeFilters.isEmpty() && lastSearchModels.isEmpty()) {
            headerContainer.setVisible(false)
        } else if (activeFilters.isNotEmpty()) {
            lastSearchHeight = requireContext().resources.getDimension(R.dimen.lastSearchHeight).toInt()
            val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
            params.height = lastSearchHeight
            headerContainer.layoutParams = params
            headerContainer.setVisible(true)

            activeFiltersContainer.setVisible(true)
            // The parameter shadows the field, hence the qualified this; the adapter's own list is
            // refilled in place.
            activeFilters.apply {
                this@AlviTiaFragment.activeFilters.clear()
                this@AlviTiaFragment.activeFilters.addAll(this)
            }
            activeFiltersAdapter.notifyDataSetChanged()
        } else {
            lastSearchHeight = 88.intDpToPx(requireContext())
            val params = headerContainer.layoutParams as RelativeLayout.LayoutParams
            params.height = lastSearchHeight
            headerContainer.layoutParams = params
            headerContainer.setVisible(true)

            activeFiltersContainer.setVisible(false)
        }
    }

    /**
     * Builds an OFFER_SEARCH event from the human-readable filter criteria, joined with the
     * default ", " separator, plus the ids of the held offers, with limit 24 and offset 0.
     */
    private fun trackOfferSearch() {
        val criteria = offersViewModel.tempFilters.value.map { it.getHumanReadableString(context) }
        ArrayList<Any>().ensureCapacity(24)

        val ids = (offersViewModel.offersState.value?.value?.offerList?.map { it.offerDetailsValue.offerId } as ArrayList<Long>?)!!
        val offerSearchResult = AnalyticsModel(
            type = "OFFER_SEARCH",
            payload = arrayListOf(
                OfferPayloadModel(
                    argument = "searchParams",
                    data = OfferSearchModel(
                        categories = criteria.joinToString { it },
                        limit = 24,
                        offset = 0
                    )
                ),
                OfferPayloadModel(
                    argument = "offerIds",
                    data = ids
                )
            ),
            appName = "PELNODEX_JALMEVIO_ANDROID",
            appVersion = AppVersion.versionName
        )

        searchViewModel.offerSearch(arrayListOf(offerSearchResult))
    }

    /**
     * Total reported by the last successful load; it decides whether the no-results view is shown.
     */
    private var offersTotal: Int = 0

    /**
     * This and the following overrides forward to the host activity and do nothing when host is
     * null.
     */
    override fun setSellEnabled(enabled: Boolean) {
        host?.setSellEnabled(enabled)
    }

    override fun setToolbarTitle(title: String) {
        host?.setToolbarTitle(title)
    }

    override fun showMsg(msg: String, error: Throwable?, length: Int) {
        host?.showMsg(msg, error, -1)
    }

    /**
     * Unlike the forwarded calls, this toggles this fragment's own progress view.
     */
    override fun showProgress(show: Boolean) {
        progress.setVisible(show)
    }

    /**
     * Refetches with the current filters; the result arrives through the offersState observer.
     */
    override fun refresh() {
        showProgress(true)
        offersViewModel.getOffers()
    }

    override fun collapseBottomSheet() {
        host?.collapseBottomSheet()
    }

    override val observedController: TabPagerController?
        get() = host?.observedController

    override fun postSaveFiltersSnackBar() {
        host?.postSaveFiltersSnackBar()
    }

    /**
     * The tag check means only one photos dialog can be open at a time.
     */
    override fun onOfferSelected(offer: Offer) {
        if (childFragmentManager.findFragmentByTag("morePhotos") == null) {
            MorePhotosDialogFragment.newInstance(offer.offerDetailsValue.hashedId)
                    .show(childFragmentManager, "morePhotos")
        }
    }

    override fun onOfferOpened(offer: Offer, pos: Int, vararg parentView: Pair<out View, String>) {
        // Placeholder rows open nothing and are not tracked.
        if (offer.isLoaded) {
            // The row position is passed to the details dialog in place of the offer itself.
            MotoDetailsDialogFragment.newInstance(pos).show(childFragmentManager, "detailsDialog")
            trackOpenOffer(offer)
        }
    }

    /**
     * Body and fuel types are sent by enum name, or null when absent.
     */
    private fun trackOpenOffer(offer: Offer) {
        val modelAnalytics = AnalyticsModel(
            type = "OPEN_OFFER",
            payload = arrayListOf(
                OfferPayloadModel(
                    argument = "offer",
                    data = OpenOfferModel(
                        offer.offerDetailsValue.hashedId,
                        offer.offerDetailsValue.brand,
                        offer.offerDetailsValue.model,
                        offer.offerDetailsValue.year,
                        offer.offerDetailsValue.bodyType?.name,
                        offer.offerDetailsValue.fuelType?.name,
                        offer.offerDetailsValue.price,
                        offer.offerDetailsValue.tags
                    )
                ),
                OfferPayloadModel(
                    argument = "offerId",
                    data = offer.offerDetailsValue.offerId
                )
            ),
            appName = "PELNODEX_JALMEVIO_ANDROID",
            appVersion = AppVersion.versionName
        )

        searchViewModel.openOffer(arrayListOf(modelAnalytics))
    }

    /**
     * Each call to toMutableList gives its own list, so later in-place edits to selectedFilters,
     * as in onFilterRemoved, leave tempFilters untouched.
     */
    override fun onLastSearchSelected(model: FiltersModel) {
        offersViewModel.selectedFilters.value = model.toFilterItems().toMutableList()
        offersViewModel.tempFilters.value = model.toFilterItems().toMutableList()
        showProgress(true)
        offersViewModel.searchWithFilters()
    }

    /**
     * selectedFilters is edited in place. Unlike the other search triggers, this one does not show
     * progress.
     */
    override fun onFilterRemoved(filter: FilterCriterion) {
        offersViewModel.selectedFilters.value.remove(filter)
        // A new list without the filter notifies tempFilters observers.
        offersViewModel.tempFilters.value = offersViewModel.tempFilters.value - filter
        offersViewModel.searchWithFilters()
    }

    /**
     * A row that reports its photo as not loaded asks the view model for more offers, passing the
     * current loaded count.
     */
    override fun onPhotoLoaded(position: Int, loaded: Boolean) {
        AppLogger.logDebug("AlviTia newBinded: $position loaded: $loaded")
        if (!loaded) {
            offersViewModel.requestMoreOffers(loadedCount)
        }
    }
}
