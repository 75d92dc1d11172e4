/*
 * Turns navigation, network, point-of-interest, location and guidance events into a single
 * CloudState that it posts to content for a bottom cloud view. Each event handler first stores its
 * data in a field and then calls updateContent. updateContent checks the conditions in a fixed
 * priority order, and the first one that matches posts an error state. If none match, it posts
 * either a normal state built from the current route step or null. The subscriptions are made when
 * the view model is built and are dropped in onCleared.
 */
package app.navi.progress

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.events.navigation.StatusEvent
import app.events2.EventReceiver
import app.location.service.LogCategory
import app.location.status.LocationStatusEvent
import app.location.status.LocationStatusEvent.LocationStatus
import app.map.controller.ThreadType
import app.navi.events.NaviLogTag
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import app.util2.StateLiveData
import pl.lorletix.libraries.utils.kotlin.toColor
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R
import task.support.PermissionChecker

class BottomCloudViewModel : ViewModel() {

    companion object {
        private const val TAG = "BottomCloudViewModel"
    }

    /**
     * Error states use R.color.lipstick and normal states use R.color.colorOnSurface, so
     * contentColor always matches isError when the companion factories are used.
     */
    class CloudState(@ColorRes val contentColor: Int, @DrawableRes val icon: Int, val text: String, val isError: Boolean) {

        /**
         * Resolves the color resource through the given context and wraps it in a single-color
         * ColorStateList.
         */
        fun getColorStateList(context: Context) = ColorStateList.valueOf(contentColor.toColor(context))

        companion object {
            fun errorState(@DrawableRes icon: Int, text: String) = CloudState(R.color.lipstick, icon, text, isError = true)
            fun normalState(@DrawableRes icon: Int, text: String) = CloudState(R.color.colorOnSurface, icon, text, isError = false)
        }
    }

    /**
     * Null means no cloud is shown. It stays null until the first update, and updateContent posts
     * null again when no error applies and there is no usable route step.
     */
    val content = StateLiveData<CloudState?>(null)

    /**
     * Holds the icon resource and street name of the latest instruction that is close enough to
     * show, or null when it is too far or not yet known.
     */
    private var routeInfo: Pair<Int, String>? = null

    private var locationStatus = LocationStatus.INACTIVE
    /**
     * Stays -1 until the first GuidanceEvent, so neither the GPS-searching check nor the route
     * check passes before then.
     */
    private var naviStatus = -1
    /**
     * A value of 1 in this field or in currentEventsStatus selects an error state. Both start at
     * 0, so neither error shows before the first StatusEvent.
     */
    private var internetStatus: Int = 0
    private var currentEventsStatus = 0

    private val gpsLogger = FeatureLogger(LogFeature.GPS, TAG)
    private val naviLogger = FeatureLogger(LogFeature.NAVI, TAG)
    private val mapLogger = FeatureLogger(LogFeature.MAP, TAG)

    private val eventBus = EventReceiver()
        .subscribeSuspendTo(NavigationInstruction::class.java, false) { event ->
            if (event.stepDistanceLeft <= 3000) {
                routeInfo = Pair(event.imageResource, event.streetName)
            } else {
                routeInfo = null
            }
            updateContent()
        }
        .subscribeSuspendTo(StatusEvent::class.java, false) {
            internetStatus = it.networkStatus
            currentEventsStatus = it.poiStatus
            updateContent()
        }
        .subscribeSuspendTo(LocationStatusEvent::class.java, false) {
            locationStatus = it.status
            gpsLogger.log(LogCategory.LOCATION, "Received 'NewLocationStatusEvent' with status = $locationStatus")
            updateContent()
        }
        .subscribeSuspendTo(GuidanceEvent::class.java, false) {
            naviStatus = it.status
            naviLogger.log(NaviLogTag.STATUS, "Received 'NaviStatusEvent' with status = $naviStatus")
            updateContent()
        }

    private fun getStringResource(@StringRes resId: Int) = App2.getContext().getString(resId)

    /**
     * State is recomputed from all stored fields after every event, so the order of the checks
     * below decides which message wins when several conditions hold at once.
     */
    private fun updateContent() {
        // Missing fine-location permission outranks everything else, so no-internet or route
        // content never shows without it.
        if (!PermissionChecker.hasPermissions(App.getContext(), ACCESS_FINE_LOCATION)) {
            mapLogger.log(ThreadType.UI, "Content was updated to 'No GPS signal'")
            content.postValue(
                CloudState.errorState(
                    R.drawable.brak_gps,
                    getStringResource(R.string.no_gps_signal)
                )
            )
            return
        }

        // Both conditions must hold: location INACTIVE and naviStatus 1 or 5. While naviStatus is
        // still -1, or has any other value, an inactive location falls through to the later
        // checks.
        if (locationStatus == LocationStatus.INACTIVE && arrayOf(
                1,
                5
            ).contains(naviStatus)
        ) {
            content.postValue(
                CloudState.errorState(
                    R.drawable.szukanie_gps,
                    getStringResource(R.string.floating_gps_searching)
                )
            )
            return
        }

        // This is reached only after both GPS checks have passed.
        if (internetStatus == 1) {
            mapLogger.log(ThreadType.UI, "Content was updated to 'No Internet'")
            content.postValue(
                CloudState.errorState(
                    R.drawable.brak_internetu,
                    getStringResource(R.string.main_no_connection)
                )
            )
            return
        }

        if (currentEventsStatus == 1) {
            mapLogger.log(ThreadType.UI, "Content was updated to 'No current events'")
            content.postValue(
                CloudState.errorState(
                    R.drawable.ic_no_gps,
                    getStringResource(R.string.no_sys_connection)
                )
            )
            return
        }

        // A normal state needs all three: a non-null routeInfo, a non-blank street name and
        // naviStatus 3. For example, routeInfo (icon, "  ") posts null and hides the cloud.
        content.postValue(routeInfo?.takeIf { it.second.isNotBlank() }?.takeIf { naviStatus == 3 }?.run { CloudState.normalState(first, second) })
        mapLogger.log(ThreadType.UI, "Content was updated to navi")
    }

    /**
     * Removes every subscription so the handlers stop changing state and posting content after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        eventBus.unsubscribeAll()
    }
}
