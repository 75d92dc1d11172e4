/*
 * Fans map events out to registered listeners, with each override looping over one listener list
 * in registration order. Centered, perspective and readiness state is also kept, and a newly added
 * listener of those kinds is called at once with the current value. onCentered sets the centered
 * flag, and the next onIdle clears it. Adding the same listener twice registers it twice, and each
 * remove takes out one entry.
 */
package app.map.listener

import android.graphics.Bitmap
import location.geometry.toPelnodexLocation
import app.map.view.MapCallbacks
import app.map.view.MapController
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

class MapEventDispatcher : MapCallbacks {

    private val centeredListeners = mutableListOf<CenteredListener>()
    private val mapClickListeners = mutableListOf<MapClickListener>()
    private val idleListeners = mutableListOf<IdleListener>()
    private val locationListeners = mutableListOf<LocationListener2>()
    private val cameraMoveListeners = mutableListOf<CameraMoveListener>()
    private val mapIdleListeners = mutableListOf<MapIdleListener>()
    private val perspectiveListeners = mutableListOf<PerspectiveListener>()
    private val mapReadyListeners = mutableListOf<MapReadyListener>()
    private val snapshotListeners = mutableListOf<SnapshotListener>()
    private val moveStartListeners = mutableListOf<MoveStartListener>()

    /**
     * True from onCentered until the next onIdle.
     */
    private var centered = false
    /**
     * Last value passed to onPerspectiveChanged; replayed to new perspective listeners.
     */
    private var perspective = false
    /**
     * Lets listeners hear true once per ready period; onClear resets it.
     */
    private var mapReady = false


    /**
     * Last controller given to onMapReady, which may be null; onClear does not reset it.
     */
    var mapActions: MapController? = null

    /**
     * Stores the controller on every call, but notifies listeners only on the first call after
     * construction or onClear. For example, onMapReady, onMapReady, onClear, onMapReady yields
     * true, false, true.
     */
    override fun onMapReady(mapActions: MapController?) {
        this.mapActions = mapActions
        if (!mapReady) {
            mapReadyListeners.forEach { it.onMapReady(true) }
            mapReady = true
        }
    }

    /**
     * always notifies false, even when the map was already not ready; the next onMapReady reports
     * ready again
     */
    override fun onClear() {
        mapReady = false
        mapReadyListeners.forEach { it.onMapReady(false) }
    }

    override fun onSnapshotReady(snapshot: Bitmap) = snapshotListeners.forEach { it.onSnapshotReady(snapshot) }
    override fun onMoveStart() = moveStartListeners.forEach { it.onMoveStart() }

    override fun onCameraMove(cameraPosition: ISimpleLocation) = cameraMoveListeners.forEach { it.onCameraMove(cameraPosition) }
    /**
     * Notifies centered listeners only when the flag was set, so repeated idles do not repeat
     * false. Idle listeners are called on every idle, after any centered change.
     */
    override fun onIdle() {
        if (centered) {
            centered = false
            centeredListeners.forEach { it.onCenteredChanged(centered) }
        }
        idleListeners.forEach { it.onIdle() }
    }

    /**
     * Overview-shown events go to MapIdleListener, not to IdleListener.
     */
    override fun onOverviewShown() = mapIdleListeners.forEach { it.onOverviewShown() }

    /**
     * Notifies on every call, even when already centered.
     */
    override fun onCentered() {
        centered = true
        centeredListeners.forEach { it.onCenteredChanged(centered) }
    }

    /**
     * The new listener hears the current centered state before it joins the list.
     */
    fun addCenteredListener(listener: CenteredListener) {
        listener.onCenteredChanged(centered)
        centeredListeners.add(listener)
    }

    fun addMapClickListener(listener: MapClickListener) {
        mapClickListeners.add(listener)
    }

    fun addIdleListener(listener: IdleListener) {
        idleListeners.add(listener)
    }

