/*
 * Answers geocode search events from the event bus. A local search merges stored favourites and
 * history and posts them at once. A request search sends a lower-cased query through the
 * downloader, and its callbacks post a response. On success, local matches come first, then remote
 * ones, with entries that share coordinates and name dropped. On failure or a custom error only
 * local matches are posted. Distance and course come from the last known location when one exists,
 * skipping category entries, and the subscription made in onCreateAsync is removed with the
 * downloader in onDestroyAsync.
 */
package pl.lorletix.libraries.geocode

import android.content.Context
import androidx.annotation.Keep
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.geocode2.GeoMath
import app.geocode2.GeocodeCommunication
import app.geocode2.GeocodeDescriptionList
import app.geocode2.GeocodeResponse
import app.geocode2.GeocodeSearchType
import app.geocode.db.FavoriteGeocodeManager
import app.geocode.db.HistoryGeocodeRepository
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.GeocodeResponseMessage2
import app.message.QueryRequestMessage
import app.roadservice.model.PlaceType
import app.service2.BaseService
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription

@Keep
class GeocodeService(context: Context) :
        BaseService(context),
        Downloader.Listener<QueryRequestMessage, GeocodeResponseMessage2> {

    companion object {

        const val TAG: String = "GeocodeService"
    }

    /**
     * Sent as the limit of each remote query.
     */
    private val MAX_RESULT_COUNT: Int = 20
    /**
     * Built on first use in onCreateAsync; its subscriptions are all dropped in onDestroyAsync.
     */
    private val eventsReceiver: EventReceiver by lazy {
        EventReceiver(this)
    }

    /**
     * Lazy, so it is built on the first send, or at destroy if nothing was sent; this service
     * receives its success and failure callbacks.
     */
    private val downloader: Downloader<QueryRequestMessage, GeocodeResponseMessage2> by lazy {
        Downloader.Builder<QueryRequestMessage, GeocodeResponseMessage2>(this).withTag(TAG).build()
    }

    /**
     * An empty input returns every favourite and history entry instead of filtered ones. Each
     * returned description gets its extraState marker and, when a location is known, its distance
     * and course.
     */
    private fun localSearch(input: String): List<GeocodeDescription> {

        val favoriteGeocodeListItem =
            if (input.isNotEmpty()) {

                FavoriteGeocodeManager.getWhere(input)
            } else {

                FavoriteGeocodeManager.getAll()
            }


        val favoriteGeocode = mutableListOf<WaypointsGeocode>()
        favoriteGeocode.addAll(
            favoriteGeocodeListItem
        )

        val geocodeRepositoryHistory =
            if (input.isNotEmpty()) {

                HistoryGeocodeRepository.getWhere(input)
            } else {

                HistoryGeocodeRepository.getAll()
            }

        // history entries lying at the same place as a favourite are left out
        val history = geocodeRepositoryHistory.filter { historyGeocode ->
            !favoriteGeocode.any { it.location?.isLike(historyGeocode.location) == true }
        }

        // favourites are marked with -3, history entries with -2
        favoriteGeocode.forEach {
            it.geocode.geocodeDescription.extraState = -3
        }
        history.forEach {
            it.geocode.geocodeDescription.extraState = -2
        }

        // Favourites precede history here, and so in every list built from this result.
        val geocodeResult = favoriteGeocode + history
        val lastLocation = LastLocationStore.bestLocation

        // With no known location, distance and course are left as they were.
        if (lastLocation != null) {
            geocodeResult.forEach { geocode ->

                geocode.updateDistanceAndCourse(lastLocation)
                if (geocode.geocode.geocodeDescription.placeType !== PlaceType.CATEGORY) {

                    geocode.geocode.geocodeDescription.updateDistanceAndCourse(lastLocation)
                }
            }
        }

        return mutableListOf<GeocodeDescription>().apply {
            geocodeResult.forEach {
                add(it.geocode.geocodeDescription)
            }
        }
    }


    /**
     * Both handled types need non-null text, or the !! throws; any other type is ignored.
     */
    private fun onNewGeocodeCommunication(geocodeCommunication: GeocodeCommunication) {
        when (geocodeCommunication.type) {

            GeocodeSearchType.LOCAL_SEARCH -> {

                val input = geocodeCommunication.text!!
                val localSearch = localSearch(input)
                // Posted directly on the current thread, unlike the downloader results, which go
                // through mainHandler.
                EventBus.postEvent(GeocodeDescriptionList(localSearch), false)
            }

            GeocodeSearchType.REQUEST_SEARCH -> {
                val input = geocodeCommunication.text!!
                sendRequest(input)
            }

            else -> Unit
        }
    }

    /**
     * Lower-casing means "Cafe" and "cafe" send the same query text.
     */
    private fun sendRequest(input: String) {
        val message = QueryRequestMessage(input.lowercase()).apply {
            openNow = true
            limit = MAX_RESULT_COUNT

            val lastLocation = LastLocationStore.bestLocation
            if (lastLocation != null) {
                radius = lastLocation.latitude.toFloat()
                rating = lastLocation.longitude.toFloat()
            }
        }

        downloader.send(message)
    }

    private fun WaypointsGeocode.updateDistanceAndCourse(loc: ILocation) {
        geocode.updateDistanceAndBearing(loc)
        if (geocode.geocodeDescription.placeType !== PlaceType.CATEGORY) {

            geocode.geocodeDescription.updateDistanceAndCourse(loc)
        }
    }

    /**
     * Each GeocodeCommunication event reaching the receiver is routed to
     * onNewGeocodeCommunication.
     */
    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(GeocodeCommunication::class.java, false) {

            onNewGeocodeCommunication(it)
        }
    }

    override fun onDestroyAsync() {

        super.onDestroyAsync()
        eventsReceiver.unsubscribeAll()
        // Touching the lazy downloader here builds it if no request was ever sent.
        downloader.uninitialize()
    }

    /**
     * Handled like a network failure, so the listener still receives local results.
     */
    override fun onCustomError(request: QueryRequestMessage, response: ProtobufMessage?) {
        onNetworkFail(request)
    }

    /**
     * A null query gives an empty list; the response is built with true as its second argument,
     * unlike the success path.
     */
    override fun onNetworkFail(request: QueryRequestMessage) {

        val input = request.query
        val localResults = input?.let {
            localSearch(it)
        }
        mainHandler.post {

            EventBus.postEvent(GeocodeResponse(localResults ?: emptyList(), true), false)
        }
    }

    override fun onSuccess(request: QueryRequestMessage, response: GeocodeResponseMessage2) {

        // An empty remote list is turned into null so the distance step below is skipped.
        var remoteResults: List<GeocodeDescription>? = response.geocodeDescriptions
        if (response.geocodeDescriptions.isEmpty()) {
            remoteResults = null
        }

        if (remoteResults != null) {

            val lastLocation = LastLocationStore.bestLocation
            if (lastLocation != null) {

                remoteResults.forEach {
                    if (it.placeType !== PlaceType.CATEGORY) {

                        it.updateDistanceAndCourse(lastLocation)
                    }
                }
            }
        }

        if (remoteResults == null) {

            // the placeholder list is built but not used
            listOf(GeocodeDescription(3))
        }

        val input = request.query
        val localResults = input?.let {
            localSearch(it)
        }

        // Uses response.geocodeDescriptions directly, so these are the same objects whose distance
        // was set above.
        var geocodes: List<GeocodeDescription> = (localResults ?: emptyList()) + response.geocodeDescriptions

        // The first occurrence of each coordinates-and-name pair wins, so a local entry hides a
        // remote one with the same key; for example, a favourite "Station" and a remote "Station"
        // at the same coordinates leave only the favourite.
        val uniqueGeocodes = mutableSetOf<Pair<Coordinates?, String>>()
        val distinctGeocodes = mutableListOf<GeocodeDescription>()

        for (geocode in geocodes) {
            val key = Pair(geocode.coordinates, geocode.name)
            if (uniqueGeocodes.add(key)) {
                distinctGeocodes.add(geocode)
            }
        }

        geocodes = distinctGeocodes

        mainHandler.post {
            EventBus.postEvent(
                GeocodeResponse(geocodes),
                false
            )
        }
    }

    /**
     * Both values need coordinates and throw through !! without them; callers skip CATEGORY
     * entries before calling.
     */
    private fun GeocodeDescription.updateDistanceAndCourse(loc: ILocation) {
        distance = GeoMath.distanceMeters(loc, coordinates!!).toDouble()
        course = GeoMath.bearingTo(loc, coordinates!!)
    }


    override fun provideUniqueServiceTag(): String {
        return TAG
    }

    override fun shouldRunOnUiThread(): Boolean {
        return false
    }
}
