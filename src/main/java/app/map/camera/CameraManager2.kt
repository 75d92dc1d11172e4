/*
 * Runs the map camera. It picks a camera view strategy and a padding controller for the current
 * map mode, switches between per-state camera behaviors, and passes location, guidance and
 * battery-save events to them. attach() must run first: it sets up the strategy, registers map
 * listeners, starts the NONE behavior, positions the camera and subscribes to events. detach()
 * undoes this and keeps the camera position for the next attach. Gestures drop the state to NONE,
 * centerCamera() animates to the last location, and its finish callback moves the state to
 * TRACKING or NAVIGATION; bounds overviews enter OVERVIEW after saving the prior zoom.
 */
package app.map.camera

import app.prefs.getPrefOrDefault
import app.prefs.getPref
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Handler
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.BatterySaveModeEvent
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.location.status.LocationEvent2
import app.log2.AppLogger
import app.map.camera.behavior.CameraBehavior
import app.map.camera.behavior.ExtendedResetBehavior
import app.map.camera.behavior.NoOpBehavior
import app.map.camera.behavior.NorthUpBehavior
import app.map.camera.behavior.ResetBehavior
import app.map.camera.behavior.SpeedCameraBehavior
import app.map.camera.behavior.TrackingBehavior
import app.map.controller.MapFacade
import app.map.controller.MapFacadeImpl
import app.map.geometry.cameraToLocation
import app.map.listener.MapCallbacks
import app.navigation.progress.GuidanceEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

/**
 * Registered as the map's camera-move listener and the map view's style-load listener only while
 * attached. It is also passed as the listener to cameraMover animations, so their end callbacks
 * return to onFinish and onCancel here.
 */
