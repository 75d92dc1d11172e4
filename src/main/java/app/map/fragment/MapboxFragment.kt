/*
 * Runs a Mapbox MapView inside a fragment and passes each fragment lifecycle step on to both the
 * view and a lazily built MapboxController. Once the view exists, the map is requested
 * asynchronously. When it arrives, the controller gets the map and any saved state, the host is
 * told, an InitFlag event is posted and a click listener is attached. Host calls such as camera
 * moves, bounds, padding, style and snapshots go to the controller or its camera manager, and
 * controller events come back through mapHost.mapCallbacks.
 */
package app.map.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutine.lifecycle.Quadruple
import app.crashlog.feature.ConsoleTagLogger
import app.events2.EventBus
import app.events2.InitFlag
import app.log2.AppLogger
import app.map.controller.MapFacadeImpl
import app.map.controller.MapStateListener
import app.map.geometry.toLatLng
import app.map.geometry.toLatLngBounds
import app.map.listener.MapCallbacks
import app.map.model.MapMode
import app.map.view.BaseMapFragment
import app.navi.traffic.extra.model.TrafficEventBase
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Projection
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class MapboxFragment : BaseMapFragment(), MapCallbacks, MapStateListener, MapboxMap.SnapshotReadyCallback {
    /**
     * Built on first use, with this fragment passed both as map callbacks and as state listener;
     * because it reads mapType, the arguments must be set first, as newInstance does.
     */
    private val mapboxController by lazy { MapboxController(activity, mapType, ConsoleTagLogger("MapBoxLogger"), this, this) }
    /**
     * A non-null MapMode must be stored under EXTRA_TYPE: a missing or null value fails this
     * non-null cast the first time mapType is read.
     */
    private val mapType: MapFacadeImpl.MapMode by lazy { arguments?.getSerializable(EXTRA_TYPE) as MapFacadeImpl.MapMode }
    private val mapReadyCallback = OnMapReadyCallback { mapboxMap -> onMapReady(mapboxMap) }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, _ ->
        mapHost.mapCallbacks.onMoveStart()
        // Returning false leaves the touch unconsumed, so the map still pans and zooms after the
        // host is told a move started.
        false
    }
    private var mapView: MapView? = null

    private var savedState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox is set up with the context here, before onCreateView inflates the layout holding
        // the MapView.
        Mapbox.getInstance(context!!, null)

        // Kept for onMapReady, which runs later and asynchronously and hands this bundle to the
        // controller.
        savedState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mapbox, container, false)
        mapView = view.findViewById<View>(R.id.fragment_map_view) as MapView?
        return view
    }

    override fun onDestroy() {
        AppLogger.logDebug("Map: onDestroy()")
        super.onDestroy()
    }

    override fun onDestroyView() {
        AppLogger.logDebug("Map: mapbox - onDestroyView()")
        // The controller only receives the map in onMapReady, so the listener is removed only if
        // the map ever arrived.
        if (mapboxController.map != null) {
            mapboxController.map.removeOnMapClickListener(clickListener)
        }

        mapboxController.onDestroy()
        // The controller is torn down before the MapView it draws on.
        mapView!!.onDestroy()
        super.onDestroyView()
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

    override fun onResume() {
        AppLogger.logDebug("Map: onResume()")
        super.onResume()
        mapView!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.logDebug("LifecycleMapbox MapControl onSavedinstanceState")
        // Controller state and view state are written into the same bundle.
        mapboxController.saveState(outState)
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onSnapshotReady(snapshot: Bitmap) {
        mapHost.mapCallbacks.onSnapshotReady(snapshot)
    }

    override fun onStart() {
        AppLogger.logDebug("Map: onStart()")
        super.onStart()
        mapView!!.onStart()
        mapboxController.onStart()
    }

    override fun onStop() {
        AppLogger.logDebug("Map: onStop()")
        super.onStop()
        mapView!!.onStop()
        // Tunnel mode is cleared each time the fragment stops, whatever style was active.
        mapboxController.setTunnelMode(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view gets null rather than the saved bundle; saved state reaches the controller
        // through savedState in onMapReady instead.
        mapView!!.onCreate(null)
        mapView!!.getMapAsync(mapReadyCallback)
    }

    override fun setPadding(top: Int, bottom: Int, left: Int, right: Int) {
        mapboxController.setPadding(top, bottom, left, right)
    }

    override fun refresh() {
        mapboxController.refresh()
    }

    override fun takeSnapshot() {
        mapboxController.map.snapshot(this)
    }

    override fun setRotationEnabled(rotationEnabled: Boolean) {
        mapboxController.setRotationEnabled(rotationEnabled)
    }

    override fun showCurrentPosition(show: Boolean, coordinates: ILocation?) {
        mapboxController.setPoiVisible(show, coordinates)
    }

    override fun onViewDestroyed() {
        // Posted to the view's queue so centering runs after the view's pending work.
        mapView!!.post { mapboxController.cameraManager.centerCamera() }
    }

    override fun setPerspective(isPerspective: Boolean) {
        // Tilt is changed only when it disagrees with the request: asking for perspective at tilt
        // 0 posts a tilt, asking at tilt 30 does nothing, and asking for flat at tilt 30 posts a
        // flatten.
        if (isPerspective && mapboxController.map.cameraPosition.tilt <= 0.4f) {
            mapboxController.cameraManager.postTilt(true)
        } else if (!isPerspective && mapboxController.map.cameraPosition.tilt > 0.4f) {
            mapboxController.cameraManager.postTilt(false)
        }
    }

    val clickListener = MapboxMap.OnMapClickListener { latLng ->
        val isPointVisible = mapboxController.isPointVisible(latLng)
        mapHost.mapCallbacks.onMapClick(isPointVisible)
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        false
    }

    private fun onMapReady(map: MapboxMap) {
        AppLogger.logDebug("Map: onMapReady - " + map.hashCode())
        // initMap must come first: the host callback and the listener below both use the
        // controller's map.
        mapboxController.initMap(map, savedState, mapView)
        mapHost.mapCallbacks.onMapReady(this)
        // The map is ready: the screens that wait for it (a place's card, the POI cards, the
        // route overview) go on.
        EventBus.postEvent(InitFlag(true))
        mapboxController.map.addOnMapClickListener(clickListener)
    }

    override fun onCameraChanged(cameraPosition: ISimpleLocation) {
        mapHost.mapCallbacks.onCameraMove(cameraPosition)
    }

    override fun setTilted(tilted: Boolean) {
        mapHost.mapCallbacks.onPerspectiveChanged(tilted)
    }

    override fun setMapStyle(mode: MapMode?, isInTunnel: Boolean?, forTalraFen: Boolean?) {
        forTalraFen?.let {
            // Applied only when a value is given, while setMode runs on every call, even with a
            // null mode.
            mapboxController.controller.setForTalraFen(it)
        }

        mapboxController.controller.setMode(mode, isInTunnel)
    }

    override fun clearRoute() {

    }

    override fun clearOverlays() {
        mapView!!.post {
            val cameraManager = mapboxController.cameraManager
            // Runs on the view's queue with the camera position read at that moment.
            cameraManager.onCompassInteraction(mapboxController.map.cameraPosition)
        }

    }

    // The user moved the map: it is no longer centered and leaves the overview.
    override fun onIdle() {
        mapHost.mapCallbacks.onIdle()
    }

    // The camera shows the overview.
    override fun onOverviewShown() {
        mapHost.mapCallbacks.onOverviewShown()
    }

    // The camera is back on the position: the map is centered again.
    override fun onCentered() {
        mapHost.mapCallbacks.onCentered()
    }

    // The host's map callbacks have no style event.
    override fun onMapStateChanged() {
    }

    override fun onCameraReady() {
        // The host's onMapReady is also called from onMapReady above, so the host can receive it
        // more than once.
        mapHost.mapCallbacks.onMapReady(this)
    }

    override fun showLocationMarker(coordinates: ILocation?, show: Boolean) {

    }

    override fun zoomIn() {
        mapboxController.cameraManager.zoomIn()
    }

    override fun zoomOut() {
        mapboxController.cameraManager.zoomOut()
    }

    /**
     * Always reports false, whatever the current camera tilt.
     */
    override fun isTilted(): Boolean {
        return false
    }


    override fun setCenter(coordinates: ISimpleLocation?) {
        mapboxController.centerOn(coordinates)
    }

    override fun selectPoi(coordinates: ISimpleLocation?, poi: TrafficEventBase?) {
        mapboxController.showRalleVik(coordinates, poi)
    }

    override fun fitBounds(bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>) {
        mapboxController.fitBounds(bounds.toLatLngBounds())
    }

    override fun fitBoundsWithBearing(bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>, bearing: Double?) {
        // The bearing is passed through as is and may be null.
        mapboxController.moveCameraToBounds(bounds.toLatLngBounds(), bearing)
    }

    override fun resetView() {

    }

    override fun enableTracking() {
      mapboxController.resume()
    }

    /**
     * Goes through moveCameraTo, so the move is animated and posted to the view's queue.
     */
    override fun centerOn(point: ISimpleLocation) {
        // default zoom used when centering on a point
        this.moveCameraTo(point, 13.85)
    }

    override fun disableTracking() {

    }

    override fun moveCameraTo(point: ISimpleLocation, zoom: Double) {
        mapView!!.post {
            // Only target and zoom are set on the new position before it is handed to the camera
            // mover.
            val cameraPosition = CameraPosition.Builder()
                .target(point.toLatLng())
                .zoom(zoom)
                .build()

            val cameraMover = mapboxController.cameraManager.cameraMover
            cameraMover.animateCamera(cameraPosition)
        }
    }

    override val projection: Projection
        get() = mapboxController.map.projection

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        /**
         * The type is stored under EXTRA_TYPE for the lazy mapType to read back.
         */
        fun newInstance(type: MapFacadeImpl.MapMode?): MapboxFragment {
            val mapsFragment = MapboxFragment()
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_TYPE, type)
            mapsFragment.setArguments(arguments)
            return mapsFragment
        }
    }
}
