/*
 * Shows nearby points of interest on a map, with a row of swipeable cards and, unless the
 * configurator's isEnabled flag is set, a list bottom sheet. The card controller and the list
 * sheet both display the same search results. Location fixes and camera moves feed the view model
 * chosen from the intent extras. Its results LiveData drives the cards through showPois and the
 * list through the card controller's pagingFlow. The showMapButton and showListButton switch
 * between cards and list, while sheet slide offsets, card view state and night mode decide button
 * placement and map padding. Controllers are initialized in onStart and released in onStop.
 */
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.utils.kotlin.isNightMode
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.analytics.event.AnalyticsEvent as ActionEvent
import app.analytics.event.AnalyticsAction as ActionType
import app.addcar.AnalyticsEvent
import app.action2.AppIntents
import app.charging.model.ServiceStation
import app.core.common.util.factory.ObjectFactory as FragmentFinder
import app.cards.PoiCardController as CardPoiController
import app.client.core.cards.ServiceCategory as PoiConfigurator
import app.cards.PanelState as ViewState
import app.poi.paging.PoiMetadata as PoiItem
import app.analytics.builder.EventParamsBuilder as WorkshopFilterAction
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore as LocationHolder
import app.drive.geocode.CalculateWaypointEvent as StartNavigationEvent
import app.drive.mode.DriveMode as DayNightMode
import app.map.events.PoiEvent as MapPoiEvent
import app.poi.PoisEvent
import app.poi.model.PoiType as PoiSource
import app.roadservice.model.ServiceCategory as PoiType
import app.messages.showSnackbar
import app.core.common.device.intDpToPxAppContext
import app.map.panel.NavigationLauncher
import app.map.panel.PoiCardActivity as PoiMapActivity
import app.map.bottomsheet.BottomSheetController
import app.map.poi.viewmodel.NearbyFilterViewModel as NearbyViewModel
import app.map.poi.viewmodel.PetrolStationsViewModel
import app.map.poi.viewmodel.NearbyBottomSheet as PoiSheetAdapter
import app.map.poi.viewmodel.StationsViewModel as RestaurantsViewModel
import app.map.poi.viewmodel.PoiCardPresenter as WorkshopsViewModel
import app.map.poi.viewmodel.SolrorenPresenter as CustomPoiViewModel
import app.daynight.DayNightController
import pl.lorletix.pelnodex.mobi.android.core.R
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.map.view.BaseMapFragment
import app.map.view.MapCallbacksProvider

/**
 * Acts as the MapCallbacksProvider by handing out mapCallbacks, and as a DayNightCallback whose
 * onModeChanged does nothing.
 */
class NearbyMapActivity : PoiMapActivity(), MapCallbacksProvider, DayNightController.DayNightCallback {

