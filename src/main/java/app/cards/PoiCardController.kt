/*
 * Drives a horizontal, page-snapping strip of POI cards over a map and keeps it in step with the
 * selected map marker. Nearby-POI events from the subscription made in initialize go to applyPois.
 * That method either scrolls to a card already in the list or, when online, replaces the list
 * through showPois, which rebuilds the adapter and starts a new paging collection. The pois list
 * is the shared index space: card positions, marker notifications and selectCard all find a POI by
 * its index there. Card actions pass through poiCardListener to PoiActions and the optional
 * PoiCardEvents callback, and show and hide report the panel state.
 */
package app.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.charging.model.ServiceStation
import app.client.core.cards.ServiceCategory
import app.device.NetworkState
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.location.status.CurrentLocationEvent
import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import app.poi.PoiEventBase
import app.poi.NearbyPoisEvent
import app.poi.PoiType
import app.poi.SetSelectedPoiEvent
import app.poi.actions.PoiActions
import app.poi.card.PoiActionListener
import app.poi.card.PoiCardAdapter
import app.poi.card.PoiCardType
import app.poi.card.PoiLoadStateAdapter
import app.poi.paging.PoiCard
import app.poi.paging.PoiMetadata
import app.poi.paging.PoiPagingSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * mapCallbacks supplies the map actions used for centering and the registration of the map click
 * listener; callback is optional and every use of it here is null-safe.
 */
