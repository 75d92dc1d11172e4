/*
 * Draws a Mapbox map onto an Android Auto car surface and routes the app's map-control calls to a
 * MapFacadeImpl. When the surface arrives, the surface callback builds the renderer, the map view
 * and the facade on a main-thread handler. When the surface is destroyed, it tears them down and
 * nulls them. Until the map is ready, most control methods do nothing, because each goes through a
 * nullable reference. Events from the facade are passed to the dispatcher given in the
 * constructor, and a guidance subscription stores the state that decides whether tracking resumes
 * or the map recenters.
 */
package pl.lorletix.features.androidauto.nav

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.car.app.CarContext
import androidx.car.app.SurfaceContainer
import app.coroutine.lifecycle.Quadruple
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.intDpToPx
import app.events2.EventReceiver
import app.log2.AppLogger
import app.log2.CrashReporter
import app.map.controller.MapFacadeImpl
import app.map.controller.MapStateListener
import app.map.geometry.toLatLng
import app.map.geometry.toLatLngBounds
import app.map.listener.MapCallbacks
import app.map.listener.MapEventDispatcher
import app.map.model.MapMode
import app.map.view.MapController
import app.navi.traffic.extra.model.TrafficEventBase
import app.navigation.progress.GuidanceEvent
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.car.app.SurfaceCallback
import com.mapbox.mapboxsdk.custom.CarSurfaceMapView
import com.mapbox.mapboxsdk.custom.CarSurfaceRenderer
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Projection
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation

class AndroidAutoMapRenderer(private val mCarContext: CarContext, lifecycle: Lifecycle, val newMapCallbacks: MapEventDispatcher) : DefaultLifecycleObserver, MapCallbacks, MapStateListener, MapController {
    private val logger = ConsoleFileTagLogger("SurfaceRenderer", "app-log.txt")
    private var surfaceMapView: CarSurfaceRenderer? = null
    var surfaceHeight = 0
    var surfaceWidth = 0
    /**
     * Last guidance state taken from a GuidanceEvent. It starts at 0, so nothing resumes tracking
     * or recenters before the first event arrives. A value of 2 makes enableTrackingIfNeeded
     * resume tracking, and 3 recenters the map.
     */
    private var state = 0

    private val mainLooper = Looper.getMainLooper()
    /**
     * Main-looper handler that runs all surface setup and the delayed padding, tracking and
     * restart steps. Clearing its queue on surface loss or a null surface cancels every one of
     * these pending steps together.
     */
    private val handler = Handler(mainLooper)

    var visibleArea: Rect? = null

    var stableArea: Rect? = null
    var surface: Surface? = null
    var mapboxMap: MapboxMap? = null
    var mapController: MapFacadeImpl? = null
    private var mapView: CarSurfaceMapView? = null

    /**
     * Created on first use, which is the subscription in onCreate(), and passed this object.
     */
    private val scope by lazy {
        EventReceiver(this)
    }

    init {
        // Registers with the lifecycle so onCreate() and onDestroy() manage the guidance subscription.
        lifecycle.addObserver(this)
    }

    /**
     * Each target may be null, and a null target is skipped on its own, so a size change reaches
     * whichever of the two exists.
     */
    private fun updateSurfaceSize(width: Int, height: Int) {
        surfaceMapView?.onSurfaceChanged(width, height)
        mapView?.setSurfaceSize(width, height)
    }

    override fun onViewDestroyed() {
        mapController?.cameraManager?.centerCamera()
    }

    override fun resetView() {
        mapController?.recenter()
    }

    override fun selectPoi(
        coordinates: ISimpleLocation?,
        poi: TrafficEventBase?
    ) {
        //Intentionally empty
        return
    }

    /**
     * Stays null until the map callback has created mapController, and becomes null again after
     * the surface is destroyed.
     */
    override val projection: Projection?
        get() =
            mapController?.map?.projection

    override fun zoomOut() {
        mapController?.cameraManager?.zoomOut()
    }

    override fun zoomIn() {
        mapController?.cameraManager?.zoomIn()
    }

    override fun setMapStyle(
        nightMode: MapMode?,
        isInTunnel: Boolean?,
        forTalraFen: Boolean?,
    ) {
        // The forTalraFen flag is set only when it is given. The mode call below always runs, even
        // when nightMode or isInTunnel is null.
        if (forTalraFen != null) {
            mapController?.controller?.setForTalraFen(forTalraFen)
        }
        mapController?.controller?.setMode(nightMode, isInTunnel)
    }

    override fun showCurrentPosition(show: Boolean, coordinates: ILocation?) {
        mapController?.setPoiVisible(show, coordinates)
    }

    override fun showLocationMarker(coordinates: ILocation?, show: Boolean) {
        mapController?.setLocationMarker(coordinates, show)
    }

    override fun takeSnapshot() {
    }

    /**
     * The work is posted to the map view, so it runs after the view's pending work. It reads the
     * camera position at run time and does nothing when there is no map view or controller.
     */
    override fun clearOverlays() {
        mapView?.post {
            mapController?.let { controller ->
                controller.cameraManager?.onCompassInteraction(controller.map.cameraPosition)
            }
        }
    }

