/*
 * Builds and sends route-request analytics events. startRequest or reportRouteUpdate records a
 * start time, and reportRouteFound or reportRequestError later report the elapsed waiting time
 * measured from it. Every event passes through addDeviceParams and then addRouteParams, which read
 * retained EventBus state, preferences and the last known location at the moment of sending. The
 * object keeps the start time and the last request as shared state between these calls.
 */
package app.guide.resolver

import app.addcar.AnalyticsEvent
import app.events.navigation.StatusEvent
import app.events2.EventBus
import app.events2.LastLocationStore
import app.location.status.StatusHolder
import app.navigation.progress.GeocodeResult
import app.coroutine.lifecycle.metersPerSecond
import app.network.response.RouteWithPoisRequest
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.util4.toCoordinates
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.formatDouble

object RouteAnalytics {
    /**
     * Zero until startRequest or reportRouteUpdate runs; before that, waiting_time is measured
     * from the epoch.
     */
    private var startTimeMillis = 0L
    /**
     * Set only by startRequest and never cleared here, so update events still report the endpoints
     * of the last request.
     */
    private var currentRequest: RouteWithPoisRequest? = null

    private fun addDeviceParams(
        builder: AnalyticsEvent.EventBuilder
    ): AnalyticsEvent.EventBuilder {
        val userLocation = currentLocation()
        val status = EventBus.getRetainedOfType(StatusHolder::class.java)?.status
        // A missing retained status counts as no GPS; only ACTIVE yields true.
        val hasGps = status == StatusHolder.Status2.ACTIVE
        val connectionStatus = EventBus.getRetainedOfType(StatusEvent::class.java)?.networkStatus
        // True only when the retained network status equals 2; no retained event gives false.
        val hasInternet = connectionStatus == 2
        // Reads the ferry preference through whichever storage type the key declares, checked in
        // the order shown; a key with no type throws IllegalArgumentException and the event is
        // never sent.
        val allowFerries: Boolean = PreferenceKey2.NAVI_FERRY.let { prefType ->
            val prefs = AppPreferencesHolder.appPreferences
            when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
        // Same type dispatch as the ferry preference, applied to the toll-road key.
        val allowPaidRoads: Boolean = PreferenceKey2.NAVI_TOLL.let { prefType ->
            val prefs = AppPreferencesHolder.appPreferences
            when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
        }
        // Speed is converted from metres per second to kilometres per hour and then truncated by
        // toInt, so 45.9 becomes 45; with no known location user_speed is -1.
        val speed = userLocation?.speed
            ?.run { metersPerSecond.kilometersPerHour }
        val userSpeed = speed?.toInt() ?: -1
        builder.addBoolean("has_GPS", hasGps)
        builder.addBoolean("has_internet", hasInternet)
        builder.addBoolean("allow_ferries", allowFerries)
        builder.addBoolean("allow_paidroads", allowPaidRoads)
        builder.addInteger("user_speed", userSpeed)
        return builder
    }

    private fun addRouteParams(
        builder: AnalyticsEvent.EventBuilder
    ): AnalyticsEvent.EventBuilder {
        // from_to is written only when both endpoints are known, joined with a semicolon;
        // otherwise the field is left out.
        routeEndpoints()?.run {
            builder.addString("from_to", "$first;$second")
        }
        return builder
    }

    private fun currentLocation(): ILocation? {
        return LastLocationStore.bestLocation
    }

    private fun routeEndpoints(): Pair<Coordinates, Coordinates>? {
        // Prefers the first and last waypoint of the current request, and with one waypoint both
        // ends are the same point. If the list is empty or either end lacks coordinates, it falls
        // back to the first and last retained geocode, and returns null if that also fails.
        val requestLocations = currentRequest?.waypoints?.run {
            (firstOrNull()?.coordinates to lastOrNull()?.coordinates).pairIfNoNulls()
        }

        return requestLocations
            ?: EventBus.getRetainedOfType(GeocodeResult::class.java)?.geocodes
                ?.run {
                    (firstOrNull()?.location?.toCoordinates() to lastOrNull()?.location?.toCoordinates())
                        .pairIfNoNulls()
                }
    }

    /**
     * Gives a non-null pair only when both halves are non-null, e.g. (a, null) gives null.
     */
    private fun <A : Any, B : Any> Pair<A?, B?>.pairIfNoNulls(): Pair<A, B>? =
        first?.let { a -> second?.let { b -> a to b } }

    private fun ISimpleLocation.toGeohash(): String {
        return toCoordinates().encodeGeohash()
    }

    // Encodes the coordinates as a 12-character geohash.
    private fun Coordinates.encodeGeohash(): String {
        var (minLat, maxLat) = -90.0 to 90.0
        var (minLon, maxLon) = -180.0 to 180.0
        // Bit weights from most to least significant, so the first bit of each character is worth
        // 16.
        val bits = arrayOf(16, 8, 4, 2, 1)
        val base32 = arrayOf(
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "b", "c", "d", "e", "f", "g", "h", "j", "k", "m",
            "n", "p", "q", "r", "s", "t", "u", "v", "w", "x",
            "y", "z"
        )
        var (bit, value) = 0 to 0
        var even = true
        var hash = ""

        // Bits alternate between longitude and latitude, starting with longitude; each step halves
        // the current range and sets the bit when the coordinate lies above the midpoint. Five
        // bits make one base-32 character, so 12 characters use 60 bits, 30 per axis. A value
        // exactly on the midpoint falls into the lower half: longitude 0.0 against the first
        // midpoint 0.0 leaves the bit clear.
        while (hash.length < 12) {
            if (even) {
                val m = (minLon + maxLon) / 2
                if (longitude > m) {
                    value = bits[bit] or value
                    minLon = m
                } else {
                    maxLon = m
                }
            } else {
                val m = (minLat + maxLat) / 2
                if (latitude > m) {
                    value = bits[bit] or value
                    minLat = m
                } else {
                    maxLat = m
                }
            }
            even = !even

            // After the fifth bit (index 4) the accumulated value, from 0 to 31, becomes a
            // character and both counters reset.
            if (bit < 4) {
                bit++
                continue
            }
            if (value < 32)
                hash += base32[value]
            value = 0
            bit = 0
        }
        return hash
    }

    fun reportRequestError(source: RouteEventType, errorMessage: String, errorInfo: String? = null) {
        val timeNow = System.currentTimeMillis()
        val requestDuration = ((timeNow - startTimeMillis) / 1000.0).formatDouble(2)
            .replace(',', '.')
            .toDouble()

        AnalyticsEvent
            .newBuilder(AnalyticsEvent.REQUEST_ROUTE_ERROR_EVENT)
            .run { addRouteParams(addDeviceParams(this)) }
            .addDouble("waiting_time", requestDuration)
            .addString("event_place", source.sourceName)
            .addString("error_type", errorMessage)
            .apply {
                // error_info is added only when the caller provides it.
                errorInfo?.run {
                    addString("error_info", this)
                }
            }
            .send()
    }

    fun reportRouteFound(source: RouteEventType, foundRoutesCount: Int) {
        val timeNow = System.currentTimeMillis()
        // Uses the same start time as the error report, so a second result without a new start
        // reports a longer wait.
        val requestDuration = ((timeNow - startTimeMillis) / 1000.0).formatDouble(2)
            .replace(',', '.')
            .toDouble()

        AnalyticsEvent
            .newBuilder(AnalyticsEvent.REQUEST_ROUTE_SUCCESS_EVENT)
            .run { addRouteParams(addDeviceParams(this)) }
            .addString("event_place", source.sourceName)
            .addInteger("found", foundRoutesCount)
            .addDouble("waiting_time", requestDuration)
            .send()
    }

    fun reportRoadChosen(chosenRoadIndex: Int, chosenRoadId: Int) {
        AnalyticsEvent
            .newBuilder(AnalyticsEvent.REQUEST_ROUTE_CHOSEN_EVENT)
            .run { addRouteParams(addDeviceParams(this)) }
            .addInteger("chosen_road", chosenRoadIndex)
            .addInteger("chosen_road_id", chosenRoadId)
            .send()
    }

    fun startRequest(request: RouteWithPoisRequest) {
        // The request is stored before the event is built, so its from_to already uses this
        // request's waypoints.
        startTimeMillis = System.currentTimeMillis()
        currentRequest = request

        // A request with avoidFerries set is reported as OFF_ROUTE, any other as NEW_ROUTE.
        val source = if (request.avoidFerries) RouteEventType.OFF_ROUTE else RouteEventType.NEW_ROUTE

        AnalyticsEvent
            .newBuilder(AnalyticsEvent.REQUEST_ROUTE_EVENT)
            .run { addRouteParams(addDeviceParams(this)) }
            .addString("event_place", source.sourceName)
            .send()
    }

    fun reportRouteUpdate() {
        // Restarts the waiting clock without replacing currentRequest.
        startTimeMillis = System.currentTimeMillis()

        AnalyticsEvent
            .newBuilder(AnalyticsEvent.REQUEST_ROUTE_EVENT)
            .run { addRouteParams(addDeviceParams(this)) }
            .addString("event_place", RouteEventType.UPDATE_ROUTE.sourceName)
            .send()
    }
}
