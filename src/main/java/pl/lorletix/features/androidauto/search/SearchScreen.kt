/*
 * An Android Auto search screen that starts with a menu of shortcut rows and turns typed text into
 * geocode searches whose results become tappable rows. The shown content lives in currentList and
 * template; every callback rebuilds the list, rebuilds the template and calls invalidate so the
 * host asks onGetTemplate again. On create it requests the favourite places page through a
 * Downloader and initializes the geocode controller. The favourites response then triggers a
 * nearby-locations request, and that response fills each card's location data and rebuilds the
 * menu. Tapping a search result posts GeocodeResults on the EventBus, stores the place in history
 * and pops back to the "MAP" screen.
 */
package pl.lorletix.features.androidauto.search

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.trafficinfo.state.TrafficInfoCard
import app.navigation.screens.FavoritePlacesScreen
import app.navigation.screens.WaypointsScreen
import app.events2.EventBus
import app.events2.LastLocationStore
import app.routing.GeocodeResults
import app.geocode2.GeocodeProvider
import app.geocode2.GeocodeProviderImpl
import app.geocode.db.FavoriteGeocodeManager
import app.geocode.db.HistoryGeocodeRepository
import app.geocode.db.PlacesGeocodeTable
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.messages.FavoritePlacesListResponse
import app.dashboard.messages.FavoritePlacesViewRequest
import app.dashboard.messages.Location2
import app.dashboard.messages.LocationData
import app.dashboard.messages.LocationsRequest
import app.dashboard.messages.LocationsResponse
import app.device.DistanceFormatter
import pl.lorletix.features.androidauto.R
import pl.lorletix.features.dashboard_trafficinfo.MainFragment
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription

/**
 * The screen listens to its own lifecycle, to the geocode provider's local and remote results, and
 * to the Downloader's responses and failures, so all of its state changes arrive through these
 * overrides.
 */
