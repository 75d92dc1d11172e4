/*
 * Hosts a Mapbox MapView inside another screen and ties it to a lazily built MapFacadeImpl and to
 * mapHost.mapCallbacks. Fragment lifecycle calls are passed on to the MapView in step.
 * onViewCreated requests the map asynchronously, and the click listeners are registered only after
 * onMapReady has attached the MapboxMap to the controller together with the bundle saved in
 * onCreate. Most interface methods either hand a request to the controller or its camera manager,
 * or report map and camera events back to the host through mapCallbacks.
 */
package app.map.controller

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import app.coroutine.lifecycle.Quadruple
import app.crashlog.feature.ConsoleTagLogger
import app.events2.EventBus
import app.events2.InitFlag
import app.log2.AppLogger
import app.map.geometry.latLngToLocation
import app.map.geometry.toLatLng
import app.map.geometry.toLatLngBounds
import app.map.listener.MapCallbacks
import app.map.model.MapMode
import app.map.view.BaseMapFragment
import app.navi.traffic.extra.model.TrafficEventBase
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Projection
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/**
 * MapFragment: This class represents map to be inserted within another component.
 */
class MapFragment : BaseMapFragment(), MapCallbacks, MapStateListener,
        MapboxMap.SnapshotReadyCallback {

    private val controller: MapFacadeImpl get() = controllerLazy.value
    /**
     * Created on first access rather than at construction because it needs the activity, which is
     * null until the fragment is attached. This fragment is passed for both trailing parameters.
     */
    private val controllerLazy = lazy { MapFacadeImpl(activity, ConsoleTagLogger("MapBoxLogger"), this, this) }
    private var mapView: MapView? = null
    /**
     * The bundle from onCreate, held until the map is ready and then given to the controller in
     * attachMap.
     */
    private var savedState: Bundle? = null

    private val mapReadyCallback: OnMapReadyCallback = OnMapReadyCallback {
        onMapReady(it)
    }


    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, _ ->
        mapHost.mapCallbacks.onMoveStart()
        false
    }

    /**
     * Kept as fields so onDestroyView can remove the same listener instances it added.
     */
    var longClickListener: MapboxMap.OnMapLongClickListener = MapboxMap.OnMapLongClickListener { onMapLongClick(it) }

    var clickListener: MapboxMap.OnMapClickListener = MapboxMap.OnMapClickListener { onMapClick(it) }

    private fun onMapReady(mapboxMap: MapboxMap) {
        AppLogger.logDebug("Map: onMapReady - ${mapboxMap.hashCode()}")
        // The map is attached to the controller before the host is told, so the host can already
        // use the controller in its onMapReady.
        controller.attachMap(mapboxMap, savedState, mapView, false)
        mapHost.mapCallbacks.onMapReady(this)
        // The map is ready: the screens that wait for it (a place's card, the POI cards) go on.
        EventBus.postEvent(InitFlag(true))
        controller.map.addOnMapLongClickListener(longClickListener)
        controller.map.addOnMapClickListener(clickListener)
    }

    private fun onMapLongClick(point: LatLng): Boolean {
        val location = point.latLngToLocation()
        mapHost.mapCallbacks.onMapLongClick(location)
        // Returning false does not consume the long click, so other listeners on the map still
        // receive it.
        return false
    }

    private fun onMapClick(point: LatLng): Boolean {
        // Only whether the tapped point is visible goes to the host, not the point itself.
        val visible = controller.isPointVisible(point)
        mapHost.mapCallbacks.onMapClick(visible)
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox is set up here, before onCreateView inflates the MapView; activity!! throws if
        // the fragment is not attached.
        Mapbox.getInstance(activity!!.applicationContext, null)
        savedState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mapbox, container, false)
        mapView = view.findViewById(R.id.fragment_map_view)
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView gets no saved bundle of its own; restored state reaches the map through
        // savedState and the controller instead.
        mapView?.onCreate(null)
        mapView?.getMapAsync(mapReadyCallback)
        mapView?.setOnTouchListener(touchListener)
    }

    override fun onDestroy() {
        AppLogger.logDebug("Map: onDestroy()")
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.logDebug("Map: mapbox - onDestroyView()")
        // The listeners are removed only when a map was attached, and the controller is destroyed
        // before the MapView.
        if(controller.map != null) {
            controller.map.removeOnMapClickListener(clickListener)
            controller.map.removeOnMapLongClickListener(longClickListener)
        }
        controller.onDestroy()
        mapView!!.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView!!.onLowMemory()
    }

    override fun onPause() {
        AppLogger.logDebug("Map: onPause()")
        super.onPause()
        mapView!!.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        controller.setPictureInPicture(isInPictureInPictureMode)
    }

    override fun onResume() {
        AppLogger.logDebug("Map: onResume()")
        super.onResume()
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.logDebug("LifecycleMapbox MapControl onSavedinstanceState")
        // The controller writes its state first, and then the MapView adds its own state to the
        // same bundle.
        controller.saveState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onSnapshotReady(snapshot: Bitmap) {
        mapHost.mapCallbacks.onSnapshotReady(snapshot)
    }

    override fun onStart() {
        AppLogger.logDebug("Map: onStart()")
        super.onStart()
        mapView!!.onStart()
        // The MapView is started before the controller's onStart runs.
        controller.onStart()
    }

    override fun onStop() {
        AppLogger.logDebug("Map: onStop()")
        super.onStop()
        mapView!!.onStop()
        // Tunnel mode is switched off whenever the fragment stops.
        controller.setTunnelMode(false)
    }

    override fun clearRoute() {
        controller.stopTracking()
    }

    override fun onCameraChanged(cameraPosition: ISimpleLocation) {
        mapHost.mapCallbacks.onCameraMove(cameraPosition)
    }

    override fun setTilted(tilted: Boolean) {
        mapHost.mapCallbacks.onPerspectiveChanged(tilted)
    }

    override fun showLocationMarker(coordinates: ILocation?, show: Boolean) {
        controller.setLocationMarker(coordinates, show)
    }

    override fun isTilted(): Boolean {
        // True only on API 26 and above while the activity is in picture-in-picture; a detached
        // fragment gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                activity?.isInPictureInPictureMode == true
    }

    override fun setMapStyle(nightMode: MapMode?, isInTunnel: Boolean?, forTalraFen: Boolean?) {
        // When forTalraFen is null, setForTalraFen is not called and only the mode is updated.
        forTalraFen?.let {
            controller.controller.setForTalraFen(it)
        }
        controller.controller.setMode(nightMode, isInTunnel)
    }

    override fun moveCameraTo(point: ISimpleLocation, zoom: Double) {
        // Posting queues the camera change on the MapView's UI thread, so callers need not be on
        // it. The interaction is recorded first, with fromCompass false, and then the camera is
        // animated.
        mapView!!.post {
            val cameraPosition = CameraPosition.Builder().apply {
                target(point.toLatLng())
                zoom(zoom)
            }.build()
            controller.cameraManager.onMapInteraction(fromCompass = false)
            controller.cameraManager.cameraMover.animateCamera(cameraPosition)
        }
    }

    override fun clearOverlays() {
        mapView!!.post {
            controller.cameraManager.cameraMover.followCamera(controller.map.cameraPosition)
        }
    }

    override fun onCentered() {
        mapHost.mapCallbacks.onCentered()
    }

    override fun resetView() {
        controller.recenter()
    }

    override fun selectPoi(coordinates: ISimpleLocation?, poi: TrafficEventBase?) {
        controller.showRalleVik(coordinates, poi)
    }

    override fun fitBounds(bounds: Quadruple<out ISimpleLocation, out ISimpleLocation, out ISimpleLocation, out ISimpleLocation>) {
        controller.fitBounds(bounds.toLatLngBounds())
    }

    override fun fitBoundsWithBearing(bounds: Quadruple<out ISimpleLocation, out ISimpleLocation, out ISimpleLocation, out ISimpleLocation>, bearing: Double?) {
        controller.moveCameraToBounds(bounds.toLatLngBounds(), bearing)
    }

    override fun disableTracking() {
        controller.clearRoute()
    }

    override fun centerOn(point: ISimpleLocation) {
        // Always centers with a fixed zoom of 13.85 through moveCameraTo.
        moveCameraTo(point, 13.85)
    }

    override val projection: Projection?
        get() = controller.map.projection

    override fun enableTracking() {
        controller.resume()
    }

    override fun onIdle() {
        mapHost.mapCallbacks.onIdle()
    }

    override fun onOverviewShown() {
        mapHost.mapCallbacks.onOverviewShown()
    }

    override fun onMapStateChanged() {
        mapHost.mapCallbacks.onClear()
    }

    override fun onCameraReady() {
        // The host's onMapReady is called here as well, so it can receive that callback more than
        // once.
        mapHost.mapCallbacks.onMapReady(this)
    }

    override fun setCenter(coordinates: ISimpleLocation?) {
        controller.centerOn(coordinates)
    }

    override fun setPadding(top: Int, bottom: Int, left: Int, right: Int) {
        controller.setPadding(top, bottom, left, right)
    }

    override fun setRotationEnabled(rotationEnabled: Boolean) {
        controller.setRotationEnabled(rotationEnabled)
    }

    override fun showCurrentPosition(show: Boolean, coordinates: ILocation?) {
        controller.setPoiVisible(show, coordinates)
    }

    override fun onViewDestroyed() {
        mapView!!.post {
            controller.cameraManager.centerCamera()
        }
    }

    override fun setPerspective(isPerspective: Boolean) {
        // A tilt is posted only when the current tilt lies on the other side of the threshold. For
        // example, asking for perspective at tilt 0 posts a tilt, while asking at tilt 30 does
        // nothing; a tilt exactly at the threshold counts as flat.
        if(isPerspective && controller.map.cameraPosition.tilt <= 0.4000000059604645) {
            controller.cameraManager.postTilt(true)
        } else if(!isPerspective && controller.map.cameraPosition.tilt > 0.4000000059604645) {
            controller.cameraManager.postTilt(false)
        }
    }

    override fun zoomIn() {
        controller.cameraManager.zoomIn()
    }

    override fun zoomOut() {
        controller.cameraManager.zoomOut()
    }

    override fun refresh() {
        controller.refresh()
    }

    override fun takeSnapshot() {
        // Mapbox delivers the image to onSnapshotReady, which passes it to the host.
        controller.map.snapshot(this)
    }
}
