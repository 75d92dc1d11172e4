/*
 * Holds the navigation screen's UI state as LiveData and keeps it in step with events from the
 * app's EventBus. Each GeocodeResult decides which fragments fill a primary slot and a secondary
 * slot. Each NavigationInstruction refreshes the remaining-distance, remaining-time and arrival
 * texts. Route events update routeState and geocodeState. Three view flags re-run the slot choice
 * against the retained GeocodeResult. Subscriptions live until onCleared.
 */
package app.navi.progress

import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.DistanceFormatter
import app.events2.EventBus
import app.events2.EventReceiver
import app.navigation.progress.GeocodeResult
import app.navigation.progress.RouteProgressHolder
import app.navigation.progress.RouteStub
import app.navigation.route.Route
import app.navigation.route.RouteProgress
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.routing.RoutesAndGeocodesEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.pelnodex.mobi.android.common.navi.service.adapters.GeocodeLocation
import pl.lorletix.pelnodex.mobi.android.core.R

class NaviFragmentsViewModel : ViewModel() {
    /**
     * The primary slot comes from resolveFragmentType and the secondary from resolvePairType, and
     * handleNaviEvent sets both at once.
     */
    val primaryFragment = StateLiveData<FragmentSlot>(FragmentSlotType.initial())
    val secondaryFragment = StateLiveData<app.navi.progress.FragmentSlot>(app.navi.progress.FragmentType.initial())
    val refreshEvents = createSingleEvent()
    val loadingState = StateLiveData(false)
    /**
     * Holds two of the three texts, in the order chosen by the stored pair type in updateInfoPair.
     */
    val infoPair = MutableLiveData<Pair<String, String>>()
    val routeState = StateLiveData<RouteProgress?>(null)
    val geocodeState = StateLiveData<Route?>(null)

    /**
     * These three are assigned together only by updateArrivalInfo, so updateInfoPair checks just
     * arrivalTime before reading any of them.
     */
    private lateinit var distanceLeft: String
    private lateinit var timeLeft: String
    private lateinit var arrivalTime: String

    /**
     * Each of these setters re-runs the slot choice with the last retained GeocodeResult, so the
     * view updates without waiting for a new event; if none is retained, the slots stay as they
     * are.
     */
    var isPermissionGranted = true
        set(value) {
            field = value

            EventBus.getRetainedOfType(GeocodeResult::class.java)?.let(::handleNaviEvent)
        }
    var isWaypointEditorOpen = false
        set(value) {
            field = value
            EventBus.getRetainedOfType(GeocodeResult::class.java)?.let(::handleNaviEvent)
        }
    var isPictureInPicture = false
        set(value) {
            field = value
            EventBus.getRetainedOfType(GeocodeResult::class.java)?.let(::handleNaviEvent)
        }

    /**
     * Only RouteProgressHolder is subscribed with skipRetained false, unlike the other three
     * handlers.
     */
    private val eventSubscription = EventReceiver().apply {
        subscribeSuspendTo(GeocodeResult::class.java, skipRetained = true) {
            handleNaviEvent(it)
        }
        subscribeSuspendTo(app.navigation.progress.NavigationInstruction::class.java, skipRetained = true) {
            // The texts must be rebuilt before updateInfoPair reads them, so that it shows the new
            // values.
            updateArrivalInfo(it.distanceLeft, it.totalTimeLeft)
            updateInfoPair()
        }
        subscribeSuspendTo(RoutesAndGeocodesEvent::class.java, skipRetained = true){
            geocodeState.value=it.routes.firstOrNull()
        }
        subscribeSuspendTo(
            RouteProgressHolder::class.java,
            skipRetained = false,
            block = { event ->
                routeState.value = event.routeProgress
            }
        )

    }