    /**
     * Callers must put a PoiConfigurator under CONFIGURATOR_EXTRA: this cast is non-nullable, so a
     * missing extra throws on first access, which onCreate reaches when it sets the title.
     */
    private val configurator by lazy { intent?.extras?.get(CONFIGURATOR_EXTRA) as PoiConfigurator }
    /**
     * The other extras use nullable casts, so absent keys give null; being lazy, each is read from
     * the intent once, at first use.
     */
    private val poiType by lazy { intent?.extras?.get("EXTRA_TYPE") as PoiType? }
    private val filter by lazy { intent?.extras?.get("EXTRA_FILTER") as String? }
    private val workshopId by lazy { intent?.extras?.get(WORKSHOP_ID_EXTRA) as Long? }
    private var intentReceived = false
    /**
     * Holds the coroutine that pipes pagingFlow into the list adapter, so each new result set can
     * cancel the previous collector before starting another.
     */
    private var pagingJob: Job? = null
    /**
     * Re-evaluated on every read, so a mode switch is seen by the next slide callback or layout
     * decision without any caching.
     */
    private val isNightMode: Boolean
        get() = isNightMode(this)
    /**
     * 104 dp in pixels, passed as the first setPadding argument everywhere the map padding is set.
     */
    private val peekHeight by lazy {
        intDpToPxAppContext(52 * 2)
    }
    /**
     * The factory ignores modelClass and picks an implementation by poiType first, falling back to
     * the configurator's subclass when poiType is null or unmatched. For example, EXTRA_TYPE
     * WORKSHOP with no EXTRA_FILTER builds WorkshopsViewModel(WorkshopCategory.fromKey("")). The
     * result is cast to T and requested as NearbyViewModel, so every branch must produce a
     * NearbyViewModel subtype. ViewModelProvider keeps the instance across configuration changes,
     * so the factory only runs when none is cached.
     */
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (poiType) {
                PoiType.PETROL_STATION -> PetrolStationsViewModel(PoiConfigurator.PetrolStationCategory.PetrolStationInstance)
                PoiType.WORKSHOP -> WorkshopsViewModel(PoiConfigurator.WorkshopCategory.fromKey(filter
                        ?: ""))
                PoiType.RESTAURANT -> RestaurantsViewModel(PoiConfigurator.RestaurantCategory.RestaurantInstance)
                PoiType.TECHNICAL_CONTROL_STATION -> WorkshopsViewModel(PoiConfigurator.TechnicalControlCategory.TechnicalControlInstance)
                else -> when (val current = configurator) {
                    is PoiConfigurator.RestaurantCategory -> RestaurantsViewModel(current)
                    is PoiConfigurator.WorkshopCategory -> WorkshopsViewModel(current)
                    is PoiConfigurator.PetrolStationCategory -> PetrolStationsViewModel(current)
                    is PoiConfigurator.TechnicalControlCategory -> WorkshopsViewModel(current)
                    is PoiConfigurator.SolrorenCategory -> CustomPoiViewModel(current)
                }
            } as T
        }
        ViewModelProvider(this, factory).get(NearbyViewModel::class.java)
    }
    private val dayNightController by lazy {
        DayNightController(this)
    }
    /**
     * Null exactly when bottomSheetController is null, so the !! inside only runs when that
     * controller exists. Touching this forces the controller's lazy lookups, so it must not be
     * read before setContentView.
     */
    private val sheetAdapter by lazy {
        if (configurator.isEnabled) null else PoiSheetAdapter(bottomSheetController!!, configurator.getType(), cardPoiController.poiCardListener)
    }
    /**
     * When configurator.isEnabled is true there is no list sheet at all, and every caller uses
     * `?.` on this controller.
     */
    private val bottomSheetController by lazy {
        if (configurator.isEnabled) null else {
            // These lookups need the inflated layout; the lazy is first reached in onStart or
            // later, after onCreate has set the content view.
            val bottomSheet: RelativeLayout = findViewById(R.id.bottomSheet)
            val topBarNotificationContainer: FrameLayout = findViewById(R.id.topBarNotificationContainer)
            // The callback keeps showMapButton and showListButton in step with how far the list
            // sheet has been dragged.
            BottomSheetController(bottomSheet, topBarNotificationContainer, callback = object : BottomSheetBehavior.BottomSheetCallback() {
                // Stops the fade-out from being restarted on every onSlide tick while it is still
                // running; each animation's end action resets it.
                private var mapHidden = false
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The threshold for fading out showMapButton depends on the mode. In night
                    // mode, any offset below 0 counts as leaving. In day mode, any offset below
                    // 1.0 (not fully expanded) does. So the last branch runs in day mode only at
                    // exactly 1.0, and in night mode at any offset from 0 up. Example: day mode at
                    // 0.6 fades showMapButton out and shows showListButton; night mode at 0.3
                    // fades showMapButton in.
                    if ((this@NearbyMapActivity.isNightMode && slideOffset < 0) || (!this@NearbyMapActivity.isNightMode && slideOffset < 1.0f)) {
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
                        // The visibility swap is a start action, so showMapButton is already
                        // visible while its alpha animates back to 1.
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

                // Once the sheet settles collapsed or expanded, the cards are hidden so cards and
                // list are never shown together.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        this@NearbyMapActivity.cardPoiController.hide()
                    }
                }
            })
        }
    }
    /**
     * 40 dp in pixels. It matches the list button height and is subtracted from the sheet height
     * when the night-mode map padding is computed.
     */
    private val buttonSize = intDpToPxAppContext(40)
    /**
     * Lazy because it needs the inflated cardPoiRecycler; by the time it first runs, mapCallbacks
     * has been initialized.
     */
    private val cardPoiController by lazy {
        CardPoiController(findViewById(R.id.cardPoiRecycler), configurator, mapCallbacks, lifecycleScope, this)
    }
    /**
     * The base class's bottomSheet is the card controller, not the list sheet, which is
     * bottomSheetController.
     */
    override val bottomSheet: CardPoiController
        get() = cardPoiController
    /**
     * Instance receiver for subscriptions made in onStart and dropped in onStop; posting goes
     * through the static EventBus.
     */
    private val eventBus = EventReceiver()
    /**
     * Returned by getMapCallbacks. Its mapActions is nullable, which is why every camera or
     * padding call here goes through ?..
     */
    private val mapCallbacks = MapEventDispatcher()

    /**
     * Posts an empty PoisEvent, the same event onDestroy posts, so any previous result set is
     * replaced by an empty one.
     */
    fun publishEmptyResults() {
        EventBus.postEvent(PoisEvent(emptyList()))
    }

    /**
     * After the base binding, it looks up the card index for the station and refreshes that list
     * row. The call is made only if the row lies inside the currently loaded snapshot; indexes
     * beyond it would point at rows paging has not loaded.
     */
    override fun bindPopupModel(model: ServiceStation) {
        super.bindPopupModel(model)
        bottomSheet.withPoiIndex(model.stationId) {
            sheetAdapter?.content?.apply {
                if (it < snapshot().size) {
                    notifyItemChanged(it)
                }
            }
        }
        sheetAdapter?.content?.notifyDataSetChanged()
        bottomSheet.adapter?.notifyDataSetChanged()
    }

    override fun startIntent(intent: Intent) {
        super.startIntent(intent)
        intentReceived = true
    }

    override fun getMapCallbacks(): MapEventDispatcher = mapCallbacks

    /**
     * The list sheet controller gets the first claim on the result, and a true return means it was
     * consumed. Otherwise, request code 6543 with RESULT_OK shows the appointment success message
     * over the map.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (bottomSheetController?.handleActivityResult(requestCode, resultCode, data) == true) return

        if (requestCode == 6543 && resultCode == Activity.RESULT_OK) {
            Snackbar.make(this.findViewById<FrameLayout>(R.id.mapContainer),
                    getString(R.string.make_appointment_success),
                    Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * While the cards are expanded and a list sheet exists, back behaves like tapping
     * showListButton (list expanded, cards hidden) instead of leaving. Otherwise the cards are
     * hidden with the map annotation kept, and the activity goes back.
     */
    override fun onBackPressed() {
        if (bottomSheet.viewState == ViewState.EXPANDED &&
                !configurator.isEnabled) {
            findViewById<MaterialCardView>(R.id.showListButton).callOnClick()
        } else {
            bottomSheet.hide(clearAnnotationOnMap = false)
            super.onBackPressed()
        }
    }

    override fun provideAnalyticsId(): Int = 115

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before anything below, because the lazy controllers and the
        // direct lookups all read views from it.
        setContentView(R.layout.activity_nearby_map)
        findViewById<ImageView>(R.id.backButton).setOnClickListener(::onBackButtonClick)
        publishEmptyResults()
        // The map fragment is only added on a fresh start; after recreation the fragment manager
        // restores it. Its class comes from AppIntents.pushHandlerClass(), and it always gets
        // MapMode.RESTARUTANTS, whatever the POI type.
        if (savedInstanceState == null) {
            val mapGarageFragment: Fragment = FragmentFinder.createInstance(AppIntents.pushHandlerClass()) as BaseMapFragment
            mapGarageFragment.arguments = Bundle().apply {
                putSerializable("EXTRA_TYPE", MapFacadeImpl.MapMode.RESTARUTANTS)
            }
            supportFragmentManager.beginTransaction()
                    .replace(R.id.mapContainer, mapGarageFragment)
                    .commit()
        }
        findViewById<TextView>(R.id.titleTextView).setText(configurator.titleResId)
        // Each camera move becomes the view model's location, using the camera centre with an
        // empty name and a null second argument.
        mapCallbacks.addCameraMoveListener(object : MapEventDispatcher.CameraMoveListener {
            override fun onCameraMove(cameraPosition: ISimpleLocation) {
                viewModel.onLocationChanged(PelnodexLocation("", cameraPosition.latitude, cameraPosition.longitude), null)
            }
        })
        mapCallbacks.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(isReady: Boolean) {
                if (isReady) {
                    // in night mode the map is padded by the bottom sheet height
                    val bottomSheetSize = bottomSheetController?.content?.sheetHeight?.minus(buttonSize)?.takeIf { isNightMode }
                            ?: 0
                    mapCallbacks.mapActions?.setPadding(peekHeight, bottomSheetSize, 0, 0)

                    // The initial fit around the current location happens on a fresh start only;
                    // after recreation this step is skipped.
                    if (savedInstanceState == null) {
                        viewModel.currentLocation?.let {
                            viewModel.computeBoundaryQuad(it).apply {
                                mapCallbacks.mapActions?.fitBounds(this)
                            }
                        }
                    }
                    // Registered only once the map is ready. LiveData delivers the latest value on
                    // registration, so results that arrived earlier are still shown. A null value
                    // means loading, so the progress bar is visible exactly while the value is
                    // null.
                    viewModel.results.observe(this@NearbyMapActivity) {
                        findViewById<ProgressBar>(R.id.progressView)
                                .setVisible(it == null)
                        // When bottomSheetController is null, the safe call skips the whole call,
                        // including the !! argument.
                        if (bottomSheetController?.content !is PoiSheetAdapter) {
                            bottomSheetController?.displayContent(sheetAdapter!!)
                        }
                        if (it != null) {
                            bottomSheet.showPois(it.map { PoiItem(it) })
                            if (!configurator.isEnabled) {
                                // In list mode, both toggle buttons and the sheet are visible only
                                // when there is at least one result.
                                val fillResults = it.isNotEmpty()
                                findViewById<MaterialCardView>(R.id.showListButton).setVisible(fillResults)
                                findViewById<MaterialCardView>(R.id.showMapButton).setVisible(fillResults)
                                findViewById<RelativeLayout>(R.id.bottomSheet).setVisible(fillResults)
                                sheetAdapter?.setupRecyclerView()

                                // Cancelling first means only one collector feeds submitData.
                                // collectLatest also drops an unfinished submitData when newer
                                // paging data arrives, and launchWhenResumed suspends collection
                                // while the activity is not resumed.
                                pagingJob?.cancel()
                                pagingJob = lifecycleScope.launchWhenResumed {
                                    bottomSheet.pagingFlow?.collectLatest {
                                        sheetAdapter?.content?.submitData(it)
                                    }
                                }

                            } else if (it.isNotEmpty()) {
                                bottomSheet.show()
                                bottomSheet.cardsRecycler.scrollToPosition(0)
                                bottomSheet.selectCard(0)
                            }
                            // Empty results show the no-results message and keep the camera where
                            // it is; otherwise the camera fits the bounds the view model supplies.
                            if (it.isEmpty()) {
                                this@NearbyMapActivity.showSnackbar(R.string.nearby_no_results)
                            } else {
                                val poi = viewModel.getBoundaryOrDefault()
                                mapCallbacks.mapActions?.fitBounds(poi)
                            }
                        }
                    }
                }
            }
        })
        // The search button's visibility follows loadingState. When it turns true while the cards
        // are expanded, both cards and list sheet are hidden.
        viewModel.loadingState.observe(this) {
            findViewById<View>(R.id.searchButton).setVisible(it)
            if (bottomSheet.viewState == ViewState.EXPANDED && it) {
                bottomSheet.hide()
                bottomSheetController?.hideSheet()
            }
        }
        findViewById<View>(R.id.searchButton).setOnClickListener(::onSearchClick)
        // In day mode the list button is re-laid out here, because its below-toolbar layout
        // anchors to the centre button only while that button is visible.
        viewModel.returnVisible.observe(this) {
            findViewById<MaterialButton>(R.id.centerButton).setVisible(it)
            if (!isNightMode) {
                if (bottomSheet.viewState == ViewState.COLLAPSED) {
                    layoutListButtonBottom()
                } else {
                    layoutListButtonBelowToolbar()
                }
            }
        }
        findViewById<MaterialButton>(R.id.centerButton).setOnClickListener(::onCenterClick)
        // visible toggles the filter row. index is a chip view id: the scroll is posted so chip
        // positions are measured first, then an analytics event is sent and the chip is checked.
        viewModel.bindFilterChips(findViewById(R.id.chipGroup)) { visible, index ->
            findViewById<HorizontalScrollView>(R.id.filtersContainer).setSmoothScrollingEnabled(true)
            findViewById<HorizontalScrollView>(R.id.filtersContainer).setVisible(visible)
            index?.let {
                val chip = findViewById<Chip>(it)
                this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).post({
                    this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).scrollTo(chip.left - chip.paddingLeft, chip.top)
                })
                EventBus.postEvent(ActionEvent(WorkshopFilterAction(filterActionId(chip)), ActionType.WORKSHOP_SEND))
                findViewById<ChipGroup>(R.id.chipGroup).check(it)
            }
        }
        findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener(::onFilterChecked)
        findViewById<MaterialCardView>(R.id.showListButton).setOnClickListener(::onShowListClick)
        findViewById<MaterialCardView>(R.id.showMapButton).setOnClickListener(::onShowMapClick)
        // Everything list-related starts hidden; the results observer shows it once non-empty
        // results arrive.
        findViewById<MaterialCardView>(R.id.showListButton).setVisible(false)
        findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
        findViewById<RelativeLayout>(R.id.bottomSheet).setVisible(false)
        // After recreation, the retained view model only checks whether to refresh. On a fresh
        // start there are three cases: a workshop id requests that POI's details; a stored best
        // location seeds a search; with neither, an empty list is posted so the observer leaves
        // the loading state and reports no results.
        if (savedInstanceState != null) {
            viewModel.checkRefresh()
        } else {
            if (workshopId != null) {
                viewModel.requestPoiDetails(workshopId!!, PoiSource.SERVICE_STATION_POI)
            } else {
                LocationHolder.bestLocation?.let {
                    viewModel.onLocationChanged(it, null)
                    viewModel.refresh()
                } ?: let {
                    showSnackbar(R.string.no_gps_signal)
                    viewModel.results.postValue(emptyList())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the same empty PoisEvent as onCreate, so results from this screen do not outlive
        // it.
        EventBus.postEvent(PoisEvent(emptyList()))
    }

    override fun onStart() {
        super.onStart()
        // Everything started here is undone in onStop, so the calls must stay paired.
        bottomSheet.initialize()
        dayNightController.initialize()
        bottomSheetController?.initialize()
        // skipRetained keeps an already retained navigation event from launching navigation each
        // time the screen starts; only new events do.
        eventBus.subscribeSuspendTo(StartNavigationEvent::class.java, skipRetained = true) {
            NavigationLauncher.launch(this@NearbyMapActivity)
        }
        viewModel.checkRefresh()
        bottomSheet.restoreSelection()
    }

    /**
     * Mirrors onStart. It also clears the retained MapPoiEvent from the global bus.
     */
    override fun onStop() {
        super.onStop()
        bottomSheet.uninitialize()
        dayNightController.uninitialize()
        bottomSheetController?.uninitialize()
        eventBus.unsubscribeAll()
        EventBus.clearObservable(MapPoiEvent::class.java)
    }

    /**
     * On EXPANDED, the map is padded by the card row height, and in list mode the list sheet is
     * hidden and the list button moved. On COLLAPSED in list mode, the button returns to the
     * bottom, and the padding becomes sheetHeight minus buttonSize in night mode or 0 in day mode.
     * In card-only mode, COLLAPSED leaves the padding unchanged.
     */
    override fun onViewStateChanged(viewState: ViewState) {
        when (viewState) {
            ViewState.EXPANDED -> {
                if (!configurator.isEnabled) {
                    bottomSheetController?.hideSheet()
                    if (isNightMode) {
                        layoutListButtonAboveCards()
                    } else {
                        layoutListButtonBelowToolbar()
                    }
                }
                mapCallbacks.mapActions?.setPadding(peekHeight, bottomSheet.cardsRecycler.height, 0, 0)
            }
            ViewState.COLLAPSED -> {
                if (!configurator.isEnabled) {
                    layoutListButtonBottom()
                    val adapter = if (isNightMode) sheetAdapter else null
                    val paddingBottom = if (adapter != null) {
                        adapter.sheetHeight - buttonSize
                    } else {
                        0
                    }
                    mapCallbacks.mapActions?.setPadding(peekHeight, paddingBottom, 0, 0)
                }
            }
            else -> Unit
        }
    }

    override fun onModeChanged(mode: DayNightMode) {

    }

    /**
     * Used as the end action of the fade-out in onShowMapClick, so the button becomes invisible
     * only after its alpha reaches 0.
     */
    private fun hideShowMapButton() {
        findViewById<MaterialCardView>(R.id.showMapButton).setVisible(false)
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    /**
     * Makes sure the list sheet shows the POI adapter, then refreshes. It reports the configurator
     * type and the current location as "lat,lon", or null when there is no location.
     */
    private fun onSearchClick(view: View) {
        bottomSheetController?.displayContent(sheetAdapter!!, false)
        viewModel.refresh()
        configurator.getType().name.let {
            AnalyticsEvent.newBuilder(23_002)
                    .addString("map_poi_type", it)
                    .addString("location", viewModel.currentLocation?.let { l -> "${l.latitude},${l.longitude}" })
                    .send()
        }
    }

    /**
     * Does nothing to the camera when no best location is stored; the suppression call still runs
     * first.
     */
    private fun onCenterClick(view: View) {
        viewModel.suppressTemporarily()
        LocationHolder.bestLocation?.let {
            mapCallbacks.mapActions?.centerOn(it)
        }
    }

    /**
     * Scrolls the filter row to the checked chip, applies the filter in the view model and reports
     * the choice.
     */
    private fun onFilterChecked(group: ChipGroup, checkedId: Int) {

        findViewById<Chip>(checkedId).apply {
            this@NearbyMapActivity.findViewById<HorizontalScrollView>(R.id.filtersContainer).smoothScrollTo(left - paddingLeft, top)
        }
        viewModel.selectFilterById(checkedId)
        EventBus.postEvent(ActionEvent(WorkshopFilterAction(filterActionId(findViewById(checkedId))), ActionType.WORKSHOP_SEND))
    }

    /**
     * Matches the chip's visible label against the localized strings, so the labels must equal
     * these resources exactly. The first match wins, and an unmatched label gives 0.
     */
    private fun filterActionId(chip: Chip): Int {
        return when (chip.text.toString()) {
            getString(R.string.all_workshops) -> ActionType.WORKSHOP_FILTER_ALL.actionId
            getString(R.string.road_assisstance) -> ActionType.WORKSHOP_FILTER_ROAD_ASSISTANCE.actionId
            getString(R.string.electricity) -> ActionType.WORKSHOP_FILTER_ELECTRICITY.actionId
            getString(R.string.technical_maintenance) -> ActionType.WORKSHOP_FILTER_TECHNICAL_CONTROL.actionId
            getString(R.string.door_to_door) -> ActionType.WORKSHOP_FILTER_DOOR_TO_DOOR.actionId
            getString(R.string.lpg) -> ActionType.WORKSHOP_FILTER_LPG.actionId
            getString(R.string.vulcanization) -> ActionType.WORKSHOP_FILTER_VULCANIZATION.actionId
            getString(R.string.promotion_all) -> ActionType.WORKSHOP_FILTER_PROMOTED.actionId
            else -> 0
        }
    }

    /**
     * Switches from list to cards: the list sheet is hidden and the cards open on the first item.
     * The list button appears at once, while the map button fades out.
     */
    private fun onShowMapClick(view: View) {
        bottomSheetController?.hideSheet()
        bottomSheet.show()
        bottomSheet.cardsRecycler.scrollToPosition(0)
        bottomSheet.selectCard(0)
        findViewById<MaterialCardView>(R.id.showListButton).setVisible(true)
        findViewById<MaterialCardView>(R.id.showMapButton).animate()
                .alpha(0.0f)
                .translationY(50f)
                .setDuration(250L)
                .withEndAction({
                    hideShowMapButton()
                }).start()
    }

    /**
     * Switches from cards to list.
     */
    private fun onShowListClick(view: View) {
        bottomSheetController?.expandSheet()
        bottomSheet.hide()
    }

    companion object {
        /**
         * Intent extra keys. EXTRA_TYPE and EXTRA_FILTER are read above as literals rather than
         * through constants.
         */
        const val SEARCH_ID_EXTRA = "EXTRA_SEARCH_ID"
        const val SEARCH_POI_EXTRA = "EXTRA_SEARCH_POI"
        const val CONFIGURATOR_EXTRA = "EXTRA_CONFIGURATOR"
        const val WORKSHOP_ID_EXTRA = "EXTRA_WORKSHOP_ID"
    }

    /**
     * Each layout helper replaces showListButton's layout params wholesale with a new 40 dp high
     * RelativeLayout set, so rules from an earlier layout never carry over. This one, used in
     * night mode when the cards expand, puts the button above the card row at the end edge.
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

    /**
     * Places the button below the toolbar, left of the centre button if that is visible at call
     * time, otherwise at the end edge. It has to be called again whenever the centre button's
     * visibility changes.
     */
    private fun layoutListButtonBelowToolbar() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, intDpToPxAppContext(40)).apply {
            addRule(RelativeLayout.BELOW, findViewById<LinearLayout>(R.id.toolbarContainer).id)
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

    /**
     * Centres the button at the bottom; this is used whenever the cards are collapsed.
     */
    private fun layoutListButtonBottom() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, intDpToPxAppContext(40)).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomMargin = intDpToPxAppContext(16)
        }
        findViewById<MaterialCardView>(R.id.showListButton).layoutParams = params
    }
}