open class PoiCardController(
    val cardsRecycler : RecyclerView,
    val configutrator : ServiceCategory?,
    mapCallbacks: MapEventDispatcher,
    val lifecycleScope: LifecycleCoroutineScope,
    val callback: PoiCardEvents? = null
) :
    MapPresenterBase(mapCallbacks) {
    /**
     * Holds the event subscriptions made in initialize so that uninitialize can drop all of them
     * at once.
     */
    private var subscription: EventReceiver? = null

    val context: Context = cardsRecycler.context

    var paused = false
    var adapter: PoiCardAdapter? = null
        private set

    /**
     * Id of the card last touched by the user or reached by snapping; restoreSelection re-selects
     * it when the panel is expanded.
     */
    private var selectedId: Long? = null
    /**
     * Ordered copy of the POIs currently shown; an index here is treated as the card's adapter
     * position, which is how withPoiIndex results reach PoiActions and the adapter snapshot.
     */
    private val pois = mutableListOf<PoiMetadata>()

    // Falls back to the last known location when no user location was set
    var userLocation: ILocation? = null
        get() = field ?: LastLocationStore.bestLocation

    /**
     * Replaced on every showPois call and cached in that call's paging scope.
     */
    var pagingFlow: Flow<PagingData<PoiCard>>? = null

    /**
     * Child job that owns the current paging collection; cancelling it stops the previous flow
     * before a new one starts.
     */
    private var pagingJob: Job? = null

    /**
     * Only show and hide change this, and each change is reported through onViewStateChanged.
     */
    var viewState: PanelState = PanelState.COLLAPSED
        private set

    /**
     * Starts at -1 so the first selected card always reaches onCardSelected; selecting the same
     * POI again skips that notification.
     */
    private var lastSelectedPoiId: Long = -1

    private val slideUpAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(cardsRecycler.context,
            R.anim.card_slide_up)
    }

    private val slideDownAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(cardsRecycler.context,
            R.anim.card_slide_down)
    }

    /**
     * Built lazily from configutrator; it receives per-action notifications carrying the POI id
     * and its list index.
     */
    private val markerAdapter: PoiActions by lazy { PoiActions(configutrator) }

    /**
     * Snaps the strip one card at a time; on a page change it records the POI id and selects that
     * card, which moves the marker and the map centre.
     */
    private val cardHelper: PageSnapHelper by lazy {
        PageSnapHelper(cardsRecycler, object : PageSnapHelper.PageChangedCallback {
            override fun onPageChanged(index: Int) {
                selectedId = pois[index].id
                selectCard(index)
            }
        })
    }

    /**
     * Sets up a horizontal, non-reversed list with item spacing. Change animations are turned off
     * so that notifyItemChanged calls for favourites and popup models redraw rows in place. The
     * strip starts hidden until show is called.
     */
    init {
        cardsRecycler.setLayoutManager(
            LinearLayoutManager(
                cardsRecycler.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        cardsRecycler.setAdapter(this.adapter)
        cardsRecycler.addItemDecoration(ItemSpacingDecoration())
        (cardsRecycler.getItemAnimator() as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        cardHelper.attachToRecyclerView(cardsRecycler)
        cardsRecycler.setVisible(false)
    }

    /**
     * Bridges card actions to the controller; most handlers record selectedId, notify
     * markerAdapter only when the id is in pois, then forward to callback.
     */
    val poiCardListener = object : PoiActionListener {
        override fun editPoiDetails(id: Long, name: String, location: ILocation, isFav: Boolean, street: String, city: String) {
            withPoiIndex(id, {
                markerAdapter.onFavouriteClick(id, it)
            })
            callback?.onPoiInfoRequested(id, name, location , isFav, street, city)
        }

        override fun onPoiSelected(id: Long) {
            selectedId = id
            withPoiIndex(id, {
                markerAdapter.onDetailsOpened(id, it)
            })
            callback?.onDetailsClicked()
        }

        // The index falls back to 0 when the card's POI is not in pois: with pois ids [7, 9], card
        // id 9 gives 1 and card id 4 gives 0. The strip is hidden without animation, and hide's
        // default also clears the map annotation.
        override fun loadPage(pagingData: PoiCard) {
            val poi = pois.firstOrNull({ it.id == pagingData.poi.id })
            val index = if (poi == null) 0 else pois.indexOf(poi)
            hide(false)
            callback?.onCardPoiSelected(index, pagingData.poi, pagingData.popupModel,
                userLocation, configutrator?.kind)
            selectedId = pagingData.poi.id
        }

        override fun showPoiOnMap(id: Long, poiType: PoiType, location: ILocation?) {
            selectedId = id
            withPoiIndex(id, {
                markerAdapter.onMapClick(id, it)
            })
            callback?.onShareClicked(location = location)
        }

        override fun showLocationOnMap(name: String, location: ILocation?) {
            callback?.onAddressClicked(name, location)
        }

        override fun addPoiToRoute(id: Long, poiType: PoiType, location: ILocation?) {
            selectedId = id
            withPoiIndex(id, {
                markerAdapter.onNavigateClick(id, it)
            })
            callback?.onShareClicked(id, poiType, location)
        }

        override fun showPoiPopup(id: Long, poi: PoiMetadata, name: String?, popupModel: ServiceStation?) {
            selectedId = id
            withPoiIndex(id, {
                markerAdapter.onDetailsOpened(id, it)
            })
            callback?.onPoiClicked(id, poi, name, popupModel)
        }

        override fun callPhone(id: Long, phoneNumber: String) {
            selectedId = id
            withPoiIndex(id, {
                markerAdapter.onCallClick(id, it)
            })

            // The controller only builds the dial intent and hands it to callback, so nothing
            // opens if no callback is set; the new-task flag allows starting it from a
            // non-Activity context.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${phoneNumber}")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            callback?.startIntent(intent)
        }
    }

    /**
     * The retry lambda reads adapter when it runs, so it retries whichever adapter is current. The
     * load-state item sits ahead of the cards, and its state follows the card adapter's refresh
     * load.
     */
    private fun setUpAdapter() {
        val loadStateAdapter = PoiLoadStateAdapter { adapter?.retry() }
        this.adapter = PoiCardAdapter(cardsRecycler, configutrator?.kind, poiCardListener).also {
            it.addLoadStateListener { state ->
                loadStateAdapter.loadState = state.refresh
            }
        }

        cardsRecycler.setAdapter(ConcatAdapter(loadStateAdapter, adapter!!))
    }

    /**
     * Open so subclasses can change how the adapter is replaced; showPois calls it before starting
     * new paging.
     */
    open fun rebuildAdapter() {
        setUpAdapter()
    }

    /**
     * The slide-down animation plays only if the strip was visible, so repeated hides don't replay
     * it. When clearAnnotationOnMap is set, a plain PoiEventBase is posted.
     */
    fun hide(withAnimation: Boolean = true, clearAnnotationOnMap: Boolean = true) {
        if (cardsRecycler.visibility == View.VISIBLE && withAnimation) {
            cardsRecycler.startAnimation(slideDownAnimation)
        }
        cardsRecycler.setVisible(false)
        viewState = PanelState.COLLAPSED
        callback?.onViewStateChanged(viewState)

        if (clearAnnotationOnMap) {
            EventBus.postEvent(PoiEventBase(), false)
        }
    }

    /**
     * Mirrors hide: the slide-up animation plays only when the strip was not already visible.
     */
    fun show(withAnimation: Boolean = true) {
        if (cardsRecycler.visibility != View.VISIBLE && withAnimation) {
            cardsRecycler.startAnimation(slideUpAnimation)
        }
        cardsRecycler.setVisible(true)
        viewState = PanelState.EXPANDED
        callback?.onViewStateChanged(viewState)
    }

    /**
     * Indices outside pois are ignored, which also covers an empty list. markerAdapter hears only
     * about a POI different from the last one reported, and lastSelectedPoiId changes only when
     * the POI is found.
     */
    fun selectCard(index: Int) {
        if (index < 0 || index >= pois.size) return

        val poi = pois[index]

        if(lastSelectedPoiId != poi.id) {
            withPoiIndex(poi.id, {
                markerAdapter.onCardSelected(poi.id, it)
                lastSelectedPoiId = poi.id
            })
        }

        val type = poi.poiType

        // Chooses the highlighted marker graphic by POI type. Workshop and camera share one, fuel
        // and advertised petrol stations share another, and any other type sends 0.
        val markerDrawableId = when {
            type is PoiType.WorkshopType || type is PoiType.CameraType -> R.drawable.v_selected_poi_workshop
            type is PoiType.RestaurantType -> R.drawable.v_selected_poi_restaurant
            type is PoiType.FuelType || type is PoiType.AdvertPoiType.AdvertPetrolStation -> R.drawable.v_selected_poi_petrolstation
            type is PoiType.AttractionType -> R.drawable.v_selected_poi_solroren
            else -> 0
        }

        // The marker is set through the event bus first, then the map is centred on the same
        // location; if mapActions is null, only the event is sent.
        EventBus.postEvent(SetSelectedPoiEvent(poi.id, poi.location, markerDrawableId), false)
        mapCallbacks.mapActions?.setCenter(poi.location)
    }

    fun updateUserLocation(userLocation: ILocation) {
        this.userLocation = userLocation
    }

    /**
     * Only the first incoming POI decides the branch. If its id is already in pois, the list is
     * kept and the strip scrolls to it: pois ids [3, 5, 8] with incoming [5, 2] gives index 1.
     * Otherwise the incoming list replaces the current one and card 0 is selected, but only when
     * the network is available. Offline, only a dialog appears and the old list stays.
     */
    fun applyPois(pois: List<PoiMetadata>) {
        if (pois.isEmpty()) return

        val foundPoi = this.pois.firstOrNull { it.id == pois[0].id }
        if (foundPoi != null) {
            if (viewState == PanelState.COLLAPSED)
                show()

            val index = this.pois.indexOf(foundPoi)
            scrollToCard(index)
            selectCard(index)
        } else {
            if (NetworkState.isNetworkAvailable(context)) {
                showPois(pois)
                show()
                selectCard(0)
            } else {
                showOfflineDialog()
            }
        }
    }

    /**
     * The positive button opens the wireless settings screen; the negative one does nothing beyond
     * the dialog's own dismissal.
     */
    private fun showOfflineDialog() {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.offline_mode_title)
            .setMessage(R.string.offline_mode_description)
            .setPositiveButton(R.string.connect_to_the_internet, { di, i -> onConnectClicked(di, i) })
            .setNegativeButton(R.string.cancel, { di, i -> onCancelClicked(di, i) })
            .show()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        //no-op
    }

    private fun onConnectClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    /**
     * selectedId is set at once, so restoreSelection sees the target before scrolling ends.
     * Scrolling runs in two steps: after 300 ms the list jumps to the position, then on the next
     * frame the snap helper corrects the offset.
     */
    private fun scrollToCard(index: Int) {
        selectedId = pois[index].id
        cardsRecycler.postDelayed({
            scrollToCardLater(index)
        }, 300)
    }

    private fun scrollToCardLater(index: Int) {
        cardsRecycler.scrollToPosition(index)
        cardsRecycler.post {
            scrollCardIntoView(index)
        }
    }

    /**
     * Any lookup can fail while the view is not laid out yet; a null at any step ends the
     * correction without scrolling.
     */
    private fun scrollCardIntoView(index: Int) {
        val layoutManager = cardsRecycler.layoutManager ?: return
        val view = layoutManager.findViewByPosition(index) ?: return
        val result = cardHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
        cardsRecycler.scrollBy(result[0], result[1])
    }

    /**
     * Each pair is a POI id and its favourite flag. The flag is written into the snapshot item's
     * poi and the row is redrawn. Ids not in pois, or beyond the loaded snapshot, are skipped.
     * With placeholders an unloaded item is null; it is left unchanged, but its row is still
     * notified.
     */
    fun updateFavourites(favourites: List<Pair<Long, Boolean>>) {
        for (fav: Pair<Long, Boolean> in favourites) {
            withPoiIndex(fav.first, { index ->
                if (adapter == null) return@withPoiIndex
                if (index >= adapter!!.snapshot().size) return@withPoiIndex
                val poiCard = adapter!!.snapshot()[index]
                poiCard?.poi?.selected = fav.second
                adapter!!.notifyItemChanged(index)
            })
        }
    }

    /**
     * Matches stationId against POI ids and uses the same bounds handling as updateFavourites,
     * attaching the model to the loaded card.
     */
    fun setPoiModel(model: ServiceStation) {
        withPoiIndex(model.stationId, { index ->
            if (adapter == null) return@withPoiIndex
            if (index < adapter!!.snapshot().size) {
                val poiCard = adapter!!.snapshot()[index]
                poiCard?.popupModel = model
                adapter!!.notifyItemChanged(index)
            }
        })
    }

    /**
     * Undoes initialize by removing the map click listener and every event subscription.
     */
    override fun uninitialize() {
        mapCallbacks.removeMapClickListener(mapClickListener)
        subscription?.unsubscribeAll()
    }

    /**
     * Both subscriptions deliver on the main dispatcher because their handlers touch views.
     * Nearby-POI events are converted to PoiMetadata and go through applyPois; location events
     * only update userLocation.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initialize() {
        subscription = EventReceiver(this).withDispatcher(Dispatchers.Main)
        .subscribeSuspendTo(NearbyPoisEvent::class.java, false) {
            applyPois(it.pois.map { poi -> PoiMetadata(poi) })
        }
        .subscribeSuspendTo(CurrentLocationEvent::class.java, false) {
            updateUserLocation(it.location)
        }

        mapCallbacks.addMapClickListener(mapClickListener)
    }

    /**
     * Pages hold 50 items, the first load asks for 80, and placeholders are on. cachedIn keeps
     * loaded pages in the given scope until its job is cancelled. The factory returns the same
     * source instance on every call.
     */
    private fun createPagingFlow(viewModelScope: CoroutineScope,
                         source: PagingSource<Int, PoiCard>): Flow<PagingData<PoiCard>> {
        return Pager(config = PagingConfig(pageSize = 50,
            enablePlaceholders = true, initialLoadSize = 80),
            pagingSourceFactory = { source }).flow.cachedIn(viewModelScope)
    }

    /**
     * Order matters here. pois is replaced before the adapter is rebuilt so indices match the new
     * cards, and the old paging job is cancelled before the new one starts. The new job is a child
     * of the lifecycle job, so it also ends with the lifecycle. Without a given source, a
     * PoiPagingSource is built from the list. collectLatest drops an unfinished submit when newer
     * paging data arrives.
     */
    fun showPois(pois: List<PoiMetadata>, source: PagingSource<Int, PoiCard>? = null) {
        this.pois.clear()
        this.pois.addAll(pois)
        rebuildAdapter()
        pagingJob?.cancel()
        val job = Job(lifecycleScope.coroutineContext[Job])
        pagingJob = job
        val pagingScope = CoroutineScope(lifecycleScope.coroutineContext + job)
        pagingFlow = createPagingFlow(pagingScope, source ?: PoiPagingSource(pois))
        pagingScope.launch {
            pagingFlow?.collectLatest {
                adapter?.submitData(it)
            }
        }
    }

    /**
     * Linear search by id; a missing id skips the action without notice.
     */
    fun withPoi(itemId: Long, action: (PoiMetadata) -> Unit) {
        val poi = pois.firstOrNull { it.id == itemId } ?: return
        action(poi)
    }

    /**
     * withPoi calls back only for a POI taken from pois, so the index passed to action is never
     * negative.
     */
    fun withPoiIndex(itemId: Long, action: (Int) -> Unit) {
        withPoi(itemId) {
            action.invoke(pois.indexOf(it))
        }
    }

    /**
     * Re-selects the stored card only while the panel is expanded; nothing happens if no id was
     * recorded or it is no longer in pois.
     */
    fun restoreSelection() {
        selectedId?.let {
            withPoiIndex(it) { index: Int ->
                if (index < 0) return@withPoiIndex
                if (viewState == PanelState.EXPANDED) {
                    selectCard(index)
                }
            }
        }
    }

    /**
     * Events sent out to the host; the controller calls them only through the nullable callback.
     */
    interface PoiCardEvents {
        fun onCardPoiSelected(position: Int, poi: PoiMetadata, model: ServiceStation, userLocation: ILocation?, cardPoiHolderType: PoiCardType?)
        fun onPoiClicked(id: Long, poi: PoiMetadata, name: String?, popupModel: ServiceStation?)
        fun onDetailsClicked()
        fun onPoiInfoRequested(id: Long, name: String, location: ILocation, isFav: Boolean,  street: String, city: String)
        fun onViewStateChanged(viewState: PanelState)
        fun onAddressClicked(name: String, location: ILocation?)
        fun onShareClicked(poiId: Long? = null, poiType: PoiType? = null, location: ILocation?)
        fun onFavouritesChanged(ids: List<Pair<Long, ILocation>>)
        fun showGeocode(geocode: GeocodeDescription)
        fun startIntent(intent: Intent)
    }

    /**
     * A map tap that nothing else consumed closes the strip with animation and clears the map
     * annotation.
     */
    private val mapClickListener = object: MapEventDispatcher.MapClickListener {
        override fun onMapClick(consumed: Boolean) {
            if (!consumed)
                hide()
        }
    }
}
