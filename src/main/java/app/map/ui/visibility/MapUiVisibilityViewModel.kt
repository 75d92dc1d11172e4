/*
 * Derives which map overlay widgets are shown from a set of private flags and publishes the result
 * through visibility. Flags are written from two sides: four event subscriptions copy fields from
 * POI notifier, guidance, instruction and cancel-dialog events, and public setters are called by
 * presenters such as the map controller. Most writes end in updateVisibility, which rebuilds a
 * whole Visibility from every flag. The subscriptions stay active until onCleared removes them.
 */
package app.map.ui.visibility

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import app.poi.model.types.MinimizeState
import app.poi.model2.ActionHolder
import app.util2.StateLiveData
import poi.notifier.PoiNotifierCancelDialogEvent
import poi.notifier.PoiNotifierSnapshot

class MapUiVisibilityViewModel : ViewModel() {

    /**
     * Views see these literal values until the first recompute. They do not all match what
     * updateVisibility derives from the starting flags: with those flags bottomNaviCloud comes out
     * false and trafficInfo true.
     */
    val visibility: StateLiveData<Visibility> = StateLiveData(Visibility(
            topSosView = true,
            topLeftUI = true,
            topRightUI = true,
            topRightLayers = false,
            bottomNaviCloud = true,
            centerIcon = true,
            informView = true,
            reportButton = true,
            speedView = false,
            centerNaviIcon = false,
            compassIcon = true,
            mapSource = true,
            topGuide = true,
            laneAssistant = true,
            adBanner = true,
            trafficInfo = false,
            overviewChips = false,
            topCancelContainer = true
    ))

    private var statusActive = false
    private var speedBelowLimit = false
    private var alertsEnabled: Boolean = false
    private var nightModeEnabled: Boolean = false
    private var routeAvailable: Boolean = false
    private var navigationActive: Boolean = false
    private var inMode: Boolean = false
    private var centered: Boolean = false
    /**
     * centeredRequested holds the last setCentered argument, while centered is set only by
     * enableCentered and cleared by setCentered(true).
     */
    private var centeredRequested: Boolean = false
    private var selected: Boolean = false
    private var pinned: Boolean = false
    private var overviewMode: Boolean = true
    private var onCursorEnabled: Boolean = true
    private var zoomLocked: Boolean = true
    private var overlayActive: Boolean = false
    private var routeTracking = false