    private fun handleNaviEvent(event: GeocodeResult) {
        // Status 1 shows loading, and the same status maps to EMPTY and ADS_BANNER in the
        // resolvers.
        loadingState.value = event.naviStatus == 1
        val suggestedType = resolveFragmentType(event)
        val suggestedPairType = resolvePairType(event)
        // Both get() calls run on the Default dispatcher, and the two slots are then written
        // together on Main.
        viewModelScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.Default) {
                Pair(suggestedType.get(), suggestedPairType.get())
            }
            primaryFragment.value = result.first
            secondaryFragment.value = result.second
        }
    }

    private fun updateInfoPair() {
        // Nothing is shown until the first NavigationInstruction has filled the texts.
        if (!::arrivalTime.isInitialized) return
        infoPair.value = when (currentPairType()) {
            InfoPairType.ARRIVAL_TIME_TIME_LEFT -> timeLeft to arrivalTime

            InfoPairType.ARRIVAL_TIME_DISTANCE_LEFT -> distanceLeft to arrivalTime

            InfoPairType.TIME_LEFT_DISTANCE_LEFT -> distanceLeft to timeLeft
        }
    }

    private fun updateArrivalInfo(distanceLeft: Int, totalTimeLeft: Int) {

        // Seconds are dropped: 5400 s gives hours 1 and mins 30, so "1h 30min", and 3599 s gives
        // "59min". The arrival time is the current clock plus those hours and minutes.
        val times = java.time.Duration.ofSeconds(totalTimeLeft.toLong())
        val hours = times.toHours().toInt()
        val mins = (times.toMinutes() % MINUTES_PER_HOUR).toInt()
        val timeLeftHuman = (if (hours > 0) "${hours}h " else "") + "${mins}min"
        val now: Calendar = Calendar.getInstance()
        now.add(Calendar.HOUR_OF_DAY, hours)
        now.add(Calendar.MINUTE, mins)

        val arrivalTimeHuman = App2.getContext().getString(R.string.navi_time_on_place_format,
            now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        this.arrivalTime = arrivalTimeHuman
        this.timeLeft = timeLeftHuman

        // Integer division: 999 m gives km 0, which goes to DistanceFormatter, and 2500 m gives
        // "2km" with the fraction dropped.
        val km = distanceLeft / KM_IN_METERS
        this.distanceLeft = if (km < 1) {
            DistanceFormatter.formatDistance(App2.getContext(), distanceLeft)
        } else {
            "${km}km"
        }
    }

    // navi status codes of the event: 0, 1, 2, 3 and 5 are handled, anything else is empty
    private fun resolveFragmentType(event: GeocodeResult): FragmentSlotType {
        // Picture-in-picture takes precedence over a missing permission, and both take precedence
        // over the navi status.
        if (isPictureInPicture) return FragmentSlotType.PICTURE_IN_PICTURE
        if (!isPermissionGranted) return FragmentSlotType.NO_PERMISSION

        return when (event.naviStatus) {
            0 -> if (event.isError) {
                FragmentSlotType.ERROR
            } else {
                FragmentSlotType.EMPTY
            }
            1 -> FragmentSlotType.EMPTY
            // With status 2 the primary slot depends on whether the waypoint editor is open.
            2 ->
                if (isWaypointEditorOpen) FragmentSlotType.WAYPOINT_EDITOR else FragmentSlotType.CLICK_TO_NAVIGATE
            3 -> FragmentSlotType.NAVI_PROGRESS
            5 -> FragmentSlotType.GPS_SEARCH
            else -> FragmentSlotType.EMPTY
        }
    }

    private fun resolvePairType(event: GeocodeResult): app.navi.progress.FragmentType {
        // Only picture-in-picture overrides the secondary slot; a missing permission does not, so
        // the slot still follows the status.
        if (isPictureInPicture) return app.navi.progress.FragmentType.EMPTY

        return when (event.naviStatus) {
            0 -> if (event.isError) {
                app.navi.progress.FragmentType.WAYPOINTS_TOPBAR
            } else {
                app.navi.progress.FragmentType.ADS_BANNER
            }
            1 -> app.navi.progress.FragmentType.ADS_BANNER
            2 ->
                if (isWaypointEditorOpen) app.navi.progress.FragmentType.WAYPOINTS_EDITOR else app.navi.progress.FragmentType.WAYPOINTS_TOPBAR
            3 -> app.navi.progress.FragmentType.ADS_BANNER
            5 -> app.navi.progress.FragmentType.WAYPOINTS_TOPBAR
            else -> app.navi.progress.FragmentType.EMPTY
        }
    }

    private fun currentPairType(): InfoPairType {
        val values = InfoPairType.values()
        val prefType = PreferenceKey2.NAVI_BOTTOM_PAIR_TYPE
        val prefs = AppPreferencesHolder.appPreferences
        // the stored value is read by the key's storage type and taken as an Int
        val preferenceOrdinal: Int = when {
            prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as Int
            prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as Int
            prefType.isIntUsed() -> prefs.getIntPref(prefType)
            prefType.isLongUsed() -> prefs.getLongPref(prefType) as Int
            prefType.isStringUsed() -> prefs.getStringPref(prefType) as Int
            prefType.isObjectUsed() -> prefs.getObject(prefType, Int::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The stored ordinal indexes the enum directly; switchPairType only ever writes an ordinal
        // of an existing constant.
        return values[preferenceOrdinal]
    }

    fun switchPairType() {
        // The types cycle, for example ARRIVAL_TIME_TIME_LEFT to ARRIVAL_TIME_DISTANCE_LEFT. The
        // choice is saved and the shown pair is refreshed at once.
        val nextOrdinal = currentPairType().nextPair().ordinal
        PreferenceKey2.NAVI_BOTTOM_PAIR_TYPE.setPref(nextOrdinal)
        updateInfoPair()
    }

    fun postNaviRefresh() = EventBus.postEvent(RouteStub(), false)
    fun clearRefreshEvents() = refreshEvents.postUnit()

    /**
     * Converts each waypoint into a GeocodeAdapter and appends the destination's own geocode last,
     * then posts the list on the EventBus.
     */
    fun calculateRoute(destination: WaypointsGeocode) = viewModelScope.launch {
        val geocodeResults = app.routing.GeocodeResults()
        val waypoints = destination.wayPoints.map {
            GeocodeAdapter().apply {
                location = GeocodeLocation(it.coordinates)
                isSelected = it.isEnabled
                // A blank label becomes an empty name.
                name = it.label.name.takeUnless { it.isBlank() } ?: ""
            }
        }
        geocodeResults.geocodes = (waypoints + destination.geocode).toMutableList()
        EventBus.postEvent(geocodeResults, false)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the event handlers from writing to this ViewModel's LiveData after it is cleared.
        eventSubscription.unsubscribeAll()
    }

    enum class InfoPairType {
        ARRIVAL_TIME_TIME_LEFT,
        ARRIVAL_TIME_DISTANCE_LEFT,
        TIME_LEFT_DISTANCE_LEFT;

        /**
         * Wraps from the last pair back to the first.
         */
        fun nextPair(): InfoPairType = when (this) {
            ARRIVAL_TIME_TIME_LEFT -> ARRIVAL_TIME_DISTANCE_LEFT
            ARRIVAL_TIME_DISTANCE_LEFT -> TIME_LEFT_DISTANCE_LEFT
            TIME_LEFT_DISTANCE_LEFT -> ARRIVAL_TIME_TIME_LEFT
        }
    }

    companion object {
        const val MINUTES_PER_HOUR = 60
        const val KM_IN_METERS = 1000
    }
}
