/*
 * Backs the traffic-info dashboard. It sends favourite-place, location and route requests through
 * one lazily built downloader, and onSuccess turns the replies into LiveData that the screen
 * observes. The favourite-list reply first moves locally stored home, work and favourite geocodes
 * to the server, then orders the cards. A later LocationsResponse writes traffic data into those
 * same card objects by position, so it is only useful after a list has been posted. Route POI
 * replies become a start-to-end item list with highway states and traffic items attached by
 * distance.
 */
package pl.lorletix.features.dashboard_trafficinfo.models

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.trafficinfo.state.TrafficInfoCard
import app.events2.LastLocationStore
import app.geocode.db.FavoriteGeocodeManager
import app.geocode.db.PlacesGeocodeTable
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.gps.model.Review
import app.network.downloader.Downloader
import app.dashboard.messages.BooleanFlagResponse
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceAction
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.FavoritePlacesDataRequest
import app.dashboard.messages.FavoritePlacesDataResponse
import app.dashboard.messages.FavoritePlacesListResponse
import app.dashboard.messages.FavoritePlacesOrderData
import app.dashboard.messages.FavoritePlacesUpdateOrderRequest
import app.dashboard.messages.FavoritePlacesViewRequest
import app.dashboard.messages.Location2
import app.dashboard.messages.LocationData
import app.dashboard.messages.LocationTrafficDataRequest
import app.dashboard.messages.LocationsRequest
import app.dashboard.messages.LocationsResponse
import app.dashboard.messages.PoiOnRoute2
import app.dashboard.messages.RoutePoisResponse
import app.dashboard.messages.UserDetailedTrafficPoisRequest
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.map.geometry.isNear
import app.route.poi2.PoiOnRouteItemModel
import app.route.poi2.RouteItemType
import app.route.poi2.RalleVikDetailsItem
import app.route.poi2.RalleVikOnRouteItem
import app.util4.toCoordinates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lorletix.features.dashboard_trafficinfo.MainFragment
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import kotlin.time.Duration.Companion.minutes