    private val eventReceiver = EventReceiver(this)
            .subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) {
                // Only the first status counts. An ActionHolder gives true unless its action is
                // MINIMIZE_ACTIVE, any other status type gives true, and an empty list gives
                // false.
                statusActive = it.statuses.firstOrNull()
                        ?.let { if (it is ActionHolder) it.action != MinimizeState.MINIMIZE_ACTIVE else true }
                        ?: false
                updateVisibility()
            }
            .subscribeSuspendTo(GuidanceEvent::class.java, false) {
                // True only for event types 5, 2 or 1; any other type turns it off.
                alertsEnabled = listOf(5, 2, 1).contains(it.type)
                nightModeEnabled = it.isActive
                updateVisibility()
            }
            .subscribeSuspendTo(NavigationInstruction::class.java, false) {
                routeAvailable = it.laneAssistant != null
                // The comparison is strict: 299 left gives true, 300 gives false.
                speedBelowLimit = it.stepDistanceLeft < 300
                updateVisibility()
            }
            .subscribeSuspendTo(PoiNotifierCancelDialogEvent::class.java, false) {
                navigationActive = it.isShow
                updateVisibility()
            }

    override fun onCleared() {
        super.onCleared()
        // Stops event handlers from writing flags and publishing after the view model is cleared.
        eventReceiver.unsubscribeAll()
    }

    /**
     * Every widget is recomputed from the current flags, so the order of setter calls does not
     * matter. For example, with alertsEnabled true and inMode false, topRightLayers and
     * overviewChips turn on while informView, reportButton and trafficInfo turn off.
     */
    private fun updateVisibility() {
        visibility.setValue(
                Visibility(
                        topSosView = allFalse(statusActive, alertsEnabled, centered, navigationActive, inMode),
                        topLeftUI = allFalse(statusActive, alertsEnabled, centered, navigationActive, inMode, routeAvailable, nightModeEnabled),
                        topRightUI = allFalse(statusActive, centered, inMode, routeAvailable),
                        topRightLayers = alertsEnabled && !inMode,
                        informView = allFalse(alertsEnabled, inMode, pinned),
                        bottomNaviCloud = centeredRequested && !alertsEnabled && !centered && !pinned,
                        reportButton = allFalse(alertsEnabled, centered, inMode, nightModeEnabled),
                        centerIcon = !centeredRequested && !alertsEnabled && onCursorEnabled && !selected && !inMode && !nightModeEnabled,
                        mapSource = !inMode,
                        compassIcon = !inMode && (zoomLocked || !routeAvailable),
                        speedView = centeredRequested && allFalse(alertsEnabled, selected, inMode),
                        topGuide = allFalse(inMode, routeAvailable),
                        centerNaviIcon = allFalse(onCursorEnabled, overviewMode),
                        adBanner = !alertsEnabled && (zoomLocked || overlayActive || allFalse(statusActive, routeAvailable)),
                        topCancelContainer = !inMode,
                        laneAssistant = !inMode && routeAvailable,
                        trafficInfo = allFalse(inMode, statusActive, speedBelowLimit, alertsEnabled),
                        overviewChips = alertsEnabled && !inMode
                )
        )
    }

    /**
     * Returns true when no argument is true, e.g. allFalse(false, false) is true and
     * allFalse(false, true) is false.
     */
    private fun allFalse(vararg value: Boolean) = value.none { it }

    fun setInMode(inMode: Boolean) {
        this.inMode = inMode
        updateVisibility()
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        updateVisibility()
    }

    fun isStatusActive(): Boolean {
        return statusActive
    }

    /**
     * Stores the flag without recomputing, so the change appears only with the next write that
     * calls updateVisibility.
     */
    fun setStatusActive(statusActive: Boolean) {
        this.statusActive = statusActive
    }

    fun setOverlayActive(value: Boolean) {
        overlayActive = value
        updateVisibility()
    }

    fun isSpeedBelowLimit(): Boolean {
        return speedBelowLimit
    }

    fun setZoomLocked(value: Boolean) {
        zoomLocked = value
        updateVisibility()
    }

    fun setPinned(value: Boolean) {
        pinned = value
        updateVisibility()
    }

    /**
     * Like setStatusActive, this does not recompute visibility.
     */
    fun setSpeedBelowLimit(speedBelowLimit: Boolean) {
        this.speedBelowLimit = speedBelowLimit
    }

    fun setOnCursorEnabled(onCursorEnabled: Boolean) {
        this.onCursorEnabled = onCursorEnabled
        updateVisibility()
    }

    /**
     * Passing true also clears centered. For example, with alertsEnabled and pinned false,
     * setCentered(true) shows bottomNaviCloud, and a later enableCentered hides it again.
     */
    fun setCentered(centered: Boolean) {
        centeredRequested = centered
        if (centered) this.centered = false
        updateVisibility()
    }

    /**
     * Same effect as setOverviewMode(true). centerNaviIcon shows only while both overviewMode and
     * onCursorEnabled are false.
     */
    fun enableOverview() {
        overviewMode = true
        updateVisibility()
    }

    fun setOverviewMode(overviewMode: Boolean) {
        this.overviewMode = overviewMode
        updateVisibility()
    }

    fun enableCentered() {
        centered = true
        updateVisibility()
    }

    /**
     * A plain class, not a data class, so two snapshots with equal fields are still unequal under
     * equals.
     */
    class Visibility(
            val topSosView: Boolean,
            val topLeftUI: Boolean,
            val topRightUI: Boolean,
            val topRightLayers: Boolean,
            val informView: Boolean,
            val bottomNaviCloud: Boolean,
            val reportButton: Boolean,
            val centerIcon: Boolean,
            val mapSource: Boolean,
            val compassIcon: Boolean,
            val speedView: Boolean,
            val topGuide: Boolean,
            val centerNaviIcon: Boolean,
            val adBanner: Boolean,
            val topCancelContainer: Boolean,
            val laneAssistant: Boolean,
            val trafficInfo: Boolean,
            val overviewChips: Boolean
    ) {
        /**
         * Lists all eighteen fields in declaration order for logging.
         */
        override fun toString(): String {
            return "Visibility(topSosView=$topSosView, topLeftUI=$topLeftUI, topRightUI=$topRightUI, topRightLayers=$topRightLayers, informView=$informView, bottomNaviCloud=$bottomNaviCloud, reportButton=$reportButton, centerIcon=$centerIcon, mapSource=$mapSource, compassIcon=$compassIcon, speedView=$speedView, topGuide=$topGuide, centerNaviIcon=$centerNaviIcon, adBanner=$adBanner" +
                    ", topCancelContainer=$topCancelContainer, laneAssistant=$laneAssistant, " +
                    "trafficInfo=$trafficInfo, " +
                    "overviewChips=$overviewChips)"
        }
    }
}
