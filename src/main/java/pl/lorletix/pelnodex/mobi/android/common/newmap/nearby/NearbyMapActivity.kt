package pl.lorletix.pelnodex.mobi.android.common.newmap.nearby

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.CopiedBottomShit
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.collectLatest
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.shared.actions.ActionEvent
import pl.lorletix.shared.actions.ActionType
import pl.lorletix.shared.analytics.AnalyticsEvent
import app.action2.AppIntents
import pl.lorletix.shared.cards.CardPoiController
import pl.lorletix.shared.cards.PoiConfigurator
import pl.lorletix.shared.cards.ViewState
import pl.lorletix.shared.cards.items.PoiCardItem
import pl.lorletix.shared.cards.items.PoiItem
import pl.lorletix.shared.cards.layout.CardHeight
import app.events2.EventBus
import app.events2.EventReceiver
import pl.lorletix.shared.events.LocationHolder
import pl.lorletix.shared.events.app.navigation.StartNavigationEvent
import pl.lorletix.shared.events.app.theme.DayNightMode
import app.location.status.CurrentLocationEvent
import pl.lorletix.shared.events.map.MapPoiEvent
import pl.lorletix.shared.events.map.MapPoiType
import pl.lorletix.shared.events.map.PoiMarker
import pl.lorletix.shared.events.map.PoiMarkersEvent
import pl.lorletix.shared.events.search.SearchResultsEvent
import pl.lorletix.shared.model.messages.details.PoiSource
import pl.lorletix.shared.model.messages.poi.PoiDetailsModel
import pl.lorletix.shared.model.messages.workshop.filter.WorkshopFilterAction
import pl.lorletix.shared.model.poi.PoiType
import app.messages.showSnackbar
import app.core.common.device.intDpToPxAppContext
import pl.lorletix.shared.utils.reflection.instantiate
import app.map.panel.NavigationLauncher
import pl.lorletix.pelnodex.mobi.android.common.newmap.PoiMapActivity
import app.map.bottomsheet.BottomSheetController
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.CustomPoiViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.NearbyViewModel
import app.map.poi.viewmodel.PetrolStationsViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.PoiSheetAdapter
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.RestaurantsViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.TechnicalControlViewModel
import pl.lorletix.pelnodex.mobi.android.common.newmap.viewmodels.WorkshopsViewModel
import app.daynight.DayNightController
import pl.lorletix.pelnodex.mobi.android.common.utils.LocationTime
import pl.lorletix.pelnodex.mobi.android.common.utils.isNightMode
import pl.lorletix.pelnodex.mobi.android.core.R
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.map.view.MapCallbacksProvider
import app.map.fragment.MapboxFragment

class NearbyMapActivity : PoiMapActivity(), MapCallbacksProvider, DayNightController.DayNightCallback {