@Keep
class TrafficInfoViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    val places = MutableLiveData<List<TrafficInfoCard>>()
    /**
     * Receives the same list object as places, posted again after a LocationsResponse has written
     * location data into its cards.
     */
    val placesRefreshed = MutableLiveData<List<TrafficInfoCard>>()
    val placesOrderSaved = StateLiveData(false)
    /**
     * The ADD reply sets this to the fixed value 1, not to a place id, while delete and update set
     * the id of the first place they sent.
     */
    val placeAdded = StateLiveData<Long?>(null)
    val placeDeleted = StateLiveData<Long?>(null)
    val placeUpdated = StateLiveData<Long?>(null)
    val currentPlace = MutableLiveData<LocationData?>(null)
    /**
     * Set only by the RoutePoisResponse branch, with the full start, POI and end item list.
     */
    var poisOnRoute = MutableLiveData<List<PoiOnRouteItemModel>>()
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Copied from the hasMore flag of the favourite-list reply; true makes the list keep the
     * server's sortOrder instead of putting home and work first.
     */
    var hasChangedOrder = false
    /**
     * Fired only when a LocationsRequest fails on the network; other failed requests are only
     * logged.
     */
    val locationsError = createSingleEvent()
    var detailsItem = MutableLiveData<RalleVikDetailsItem>()
    /**
     * Becomes the subtitle of the start item in route results; null shows as an empty string.
     */
    var lastLocation: String? = ""
    val placesChanged = createSingleEvent()


    /**
     * Holds the count from the last favourite-list reply.
     */
    var placesTotal = 0
    /**
     * Read when a route reply arrives: its distance becomes the end item's threshold (0 when null)
     * and its title the end subtitle.
     */
    var favLocationData: LocationData? = null
    var favouritePlace: FavoritePlace? = null

    companion object {
        /**
         * Matched against geocode names after lowercasing them, so the match is exact apart from
         * letter case.
         */
        const val HOME = "dom"
        const val WORK = "praca"
        /**
         * Five minutes, which is 300,000 ms; it is only exposed through getDelayRequestTime and
         * not used in this class.
         */
        private val DELAY_REQUEST_TIME = 5.minutes.inWholeMilliseconds
        fun getDelayRequestTime(): Long {
            return DELAY_REQUEST_TIME
        }
    }

    /**
     * Built on the first send. Passes the main dispatcher, and onSuccess assigns LiveData.value
     * directly, which LiveData only allows on the main thread.
     */
    private val downloader by lazy {
        Downloader.Builder(this)
            .withResponseClasses(
                FavoritePlacesListResponse::class.java,
                BooleanFlagResponse::class.java,
                FavoritePlacesDataResponse::class.java,
                LocationsResponse::class.java,
                RoutePoisResponse::class.java
            )
            .withDispatcher(Dispatchers.Main)
            .build()

    }

    /**
     * Requests not listed here, such as the view and order requests, fail without any log or
     * event.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        when (request) {
            is FavoritePlacesDataRequest -> {
                AppLogger.logWarning("NetworkFail for FavoritePlacesDataRequest")
            }

            is LocationsRequest -> {
                locationsError.postUnit()
                AppLogger.logWarning("getLocationsData NetworkFail")

            }
            is LocationTrafficDataRequest -> {
                AppLogger.logWarning("getLocationTrafficData NetworkFail")

            }
            is UserDetailedTrafficPoisRequest -> {
                AppLogger.logWarning("getUserDetailedTrafficPois NetworkFail")

            }
        }

    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        super.onCustomError(request, response)
    }

    /**
     * Dispatches on the reply type; the FavoritePlacesDataResponse branch also reads the request
     * to learn which action it answers.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is FavoritePlacesListResponse -> {
                placesTotal = response.count
                hasChangedOrder = response.hasMore ?: false
                // The same flag is saved to preferences, with null stored as false.
                setPref(
                    PreferenceKey2.DASHBOARDPACK_CHANGED_CARD_ORDER, response.hasMore ?: false
                )
                // Runs in viewModelScope, so clearing the ViewModel cancels the migration and the
                // card post.
                viewModelScope.launch {

                    val geocodes = PlacesGeocodeTable.getAllAsync()

                    val allUserPlaces = FavoriteGeocodeManager.getAllAsync()
                    val homePlace = geocodes.firstOrNull {
                        it.name.lowercase() == HOME
                    }
                    val workPlace = geocodes.firstOrNull {
                        it.name.lowercase() == WORK
                    }
                    if (allUserPlaces.isEmpty() && homePlace == null && workPlace == null) {
                        // Nothing stored locally that would need to be migrated
                    } else if (response.count <= 0) {
                        // The server has no places but local ones exist, so they are uploaded as
                        // one ADD request. Its reply fires placesChanged instead of posting cards
                        // here.
                        exportFavorites(homePlace, workPlace, allUserPlaces)
                        // Leaves without posting cards; places keeps its previous value until
                        // another list reply arrives.
                        return@launch
                    } else {
                        // The server already has places. The local favourites list is written back
                        // through replaceAllAsync, and the local home and work geocode rows are
                        // deleted.
                        FavoriteGeocodeManager.replaceAllAsync(allUserPlaces)
                        if (homePlace != null) {
                            PlacesGeocodeTable.deleteAllVarargsAsync(arrayOf(homePlace))
                        }
                        if (workPlace != null) {
                            PlacesGeocodeTable.deleteAllVarargsAsync(arrayOf(workPlace))
                        }
                    }
                    val allData = mutableListOf<TrafficInfoCard>()
                    // Default layout puts home and work first, then the other places. Once the
                    // order has been changed, every place follows sortOrder alone.
                    if (!hasChangedOrder) {
                        // These shadow the local geocode homePlace and workPlace above; from here
                        // on they are server FavoritePlace entries.
                        val homePlace = response.places.firstOrNull { it.iconType == FavoritePlaceType.FP_HOME }
                        val workPlace = response.places.firstOrNull { it.iconType == FavoritePlaceType.FP_WORK }
                        val homeCoords = homePlace?.coordinates
                        val workCoords = workPlace?.coordinates
                        // False when there is no home place with coordinates or no best known
                        // location.
                        val isNearHome = if (homeCoords == null) false else LastLocationStore.bestLocation
                            ?.toCoordinates()?.isNear(homeCoords) ?: false


                        val isNearWork = if (workCoords == null) false else LastLocationStore.bestLocation
                            ?.toCoordinates()?.isNear(workCoords) ?: false
                        // Only being near home but not near work puts work first. Example: near
                        // home only gives work, home, then the rest; near both, or near neither,
                        // gives home, work, then the rest.
                        if (isNearHome && !isNearWork) {
                            val unsortedFavoritePlaces =
                                response.places.filter { it.iconType == FavoritePlaceType.FP_WORK }
                            val places = unsortedFavoritePlaces.map {
                                TrafficInfoCard(
                                    MainFragment.CardType.FAVORITE_PLACE, it
                                )
                            }
                            allData.addAll(places)
                            allData.addAll(response.places.filter { it.iconType == FavoritePlaceType.FP_HOME }.map {
                                TrafficInfoCard(
                                    MainFragment.CardType.FAVORITE_PLACE, it
                                )
                            })
                        } else {
                            allData.addAll(response.places.filter { it.iconType == FavoritePlaceType.FP_HOME }.map {
                                TrafficInfoCard(
                                    MainFragment.CardType.FAVORITE_PLACE, it
                                )
                            })
                            allData.addAll(response.places.filter { it.iconType == FavoritePlaceType.FP_WORK }.map {
                                TrafficInfoCard(
                                    MainFragment.CardType.FAVORITE_PLACE, it
                                )
                            })
                        }

                        // Every place that is neither home nor work follows, ordered by ascending
                        // sortOrder.
                        val unsortedFavoritePlaces = response.places.filter {
                            it.iconType != FavoritePlaceType.FP_HOME && it.iconType != FavoritePlaceType.FP_WORK
                        }
                        // Null sortOrder counts as 0, and the stable sort keeps the server order
                        // among equal values, e.g. orders null, 2, 0 become the first, the third,
                        // then the second place.
                        val favoritePlaces = unsortedFavoritePlaces.sortedWith(compareBy<FavoritePlace> { it.sortOrder ?: 0 })
                        val last = favoritePlaces.map {
                            TrafficInfoCard(
                                MainFragment.CardType.FAVORITE_PLACE, it
                            )
                        }
                        allData.addAll(last)

                    } else {
                        val unsorted = response.places
                        val favoritePlaces = unsorted.sortedWith(compareBy<FavoritePlace> { it.sortOrder ?: 0 })
                        val places = favoritePlaces.map {
                            TrafficInfoCard(
                                MainFragment.CardType.FAVORITE_PLACE, it
                            )
                        }
                        allData.addAll(places)
                    }
                    // postValue applies the list later on the main thread, so a LocationsResponse
                    // handled before that still sees the old places.value.
                    places.postValue(allData)
                }
            }

            is BooleanFlagResponse -> {
                // Any BooleanFlagResponse counts as a saved order and sets the changed-order
                // preference to true.
                placesOrderSaved.value = true
                placesChanged.postUnit()
                setPref(PreferenceKey2.DASHBOARDPACK_CHANGED_CARD_ORDER, true)

            }

            is FavoritePlacesDataResponse -> {
                // The cast only holds when this reply answers a FavoritePlacesDataRequest, which
                // the three place methods and exportFavorites send.
                val req = request as FavoritePlacesDataRequest
                when (req.action) {
                    FavoritePlaceAction.DELETE -> {
                        // Only the first sent place's id is reported; an empty list or a null id
                        // leaves placeDeleted and placesChanged untouched.
                        val id = req.places.firstOrNull()?.id
                        id?.let {
                            placeDeleted.value = it
                            placesChanged.postUnit()

                        }
                    }
                    FavoritePlaceAction.UPDATE -> {
                        val id = req.places.firstOrNull()?.id
                        id?.let {
                            placeUpdated.value = it
                            placesChanged.postUnit()
                        }
                    }
                    FavoritePlaceAction.ADD -> {
                        // ADD is not tied to an id, since new places are sent with id null.
                        placeAdded.value = 1L
                        placesChanged.postUnit()

                    }
                    else -> {
                        // Actions other than DELETE, UPDATE and ADD reload the first page of up to
                        // 100 places.
                        getAllUserGeocodes()
                    }
                }
            }
            is LocationsResponse -> {
                currentPlace.postValue(response.location)
                // Locations are matched by position to the favourite cards with coordinates, as
                // they were requested. Cards past the end of response.locations keep their
                // previous data.
                places.value?.filter {
                    it.type == MainFragment.CardType.FAVORITE_PLACE && it.favoritePlace?.coordinates != null
                }?.forEachIndexed { index, trafficInfoCard ->
                    if (response.locations.size > index) {
                        AppLogger.logDebug("getLocationsData response " + response.locations[index].trafficInfo ?: "0")
                        // Writes into the card objects already held by places, so both places and
                        // placesRefreshed show the new data without a new list.
                        trafficInfoCard.locationData = response.locations[index]
                    }
                }
                // Nothing is posted when no card list has been loaded yet.
                places.value?.let {
                    placesRefreshed.postValue(it)
                }
            }
            is RoutePoisResponse -> {
                // Line and area traffic POIs are merged into one list so both are attached to
                // route items by distance alone.
                val unsortedPoisOnRouteItemModelList = mutableListOf<RalleVikOnRouteItem>()
                unsortedPoisOnRouteItemModelList.addAll(response.trafficPois.map {
                    RalleVikOnRouteItem(it)
                })
                unsortedPoisOnRouteItemModelList.addAll(response.trafficAreaPois.map {
                    RalleVikOnRouteItem(it)
                })

                if (unsortedPoisOnRouteItemModelList.size > 1) {
                    unsortedPoisOnRouteItemModelList.sortWith(
                        compareBy<RalleVikOnRouteItem> { it.distanceOnRoute }
                    )
                }

                // A threshold of -1 means the start item only takes traffic POIs whose distance is
                // below -1.
                val startModel = PoiOnRouteItemModel(
                    distanceOnRoute = -1f,
                    title = Review("Początek trasy", null),
                    subtitle = Review(lastLocation ?: "", null),
                    type = RouteItemType.START,
                    listOfTrafficPois = mutableListOf<RalleVikOnRouteItem>()
                )
                // The end threshold is the favourite's distance, or 0 when favLocationData or its
                // distance is null; POIs at or beyond it reach the end item through the leftover
                // step below.
                val endModel = PoiOnRouteItemModel(
                    distanceOnRoute = favLocationData?.distance ?: 0f,
                    title = Review("Koniec trasy", null),
                    subtitle = Review(favLocationData?.title ?: "", null),
                    type = RouteItemType.END,
                    listOfTrafficPois = mutableListOf<RalleVikOnRouteItem>()
                )


                // The order is start, the route POIs by ascending distance, then end; the type
                // pass and the distance attachment both depend on this order.
                val poisOnRouteItemModelPresentationList =
                    mutableListOf<PoiOnRouteItemModel>(startModel)
                poisOnRouteItemModelPresentationList.addAll(
                    response.pois.sortedWith(compareBy<PoiOnRoute2> { it.distanceOnRoute })
                        .map { PoiOnRouteItemModel(it) }
                )
                poisOnRouteItemModelPresentationList.add(endModel)
                // Tracks whether the walk is on an expressway. Example: ENTRANCE, CITY, ENTRANCE,
                // EXIT, END becomes ENTRY, CITY_ON_HIGHWAY, HIGHWAY, EXIT, END. An exit seen while
                // off the expressway keeps its type.
                var expresswayEnterFlag = false
                poisOnRouteItemModelPresentationList.forEachIndexed { index, poiOnRouteItemModel ->
                    if (poiOnRouteItemModel.type == RouteItemType.JUNCTION_ENTRANCE && !expresswayEnterFlag) {
                        poiOnRouteItemModel.type = RouteItemType.ENTRY
                        expresswayEnterFlag = true
                    } else if (poiOnRouteItemModel.type == RouteItemType.JUNCTION_ENTRANCE && expresswayEnterFlag) {
                        poiOnRouteItemModel.type = RouteItemType.HIGHWAY
                    } else if (poiOnRouteItemModel.type == RouteItemType.JUNCTION_EXIT && expresswayEnterFlag) {
                        expresswayEnterFlag = false
                        poiOnRouteItemModel.type = RouteItemType.EXIT
                    } else if (expresswayEnterFlag && poiOnRouteItemModel.type == RouteItemType.END) {
                        poiOnRouteItemModel.type = RouteItemType.END_ON_HIGHWAY
                    } else if (expresswayEnterFlag && poiOnRouteItemModel.type == RouteItemType.CITY) {
                        poiOnRouteItemModel.type = RouteItemType.CITY_ON_HIGHWAY
                    } else if (expresswayEnterFlag && poiOnRouteItemModel.type == RouteItemType.ADDITIONAL_EXTENDED_LABEL) {
                        poiOnRouteItemModel.type = RouteItemType.CITY_ON_HIGHWAY
                    }
                }
                // Each traffic POI goes to the first item in list order whose distanceOnRoute
                // is greater than the POI's distanceOnRoute. It is then removed so later items
                // skip it, and each item's POIs are listed farthest first. Example: with item
                // thresholds 10, 25 and 40 and POIs at 5, 12, 30 and 50, the items get [5], [12]
                // and [30], and 50 is left over.
                poisOnRouteItemModelPresentationList.forEachIndexed { index, poiOnRouteItemModel ->
                    poiOnRouteItemModel.listOfTrafficPois?.addAll(
                        unsortedPoisOnRouteItemModelList.filter {
                            // An item whose listOfTrafficPois is null adds nothing, yet the
                            // removal below still runs, so the POIs it matches are not shown
                            // anywhere.
                            it.distanceOnRoute < poiOnRouteItemModel.distanceOnRoute
                        }.sortedWith(compareByDescending<RalleVikOnRouteItem> { it.distanceOnRoute })
                    )
                    // Uses the same item as the filter, so exactly the POIs just offered to this
                    // item are removed.
                    unsortedPoisOnRouteItemModelList.removeIf {
                        it.distanceOnRoute < poisOnRouteItemModelPresentationList[index].distanceOnRoute
                    }
                }
                // Leftovers are POIs at or beyond the last threshold; with no end-type item they
                // are not shown.
                if (unsortedPoisOnRouteItemModelList.size > 0) {
                    val endItem = poisOnRouteItemModelPresentationList.filter {
                        it.type == RouteItemType.END || it.type == RouteItemType.END_ON_HIGHWAY
                    }
                    if (endItem.isNotEmpty()) {
                        // Items left beyond the last route point go to the end item
                        endItem[0].listOfTrafficPois?.addAll(
                            unsortedPoisOnRouteItemModelList.sortedWith(compareByDescending<RalleVikOnRouteItem> { it.distanceOnRoute })
                        )
                        // The end item may already hold attached POIs, so the combined list is
                        // sorted again, farthest first.
                        endItem[0].listOfTrafficPois?.apply {
                            if (this.size > 1) {
                                this.sortWith(compareByDescending<RalleVikOnRouteItem> { it.distanceOnRoute })
                            }
                        }
                    }

                }
                // Posted even when there are no POIs, giving at least the start and end items.
                poisOnRoute.postValue(poisOnRouteItemModelPresentationList)
            }
        }
    }

    /**
     * Builds one server place per local geocode: home as FP_HOME, work as FP_WORK and each
     * waypoint as FP_FAVORITE, all with id null and sortOrder 0. A geocode without a location gets
     * null coordinates.
     */
    fun exportFavorites(
        homeGeocode: WaypointsGeocode?,
        workGeocode: WaypointsGeocode?,
        waypoints: List<WaypointsGeocode>
    ) {
        val newFavPlaces = mutableListOf<FavoritePlace>()
        if (homeGeocode != null) {
            newFavPlaces.add(
                FavoritePlace(
                    id = null,
                    coordinates = homeGeocode.location?.let {
                        Coordinates(
                            it.latitude, it.longitude
                        )
                    },
                    title = homeGeocode.getAdditionalName(true),
                    subtitle = homeGeocode.getDescription(),
                    iconType = FavoritePlaceType.FP_HOME,
                    name = homeGeocode.name,
                    sortOrder = 0
                )
            )
        }
        if (workGeocode != null) {
            newFavPlaces.add(
                FavoritePlace(
                    id = null,
                    coordinates = workGeocode.location?.let {
                        Coordinates(
                            it.latitude, it.longitude
                        )
                    },
                    title = workGeocode.getAdditionalName(true),
                    subtitle = workGeocode.getDescription(),
                    iconType = FavoritePlaceType.FP_WORK,
                    name = workGeocode.name,
                    sortOrder = 0
                )
            )
        }
        newFavPlaces.addAll(waypoints.map {
            FavoritePlace(
                id = null,
                coordinates = it.location?.let { coords ->
                    Coordinates(
                        coords.latitude,
                        coords.longitude
                    )
                },
                title = it.getAdditionalName(true),
                subtitle = it.getDescription(),
                iconType = FavoritePlaceType.FP_FAVORITE,
                name = it.name,
                sortOrder = 0
            )
        })
        // Everything goes in one ADD request, so its reply sets placeAdded once for the whole
        // export.
        downloader.send(FavoritePlacesDataRequest(FavoritePlaceAction.ADD, newFavPlaces))
    }

    /**
     * The reply sets placeAdded to 1 and fires placesChanged.
     */
    fun addPlaces(favoritePlaces: List<FavoritePlace>) {
        downloader.send(FavoritePlacesDataRequest(FavoritePlaceAction.ADD, favoritePlaces))
    }

    /**
     * The reply reports only the first place's id through placeUpdated.
     */
    fun updatePlaces(favoritePlaces: List<FavoritePlace>) {
        downloader.send(FavoritePlacesDataRequest(FavoritePlaceAction.UPDATE, favoritePlaces))
    }

    /**
     * The reply reports only the first place's id through placeDeleted.
     */
    fun deletePlaces(favoritePlaces: List<FavoritePlace>) {
        downloader.send(FavoritePlacesDataRequest(FavoritePlaceAction.DELETE, favoritePlaces))
    }

    /**
     * Sends the new order with no id; a BooleanFlagResponse reply marks the order saved.
     */
    fun orderPlaces(orderPlaces: List<FavoritePlacesOrderData>) {
        downloader.send(FavoritePlacesUpdateOrderRequest(orderPlaces, null))
    }

    /**
     * Uses the same order request with an empty order list and only the id of the place being
     * navigated to.
     */
    fun clickOnNavigate(id: Long?) {
        downloader.send(FavoritePlacesUpdateOrderRequest(emptyList(), id))
    }

    /**
     * Defaults ask for the first page of up to 100 places.
     */
    fun getAllUserGeocodes(page: Int = 0, limit: Int = 100) {
        downloader.send(FavoritePlacesViewRequest(page, limit))
    }

    /**
     * The reply is matched to the favourite cards with coordinates by index, so locations should
     * follow their order.
     */
    fun getLocationsData(location: Location2, locations: List<Location2>) {
        AppLogger.logDebug("getLocationsData TrafficInfo ")
        downloader.send(LocationsRequest(locations, location))

    }

    /**
     * A network failure here is only logged.
     */
    fun getLocationsTrafficData(location: Location2, routeId: Long) {
        downloader.send(LocationTrafficDataRequest(location, routeId))

    }
}