    override fun clearRoute() {
        mapController?.clearRoute()
    }

    override fun centerOn(point: ISimpleLocation) {
        // Uses a fixed zoom of 13.85, with no bearing or tilt set.
        moveCameraTo(point, 13.85)
    }

    override fun moveCameraTo(point: ISimpleLocation, zoom: Double) {
        // The camera position is built from the target and zoom only. The whole move is skipped if
        // no map view exists when this is called.
        mapView?.post {
            val cameraPosition = CameraPosition.Builder().apply {
                target(point.toLatLng())
                zoom(zoom)
            }.build()

            mapController?.cameraManager?.onMapInteraction(false)
            mapController?.cameraManager?.cameraMover?.animateCamera(cameraPosition)
        }
    }

    override fun isTilted(): Boolean {
        return false
    }

    override fun onCameraChanged(cameraPosition: ISimpleLocation) {
        this.newMapCallbacks.onCameraMove(cameraPosition)
    }

    override fun onIdle() {
        this.newMapCallbacks.onIdle()
    }

    override fun onCentered() {
        this.newMapCallbacks.onCentered()
    }

    /**
     * A map state change reaches the dispatcher as onClear().
     */
    override fun onMapStateChanged() {
        this.newMapCallbacks.onClear()
    }

    override fun enableTracking() {
        mapController?.resume()
    }

    override fun setRotationEnabled(rotationEnabled: Boolean) {
        mapController?.setRotationEnabled(rotationEnabled)
    }

    override fun refresh() {
        mapController?.refresh()
    }

    /**
     * Pauses navigation, then starts the controller again 150 ms later on the main handler. If the
     * surface is destroyed first, its queue clear cancels the restart.
     */
    fun restartMap() {
        mapController?.pauseNavigation()
        handler.postDelayed({
            mapController?.onStart()
        }, 150)
    }

    /**
     * Passes this renderer to the dispatcher as the map controller once the camera is ready.
     */
    override fun onCameraReady() {
        this.newMapCallbacks.onMapReady(this)
    }

    override fun onOverviewShown() {
        this.newMapCallbacks.onOverviewShown()
    }

    override fun setPerspective(isPerspective: Boolean) {
        // Tilt 0.4 is the dividing line. For example, with tilt 0.3 and isPerspective true,
        // postTilt(true) is called. With tilt 0.4 and isPerspective false, nothing happens,
        // because 0.4 is not above 0.4.
        mapController?.let {
            if (isPerspective) {
                if (it.map.cameraPosition.tilt <= 0.4f)
                    it.cameraManager.postTilt(true)
            } else {
                if (it.map.cameraPosition.tilt > 0.4f)
                    it.cameraManager.postTilt(false)
            }
        }
    }


    override fun setPadding(top: Int, bottom: Int, left: Int, right: Int) {
        mapController?.setPadding(top, bottom, left, right)
    }

    override fun disableTracking() {
        // Same call as clearRoute(). No separate tracking switch is used here.
        mapController?.clearRoute()
    }

    override fun fitBounds(bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>) {
        mapController?.fitBounds(bounds.toLatLngBounds())
    }

    override fun fitBoundsWithBearing(
        bounds: Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>,
        bearing: Double?,
    ) {
        mapController?.moveCameraToBounds(bounds.toLatLngBounds(), bearing)
    }


    override fun setTilted(tilted: Boolean) {
        this.newMapCallbacks.onPerspectiveChanged(tilted)
    }

    override fun setCenter(coordinates: ISimpleLocation?) {
        mapController?.centerOn(coordinates)
    }

    /**
     * Car-host callback that owns the surface lifecycle. Scale and scroll gestures go to mapView
     * when it exists, and fling only runs the default.
     */
    val gestureListener: SurfaceCallback = object : SurfaceCallback {
        override fun onFling(velocityX: Float, velocityY: Float) {
            super.onFling(velocityX, velocityY)
        }

        override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
            super.onScale(focusX, focusY, scaleFactor)
            mapView?.onScale(focusX, focusY, scaleFactor)
        }

        override fun onScroll(distanceX: Float, distanceY: Float) {
            super.onScroll(distanceX, distanceY)
            mapView?.onScroll(distanceX, distanceY)
        }