    /**
     * These intent extras are read lazily on first access. The activity must therefore be started
     * with the matching keys before any of them is touched.
     */
    private val configurator by lazyIntentExtra<PoiConfigurator>(CONFIGURATOR_EXTRA)
    private val poiType by lazyIntentExtra<PoiType?>("EXTRA_TYPE")
    private val filter by lazyIntentExtra<String?>("EXTRA_FILTER")
    private val workshopId by lazyIntentExtra<Long?>(WORKSHOP_ID_EXTRA)
    private var intentReceived = false
    private var poiSelected = false
    /**
     * Converts 52 * 2 = 104 dp to pixels. Every setPadding call in this class passes it as the
     * first argument.
     */
    private val peekHeight by lazy {
        intDpToPxAppContext(52 * 2)
    }
    /**
     * An explicit EXTRA_TYPE takes precedence over the configurator extra. A workshop type with no
     * EXTRA_FILTER gets an empty filter string instead of null.
     */
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (poiType) {
                PoiType.PETROL_STATION -> PetrolStationsViewModel(PoiConfigurator.PetrolStations.Default)
                PoiType.WORKSHOP -> WorkshopsViewModel(PoiConfigurator.Workshops.create(filter
                        ?: ""))
                PoiType.RESTAURANT -> RestaurantsViewModel(PoiConfigurator.Restaurants.Default)
                PoiType.TECHNICAL_CONTROL_STATION -> TechnicalControlViewModel(PoiConfigurator.TechnicalControl.Default)
                else -> when (val current = configurator) {
                    is PoiConfigurator.Restaurants -> RestaurantsViewModel(current)
                    is PoiConfigurator.Workshops -> WorkshopsViewModel(current)
                    is PoiConfigurator.PetrolStations -> PetrolStationsViewModel(current)
                    is PoiConfigurator.TechnicalControl -> TechnicalControlViewModel(current)
                    is PoiConfigurator.Custom -> CustomPoiViewModel(current)
                }
            } as T
        }
        // The provider keeps one model per activity scope, so the factory runs only on first
        // creation. Whatever it builds must be a NearbyViewModel, because the cast to T is
        // unchecked.
        ViewModelProvider(this, factory).get(NearbyViewModel::class.java)
    }
    private val dayNightController by lazy {
        DayNightController(this)
    }
    /**
     * Null under the same condition as bottomSheetController. That is why its `!!` on the
     * controller cannot fail.
     */
    private val sheetAdapter by lazy {
        if (configurator.isEnabled()) null else PoiSheetAdapter(bottomSheetController!!, configurator.poiType(), getBottomSheet().filterController())
    }
    /**
     * When configurator.isEnabled() is true there is no list sheet at all, and every caller uses
     * `?.` on this controller.
     */
    private val bottomSheetController by lazy {
        if (configurator.isEnabled()) null else {
            val bottomSheet: RelativeLayout = findViewById(R.id.bottomSheet)
            val topBarNotificationContainer: FrameLayout = findViewById(R.id.topBarNotificationContainer)
            BottomSheetController(bottomSheet, topBarNotificationContainer, callback = object : CopiedBottomShit.c_2() {
                private var mapHidden = false
                override fun a(bottomSheet: View, slideOffset: Float) {
                    // Day mode treats any offset below 1 as "not fully open". Night mode uses
                    // offsets below 0. In both cases the show-map button fades out and the
                    // show-list button takes its place.
                    if ((this@NearbyMapActivity.isNightMode && slideOffset < 0) || (!this@NearbyMapActivity.isNightMode && slideOffset < 1.0f)) {
                        // mapHidden keeps the fade from restarting on every slide tick. The end
                        // action resets it so the next slide can animate again.
                        if (!mapHidden) {
                            mapHidden = true
                            this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).animate()
                                    .alpha(0.0f)
                                    .translationY(50f)
                                    .setDuration(250L)
                                    .withEndAction({
                                        mapHidden = false
                                        this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
                                        this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showListButton).setVisible(true)
                                    }).start()
                        }
                    } else if (((this@NearbyMapActivity.isNightMode && slideOffset == -1.0f) || (!this@NearbyMapActivity.isNightMode && slideOffset == 0.0f))) {
                        this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).animate()
                                .alpha(0.0f)
                                .translationY(50f)
                                .setDuration(250L)
                                .withEndAction({
                                    mapHidden = false
                                    this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
                                    this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showListButton).setVisible(true)
                                }).start()
                    } else if (slideOffset >= 0) {
                        this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).animate()
                                .alpha(1.0f)
                                .translationY(0f)
                                .setDuration(250L)
                                .withStartAction({
                                    this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showMapButton).setVisible(true)
                                    this@NearbyMapActivity.findViewById<MaterialCardView>(R.id.showListButton).setVisible(false)
                                })
                                .withEndAction({
                                    mapHidden = false
                                }).start()
                    }
                }

                override fun b(bottomSheet: View, newState: Int) {
                    // Once the sheet settles collapsed or expanded, any card selection is cleared.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        this@NearbyMapActivity.getBottomSheet().deselect()
                    }
                }
            })
        }
    }
    /**
     * Subtracted from the sheet height in night-mode map padding. For example, a 300 px sheet with
     * 40 dp at density 2 (80 px) gives 220 px of padding.
     */
    private val buttonSize = intDpToPxAppContext(40)
    /**
     * Must stay lazy because it reads mapCallbacks, and that property is initialised later in
     * declaration order.
     */
    private val cardPoiController by lazy {
        CardPoiController(findViewById(R.id.cardPoiRecycler), configurator, mapCallbacks, lifecycleScope, this)
    }
    private val eventBus = EventReceiver()
    private val mapCallbacks = MapEventDispatcher()

    /**
     * Clears any search results still on the bus before this screen starts searching.
     */
    fun publishEmptyResults() {
        EventBus.postEvent(SearchResultsEvent(emptyList(), ArrayList(), 0.0, false))
    }

    override fun getBottomSheet(): CardPoiController = cardPoiController

    override fun bindPopupModel(model: PoiDetailsModel) {
        super.bindPopupModel(model)
        // The index is checked against the current paging snapshot because the list may have
        // shrunk since the position was looked up.
        getBottomSheet().onItemPosition(model.poiId()) {
            sheetAdapter?.listAdapter()?.apply {
                if (it < snapshot().size) {
                    (snapshot()[it] as PoiCardItem?)?.bind(model)
                    notifyItemChanged(it)
                }
            }
        }
        // Both adapters are refreshed even when no row matched the poi id.
        sheetAdapter?.listAdapter()?.notifyDataSetChanged()
        getBottomSheet().adapter()?.notifyDataSetChanged()
    }

    override fun startIntent(intent: Intent) {
        super.startIntent(intent)
        intentReceived = true
    }

    override fun getMapCallbacks(): MapEventDispatcher = mapCallbacks

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The bottom sheet controller gets the result first. If it consumed the result, nothing
        // else runs.
        if (bottomSheetController?.handleActivityResult(requestCode, resultCode, data) == true) return

        if (requestCode == 6543 && resultCode == Activity.RESULT_OK) {
            Snackbar.make(this.findViewById<FrameLayout>(R.id.mapContainer),
                    getString(R.string.make_appointment_success),
                    Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * With the card view expanded and the list available, back returns to the list instead of
     * closing. Otherwise the selection is cleared with remove = false before the activity
     * finishes.
     */
    override fun onBackPressed() {
        if (getBottomSheet().viewState() == ViewState.EXPANDED &&
                !configurator.isEnabled()) {
            findViewById<MaterialCardView>(R.id.showListButton).callOnClick()
        } else {
            getBottomSheet().deselect(remove = false)
            super.onBackPressed()
        }
    }

    override fun provideAnalyticsId(): Int = 115

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nearby_map)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(::onBackButtonClick)
        publishEmptyResults()
        // The map fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            val mapGarageFragment: Fragment = instantiate(AppIntents.mapFragmentClass()) as MapboxFragment
            mapGarageFragment.arguments = Bundle().apply {
                putSerializable("EXTRA_TYPE", MapFacadeImpl.MapMode.RESTARUTANTS)
            }
            supportFragmentManager.p()
                    .C(R.id.mapContainer, mapGarageFragment)
                    .q()
        }
        findViewById<TextView>(R.id.titleTextView).setText(configurator.title())
        // Camera moves only update the search location. A search runs only from the search button,
        // a searched position or the start-up path below.
        mapCallbacks.addCameraMoveListener(object : MapEventDispatcher.CameraMoveListener {
            override fun onCameraMoved(cameraPosition: ISimpleLocation) {
                viewModel.setSearchLocation(PelnodexLocation("", cameraPosition.latitude, cameraPosition.longitude), mapCallbacks.map()?.projection)
            }
        })
        mapCallbacks.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(isReady: Boolean) {
                if (isReady) {
                    // For located workshops, the current location is pushed as the only marker,
                    // stamped with its local time.
                    if (configurator is PoiConfigurator.Workshops.Located) {
                        EventBus.getRetainedOfType(CurrentLocationEvent::class.java)
                                ?.location()?.let {
                                    EventBus.postEvent(PoiMarkersEvent(
                                            listOf(
                                                    PoiMarker(
                                                            location =
                                                            it,
                                                            time =
                                                            LocationTime.at(this@NearbyMapActivity, it).millis()
                                                    )
                                            )
                                    ))
                                }
                    }
                    // in night mode the map is padded by the bottom sheet height
                    val bottomSheetSize = bottomSheetController?.currentSheet()?.height()?.minus(buttonSize)?.takeIf { isNightMode }
                            ?: 0
                    mapCallbacks.map()?.setPadding(peekHeight, bottomSheetSize, 0, 0)
                    bottomSheetController?.setOnHeightChanged {
                        val padding = if (!isNightMode) 0 else it.height() - buttonSize
                        mapCallbacks.map()?.setPadding(peekHeight, padding, 0, 0)
                    }

                    // The camera is fitted only on first creation. After recreation it is left
                    // where it is.
                    if (savedInstanceState == null) {
                        viewModel.cameraLocation()?.let {
                            viewModel.boundsFor(it).apply {
                                mapCallbacks.map()?.animateToBounds(this)
                            }
                        }
                    }
                    // Subscribed only once the map is ready, so results can move the camera. A
                    // null value means loading and shows the progress bar.
                    viewModel.results().subscribe(this@NearbyMapActivity) {
                        findViewById<ProgressBar>(R.id.progressView)
                                .setVisible(it == null)
                        // The list sheet is installed on the first emission. Later emissions keep
                        // whatever sheet is current.
                        if (bottomSheetController?.currentSheet() !is PoiSheetAdapter) {
                            bottomSheetController?.setSheet(sheetAdapter!!)
                        }
                        if (it != null) {
                            getBottomSheet().setItems(it.map { PoiItem(it) })
                            if (!configurator.isEnabled()) {
                                // The list and map buttons and the sheet are shown only when there
                                // are results. They stay hidden from onCreate until then.
                                val fillResults = it.isNotEmpty()
                                findViewById<MaterialCardView>(R.id.showListButton).setVisible(fillResults)
                                findViewById<MaterialCardView>(R.id.showMapButton).setVisible(fillResults)
                                findViewById<RelativeLayout>(R.id.bottomSheet).setVisible(fillResults)
                                sheetAdapter?.reset()

                                lifecycleScope.launchWhenResumed {
                                    // collectLatest drops work on a previous PagingData as soon as
                                    // a newer one arrives.
                                    getBottomSheet().pagingFlow()?.collectLatest {
                                        sheetAdapter?.listAdapter()?.submitData(it)
                                    }
                                }

                            } else if (it.isNotEmpty()) {
                                getBottomSheet().expand()
                                getBottomSheet().recyclerView().G1(0)
                                getBottomSheet().setCurrentPosition(0)
                            }
                            if (it.isEmpty()) {
                                this@NearbyMapActivity.showSnackbar(R.string.nearby_no_results)
                            } else {
                                val poi = viewModel.resultsBounds()
                                mapCallbacks.map()?.animateToBounds(poi)
                            }
                            // The pending poi is opened at most once per activity instance. It is
                            // matched by id within the current results and opened as position 0.
                            if (!poiSelected) {
                                viewModel.pendingPoi()?.let { c ->
                                    it.find { it.id() == c.poiId() }?.let {
                                        PoiItem(it).apply {
                                            poiSelected = true
                                            onPoiCardClicked(0, this, c, category(), configurator.source())
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        viewModel.searchButtonVisible().subscribe(this) {
            findViewById<View>(R.id.searchButton).setVisible(it)
            // A selection made before the search button appeared is cleared and the sheet hidden.
            if (viewModel.hasSelection() && it) {
                getBottomSheet().deselect()
                bottomSheetController?.hide()
            }
        }
        findViewById<View>(R.id.searchButton).setOnClickListener(::onSearchClick)
        viewModel.centerButtonVisible().subscribe(this) {
            findViewById<MaterialButton>(R.id.centerButton).setVisible(it)
            // Relayout happens after the center button's visibility is set.
            // layoutListButtonBelowToolbar reads that visibility to choose its anchor.
            if (!isNightMode) {
                if (getBottomSheet().viewState() == ViewState.COLLAPSED) {
                    layoutListButtonBottom()
                } else {
                    layoutListButtonBelowToolbar()
                }
            }
        }
        viewModel.searchedPosition().observeEvent(this) {
            it?.let {
                // A searched position both moves the search location and searches immediately.
                viewModel.setSearchLocation(PelnodexLocation("", it.latitude(), it.longitude()), mapCallbacks.map()?.projection)
                viewModel.search()
            }
        }
        findViewById<MaterialButton>(R.id.centerButton).setOnClickListener(::onCenterClick)
        viewModel.setupFilters(findViewById(R.id.chipGroup)) { visible, index ->
            if (configurator !is PoiConfigurator.Workshops.Located) {
                configurator.updateFilter(null)
            }
            findViewById<HorizontalScrollView>(R.id.filtersContainer).setSmoothScrollingEnabled(true)
            findViewById<HorizontalScrollView>(R.id.filtersContainer).setVisible(visible)
            index?.let {
                val chip = findViewById<Chip>(it)
                // The scroll is posted so the chip's left and top are read after layout.
                this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).post({
                    this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).scrollTo(chip.left - chip.paddingLeft, chip.top)
                })
                EventBus.postEvent(ActionEvent(WorkshopFilterAction(ActionType.WORKSHOP_FILTER_ALL.actionId), ActionType.WORKSHOP_SEND))
                findViewById<ChipGroup>(R.id.chipGroup).m(it)
            }
        }
        findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener(::onFilterChecked)
        findViewById<MaterialCardView>(R.id.showListButton).setOnClickListener(::onShowListClick)
        findViewById<MaterialCardView>(R.id.showMapButton).setOnClickListener(::onShowMapClick)
        // All three stay hidden until the first non-empty result arrives.
        findViewById<MaterialCardView>(R.id.showListButton).setVisible(false)
        findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
        findViewById<RelativeLayout>(R.id.bottomSheet).setVisible(false)
        // A restored instance reloads. A fresh one loads a single workshop by id, or searches
        // around the last known location.
        if (savedInstanceState != null) {
            viewModel.reload()
        } else {
            if (workshopId != null) {
                viewModel.loadPoi(workshopId!!, PoiSource.SERVICE_STATION_POI)
            } else {
                LocationHolder.last()?.let {
                    viewModel.setSearchLocation(it, mapCallbacks.map()?.projection)
                    viewModel.search()
                } ?: let {
                    showSnackbar(R.string.no_gps_signal)
                    // Posting an empty list ends the loading state and leads to the no-results
                    // snackbar.
                    viewModel.results().post(emptyList())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this screen's markers from the map once it is gone.
        EventBus.postEvent(PoiMarkersEvent(emptyList()))
    }

    override fun onStart() {
        super.onStart()
        getBottomSheet().initialize()
        dayNightController.initialize()
        bottomSheetController?.initialize()
        // A weak subscription, dropped again in onStop.
        eventBus.subscribeSuspendTo(StartNavigationEvent::class.java, skipRetained = true) {
            NavigationLauncher.launch(this@NearbyMapActivity)
        }
        // Results are reloaded on every start, not only on creation.
        viewModel.reload()
        getBottomSheet().refresh()
    }

    override fun onStop() {
        super.onStop()
        getBottomSheet().uninitialize()
        dayNightController.uninitialize()
        bottomSheetController?.uninitialize()
        eventBus.unsubscribe()
        // The sticky MapPoiEvent is removed on stop so it is not handed out again after this
        // screen stops.
        EventBus.clearObservable(MapPoiEvent::class.java)
    }

    override fun onViewStateChanged(viewState: ViewState) {
        when (viewState) {
            // In expanded card view the map is padded by the big card height.
            ViewState.EXPANDED -> {
                if (!configurator.isEnabled()) {
                    bottomSheetController?.blockScroll(false)
                    bottomSheetController?.hide()
                    if (isNightMode) {
                        layoutListButtonAboveCards()
                    } else {
                        layoutListButtonBelowToolbar()
                    }
                }
                mapCallbacks.map()?.setPadding(peekHeight, CardHeight(
                        CardHeight.Size.BIG, this).value(), 0, 0)
            }
            ViewState.COLLAPSED -> {
                if (!configurator.isEnabled()) {
                    layoutListButtonBottom()
                    // Only night mode pads by the sheet height minus the button. In day mode the
                    // padding is 0.
                    val adapter = if (isNightMode) sheetAdapter else null
                    val paddingBottom = if (adapter != null) {
                        adapter.height() - buttonSize
                    } else {
                        0
                    }
                    mapCallbacks.map()?.setPadding(peekHeight, paddingBottom, 0, 0)
                }
            }
            else -> Unit
        }
    }

    override fun onDayNightModeChanged(mode: DayNightMode) {

    }

    private fun hideShowMapButton() {
        findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun onSearchClick(view: View) {
        // keepState = false resets the sheet before the new search fills it.
        bottomSheetController?.setSheet(sheetAdapter!!, false, keepState = false)
        viewModel.search()
        when (configurator) {
            is PoiConfigurator.Restaurants -> MapPoiType.Restaurant.All
            is PoiConfigurator.Workshops -> MapPoiType.Workshop.All
            is PoiConfigurator.PetrolStations -> MapPoiType.PetrolStation.All
            is PoiConfigurator.TechnicalControl -> MapPoiType.TechnicalControl.All
            is PoiConfigurator.Custom -> MapPoiType.Custom
        }.let {
            // The location parameter is null when the view model has no camera location.
            AnalyticsEvent.create(23_002)
                    .param("map_poi_type", it.key())
                    .param("location", viewModel.cameraLocation()?.format())
                    .send()
        }
    }

    private fun onCenterClick(view: View) {
        viewModel.onCenterClicked()
        // Without a last known location, only the view model is notified and the camera does not
        // move.
        LocationHolder.last()?.let {
            mapCallbacks.map()?.animateToLocation(it)
        }
    }

    private fun onFilterChecked(group: ChipGroup, checkedId: Int) {

        findViewById<Chip>(checkedId).apply {
            this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).smoothScrollTo(left - paddingLeft, top)
        }
        viewModel.selectFilter(checkedId)
        // The action id comes from matching the chip's label against localized strings. A label
        // that matches none of them sends 0, so renaming a string changes which action is
        // reported.
        when (findViewById<Chip>(checkedId).text.toString()) {
            getString(R.string.all_workshops) -> ActionType.WORKSHOP_FILTER_ALL.actionId
            getString(R.string.road_assisstance) -> ActionType.WORKSHOP_FILTER_ROAD_ASSISTANCE.actionId
            getString(R.string.electricity) -> ActionType.WORKSHOP_FILTER_ELECTRICITY.actionId
            getString(R.string.technical_maintenance) -> ActionType.WORKSHOP_FILTER_TECHNICAL_CONTROL.actionId
            getString(R.string.door_to_door) -> ActionType.WORKSHOP_FILTER_DOOR_TO_DOOR.actionId
            getString(R.string.lpg) -> ActionType.WORKSHOP_FILTER_LPG.actionId
            getString(R.string.vulcanization) -> ActionType.WORKSHOP_FILTER_VULCANIZATION.actionId
            getString(R.string.promotion_all) -> ActionType.WORKSHOP_FILTER_PROMOTED.actionId
            else -> 0
        }.let {
            EventBus.postEvent(ActionEvent(WorkshopFilterAction(it), ActionType.WORKSHOP_SEND))
        }
    }

    private fun onShowMapClick(view: View) {
        bottomSheetController?.blockScroll(false)
        bottomSheetController?.hide()
        getBottomSheet().expand()
        getBottomSheet().recyclerView().G1(0)
        getBottomSheet().setCurrentPosition(0)
        // The list button appears at once, while the map button is hidden only after its fade
        // ends.
        findViewById<MaterialCardView>(R.id.showListButton).setVisible(true)
        findViewById<MaterialCardView>(R.id.showMapButton).animate()
                .alpha(0.0f)
                .translationY(50f)
                .setDuration(250L)
                .withEndAction({
                    hideShowMapButton()
                }).start()
    }

    private fun onShowListClick(view: View) {
        // Night mode opens the sheet to the side. Day mode expands it.
        if (isNightMode) {
            bottomSheetController?.expandAside()
        } else {
            bottomSheetController?.expand()
        }
        getBottomSheet().deselect()
    }

    companion object {
        const val SEARCH_ID_EXTRA = "EXTRA_SEARCH_ID"
        const val SEARCH_POI_EXTRA = "EXTRA_SEARCH_POI"
        const val CONFIGURATOR_EXTRA = "EXTRA_CONFIGURATOR"
        const val WORKSHOP_ID_EXTRA = "EXTRA_WORKSHOP_ID"
    }

    /**
     * Each layout helper replaces the button's params entirely, so rules from a previous layout
     * never carry over. The 40 dp height matches buttonSize.
     */
    private fun layoutListButtonAboveCards() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, intDpToPxAppContext(40)).apply {
            addRule(RelativeLayout.ABOVE, findViewById<RecyclerView>(R.id.cardPoiRecycler).id)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            marginEnd = intDpToPxAppContext(16)
            bottomMargin = intDpToPxAppContext(16)
        }
        findViewById<MaterialCardView>(R.id.showListButton).layoutParams = params
    }

    private fun layoutListButtonBelowToolbar() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, intDpToPxAppContext(40)).apply {
            addRule(RelativeLayout.BELOW, findViewById<LinearLayout>(R.id.toolbarContainer).id)
            // Anchors next to the center button only if it is visible at the moment this runs.
            if (findViewById<MaterialButton>(R.id.centerButton).isVisible) {
                addRule(RelativeLayout.LEFT_OF, findViewById<MaterialButton>(R.id.centerButton).id)
            } else {
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            marginEnd = intDpToPxAppContext(16)
            topMargin = intDpToPxAppContext(14)
            bottomMargin = intDpToPxAppContext(8)
        }
        findViewById<MaterialCardView>(R.id.showListButton).layoutParams = params
    }

    private fun layoutListButtonBottom() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, intDpToPxAppContext(40)).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomMargin = intDpToPxAppContext(16)
        }
        findViewById<MaterialCardView>(R.id.showListButton).layoutParams = params
    }
}
