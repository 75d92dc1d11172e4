/*
 * Backs a nearby-places map screen by turning the visible map area into points-of-interest
 * requests, tracking where the last search ran and keeping filter chips in step with the selected
 * category filter. Map moves go through onLocationChanged, which updates the search boundary and
 * the flags the screen watches. refresh sends a subclass-built area request through the
 * downloader. onSuccess then records the searched spot, lets the subclass read the list, reapplies
 * the chip selection and marks the first load done. Subclasses supply the request, the response
 * parsing and the filtering, while this class keeps the shared location state.
 */
package app.map.poi.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import app.cards.CardsFilter
import app.client.core.cards.ServiceCategory
import app.coroutine.lifecycle.Quadruple
import app.coroutine.lifecycle.delayed
import app.events2.EventBus
import app.events2.LastLocationStore
import app.events2.Poi
import location.geometry.toPelnodexLocation
import app.poi.PoiEventBase
import app.poi.PoisEvent
import app.geocode2.GeoMath
import app.map.geometry.latLngToLocation
import com.mapbox.mapboxsdk.maps.Projection
import app.util4.toCoordinates
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.charging.model.Position
import app.charging.model.ServiceStation
import app.poi.model.PoiType
import app.util2.SingleEvent
import app.util2.StateLiveData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