        @SuppressLint("WrongConstant")
        override fun onSurfaceAvailable(surfaceContainer: SurfaceContainer) {

            val message = "Surface available ${surfaceContainer}"
            AppLogger.logDebug("SurfaceCallback$message")
            this@AndroidAutoMapRenderer.surface = surfaceContainer.surface
            // With no surface, the failure is reported, pending handler work is dropped and no map
            // is built.
            if (this@AndroidAutoMapRenderer.surface == null) {
                CrashReporter.logException(
                    Resources.NotFoundException("Android Auto surface is null"))
                handler.removeCallbacksAndMessages(null)
                return
            }
            // Mapbox is set up before the renderer and map view are created. The renderer is
            // started, resumed and sized right away, while the map view's onStart waits a further
            // 200 ms.
            handler.post {
                Mapbox.getInstance(mCarContext.applicationContext, null)
                // Reads the field when the post runs. onSurfaceDestroyed clears this handler's
                // queue before nulling the field.
                surfaceMapView = CarSurfaceRenderer(surface!!)
                val surfaceWidth = surfaceContainer.width
                val surfaceHeight =  surfaceContainer.height
                this@AndroidAutoMapRenderer.surfaceHeight = surfaceHeight
                this@AndroidAutoMapRenderer.surfaceWidth = surfaceWidth
                mapView = CarSurfaceMapView(
                    surface!!,
                    mCarContext,
                    surfaceMapView,
                    handler,
                    mCarContext.resources.displayMetrics.density,
                    surfaceWidth,
                    surfaceHeight,
                )
                mapView?.onCreate(null)
                // Runs once the map is ready. The facade gets this renderer as both of its
                // listener arguments, then it is attached, set up and started, in that order.
                mapView?.getMapAsync {

                    mapboxMap = it
                    mapController = MapFacadeImpl(
                        mCarContext,
                        logger,
                        this@AndroidAutoMapRenderer,
                        this@AndroidAutoMapRenderer,
                    )
                    mapController?.attachMap(mapboxMap, Bundle(), mapView, true)
                    mapController?.setupMap()
                    mapController?.onStart()
                    // The padding and tracking posted from onVisibleAreaChanged read mapController
                    // only when they run, so if they ran before the map existed they did nothing.
                    // Repeating them here applies the stored visibleArea and state.
                    applyVisibleAreaPadding()
                    enableTrackingIfNeeded()
                }
                surfaceMapView?.onStart()
                surfaceMapView?.onResume()

                updateSurfaceSize(surfaceWidth, surfaceHeight)

                handler.postDelayed({
                    mapView?.onStart()
                }, 200)


            }
        }

        override fun onSurfaceDestroyed(surfaceContainer: SurfaceContainer) = synchronized(this@AndroidAutoMapRenderer) {
            // First the pending posts are cancelled, then navigation is paused and each component
            // destroyed. Nulling every reference afterwards makes later control calls do nothing
            // until a new surface arrives.
            handler.removeCallbacksAndMessages(null)
            this@AndroidAutoMapRenderer.mapController?.pauseNavigation()
            this@AndroidAutoMapRenderer.mapController?.onDestroy()
            this@AndroidAutoMapRenderer.surfaceMapView?.onDestroy()
            this@AndroidAutoMapRenderer.mapView?.onDestroy()
            this@AndroidAutoMapRenderer.mapController = null
            this@AndroidAutoMapRenderer.mapView = null
            this@AndroidAutoMapRenderer.surfaceMapView = null
            this@AndroidAutoMapRenderer.mapboxMap = null
            this@AndroidAutoMapRenderer.surface = null
        }

        // Stores the new area, then posts fresh padding and, when the state calls for it, a
        // tracking resume.
        override fun onVisibleAreaChanged(rect: Rect) = synchronized(this@AndroidAutoMapRenderer) {
            AppLogger.logDebug("SurfaceCallback - visibleArea: $rect")
            this@AndroidAutoMapRenderer.visibleArea = rect
            applyVisibleAreaPadding()
            enableTrackingIfNeeded()
        }

        override fun onStableAreaChanged(rect: Rect) = synchronized(this@AndroidAutoMapRenderer) {
            // The rect is only stored, and no code in this class reads it.
            this@AndroidAutoMapRenderer.stableArea = rect
        }

        // Shifts the map's left padding to the left edge of the visible area.
        private fun applyVisibleAreaPadding() {
            // The value works out to visibleArea.left. For example, a width of 800 and a left of
            // 120 give 800 - 680 = 120, and with no visible area it is 0.
            val newPadding = surfaceWidth - (surfaceWidth - (visibleArea?.left ?: 0))

            // After 500 ms, sets left padding to that value, bottom padding to 20 dp, and top and
            // right to 0.
            handler.postDelayed({
                mapController?.setPadding(
                    0,
                    20.intDpToPx(mCarContext),
                    newPadding,
                    0,
                )
            }, 500)
            AppLogger.logDebug("MapRenderer - newPadding left: $newPadding")
        }

        private fun enableTrackingIfNeeded() {
            // Only state 2 resumes tracking, 600 ms later. This is after the 500 ms padding step
            // posted just before it.
            if (state == 2) {
                handler.postDelayed({
                    mapController?.resume()
                }, 600)
            }
        }

    }

    companion object {
        private const val TAG = "SurfaceRenderer"
    }

    override fun onCreate(owner: LifecycleOwner) {

        // Each event overwrites state. State 3 recenters right away, while state 2 is acted on
        // only at the next visible-area change or map-ready callback.
        scope.subscribeSuspendTo(GuidanceEvent::class.java, skipRetained = true) {
            state = it.state
            if (state == 3) {
                mapController?.recenter()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removes the GuidanceEvent subscription made in onCreate(), so no state updates reach this
        // object after destroy.
        scope.unsubscribeAll()
    }
}