class CameraManager2(
    private val map: MapboxMap,
    val mapboxController: MapFacade,
    private val mapView: MapView,
    val cameraMover: CameraController,
    private val mapCameraCallbacks: MapCallbacks,
    val isAndroidAuto: Boolean = false,
    val isNearby: Boolean = false
) : MapboxMap.OnCameraMoveListener, CameraController.MoveListener,
    CameraController.NorthListener, MapView.OnDidFinishLoadingStyleListener {

    /**
     * Created on first use; attach adds all subscriptions and detach removes them together.
     */
    private val eventBus: EventReceiver by lazy { EventReceiver(this) }

    companion object {

        const val MIN_ZOOM_DELTA = 3.0f

        const val DEFAULT_ZOOM = 13.85

        const val NAVIGATION_ZOOM = 18.0f

        const val OVERVIEW_TILT = 0.40f

        /**
         * Bundle key that onSaveInstanceState writes the camera position under and
         * onRestoreInstanceState reads back.
         */
        const val RESTORE_KEY = "camera_restore"

        private const val TAG = "CameraManager"
    }

    private val logger = ConsoleFileTagLogger(
        "CameraManager",
        "pelnodex-n.txt"
    )

    enum class CameraState {
        TRACKING,
        NAVIGATION,
        OVERVIEW,
        NONE,
        UNKNOWN,
        NO_GPS
    }

    /**
     * Null until attach calls resetToNoneState, which sets NONE; after that only setState changes
     * it.
     */
    private var currentState: CameraState? = null

    /**
     * Behavior for currentState. It is stopped before being replaced and again in detach, so the
     * non-null assertions rely on attach having run resetToNoneState.
     */
    private var currentStateHandler: CameraBehavior? = null

    /**
     * Covers all six CameraState values, so a lookup by any state returns a behavior.
     */
    private val stateHandlers = mapOf(
        CameraState.NONE to ResetBehavior(this),
        CameraState.TRACKING to TrackingBehavior(this),
        CameraState.NAVIGATION to SpeedCameraBehavior(this),
        CameraState.OVERVIEW to ExtendedResetBehavior(this),
        CameraState.NO_GPS to NorthUpBehavior(this),
        CameraState.UNKNOWN to NoOpBehavior(this)
    )

    /**
     * Uses the looper of the thread that builds this object. Event handlers post their work here,
     * and detach clears everything still pending.
     */
    private val handler = Handler()

    private val gestureTracker = IdleMapAutoCenter(this)

    private val viewportController: CameraPadding

    private val driveStyleLazy: Lazy<Boolean>

    // Kept as a single listener instance so that the same object can be removed again on detach.
    private val zoomListener = MapboxMap.OnCameraMoveStartedListener {
        if (it == MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE) {
            onMapInteraction(false)
        }
    }

    init {
        // Android Auto takes precedence over map mode, so an Android Auto map in NAVI mode still
        // gets AndroidAutoPadding; every other mode besides NAVI gets MapPadding2.
        viewportController = when {
            isAndroidAuto -> AndroidAutoPadding(
                map,
                mapView.context
            )

            mapboxController.type == MapFacadeImpl.MapMode.NAVI -> MapPadding(
                map,
                mapView.context
            )

            else -> MapPadding2(
                map,
                mapView.context
            )
        }

        // True only when the map mode is neither DRIVE_STYLE nor POLYGON. It is computed once, on
        // first use, and every camera controller built later receives the same value.
        driveStyleLazy = lazy {
            mapboxController.type != MapFacadeImpl.MapMode.DRIVE_STYLE && mapboxController.type != MapFacadeImpl.MapMode.POLYGON
        }
    }

    /**
     * Set by onRestoreInstanceState together with restorePending; read only by
     * restoreCameraPosition.
     */
    private var restoredPosition: CameraPosition? = null

    var navigating = false

    var naviStateActive = false

    /**
     * Records the state that was active before an interaction forced NONE.
     */
    private var previousState: CameraState? = null

    /**
     * Captured in detach and eased back to on the next attach when no saved-instance position is
     * pending.
     */
    private var onStopCameraPosition: CameraPosition? = null

    /**
     * Holds the last BatterySaveModeEvent.save value. It is still false when cameraStrategy is
     * first built, so the initial choice there depends only on the preference.
     */
    private var inPictureInPicture = false

    var overviewShown = false

    /**
     * Set when a saved position arrives and cleared in detach. While set, both resetToNoneState
     * and the first style load restore that position.
     */
    private var restorePending = false

    private var attached = false

    /**
     * Makes the delayed style-load restore run at most once per instance, even if the style
     * reloads.
     */
    private var initialDelayDone = false

    /**
     * Set after a centering animation finishes. While set, a compass interaction skips the
     * viewport refresh.
     */
    private var compassActive = false

    /**
     * Android Auto always uses LocationLayerView, and attach and onCameraEvent never replace it.
     * Otherwise the preference chooses between the two location controllers, and attach re-checks
     * that choice each time.
     */
    var cameraStrategy: CameraView = if (isAndroidAuto) {
        LocationLayerView(
            map,
            mapView.context,
            cameraMover,
            viewportController
        )
    } else {
        val useLocationLayer =
            getPref<Boolean>(PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED)
        if (useLocationLayer && !inPictureInPicture) {
            LocationCameraController(
                mapView,
                map,
                cameraMover,
                isDriveOrPolygonStyle(),
                isNearby
            )
        } else {
            LocationSourceController(
                mapView,
                map,
                cameraMover,
                isDriveOrPolygonStyle(),
                isNearby
            )
        }
    }
        private set

    private fun onCameraEvent(event: BatterySaveModeEvent) {
        handler.post {
            val frontCamera = mapCameraCallbacks.isTilted()

            // Acts only when the flag actually changes. Example: preference on, current
            // LocationCameraController and save becomes true gives canSwitch false, which differs
            // from the current type, so the controller is swapped for LocationSourceController.
            if (event.save != inPictureInPicture && !isAndroidAuto) {
                val useLocationLayer =
                    getPref<Boolean>(PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED)
                val canSwitch = useLocationLayer && !event.save
                if (canSwitch != cameraStrategy is LocationCameraController) {
                    // The old strategy is uninitialized before the new one is initialized, then
                    // the smaller-view setting is reapplied from the tilt callback.
                    cameraStrategy.uninitialize()
                    cameraStrategy = when {
                        canSwitch -> {
                            LocationCameraController(
                                mapView,
                                map,
                                cameraMover,
                                isDriveOrPolygonStyle(),
                                isNearby
                            )
                        }
                        else -> {
                            LocationSourceController(
                                mapView,
                                map,
                                cameraMover,
                                isDriveOrPolygonStyle(),
                                isNearby
                            )
                        }
                    }
                    cameraStrategy.initialize()
                    cameraStrategy.setSmallerView(frontCamera)
                }
                inPictureInPicture = event.save
            }
        }
    }

    private fun onNaviStateEvent(event: GuidanceEvent) {
        handler.post {
            cameraStrategy.setNavigationStatus(event.status)
            // Status 3 counts as navigating; both 2 and 3 count as an active navigation state.
            val navigatingCorrectState = event.status == 3
            logger.writeDebug("new NaviNavigatingState - $navigatingCorrectState prev: $navigating")

            // Centers only on the transition into status 3, not on each repeated event;
            // centerCamera still applies its own guards.
            if (navigating != navigatingCorrectState) {
                if (navigatingCorrectState) {
                    centerCamera()
                }
            }

            navigating = navigatingCorrectState
            naviStateActive = event.status in arrayOf(3, 2)
        }
    }

    private fun onLocationChanged(location: Location) {
        AppLogger.logDebug("CameraManager - locationChanged - isAndroidAuto: $isAndroidAuto")
        // Example: last accepted time 1000 ms; a fix at 1400 ms differs by 400 and is dropped, one
        // at 1600 ms is accepted.
        if (isLocationUpdateDue(location)) {
            cameraStrategy.onLocationChanged(location)
            gestureTracker.onLocationUpdate(location)
            cameraMover.updateLocation(location)
            // Updated last, so the throttle always compares against the previously accepted fix,
            // never a dropped one.
            lastLocation = location
        }
    }

    private fun isDriveOrPolygonStyle(): Boolean {
        return driveStyleLazy.value
    }

    // Accepts a location only if it is more than 500 ms newer than the last accepted one.
    private fun isLocationUpdateDue(location: Location): Boolean {
        return if (lastLocation == null) {
            true
        } else {
            location.time - lastLocation!!.time > 500L
        }
    }

    fun detach() {
        if (!attached) return
        // The position is captured before any teardown so the next attach can ease back to it.
        this.onStopCameraPosition = map.cameraPosition
        restorePending = false
        cameraMover.cancelPendingCallbacks()
        eventBus.unsubscribeAll()
        mapboxController.mapView.removeOnDidFinishLoadingStyleListener(this)
        handler.also {
            // Stops the active behavior, then drops every pending post, including delayed
            // style-load restores and queued event handling.
            currentStateHandler!!.stop()
            it.removeCallbacksAndMessages(null)
        }

        map.removeOnCameraMoveStartedListener(zoomListener)
        map.removeOnCameraMoveListener(this)
        cameraStrategy.uninitialize()

        attached = false

        // In OVERVIEW the zoom comes from fitted bounds, and the pre-overview zoom was already
        // stored when the overview began, so it is not overwritten here.
        if (CameraState.OVERVIEW != currentState) {
            AppPreferencesHolder.appPreferences.putFloatPref(PreferenceKey2.MAP_ZOOM, onStopCameraPosition!!.zoom.toFloat())
        }
    }

    fun showLocation(show: Boolean, coordinates: ILocation) {
        // Does nothing when show is false.
        if (show) {
            gestureTracker.disable()
            mapView.post {
                postTilt(false)
                cameraMover.flyToLocation(coordinates)
            }
        }
    }

    fun jumpToLocation(coordinates: ISimpleLocation) {
        gestureTracker.disable()
        mapView.post {
            postTilt(false)
            cameraMover.moveTo(coordinates)
        }
    }

    fun moveToAndReset(coordinates: ISimpleLocation) {
        gestureTracker.disable()
        // Leaving the current state first stops following; when detached, setState returns without
        // effect, but the move still runs.
        setState(CameraState.NONE)
        mapView.post {
            postTilt(false)
            cameraMover.showPoi(coordinates)
        }
    }

    fun reset() {
        onMapInteraction(false)
        centerCamera()
    }

    fun clear() {}

    fun onMapInteraction(fromCompass: Boolean) {
        // A compass tap while compassActive keeps the current viewport and the flag; any other
        // interaction refreshes the viewport and clears the flag.
        if (!fromCompass || !compassActive) {
            viewportController.refresh()
            compassActive = false
        }
        gestureTracker.onCameraChange()
        cameraMover.resetLocationCount()
        mapCameraCallbacks.onIdle()

        if (previousState == null || previousState != currentState) {
            previousState = currentState
        }
        // NO_GPS is kept as it is: the gesture tracker and callbacks still update, but the state
        // and strategy are left running.
        if (currentState == CameraState.NO_GPS) return

        AppLogger.logDebug("CameraManager onMapInteraction: zoom ${map.cameraPosition.zoom}")

        setState(CameraState.NONE)
        cameraStrategy.stop()
    }

    override fun onComplete() {}

    @SuppressLint("MissingPermission")
    override fun onFinish() {
        // Only states other than NO_GPS, TRACKING and NAVIGATION switch, to NAVIGATION while
        // navigating and TRACKING otherwise; a null state does nothing.
        currentState?.let {
            if (it != CameraState.NO_GPS
                && it != CameraState.TRACKING
                && it != CameraState.NAVIGATION
            ) {
                if (navigating.not()) {
                    setState(CameraState.TRACKING)
                } else {
                    setState(CameraState.NAVIGATION)
                }
                compassActive = true
                mapCameraCallbacks.onCentered()
            }
        }

    }

    override fun onCancel() {
        if (!isStrategyActive()) {
            viewportController.refresh()
        }
    }

    override fun onDidFinishLoadingStyle() {
        // Waits one second after style load, then restores a pending saved position once.
        handler.postDelayed({
            if (initialDelayDone) return@postDelayed
            initialDelayDone = true

            if (restorePending) {
                restoreCameraPosition()
            }
        }, 1000)
    }

    fun onPictureInPictureChanged(inPictureInPictureMode: Boolean) {
        cameraStrategy.setSmallerView(inPictureInPictureMode)
    }

    fun onRestoreInstanceState(inState: Bundle?) {
        inState?.let {
            // Only a non-null parcel marks a restore as pending; an absent key leaves earlier
            // state untouched.
            val position = it.getParcelable<CameraPosition>(RESTORE_KEY)
            if (position != null) {
                AppLogger.logDebug("CameraManager onRestoreInstance: postiton Not null")

                restorePending = true
                restoredPosition = position
            } else {
                AppLogger.logDebug("CameraManager onRestoreInstance: postiton null")
            }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saves the position only when the strategy reports itself inactive, so nothing is written
        // while it is active.
        if (!isStrategyActive()) {
            AppLogger.logDebug("CameraManager onSaveInstance: ")

            outState.putParcelable(RESTORE_KEY, map.cameraPosition)
        }
    }

    private var lastBounds: LatLngBounds? = null

    fun showBounds(
        bounds: LatLngBounds
    ) {
        // Stored for reapplyBounds, which always re-fits through fitBoundsWithBearing with bearing
        // 0.
        lastBounds = bounds

        // Called now and again inside the post, so the state is NONE both before and right before
        // the overview starts.
        this.onMapInteraction(false)
        mapView.post {
            logger.write("animate to bounds camera")

            onMapInteraction(false)

            // The pre-overview zoom is saved once per overview session; setState resets
            // overviewShown on entering TRACKING or NAVIGATION.
            if (!overviewShown) {
                setPref(PreferenceKey2.MAP_ZOOM, map.cameraPosition.zoom.toFloat())
                overviewShown = true
            }

            setState(CameraState.OVERVIEW)

            cameraMover.fitBounds(
                bounds
            )
        }

    }

    fun zoomIn() {
        cameraStrategy.zoomIn()
        cameraMover.resetLocationCount()
    }

    fun zoomOut() {
        cameraStrategy.zoomOut()
        cameraMover.resetLocationCount()
    }

    @SuppressLint("MissingPermission")
    fun centerCamera() {
        AppLogger.logDebug("CameraManager centerCamera: ")

        // No centering during a locked animation, in OVERVIEW, or while the strategy is active.
        if (cameraMover.animationLocked || currentState == CameraState.OVERVIEW || isStrategyActive()) {
            return
        }

        // Falls back from the last accepted fix to the first stored location; with neither,
        // nothing happens.
        val location = lastLocation ?: LastLocationStore.firstAvailableLocation?.toAndroidLocation() ?: return

        viewportController.reset()
        cameraMover.animateToLastLocation(
            location,
            this
        )
    }

    fun reapplyBounds() {
        lastBounds?.let {
            fitBoundsWithBearing(it)
        }
    }

    fun setState(state: CameraState) {
        if (!attached) return

        // These side effects run even when the state is unchanged, so re-requesting TRACKING still
        // re-enables the gesture tracker and resets the viewport.
        if (state == CameraState.OVERVIEW) {
            gestureTracker.disable()
        }

        if (state == CameraState.NAVIGATION || state == CameraState.TRACKING) {
            overviewShown = false
            gestureTracker.enable()
            viewportController.reset()
        }

        if (state == currentState) return

        currentState = state

        // The old behavior is stopped before the new one starts, so two behaviors never run at
        // once.
        currentStateHandler!!.stop()
        currentStateHandler = stateHandlers[state]
        currentStateHandler!!.start(map, mapboxController.mapView)
    }

    fun stopViewport() {
        viewportController.refresh()
    }

    @JvmOverloads
    fun fitBoundsWithBearing(
        bounds: LatLngBounds,
        bearing: Double = 0.0
    ) {
        lastBounds = bounds
        this.onMapInteraction(false)
        mapView.post {
            logger.write("overview Navi camera")

            onMapInteraction(false)

            if (!overviewShown) {
                setPref(PreferenceKey2.MAP_ZOOM, map.cameraPosition.zoom.toFloat())
                overviewShown = true
            }

            setState(CameraState.OVERVIEW)

            cameraMover.showOverview(
                bounds,
                bearing,
                isAndroidAuto
            )

            mapCameraCallbacks.onOverviewShown()

        }
    }

    fun fitBounds(bounds: LatLngBounds) {
        onMapInteraction(false)
        cameraMover.animateToBounds(
            bounds
        )
    }

    override fun onCameraMove() {
        cameraStrategy.onCameraChanged(map.cameraPosition)
        mapCameraCallbacks.onCameraChanged(map.cameraPosition.cameraToLocation())
    }

    fun setPadding(top: Int, bottom: Int, left: Int, right: Int) {
        logger.write("providePadding left - $left")

        viewportController.setPaddings(top, bottom, left, right)

        // Only NAVI and DRIVE_STYLE pass real paddings to cameraMover; other modes get zero
        // padding there while the viewport controller keeps the values.
        if (mapboxController.type in arrayOf(
                MapFacadeImpl.MapMode.NAVI,
                MapFacadeImpl.MapMode.DRIVE_STYLE
            )
        ) {
            cameraMover.setPadding(top, bottom, left, right)
        } else {
            cameraMover.setPadding(0, 0, 0, 0)
        }

        // When the strategy is active, it drops to NONE and then recenters.
        if (isStrategyActive()) {
            onMapInteraction(false)
            centerCamera()
        }
    }

    @SuppressLint("MissingPermission")
    fun attach() {
        if (attached) return

        // The controller type is chosen again on each attach, because the preference may have
        // changed since construction.
        if (!isAndroidAuto) {
            val useLocationLayer =
                getPref<Boolean>(PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED)
            if (useLocationLayer && !inPictureInPicture) {
                if (cameraStrategy !is LocationCameraController) {
                    cameraStrategy = LocationCameraController(
                        mapView,
                        map,
                        cameraMover,
                        isDriveOrPolygonStyle(),
                        isNearby
                    )
                }
            } else {
                if (cameraStrategy is LocationCameraController) {
                    cameraStrategy = LocationSourceController(
                        mapView,
                        map,
                        cameraMover,
                        isDriveOrPolygonStyle(),
                        isNearby
                    )
                }
            }
        }

        // The tilt callback value drives the smaller-view setting, the same as after a
        // battery-save switch.
        val frontCamera = mapCameraCallbacks.isTilted()
        cameraStrategy.initialize()
        cameraStrategy.setSmallerView(frontCamera)
        cameraMover.loadPreferences()
        mapboxController.mapView.addOnDidFinishLoadingStyleListener(this)
        map.addOnCameraMoveStartedListener(zoomListener)
        // Starts the NONE behavior directly, because setState would return early while attached is
        // still false.
        resetToNoneState()

        map.addOnCameraMoveListener(this)

        // Subscriptions are made after the camera is positioned, so events are not handled before
        // setup is done.
        eventBus
            .subscribeSuspendTo(LocationEvent2::class.java, false) {
                onLocationChanged(it.location.toAndroidLocation())
            }
            .subscribeSuspendTo(
                GuidanceEvent::class.java,
                false,
                ::onNaviStateEvent
            )
            .subscribeSuspendTo(
                BatterySaveModeEvent::class.java,
                false,
                ::onCameraEvent
            )

        // Set only at the end, so setState calls made during attach are ignored.
        attached = true
    }

    @SuppressLint("MissingPermission")
    private fun resetToNoneState() {
        currentState = CameraState.NONE
        currentStateHandler = stateHandlers[currentState!!]
        currentStateHandler!!.start(map, mapboxController.mapView)

        // Priority order: a saved-instance position, then the detach position, then the first
        // stored location. With none of them, the camera is left where it is.
        if (restorePending) {
            restoreCameraPosition()
        } else if (onStopCameraPosition != null) {
            restoreOnStopPosition()
        } else {
            val location = LastLocationStore.firstAvailableLocation

            if (location == null) return

            val autoZoom = getPref<Boolean>(PreferenceKey2.NEW_MAP_AUTO_ZOOM)
            // With auto zoom on, the fixed default is used; otherwise the stored zoom, or 14.0
            // when none is stored.
            val zoom = when {
                autoZoom -> DEFAULT_ZOOM
                else -> getPrefOrDefault(PreferenceKey2.MAP_ZOOM, 14.0f).toDouble()
            }

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoom))
        }
    }

    var lastLocation: Location? = null

    /**
     * Eases over 300 ms by rebuilding the saved bearing, zoom, target and tilt; restorePending
     * being set guarantees restoredPosition is non-null.
     */
    private fun restoreCameraPosition() {
        map.easeCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().bearing(
                    restoredPosition!!.bearing
                )
                    .zoom(
                        restoredPosition!!.zoom
                    ).target(
                        restoredPosition!!.target
                    ).tilt(
                        restoredPosition!!.tilt
                    ).build()
            ), 300, false
        )
    }

    /**
     * Same 300 ms ease as the saved-instance restore, using the position captured in detach.
     */
    private fun restoreOnStopPosition() {
        map.easeCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().bearing(
                    onStopCameraPosition!!.bearing
                )
                    .zoom(
                        onStopCameraPosition!!.zoom
                    ).target(
                        onStopCameraPosition!!.target
                    ).tilt(
                        onStopCameraPosition!!.tilt
                    ).build()
            ), 300, false
        )
    }

    fun isStrategyActive(): Boolean {
        return cameraStrategy.isActive()
    }

    fun scheduleResume() {
        mapView.post { cameraStrategy.recenter() }
    }

    fun postTilt(tilted: Boolean) {
        mapView.post {
            // Does nothing unless auto tilt is enabled, and the callbacks are told about the tilt
            // only when it is applied.
            if (cameraMover.autoTilt) {
                cameraMover.adjustTilt(tilted)
                mapCameraCallbacks.setTilted(tilted)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun onCompassInteraction(cameraPosition: CameraPosition) {
        // Zoom is read before onMapInteraction for the log line. Passing true keeps the viewport
        // when a centering just finished, and the finished north animation returns to this
        // listener.
        val zoom = map.cameraPosition.zoom
        onMapInteraction(true)
        AppLogger.logDebug("CameraManager onCompassInteraction: zoom ${zoom}")

        cameraMover.animateToNorth(
            cameraPosition,
            this
        )
    }
}
