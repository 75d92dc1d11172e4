/*
 * Hosts a dashboard carousel that switches between two tabs in one ViewPager2: favourite-place
 * traffic cards while userPoisViewModel.firstRun is true, and traffic POI cards while it is false.
 * Tab clicks flip that flag, swap the pager's adapter and ask the view models for fresh data.
 * LiveData observers registered in onViewCreated then rebuild or update the card lists, hand them
 * to the active adapter and notify the pager. Favourite cards get travel data by sending the best
 * known location plus each favourite's coordinates to TrafficInfoViewModel. This happens on a
 * main-thread timer that runs from onResume to onPause, and on swipes reported by
 * PageChangeCallback through the shared wasSwiped, isCardsInitialized and viewpagerPosition
 * fields. Analytics events go out on tab changes, refreshed travel data and new POI counts.
 */
package pl.lorletix.features.dashboard_trafficinfo

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.widget.ViewPager2

import com.mapbox.mapboxsdk.Mapbox

import androidx.lifecycle.ViewModelProvider

import com.mapbox.mapboxsdk.utils.ThreadUtils

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import pl.lorletix.features.dashboard_trafficinfo.models.TrafficInfoViewModel

import app.dashboard.model.GpsPosition
import app.dashboard.model.TrafficCard
import app.dashboard.model.TrafficPois
import app.trafficinfo.state.TrafficInfoCard
import app.trafficinfo.state.TrafficPoisViewModel

import app.dashboard.packs.DashboardTrafficInfoPack
import app.events2.LastLocationStore
import app.events2.EventBus
import app.log2.AppLogger
import app.dashboard.messages.Location2
import app.dashboard.messages.FavoritePlaceType

import x.c.c.q.routeadapters.CardsPagerAdapter
import app.trafficinfo.AddHomeFragment as AddHomeCardFragment
import app.trafficinfo.AddPlaceFragment as AddPlaceCardFragment
import app.trafficinfo.AddWorkFragment as AddWorkCardFragment
import app.trafficinfo.FavoriteItem as FavoritePlaceCardFragment
import app.trafficinfo.LivePlaceFragment as LivePlaceCardFragment
import app.trafficinfo.MorePlacesFragment as MoreFavoritesCardFragment
import app.trafficinfo.TrafficInfoMapFragment as BaseCardFragment
import app.trafficinfo.UserPoiItem as TrafficPoiCard

import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder

import app.poi.map.MapRefreshListener
import app.poi.map.overlay.AnchorProvider
import app.dashboard3.FeatureRequirementViewModel
import app.dashboard3.DashboardAnalyticsViewModel

/**
 * Implements refresh for MapRefreshListener by reloading the active tab's data, and anchorView for
 * AnchorProvider by returning the visible page's card view.
 */
@Keep
class MainFragment : Fragment(), MapRefreshListener, AnchorProvider {
    /**
     * Set once the places observer has built the card list from real data. While it is false, the
     * next places emission rebuilds the whole list instead of updating cards in place.
     * PageChangeCallback reads it so that no swipe request is made before then.
     */
    internal var isCardsInitialized: Boolean = false

    /**
     * Becomes true on the first emission of userPoisViewModel.cards on the POI tab, which stops
     * onTrafficPoisClick from inserting the placeholder card again.
     */
    private var isPoiCardsInitialized: Boolean = false
    private var pageTransformer: ViewPager2.PageTransformer? = null

    private lateinit var trafficInfoAdapter: FragmentStateAdapter
    private lateinit var trafficPoisAdapter: CardsPagerAdapter
    /**
     * False until the POI adapter has been installed once; each later install first resets that
     * adapter's selection.
     */
    private var trafficPoisSeen = false