class SearchScreen(carContext: CarContext, var initialQuery: String? = null) : Screen(carContext), DefaultLifecycleObserver, GeocodeProvider.GeocodeProviderListener,
    Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    /**
     * Receives this screen as its listener; it is initialized in onCreate and uninitialized in
     * onDestroy, so searches only reach it between those two callbacks.
     */
    private val searchController = GeocodeProviderImpl(this)

    /**
     * Declared before template because property initializers run in order and buildTemplate reads
     * currentList; the starting menu has no favourites yet.
     */
    private var currentList: ItemList = buildMenuList()
    /**
     * Holds the location carried by the last LocationsResponse.
     */
    private val placesData: MutableLiveData<LocationData?> = MutableLiveData(null)
    /**
     * Favourite place cards from the server, sorted by sortOrder; the same LiveData object is
     * handed to FavoritePlacesScreen, so that screen sees location data filled in later.
     */
    private val favouritesData: MutableLiveData<List<TrafficInfoCard>> = MutableLiveData()

    /**
     * Starts in the loading state, so the first frame shows a spinner until a response, a search
     * or an error replaces it.
     */
    private var template: Template = buildTemplate(true)

    /**
     * Lazy, so it is built on the first requestPage call from onCreate; only the two listed
     * response classes are decoded, and the Main dispatcher lets onSuccess touch the template and
     * call invalidate directly.
     */
    private val dataRequest: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
        Downloader.Builder(this)
            .withResponseClasses(FavoritePlacesListResponse::class.java,
                LocationsResponse::class.java)
        .withDispatcher(Dispatchers.Main).build()
    }

    init {
        // Without this registration the onCreate, onResume and onDestroy overrides below would
        // never run.
        lifecycle.addObserver(this)
    }

    /**
     * Leaves the loading state with only the history row, because buildMenuList is called without
     * favourites.
     */
    override fun onNetworkError() {
        CarToast.makeText(carContext, R.string.empty_no_routes_description, CarToast.LENGTH_LONG).show()
        currentList = buildMenuList()
        template = buildTemplate(false)
        invalidate()
    }

    /**
     * Each row shows the subtitle, a bullet and the distance truncated to whole units by toInt, so
     * 1234.9 is formatted as 1234; an empty result produces an empty list.
     */
    override fun onLocalResult(result: List<GeocodeDescription>) {
        val itemList = ItemList.Builder()
        result.forEach {
            val rowBuilder =
                Row.Builder()
                    .addText(
                        it.subtitle +
                            " • " +
                            DistanceFormatter.formatDistanceWithSpace(carContext, it.distance.toInt())
                    )
                    .setTitle(it.title)
                    .setOnClickListener {
                        // Inside the click listener, it still refers to the current
                        // GeocodeDescription from forEach, because the listener lambda takes no
                        // parameter.
                        calculateRoute(
                            GeocodeAdapter(it)
                        )
                    }

            // A resource id of zero or less means the row is shown without an image.
            if (it.iconDashboard > 0) {
                rowBuilder.setImage(
                    CarIcon.Builder(
                        IconCompat.createWithResource(
                            carContext,
                            it.iconDashboard
                        )
                    ).build()
                )
            }

            itemList.addItem(rowBuilder.build())
        }

        currentList = itemList.build()


        template = buildTemplate(false)
        invalidate()
    }

    /**
     * Builds the same rows as onLocalResult, but an empty remote result shows a single placeholder
     * row without a click listener.
     */
    override fun onRemoteResult(result: List<GeocodeDescription>) {

        val itemList = ItemList.Builder()
        if (result.isNotEmpty()) {
            result.forEach {
                val icon = if (it.iconDashboard > 0) {
                    IconCompat.createWithResource(
                        carContext,
                        it.iconDashboard
                    )
                } else {
                    null
                }
                val rowBuilder =
                    Row.Builder()
                        .addText(
                            it.subtitle +
                                " • " +
                                DistanceFormatter.formatDistanceWithSpace(carContext, it.distance.toInt())
                        )
                        .setTitle(it.title)
                        .setOnClickListener {
                            calculateRoute(
                                GeocodeAdapter(it)
                            )
                        }
                if (icon != null) {
                    rowBuilder.setImage(
                        CarIcon.Builder(
                            icon
                        ).build()
                    )
                }
                itemList.addItem(rowBuilder.build())
            }
        } else {
            // This placeholder row has no click action, so tapping it does not start routing.
            itemList.addItem(
                Row.Builder().setTitle(carContext.getString(R.string.aa_nav_restricted))
                    .addText(carContext.getString(R.string.aa_no_geocode_result))
                    .build()
            )
        }
        currentList = itemList.build()



        template = buildTemplate(false)
        invalidate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        searchController.uninitialize()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        AppLogger.logWarning("NetworkFail for FavoritePlacesDataRequest")
    }

    /**
     * Runs again on every resume, for example after returning from a pushed screen, until the
     * search callback clears initialQuery.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        initialQuery?.let { search(it) }
    }

    /**
     * Handles both response types: favourites lead to a nearby-locations request, and the
     * locations response completes the menu.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is FavoritePlacesListResponse) {
            lifecycleScope.launch {
                // Reads the local places and favourites before deciding whether to use the server
                // list.
                val currentPlaces = PlacesGeocodeTable.getAllAsync()

                val currentFavourites = FavoriteGeocodeManager.getAllAsync()

                // Home and work are found by case-insensitive names, so "Dom" or "DOM" matches and
                // "Home" does not.
                var currentHome: WaypointsGeocode? = currentPlaces.find {
                    it.name.lowercase() == "dom"
                }
                var currentWork: WaypointsGeocode? = currentPlaces.find {
                    it.name.lowercase() == "praca"
                }
                if (currentFavourites.isNotEmpty() || currentHome != null || currentWork != null) {
                    // When the server returned places, the locally read favourites and home and
                    // work entries are written back and the server list is then used; otherwise
                    // the menu is rebuilt and the coroutine ends without touching favouritesData.
                    if (response.count > 0) {
                        FavoriteGeocodeManager.replaceAllAsync(currentFavourites)
                        currentHome?.let {
                            PlacesGeocodeTable.insertVarargsAsync(arrayOf(it))
                        }
                        currentWork?.let {
                            PlacesGeocodeTable.insertVarargsAsync(arrayOf(it))
                        }
                    } else {
                        currentList = buildMenuList(currentHome, currentWork)
                        template = buildTemplate(false)
                        invalidate()

                        return@launch
                    }
                }
                // Null sortOrder counts as 0, and sortedBy is stable, so orders [2, null, 1] give
                // null, 1, 2, and ties keep the server order.
                favouritesData.setValue(response.places
                    .sortedBy { it.sortOrder ?: 0 }
                    .map {
                        TrafficInfoCard(
                            MainFragment.CardType.FAVORITE_PLACE,
                            it
                        )
                    })
                updateNearbyFavourites()
            }
        } else if (response is LocationsResponse) {
            placesData.setValue(response.location)

            // Uses the same filter as updateNearbyFavourites, so the i-th returned location
            // belongs to the i-th card that was sent; cards past the end of the response keep
            // their old locationData.
            favouritesData.value?.filter {
                it.type == MainFragment.CardType.FAVORITE_PLACE && it.favoritePlace?.coordinates != null
            }?.forEachIndexed { index, trafficInfoCard ->
                if (response.locations.size > index) {
                    trafficInfoCard.locationData = response.locations[index]
                }
            }
            // Passing favouritesData adds the home, work and favourites rows to the menu.
            currentList = buildMenuList(favouritesData = favouritesData)
            template = buildTemplate(false)
            invalidate()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Asks for page 0 with up to 100 places; the reply comes back through onSuccess.
        requestPage()
        searchController.initialize()
    }

    /**
     * Returns the cached template, which only the callbacks replace, so a rebuild without
     * invalidate is never shown.
     */
    override fun onGetTemplate(): Template {
        return template
    }
    /**
     * Blank text restores the basic menu; one character searches locally and two or more go to the
     * remote search, so "a" is local and "ab" is remote.
     */
    private fun search(searchText: String) {
        if (searchText.isBlank()) {
            currentList = buildMenuList()
            template = buildTemplate()
            invalidate()
        } else {
            if (searchText.length > 1)
                searchController.searchRequest(searchText)
            else
                searchController.searchLocal(searchText)
        }
    }

    /**
     * The callback clears initialQuery once the text differs from it, so later rebuilds stop
     * resetting the search box and onResume stops repeating the search.
     */
    private fun buildTemplate(
        loading: Boolean = false
    ): SearchTemplate {
        return SearchTemplate.Builder(object : SearchTemplate.SearchCallback {
            override fun onSearchTextChanged(searchText: String) {
                if (searchText != initialQuery) {
                    initialQuery = null
                }
                search(searchText)
            }

            // Submitting does nothing because every text change already starts a search.
            override fun onSearchSubmitted(searchTerm: String) {
            }
        })
            .setHeaderAction(Action.BACK)
            .setShowKeyboardByDefault(false)
            .setLoading(loading)
            .apply {
                // The list is left off while loading, since the car library does not accept an
                // item list on a loading template.
                if (!loading) {
                    setItemList(currentList)
                }
                initialQuery?.takeIf { it.isNotBlank() }?.let {
                    setInitialSearchText(it)
                }
            }
            .build()
    }

    fun requestPage(page: Int = 0, limit: Int = 100) {

        dataRequest.send(
            FavoritePlacesViewRequest(
                page,
                limit
            )
        )
    }

    /**
     * Sends the current position together with the favourite coordinates; the reply is handled by
     * the LocationsResponse branch of onSuccess.
     */
    fun requestNearbyFavourites(location: Location2, locations: List<Location2>) {
        dataRequest.send(
            LocationsRequest(locations, location)
        )
    }

    /**
     * Copies coordinates into a new GeocodeAdapter's location only when that location exists; null
     * coordinates give an adapter with its location left as created.
     */
    fun toGeocode(coordinates: Coordinates?): IGeocode {
        val geocode: IGeocode = GeocodeAdapter()
        if (coordinates != null) {
            geocode.location?.latitude = coordinates.latitude
            geocode.location?.longitude = coordinates.longitude
        }
        return geocode
    }

    /**
     * The rows appear in this order: home, work, history, then favourites, and the favourites row
     * is added only when favouritesData is passed.
     */
    private fun buildMenuList(currentHome: WaypointsGeocode? = null,
                              currentWork: WaypointsGeocode? = null,
                              favouritesData: MutableLiveData<List<TrafficInfoCard>>? = null )
    : ItemList {
        val listBuilder = ItemList.Builder()
        var geocodeHome: TrafficInfoCard? = null
        var geocodeWork: TrafficInfoCard? = null
        // The last home and work cards in the list are the ones shown
        favouritesData?.value?.forEach { trafficInfoCard ->
            if (trafficInfoCard.favoritePlace?.iconType == FavoritePlaceType.FP_HOME) {
                geocodeHome = trafficInfoCard
            }
            if (trafficInfoCard.favoritePlace?.iconType == FavoritePlaceType.FP_WORK) {
                geocodeWork = trafficInfoCard
            }
        }

        geocodeHome?.let {
            listBuilder.addItem(
                Row.Builder().setTitle(homeLabel)
                    .setImage(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.home_white
                            )
                                .setTint(carContext.getColor(R.color.lipstick))
                        ).build()
                    ).setOnClickListener {
                        // A home tap posts just the coordinates and returns to the map, without
                        // writing a history entry.
                        val results = GeocodeResults()
                        results.geocodes = mutableListOf(toGeocode(it.favoritePlace?.coordinates))
                        EventBus.postEvent(results)
                        screenManager.popTo("MAP")
                    }
                    .build()
            )
        }

        geocodeWork?.let {
            listBuilder.addItem(
                Row.Builder().setTitle(workLabel)
                    .setImage(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_work
                            ).setTint(carContext.getColor(R.color.lipstick))
                        ).build()
                    ).setOnClickListener {
                        val results = GeocodeResults()
                        results.geocodes = mutableListOf(toGeocode(it.favoritePlace?.coordinates))
                        EventBus.postEvent(results)
                        screenManager.popTo("MAP")
                    }
                    .build()
            )
        }

        listBuilder
            .addItem(
                Row.Builder().setTitle("Ostatnie")
                    .setBrowsable(true)
                    .setImage(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_geocode_history
                            )
                        ).build()
                    ).setOnClickListener {
                        history()
                    }
                    .build()
            )
            .also {
                // Inside the click listener, it is the favouritesData LiveData from also, which
                // favourites passes on to the next screen.
                favouritesData?.also {
                    listBuilder
                        .addItem(
                            Row.Builder().setTitle("Ulubione")
                                .setBrowsable(true)
                                .setImage(
                                    CarIcon.Builder(
                                        IconCompat.createWithResource(
                                            carContext,
                                            R.drawable.ic_favourite_on
                                        )
                                    ).build()
                                ).setOnClickListener {
                                    favourites(it)
                                }
                                .build()
                        )
                }
            }

        return listBuilder.build()
    }

    private fun history() {
        lifecycleScope.launch {
            // Only the first 40 history entries are passed to WaypointsScreen.
            val geocodes = HistoryGeocodeRepository.getAllAsync().take(40)
            screenManager.push(
                WaypointsScreen(
                    carContext,
                    geocodes
                )
            )
        }
    }

    /**
     * Hands over the shared LiveData rather than a copy of the list, so both screens work on the
     * same cards.
     */
    private fun favourites(data: MutableLiveData<List<TrafficInfoCard>>) {
        lifecycleScope.launch {
            FavoriteGeocodeManager.getAllAsync().take(40)
            screenManager.push(
                FavoritePlacesScreen(
                    carContext,
                    data
                )
            )
        }
    }

    /**
     * Wraps the single chosen place in GeocodeResults, stores it in history, posts the event and
     * returns to the map.
     */
    private fun calculateRoute(geocode: GeocodeAdapter) {
        val geocodeResults = GeocodeResults()
        geocodeResults.geocodes = mutableListOf<IGeocode>(geocode)

        // GlobalScope is not tied to this screen's lifecycle, so the history write continues after
        // popTo removes the screen.
        GlobalScope.launch (Dispatchers.IO) {
            HistoryGeocodeRepository.insertVarargsAsync(
                arrayOf(WaypointsGeocode(geocode, ArrayList()))
            )
        }
        EventBus.postEvent(geocodeResults, false)
        screenManager.popTo("MAP")
    }
    /**
     * These titles are shown on the home and work rows.
     */
    companion object {
        const val workLabel = "Praca"
        const val homeLabel = "Dom"
    }

    /**
     * With a known location it asks the server for nearby data and waits for the reply; without
     * one it shows the favourites menu at once, without location data.
     */
    private fun updateNearbyFavourites() {
        val lastLocation = LastLocationStore.bestLocation
        if (lastLocation != null) {
            // If favourites were never set, it returns without rebuilding the menu; the filter
            // keeps only cards with coordinates, which the !! accesses below rely on.
            val cardLocations = favouritesData.value?.filter {
                it.type == MainFragment.CardType.FAVORITE_PLACE && it.favoritePlace?.coordinates != null
            } ?: return
            requestNearbyFavourites(
                Location2(
                    lastLocation.latitude.toFloat(),
                    lastLocation.longitude.toFloat()
                ),
                cardLocations.map {
                    Location2(
                        it.favoritePlace!!.coordinates!!.latitude.toFloat(),
                        it.favoritePlace!!.coordinates!!.longitude.toFloat()
                    )
                }
            )
        } else {
            currentList = buildMenuList(favouritesData = favouritesData)
            template = buildTemplate(false)
            invalidate()
        }
    }
}
