/*
 * Manages the user's favorite places through a downloader that accepts three response types and
 * calls back on the main thread. A listing response fills places with the list sorted by
 * sortOrder. Add, delete and update each send a data request for a single place, and the data
 * response triggers a fresh listing so places reflects the change. toWaypointsGeocode turns a
 * stored place into a WaypointsGeocode.
 */
package geocode.search.ui

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.dashboard.messages.BooleanFlagResponse
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceAction
import app.dashboard.messages.FavoritePlacesDataRequest
import app.dashboard.messages.FavoritePlacesDataResponse
import app.dashboard.messages.FavoritePlacesListResponse
import app.dashboard.messages.FavoritePlacesViewRequest
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import kotlinx.coroutines.Dispatchers

class GeocodePlacesViewModel : ViewModel(),
    Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private val downloaderHolder by lazy {
        Downloader.Builder(this)
            .withResponseClasses(
                FavoritePlacesListResponse::class.java,
                BooleanFlagResponse::class.java,
                FavoritePlacesDataResponse::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    val places: MutableLiveData<List<FavoritePlace>> = MutableLiveData()

    /**
     * Requests one page of places. The defaults ask for the first page of up to 100, which is also
     * what every refresh after a data change requests.
     */
    fun getAllUserGeocodes(page: Int = 0, limit: Int = 100) {
        val message = FavoritePlacesViewRequest(page, limit)
        downloaderHolder.send(message)
    }

    fun addPlace(place: FavoritePlace) {

        val message = FavoritePlacesDataRequest(
            FavoritePlaceAction.ADD,
            listOf(place))

        downloaderHolder.send(message)
    }
    fun deletePlace(place: FavoritePlace) {
        val message = FavoritePlacesDataRequest(
            FavoritePlaceAction.DELETE,
            listOf(place))

        downloaderHolder.send(message)
    }
    fun updatePlace(place: FavoritePlace) {

        val message = FavoritePlacesDataRequest(
            FavoritePlaceAction.UPDATE,
            listOf(place))

        downloaderHolder.send(message)
    }

    fun toWaypointsGeocode(favoritePlace: FavoritePlace): WaypointsGeocode {

        val geoAdapter = GeocodeAdapter()
        val location = PelnodexLocation("fromIntent")
        // Missing coordinates fall back to 0.0, so a place without them maps to latitude 0.0,
        // longitude 0.0 instead of failing.
        location.latitude = favoritePlace.coordinates?.latitude ?: 0.0
        location.longitude = favoritePlace.coordinates?.longitude ?: 0.0
        geoAdapter.location = location

        // A null name, title or subtitle becomes an empty string on the adapter's description.
        geoAdapter.geocodeDescription.apply {
            name = favoritePlace.name ?:""
            title = favoritePlace.title?:""
            subtitle = favoritePlace.subtitle?:""
        }
        // The waypoints list is empty; only the adapter carries the place.
        return WaypointsGeocode(geoAdapter, emptyList())
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is FavoritePlacesListResponse -> {
                val sortedList = mutableListOf<FavoritePlace>().also {
                    // sortedWith returns a new list, so response.places itself keeps its received
                    // order.
                    it.addAll(response.places.sortedWith(PlaceOrderComparator()))
                }

                places.setValue(sortedList)
            }

            is BooleanFlagResponse -> {

            }
            is FavoritePlacesDataResponse -> {
                // Reloads the first page after any add, delete or update, so observers of places
                // see the updated list.
                getAllUserGeocodes()
            }
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {

    }

    companion object {
        const val WORK_PLACE_NAME = "Praca"
        const val HOME_PLACE_NAME = "Dom"
    }

    /**
     * Orders by sortOrder ascending, with null counted as 0. For sortOrders 2, null, 1 the result
     * is null, 1, 2. sortedWith is stable, so places with equal keys keep their response order.
     */
    class PlaceOrderComparator : Comparator<FavoritePlace> {
        override fun compare(o1: FavoritePlace, o2: FavoritePlace) =
            compareValues(o1.sortOrder?:0, o2.sortOrder?:0)
    }
}