    fun addLocationListener(listener: LocationListener2) {
        locationListeners.add(listener)
    }

    fun addCameraMoveListener(listener: CameraMoveListener) {
        cameraMoveListeners.add(listener)
    }

    fun addMapIdleListener(listener: MapIdleListener) {
        mapIdleListeners.add(listener)
    }

    fun addPerspectiveListener(listener: PerspectiveListener) {
        listener.onPerspectiveChanged(perspective)
        perspectiveListeners.add(listener)
    }

    fun removePerspectiveListener(listener: PerspectiveListener) {
        perspectiveListeners.remove(listener)
    }

    /**
     * Stores the value before notifying and notifies on every call, even if the value is
     * unchanged.
     */
    override fun onPerspectiveChanged(isPerspective: Boolean) {
        perspective = isPerspective
        perspectiveListeners.forEach { it.onPerspectiveChanged(isPerspective) }
    }

    fun addMapReadyListener(listener: MapReadyListener) {
        // late subscribers learn the current readiness straight away instead of waiting for the
        // next onMapReady or onClear
        listener.onMapReady(mapReady)
        mapReadyListeners.add(listener)
    }

    fun removeMapReadyListener(listener: MapReadyListener) {
        mapReadyListeners.remove(listener)
    }

    fun addSnapshotListener(snapshotListener: SnapshotListener) {
        snapshotListeners.add(snapshotListener)
    }

    fun removeSnapshotListener(listener: SnapshotListener) {
        snapshotListeners.remove(listener)
    }

    /**
     * Long clicks reach LocationListener2 as onTapLocation after conversion with
     * toPelnodexLocation.
     */
    override fun onMapLongClick(lastTapCoordinates: ISimpleLocation) = locationListeners.forEach { it.onTapLocation(lastTapCoordinates.toPelnodexLocation()) }

    fun addMoveStartListener(listener: MoveStartListener) {
        moveStartListeners.add(listener)
    }

    fun removeMoveStartListener(listener: MoveStartListener) {
        moveStartListeners.remove(listener)
    }

    fun removeCenteredListener(listener: CenteredListener) {
        centeredListeners.remove(listener)
    }

    fun removeMapClickListener(listener: MapClickListener) {
        mapClickListeners.remove(listener)
    }

    fun removeIdleListener(listener: IdleListener) {
        idleListeners.remove(listener)
    }

    fun removeLocationListener(listener: LocationListener2) {
        locationListeners.remove(listener)
    }

    fun removeCameraMoveListener(listener: CameraMoveListener) {
        cameraMoveListeners.remove(listener)
    }

    fun removeMapIdleListener(listener: MapIdleListener) {
        mapIdleListeners.remove(listener)
    }

    /**
     * Passes the consumed flag unchanged to every map click listener.
     */
    override fun onMapClick(consumed: Boolean) {
        mapClickListeners.forEach { it.onMapClick(consumed) }
    }

    interface LocationListener2 {
        fun onTapLocation(coordinates: ILocation?)
    }

    interface SnapshotListener {
        fun onSnapshotReady(snapshot: Bitmap)
    }

    interface MoveStartListener {
        fun onMoveStart()
    }

    interface CenteredListener {
        fun onCenteredChanged(centered: Boolean)
    }

    interface CameraMoveListener {
        fun onCameraMove(cameraPosition: ISimpleLocation)
    }

    interface IdleListener {
        fun onIdle()
    }

    interface MapIdleListener {
        fun onOverviewShown()
    }

    interface MapClickListener {
        fun onMapClick(consumed: Boolean)
    }

    interface PerspectiveListener {
        fun onPerspectiveChanged(isPerspective: Boolean)
    }

    /**
     * ready is false after onClear and true after the first onMapReady that follows; listeners
     * also get the current value when they are added.
     */
    interface MapReadyListener {
        fun onMapReady(ready: Boolean)
    }
}