@Suppress("MemberVisibilityCanPrivate")
abstract class NearbyFilterViewModel<T : Poi>(val configurator: ServiceCategory) :
    ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Chip filter last chosen by the user; chip filters are matched to it by their values list,
     * not by identity.
     */
    var selectedFilter: CardsFilter? = null
    private var suppressed: Boolean = false
    /**
     * Location that becomes searchedLocation only when a points-of-interest list response arrives.
     */
    var pendingLocation: ISimpleLocation? = null
    var searchedLocation: ISimpleLocation? = null
    /**
     * lastCenterLocation is where the visible area was last centred. It is usually
     * currentLocation, but it becomes the substituted centre when the view is too wide.
     */
    var currentLocation: ISimpleLocation? = null
    var lastCenterLocation: ISimpleLocation? = null
    var selectedPoiType: ServiceStation? = null

    val isSuppressed: Boolean get() = suppressed

    val results: StateLiveData<List<Poi>?> = StateLiveData(null)
    val poiData = mutableListOf<T>()

    /**
     * Built on first use, so the listener passed to the builder is the already constructed view
     * model. The builder registers both response types, and the downloader is configured with the
     * Main dispatcher.
     */
    private val downloader: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
        Downloader.Builder(this)
            .withDelays(5, 10, 15)
            .withResponseClasses(PoiListsResponseMessage::class.java)
            .withResponseClasses(ObtainListPoiInfoResponseMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    /**
     * Starts as the configured radius, and each refresh replaces it with the distance from the
     * centre to the first boundary point.
     */
    private var defaultRadius: Int? = getConfiguredRadius()

    var boundaryLocations: Array<ISimpleLocation> = emptyArray()
    /**
     * isFirstLoad is cleared by the first list response. shouldUseDefLoc is cleared by the first
     * refresh after that, which moves getBoundaryQuad from the searched-spot square to the visible
     * boundary.
     */
    private var isFirstLoad = true
    private var shouldUseDefLoc = true
    fun isFirstLoad() = isFirstLoad

    val downloadResults = SingleEvent<Position>()
    val loadingState = StateLiveData(false)

    val returnVisible = StateLiveData(false)
    val chipFilters = mutableMapOf<CardsFilter, Int>()

    private fun getConfiguredRadius(): Int? = configurator.defaultRadius

    // Visible once the map center has moved farther from the searched spot than the search radius
    private fun updateSearchVisibility() {
        // Without a configured radius the limit is a fixed 1000 m, otherwise defaultRadius. For
        // example, with defaultRadius 2000 and the centre 2500 m from the searched spot, the
        // result is true. A null lastCenterLocation counts as 0 m and gives false.
        loadingState.value = when {
            results.value == null -> false
            currentLocation == null -> false
            searchedLocation == null -> true
            else -> {
                val searchDistance = lastCenterLocation?.distanceInMeters(searchedLocation!!) ?: 0

                when (getConfiguredRadius()) {
                    null -> {
                        when {
                            searchDistance <= 1000 -> false
                            else -> true
                        }
                    }
                    else -> {
                        when {
                            searchDistance <= defaultRadius!! -> false
                            else -> true
                        }
                    }
                }
            }
        }
    }

    private fun restoreSelection() {
        // First it tries to reselect the user's chip. Failing that it applies the configurator's
        // selected item if a chip matches it, else the first chip's values, else an empty list.
        val consideredId = chipFilters.entries.find { it.key.values == selectedFilter?.values }?.value

        when {
            consideredId != null -> selectFilterById(consideredId)
            else -> {
                val initial = chipFilters.entries.firstOrNull()?.key?.values ?: emptyList()
                val selectedId = configurator.selectedItem?.let { selected ->
                    chipFilters.keys.find { it.values == selected.values }?.values ?: initial
                } ?: initial
                applyFilters(selectedId)
            }
        }
    }

    // The JVM name keeps clear of the lazy property's own getter.
    @JvmName("lazyDownloader")
    private fun getDownloader() = downloader

    /**
     * Inflates a chip without attaching it, adds it to this group and casts it to the caller's
     * view type.
     */
    private fun <V : View> ChipGroup.inflateChip() = LayoutInflater.from(context)
        .inflate(R.layout.item_nearby_map_filter, this, false)
        .also { addView(it) } as V

    private fun updateBoundaryLocations(p: Projection?) {
        lastCenterLocation = currentLocation
        // Without a projection the boundary keeps its old value, although lastCenterLocation has
        // already been updated.
        val region = p?.visibleRegion ?: return
        val nearLeft = region.nearLeft.latLngToLocation()
        val farRight = region.farRight.latLngToLocation()
        val nearRight = region.nearRight.latLngToLocation()
        val farLeft = region.farLeft.latLngToLocation()

        // A diagonal under 150 km uses the real corners in the order nearLeft, farLeft, nearRight,
        // farRight. For example, a 300 km diagonal instead gives four points 75 km from the
        // centre.
        boundaryLocations = if (nearLeft.distanceInMeters(farRight) < 150000) {
            arrayOf(nearLeft, farLeft, nearRight, farRight)
        } else {
            // Too wide a view: search a fixed radius around the center in the directions of the corners
            currentLocation?.let { center ->
                val best: ISimpleLocation =
                    if (nearLeft.distanceInMeters(farRight) < 550000) center
                    else LastLocationStore.bestLocation ?: center
                // Past a 550 km diagonal, the last known best location replaces the centre when
                // one exists, and later distance checks measure from it.
                lastCenterLocation = best
                arrayOf(
                    best.destinationPoint(
                        GeoMath.bearingTo(center.toCoordinates(), nearLeft.toCoordinates()).toDouble(), 75000.0
                    ),
                    best.destinationPoint(
                        GeoMath.bearingTo(center.toCoordinates(), farLeft.toCoordinates()).toDouble(), 75000.0
                    ),
                    best.destinationPoint(
                        GeoMath.bearingTo(center.toCoordinates(), nearRight.toCoordinates()).toDouble(), 75000.0
                    ),
                    best.destinationPoint(
                        GeoMath.bearingTo(center.toCoordinates(), farRight.toCoordinates()).toDouble(), 75000.0
                    )
                )
            } ?: emptyArray()
        }
    }

    fun requestPoiDetails(id: Long, categoryType: PoiType) {
        getDownloader().send(
            ObtainListPoiInfoRequestMessage(listOf(ObtainListPoiInfoRequestMessage.PoiInfoRequest(id, categoryType)))
        )
    }

    /**
     * The stored id prefers the user's filter, then the configurator's selected item, and falls
     * back to the first chip. show receives whether any chip exists together with that id, which
     * is null when there are no items.
     */
    open fun bindFilterChips(chips: ChipGroup, show: (Boolean, Int?) -> Unit) {
        chipFilters.clear()
        configurator.items.forEach { items ->
            chips.inflateChip<Chip>().run {
                id = View.generateViewId()
                setText(items.filterName)
                chipFilters[items] = id
            }
        }
        val stored = chipFilters.entries.find {
            it.key.values == selectedFilter?.values
        }?.value ?: chipFilters.entries.find {
            it.key.values == configurator.selectedItem?.values
        }?.value
        val filter = chipFilters.entries.firstOrNull()?.value
        if (stored != null) show(chipFilters.isNotEmpty(), stored) else show(chipFilters.isNotEmpty(), filter)
    }

    /**
     * The return control shows once the map is more than 100 m from the best known location.
     * Updates are skipped while suppressed, so programmatic camera moves do not flash it.
     */
    fun onLocationChanged(loc: ILocation, p: Projection?) {
        currentLocation = loc
        updateBoundaryLocations(p)
        updateSearchVisibility()
        if (!suppressed) {
            returnVisible.value = LastLocationStore.bestLocation?.let {
                it.distanceInMeters(loc) > 100
            } ?: false
        }
    }

    fun suppressTemporarily() {
        returnVisible.value = false
        suppressed = true
        // Suppression lasts 500 ms, after which location changes may show the return control
        // again.
        val currentMapDelay = 200 + 300
        delayed(currentMapDelay.toLong()) {
            suppressed = false
        }
    }

    fun refresh() {
        if (!isFirstLoad) {
            shouldUseDefLoc = false
        }
        loadingState.value = false
        results.value = null
        // The request is built before defaultRadius is recomputed, so it still sees the previous
        // radius.
        getDownloader().send(createRequest())
        lastCenterLocation?.let { center ->
            defaultRadius = if (boundaryLocations.isNotEmpty()) center.distanceInMeters(boundaryLocations[0])
            else getConfiguredRadius()
        }
        EventBus.postEvent(PoiEventBase(), false)
    }

    open fun publishResults() {
        results.value?.let {
            EventBus.postEvent(PoisEvent(it), true)
        }
    }

    abstract fun onResponseReceived(response: PoiListsResponseMessage)

    /**
     * An id that is not in chipFilters is ignored and leaves the selection unchanged.
     */
    fun selectFilterById(@IdRes id: Int) {
        chipFilters.entries.find { it.value == id }?.let {
            selectedFilter = it.key
            applyFilters(it.key.values)
        }
    }

    abstract fun createRequest(): PoiInAreaRequest

    abstract fun applyFilters(filters: List<Int>)

    abstract fun onDataChanged()

    fun getBoundaryQuad(): Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>? {
        return when {
            // Until the first refresh after a load, the square around the searched spot is used;
            // this is null if nothing has been searched yet. Otherwise the stored points are
            // reordered as indices 3, 2, 0, 1.
            shouldUseDefLoc -> searchedLocation?.let { computeBoundaryQuad(it) }
            boundaryLocations.isNotEmpty() -> boundaryLocations.run {
                Quadruple(get(3), get(2), get(0), get(1))
            }
            else -> null
        }
    }

    /**
     * Points are placed north, east, south and west at the configured radius in metres. Without a
     * configured radius, four fixed named locations are returned.
     */
    fun computeBoundaryQuad(center: ISimpleLocation)
            : Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation> =
        getConfiguredRadius()?.let { canSearch ->
            Quadruple(
                center.destinationPoint(0.0, canSearch.toDouble()),
                center.destinationPoint(90.0, canSearch.toDouble()),
                center.destinationPoint(180.0, canSearch.toDouble()),
                center.destinationPoint(270.0, canSearch.toDouble())
            )
        } ?: Quadruple(
            PelnodexLocation("hardCodedN+1", 53.501100, 18.180170),
            PelnodexLocation("hardCodedE", 50.520680, 24.084525),
            PelnodexLocation("hardCodedS-1", 48.000735, 22.513481),
            PelnodexLocation("hardCodedW", 52.501555, 14.072258)
        )

    /**
     * Throws if there is neither a boundary quad nor a current location.
     */
    fun getBoundaryOrDefault(): Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation> =
        getBoundaryQuad() ?: computeBoundaryQuad(currentLocation!!)

    /**
     * Refreshes only when there is a searched spot or a best known location, and otherwise does
     * nothing.
     */
    fun checkRefresh() = if (searchedLocation?.toPelnodexLocation() != null
        || LastLocationStore.bestLocation != null) refresh() else Unit

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        // The toast uses the application context, so it does not depend on an attached view.
        Toast.makeText(App.getContext(), R.string.autostop_network_fail, Toast.LENGTH_SHORT).show()
        updateSearchVisibility()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        onCustomError(request, null)
    }

    /**
     * Only list responses are handled here, and detail responses are ignored. searchedLocation is
     * set before updateSearchVisibility so that distances use the new search. The subclass loads
     * its data before restoreSelection so that the chip filter applies to it.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is PoiListsResponseMessage -> {
                searchedLocation = pendingLocation
                updateSearchVisibility()
                onResponseReceived(response)
                restoreSelection()
                onDataChanged()
                isFirstLoad = false
            }
            else -> { }
        }
    }

    /**
     * Clears the PoisEvent observable on the bus and shuts down the downloader once the view model
     * is no longer used.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.clearObservable(PoisEvent::class.java)
        getDownloader().uninitialize()
    }
}