    private val dashboardPackViewModel: FeatureRequirementViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            FeatureRequirementViewModel::class.java
        )
    }
    private val trafficInfoViewModel: TrafficInfoViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            TrafficInfoViewModel::class.java
        )
    }

    internal val userPoisViewModel: TrafficPoisViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrafficPoisViewModel::class.java)
    }

    private val analyticsViewModel: DashboardAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DashboardAnalyticsViewModel::class.java)
    }

    /**
     * Cleared whenever only the first favourite's data is requested. PageChangeCallback sets it
     * after its full requestLocationData on a swipe, so swipes trigger at most one full request
     * per reset.
     */
    internal var wasSwiped = false
    /**
     * Rebuilt from scratch on each placesRefreshed emission and sent, sorted by position, as
     * analytics notifications.
     */
    private var dashboardPackTrafficInfoList: MutableList<TrafficCard> = mutableListOf()

    /**
     * Card list of the favourites tab. TrafficInfoAdapter receives references to these same card
     * objects, so updateCards changes reach it once the pager is notified.
     */
    private val cards: MutableList<TrafficInfoCard> = mutableListOf()
    private var poiCards: MutableList<TrafficPoiCard> = mutableListOf()

    /**
     * Last selected page on the favourites tab, or -1 when none is known; readers substitute
     * defaultPosition for negative values.
     */
    internal var viewpagerPosition = -1
    private val mainHandler by lazy(MainHandlerFactory)
    /**
     * Assigned only here, so every polling pass that runs at least one delay period after
     * construction requests location data.
     */
    private var lastEventTime: Long = System.currentTimeMillis()

    /**
     * Builds the favourites layout. With no places the cards are LIVE_PLACE, ADD_HOME, ADD_WORK
     * and ADD_PLACE. Otherwise the list is ADD_PLACE, LIVE_PLACE, at most 10 places, then ADD_HOME
     * and ADD_WORK only if no place has that icon type, then MORE_FAVORITES when the total exceeds
     * 10. Example: three places, one of them home, with placesTotal 3 give six cards, ending in
     * ADD_WORK.
     */
    private fun createCards(places: List<TrafficInfoCard>) {
        cards.clear()

        if (places.isEmpty()) {
            cards += TrafficInfoCard(CardType.LIVE_PLACE)
            cards += TrafficInfoCard(CardType.ADD_HOME)
            cards += TrafficInfoCard(CardType.ADD_WORK)
            cards += TrafficInfoCard(CardType.ADD_PLACE)
        } else {
            cards += TrafficInfoCard(CardType.ADD_PLACE)
            cards += TrafficInfoCard(CardType.LIVE_PLACE)
            cards += places.take(10)
            if (places.none { it.favoritePlace?.iconType == FavoritePlaceType.FP_HOME }) {
                cards += TrafficInfoCard(CardType.ADD_HOME)
            }
            if (places.none { it.favoritePlace?.iconType == FavoritePlaceType.FP_WORK }) {
                cards += TrafficInfoCard(CardType.ADD_WORK)
            }
            if (trafficInfoViewModel.placesTotal > 10) {
                cards += TrafficInfoCard(CardType.MORE_FAVORITES)
            }
        }
    }

    /**
     * On the favourites tab, shows the four empty-state cards before any places arrive. It leaves
     * isCardsInitialized false so that the first places emission replaces them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun createDefaultView() {
        if (userPoisViewModel.firstRun) {
            createCards(places = mutableListOf())
            isCardsInitialized = false
            // Installs trafficInfoAdapter when the pager has no adapter, so the cast below finds a
            // TrafficInfoAdapter.
            updateViewPager()
            (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as TrafficInfoAdapter).also {
                it.setCards(cards)
            }
            // This second call notifies the adapter, which now holds the new cards.
            updateViewPager()
            // No saved position yet. The empty layout has no FAVORITE_PLACE card, so
            // defaultPosition gives 0.
            viewpagerPosition = -1
            requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).setCurrentItem(defaultPosition(), false)
            trafficInfoInvalidate()
        }
    }

    /**
     * Falls back to one default-constructed card when there are no places, so the POI pager never
     * has zero pages.
     */
    private fun createPoisCards(places: List<TrafficPoiCard>) {
        poiCards.clear()

        if (places.isNotEmpty()) {
            poiCards.addAll(places)
        } else {
            poiCards.add(
                    TrafficPoiCard()
            )
        }
    }

    private fun currentLocationChanged() {
        AppLogger.logDebug("getLocationsData from currentLocationChanged")
        requestLocationData()
    }

    /**
     * Index of the first FAVORITE_PLACE card, or 0 when there is none. In the non-empty layout the
     * first place sits at index 2, so the result is 2 when that card is a FAVORITE_PLACE.
     */
    private fun defaultPosition(): Int {
        return cards.indexOfFirst {
            it.type == CardType.FAVORITE_PLACE
        }.takeIf { it >= 0 } ?: 0
    }

    private fun initViewPager() {
        // Keeps up to five pages on each side attached, so neighbouring cards are already laid out
        // before a swipe.
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).offscreenPageLimit = 5

        val nextItemVisibleOffset = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val currentItemHorizontalMarginOffset =
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        // Neighbour pages are pulled toward the centre by this distance per page of offset, which
        // leaves a strip of the next card visible beside the current card's margin.
        val pageTranslationX = nextItemVisibleOffset + currentItemHorizontalMarginOffset

        pageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageTranslationX * position
            // Each page's height shrinks by 10% per page of distance from the centre: scaleY is
            // 0.9 at position ±1 and 0.95 at ±0.5.
            page.scaleY = 1 - 0.1f * abs(position)
            // Alpha is 1.5 minus the distance from the centre: 0.5 for a neighbour at ±1 and 1.0
            // at ±0.5.
            page.alpha = (0.5f + (1 - abs(position)))
        }

        // Shared with PageChangeCallback so the last scroll position and offset persist between
        // its callbacks; both start at 0.
        val positionRef = Ref.FloatRef()
        val offsetRef = Ref.FloatRef()

        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).registerOnPageChangeCallback(pl.lorletix.features.dashboard_trafficinfo.PageChangeCallback(positionRef, this, offsetRef))
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).setPageTransformer(pageTransformer)
        // Adds the current-item margin to both sides of every page, matching the margin term in
        // the translation above.
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    outRect.left = margin
                    outRect.right = margin
                }

                private val margin: Int =
                    resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
                        .toInt()
            }
        )
    }

    /**
     * Switches to the favourites tab. It sets the flag, bolds this tab's label, reinstalls
     * trafficInfoAdapter with the current cards, returns to the saved page and reloads data.
     */
    private fun onFavoritesClick() {
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.DASHBOARD_TAB_FAV.actionId),
                AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

        userPoisViewModel.firstRun = true
        requireView().findViewById<TextView>(R.id.FavText).setTypeface(null, Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.TrafficPoisText).setTypeface(null, Typeface.NORMAL)

        setTrafficInfoAdapter()
        // The adapter was set on the line above, so this check only guards the cast.
        if (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter is TrafficInfoAdapter) {
            (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as? TrafficInfoAdapter)?.also {
                it.setCards(cards)
            }
        }

        updateViewPager()
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).setCurrentItem(viewpagerPosition, false)
        this.refresh()
    }

    /**
     * Switches to the POI tab. The stored favourites page is fixed first, so a later return
     * through onFavoritesClick lands on a real card. Setting newPoiCount to 0 hides the badge
     * through its observer.
     */
    private fun onTrafficPoisClick() {
        EventBus.postEvent(
                AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.DASHBOARD_TAB_TRAFFIC.actionId),
                        AnalyticsAction.DASHBOARD_ANALYTICS_SEND))

        userPoisViewModel.firstRun = false
        userPoisViewModel.newPoiCount.value = 0
        requireView().findViewById<TextView>(R.id.FavText).setTypeface(null, Typeface.NORMAL)
        requireView().findViewById<TextView>(R.id.TrafficPoisText).setTypeface(null, Typeface.BOLD)

        viewpagerPosition = if (viewpagerPosition < 0) defaultPosition() else viewpagerPosition

        setUserDetailedTrafficPoisAdapter()

        // Until the first POI data arrives, the pager shows a single placeholder card.
        if (poiCards.isEmpty() && !isPoiCardsInitialized) {
            setPoisToCards(poiCards)
        }

        userPoisViewModel.requestDetailedTrafficPois()
    }

    /**
     * Polling loop. It drops any pending pass and requests location data once at least one delay
     * period has passed since lastEventTime. It then schedules itself again after the same delay.
     * Clearing the handler first stops repeated onResume calls from starting parallel loops;
     * onPause ends the loop.
     */
    private fun postDelayedCurrentLocation() {
        mainHandler.removeCallbacksAndMessages(null)
        if (System.currentTimeMillis() >= lastEventTime + TrafficInfoViewModel.getDelayRequestTime()) {
            currentLocationChanged()
        }
        mainHandler.postDelayed({
            postDelayedCurrentLocation()
        }, TrafficInfoViewModel.getDelayRequestTime())
    }

    /**
     * Sends the next places emission down the full-rebuild branch, then triggers a reload through
     * refresh.
     */
    private fun recreateCards() {
        isCardsInitialized = false
        this.refresh()
    }

    /**
     * Requests travel data from the best known location to only the first favourite that has
     * coordinates. With no such card it requests data for all favourites instead. Nothing is
     * requested while no best location is known. It resets wasSwiped so that the next qualifying
     * swipe asks for every card.
     */
    private fun requestFirstCardLocationData() {
        wasSwiped = false
        val selectedCard =
            cards.filter { it.type == CardType.FAVORITE_PLACE && it.favoritePlace?.coordinates != null }
                .firstOrNull()
        AppLogger.logDebug("getLocationsData for first card from requestLocationData ")
        if ((selectedCard?.favoritePlace != null) && selectedCard.favoritePlace?.coordinates != null) {
            LastLocationStore.bestLocation?.let { currentLocation ->
                val selectedLocation = Location2(
                    lat = currentLocation.latitude.toFloat(),
                    lon = currentLocation.longitude.toFloat()
                )
                trafficInfoViewModel.getLocationsData(
                    selectedLocation,
                    listOf(
                        Location2(
                            selectedCard.favoritePlace!!.coordinates!!.latitude.toFloat(),
                            selectedCard.favoritePlace!!.coordinates!!.longitude.toFloat()
                        )
                    )
                )
            }
        } else {
            requestLocationData()
        }
    }

    /**
     * Sends the best known location as the origin and each favourite card's coordinates, in card
     * order, as destinations. Cards without coordinates are skipped. With no best location, no
     * request is made.
     */
    internal fun requestLocationData() {
        AppLogger.logDebug("getLocationsData from requestLocationData")
        LastLocationStore.bestLocation?.let { currentLocation ->
            val defaultLocation = Location2(
                lat = currentLocation.latitude.toFloat(),
                lon = currentLocation.longitude.toFloat()
            )
            val poiLocations = cards
                .filter { it.type == CardType.FAVORITE_PLACE && it.favoritePlace?.coordinates != null }
                .map {
                    Location2(
                        it.favoritePlace!!.coordinates!!.latitude.toFloat(),
                        it.favoritePlace!!.coordinates!!.longitude.toFloat()
                    )
                }
            trafficInfoViewModel.getLocationsData(defaultLocation, poiLocations)
        }
    }

    /**
     * Rebuilds poiCards but hands them to the pager only while the POI adapter is active. The
     * notify runs either way.
     */
    private fun setPoisToCards(places: List<TrafficPoiCard>) {
        createPoisCards(places)
        (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as? CardsPagerAdapter)?.also {
            it.setCards(poiCards)
        }

        updateViewPager()
    }

    private fun setTrafficInfoAdapter() {
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter = trafficInfoAdapter
    }

    private fun setUserDetailedTrafficPoisAdapter() {
        // Only a reinstall resets the selection; the first install leaves the adapter as created.
        if (trafficPoisSeen) trafficPoisAdapter.resetSelection()
        requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter = trafficPoisAdapter
        trafficPoisSeen = true
    }

    private fun trafficInfoInvalidate() {
        // A short fake drag back and forth refreshes the visible pages
        Handler(Looper.getMainLooper()).postDelayed({
            view?.findViewById<ViewPager2>(R.id.trafficInfoViewpager2)?.also { viewPager2 ->
                viewPager2.beginFakeDrag()
                viewPager2.fakeDragBy(1f)
                viewPager2.fakeDragBy(-1f)
                viewPager2.endFakeDrag()
            }
        }, 100)
    }

    /**
     * Copies place and travel data by position onto the existing FAVORITE_PLACE cards without
     * changing the list's layout: the n-th favourite card takes places[n]. Extra places are
     * ignored, and favourite cards beyond places.size keep their old data.
     */
    private fun updateCards(places: List<TrafficInfoCard>) {
        cards.filter { it.type == CardType.FAVORITE_PLACE }.forEachIndexed { index, card ->
            if (index < places.size) {
                card.favoritePlace = places[index].favoritePlace
                card.locationData = places[index].locationData
            }
        }
    }

    /**
     * Installs trafficInfoAdapter when the pager has no adapter yet. Otherwise it notifies
     * whichever adapter is active, which is how list changes made through setCards become visible.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateViewPager() {
        if (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter == null) {
            setTrafficInfoAdapter()
        } else {
            requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The position argument is not used. The anchor is the card view of the page currently shown,
     * or null while that page's fragment or view does not exist.
     */
    override fun anchorView(position: Int): View? {
        // Pager child fragments are tagged "f" followed by their item id
        val viewPagerFragmentTag = "f${requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).currentItem}"
        val currentFragment = childFragmentManager.findFragmentByTag(viewPagerFragmentTag)
        return currentFragment?.view?.findViewById<CardView>(R.id.cardView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dcrl_fragment_main, container, false)
    }

    override fun onPause() {
        // Stops the polling loop while the fragment is paused.
        mainHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads data on resume only for the favourites tab; polling restarts on either tab.
        if (userPoisViewModel.firstRun) {
            refresh()
        }

        postDelayedCurrentLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trafficInfoAdapter = TrafficInfoAdapter(this)
        trafficPoisAdapter = CardsPagerAdapter(this)

        // Map SDK setup runs before initViewPager, so it is done before the pager creates any card
        // page.
        ThreadUtils.init(requireContext())
        Mapbox.getInstance(requireContext(), null)

        // The pager is configured before createDefaultView fills it with cards.
        initViewPager()
        createDefaultView()

        // If the POI tab was active, this switches back to favourites, so the view always opens on
        // the favourites tab.
        if (!userPoisViewModel.firstRun)
            onFavoritesClick()

        // Each tab label reacts only while the other tab is active.
        requireView().findViewById<TextView>(R.id.FavText).setOnClickListener {
            if (!userPoisViewModel.firstRun)
                onFavoritesClick()
        }

        requireView().findViewById<LinearLayout>(R.id.TrafficPoisTextContainer).setOnClickListener {
            if (userPoisViewModel.firstRun)
                onTrafficPoisClick()
        }

        // Favourites data. The first emission after a rebuild request lays out the whole list,
        // jumps to the first favourite and requests data for that card alone. Later emissions only
        // refresh favourite card contents in place and request data for all favourites.
        trafficInfoViewModel.places.observe(viewLifecycleOwner) { places ->
            if (userPoisViewModel.firstRun) {
                if (!isCardsInitialized) {
                    createCards(places)
                    (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as? TrafficInfoAdapter)?.also {
                        it.setCards(cards)
                    }
                    updateViewPager()
                    viewpagerPosition = defaultPosition()
                    requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).setCurrentItem(viewpagerPosition, false)
                    trafficInfoInvalidate()
                    isCardsInitialized = true
                    dashboardPackViewModel.registerFeature(DashboardTrafficInfoPack::class.java)
                    requestFirstCardLocationData()
                } else {
                    dashboardPackViewModel.registerFeature(DashboardTrafficInfoPack::class.java)
                    updateCards(places)
                    requestLocationData()
                }
            }
        }

        // A failed location request hands the unchanged cards back to the adapter and redraws the
        // pages.
        trafficInfoViewModel.locationsError.observe(viewLifecycleOwner) {
            if (userPoisViewModel.firstRun) {
                (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as? TrafficInfoAdapter)?.also {
                    it.setCards(cards)
                }
                updateViewPager()
                trafficInfoInvalidate()
            }
        }

        // Applies refreshed travel data to the cards, then reports it for analytics.
        trafficInfoViewModel.placesRefreshed.observe(viewLifecycleOwner)
            { places ->
            if (userPoisViewModel.firstRun) {
                updateCards(places)
                (requireView().findViewById<ViewPager2>(R.id.trafficInfoViewpager2).adapter as? TrafficInfoAdapter)?.also {
                    it.setCards(cards)
                }
                updateViewPager()
                // Stores a real page when none was known yet.
                viewpagerPosition = if (viewpagerPosition < 0) defaultPosition() else viewpagerPosition
                analyticsViewModel.updateTrafficInfosSet(true)
                // Builds one TrafficCard per place, positioned at that place's index in cards. A
                // place not found in cards gets -1 and is removed below; normally these are places
                // after the first 10, since createCards keeps only those.
                trafficInfoViewModel.places.value?.map {
                    TrafficCard(
                        cards.indexOf(it),
                        "CURRENT_LOCATION",
                        currentLocation = GpsPosition(
                            trafficInfoViewModel.currentPlace.value?.coordinates?.lat,
                            trafficInfoViewModel.currentPlace.value?.coordinates?.lon
                        ),
                        targetLocation = GpsPosition(
                            it?.favoritePlace?.coordinates?.latitude?.toFloat(),
                            it?.favoritePlace?.coordinates?.longitude?.toFloat()
                        ),
                        travelTime = it?.locationData?.timeToArrive?.toInt(),
                        distance = it?.locationData?.distance?.toInt()
                    )

                }?.also {
                    dashboardPackTrafficInfoList.clear()
                    dashboardPackTrafficInfoList.addAll(it)
                    dashboardPackTrafficInfoList.removeAll(dashboardPackTrafficInfoList.filter { it.position == -1 })
                    // Adds the current place at position 1, the LIVE_PLACE index in the non-empty
                    // layout, using the current place as both origin and target. Example: places
                    // at indexes 2 and 3 give a list sorted as 1, 2, 3.
                    dashboardPackTrafficInfoList.add(
                        TrafficCard(
                            1,
                            "NEW_LOCATION",
                            currentLocation = GpsPosition(
                                trafficInfoViewModel.currentPlace.value?.coordinates?.lat,
                                trafficInfoViewModel.currentPlace.value?.coordinates?.lon
                            ),
                            targetLocation = GpsPosition(
                                trafficInfoViewModel.currentPlace.value?.coordinates?.lat,
                                trafficInfoViewModel.currentPlace.value?.coordinates?.lon
                            ),
                            travelTime = trafficInfoViewModel.currentPlace.value?.timeToArrive?.toInt(),
                            distance = trafficInfoViewModel.currentPlace.value?.distance?.toInt(),
                        )
                    )
                    analyticsViewModel.updateSystemNotifications(
                        dashboardPackTrafficInfoList.sortedWith(compareBy { it?.position })
                    )
                }
            }
        }
        // The set of places changed, so the next places emission rebuilds the full list.
        trafficInfoViewModel.placesChanged.observe(viewLifecycleOwner) {
            if (userPoisViewModel.firstRun) {
                this.recreateCards()
                trafficInfoInvalidate()
            }
        }

        // Negative counts skip analytics. The badge shows the count when it is above 0 and is
        // hidden for 0, negative or null.
        userPoisViewModel.newPoiCount.observeValue(viewLifecycleOwner) {
            if ((it ?: 0) >= 0) {
                analyticsViewModel.updateUserTrafficPoisSet(true)
                analyticsViewModel.updateUserProfile(
                    profile = TrafficPois(
                        userPoisViewModel.poiCount ?: 0,
                        it ?: 0
                    )
                )
            }

            val count = it ?: 0

            if (count > 0) {
                requireView().findViewById<RelativeLayout>(R.id.trafficNotificationContainer).setVisibility(View.VISIBLE)
                requireView().findViewById<TextView>(R.id.badgeText).text = "$it"
            } else {
                requireView().findViewById<RelativeLayout>(R.id.trafficNotificationContainer).setVisibility(View.GONE)
            }
        }

        // POI data applies only on the POI tab. The first emission also installs the POI adapter.
        userPoisViewModel.cards.observe(viewLifecycleOwner) { places ->
            if (!userPoisViewModel.firstRun) {
                if (!isPoiCardsInitialized)
                    setUserDetailedTrafficPoisAdapter()

                isPoiCardsInitialized = true
                setPoisToCards(places)
            }
        }
    }

    /**
     * Reloads the active tab's data: geocodes and the POI list on the favourites tab, detailed
     * POIs on the POI tab.
     */
    override fun refresh() {
        if (userPoisViewModel.firstRun) {
            trafficInfoViewModel.getAllUserGeocodes()
            userPoisViewModel.requestTrafficPois()
        } else {
            userPoisViewModel.requestDetailedTrafficPois()
        }
    }

    /**
     * typeId also serves as the pager view type, so pages of different card types are not bound
     * into each other's holders.
     */
    enum class CardType(val typeId: Int) {
        ADD_PLACE(0), ADD_HOME(1), ADD_WORK(2), LIVE_PLACE(3), FAVORITE_PLACE(4), MORE_FAVORITES(5)
    }

    /**
     * Favourites pager adapter that holds its own list of card references. setCards does not
     * notify the pager, so callers follow it with updateViewPager.
     */
    class TrafficInfoAdapter(private val parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {
        private val cards: MutableList<TrafficInfoCard> = mutableListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun setCards(cards: List<TrafficInfoCard>) {
            this.cards.clear()
            this.cards.addAll(cards)
        }

        override fun getItemViewType(position: Int): Int {
            return cards[position].type.typeId
        }

        override fun getItemCount(): Int {
            return cards.size
        }

        /**
         * If a fragment tagged "f" plus the item id already exists, it is reused: it gets the card
         * at this position and is told its map is unloaded. Only when no such fragment exists does
         * the adapter's normal binding run, which creates or restores a fragment.
         */
        override fun onBindViewHolder(
            holder: FragmentViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val tag = "f${holder.itemId}"
            val fragment = parentFragment.childFragmentManager.findFragmentByTag(tag)
            if (null != fragment) {
                (fragment as BaseCardFragment).also {
                    it.updateTrafficData(cards[position])
                    it.onMapUnloaded()
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun createFragment(position: Int): Fragment {
            // Home, work and other favourites all use the same page class.
            val fragment: BaseCardFragment = when (cards[position].type) {
                CardType.ADD_PLACE -> AddPlaceCardFragment()
                CardType.LIVE_PLACE -> LivePlaceCardFragment()
                CardType.FAVORITE_PLACE -> {
                    when (cards[position].favoritePlace?.iconType) {
                        FavoritePlaceType.FP_HOME -> FavoritePlaceCardFragment()
                        FavoritePlaceType.FP_WORK -> FavoritePlaceCardFragment()
                        else -> FavoritePlaceCardFragment()
                    }
                }
                CardType.MORE_FAVORITES -> MoreFavoritesCardFragment()
                CardType.ADD_HOME -> AddHomeCardFragment()
                CardType.ADD_WORK -> AddWorkCardFragment()
            }
            fragment.also {
                // Each new page receives its card data before it is returned.
                it.updateTrafficData(cards[position])
            }
            return fragment
        }
    }
}
