/*
 * Drives the MyLocationView overlay from location fixes and camera changes. It passes each fix to
 * the view and moves the camera through the CameraController while the view's tracking mode is 4.
 * It also swaps between two cursor drawables based on speed, tracking mode and navigation status.
 * initialize must run first, because every view call goes through the nullable myLocationView that
 * it finds; uninitialize stops the view and drops queued cursor updates. With isNearby set,
 * location fixes are ignored and the low-accuracy cursor is always chosen.
 */
package app.map.camera

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Handler
import android.view.View
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.log2.AppLogger
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.custom.MyLocationView
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

open class LocationSourceController(val mapView: MapView, val map: MapboxMap,
                                    val cameraMover: CameraController,
                                    private val isMapboxController: Boolean,
                                    val isNearby: Boolean = false) : CameraView {
    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper and queued
     * cursor updates run on that thread.
     */
    private val handler = Handler()
    /**
     * Null until initialize finds it in mapView, and every use goes through ?., so view calls made
     * before that do nothing.
     */
    private var myLocationView: MyLocationView? = null
    /**
     * Kept so that initialize can apply a size that was set before the view existed.
     */
    private var smallerView = false

    /**
     * Most recent fix seen outside nearby mode; recenter replays it into the view.
     */
    private var lastLocation: Location? = null

    /**
     * Set by both cursor setters and read only by the debug log in handleLocationUpdate.
     */
    private var cursorHighAccuracy = false

    /**
     * Only values 2 and 3 change behaviour here; 3 forces the high-accuracy cursor outside nearby
     * mode.
     */
    private var navigationStatus: Int = 0

    private val context: Context
        get() = mapView.context

    /**
     * Loaded once on first use and shared as both foreground drawables of the high-accuracy
     * cursor.
     */
    private val cursorDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.circle_cursor_not_resized)
    }

    /**
     * Outside nearby mode, when not following or when navigationStatus is 2, the cursor is
     * high-accuracy only if the fix reports a speed above 1 m/s; a speed of 0.5 or no speed gives
     * low. When following, any other status gives high. setLowAccuracyCursor still switches to
     * high when the status is 3.
     */
    private fun handleLocationUpdate(location: Location) {
        if (!isNearby) {
            AppLogger.logDebug("LocationSourceController hasSpeed = ${location.hasSpeed()} " +
                    "| isCursorHighAccuracy = $cursorHighAccuracy")

            // tracking mode 4 means the camera follows the location
            val isFollowMode = myLocationView?.myLocationTrackingMode == 4

            if (!isFollowMode || navigationStatus == 2) {
                if (location.hasSpeed() && location.speed > 1) {
                    setHighAccuracyCursor()
                } else {
                    setLowAccuracyCursor()
                }
            } else {
                setHighAccuracyCursor()
            }
        } else {
            setLowAccuracyCursor()
        }
    }

    override fun setSmallerView(smallerView: Boolean) {
        this.smallerView = smallerView
        myLocationView?.setSmallerSize(smallerView)
    }

    /**
     * After switching mode it refreshes the overlay with the current camera position, but only
     * when isMapboxController is set.
     */
    override fun setTrackingMode(trackingMode: Int) {
        myLocationView?.setMyLocationTrackingMode(trackingMode)
        onCameraChanged(map.cameraPosition)
    }

    /**
     * Status 3 outside nearby mode gives the high-accuracy cursor; every other combination ends
     * with the low-accuracy cursor.
     */
    override fun setNavigationStatus(navigationStatus: Int) {
        this.navigationStatus = navigationStatus
        if (navigationStatus == 3 && !isNearby) {
            setHighAccuracyCursor()
        } else {
            setLowAccuracyCursor()
        }
    }

    private fun setLowAccuracyCursor() {
        // during navigation the high accuracy cursor is kept
        if (navigationStatus == 3 && !isNearby) {
            setHighAccuracyCursor()
        } else {
            // Both cursor states use the same accuracy alpha of 38; only the foreground drawables
            // and the flag differ.
            myLocationView?.setAccuracyAlpha(38)
            val drawableId = R.drawable.mapbox_mylocation_icon
            myLocationView?.setForegroundDrawables(ContextCompat.getDrawable(context, drawableId),
                    ContextCompat.getDrawable(context, drawableId))
            cursorHighAccuracy = false
        }
    }

    /**
     * False before initialize, because a null view's tracking mode never equals 4.
     */
    override fun isActive(): Boolean =
            myLocationView?.myLocationTrackingMode == 4

    private fun setHighAccuracyCursor() {
        myLocationView?.setAccuracyAlpha(38)
        myLocationView?.setForegroundDrawables(cursorDrawable, cursorDrawable)
        cursorHighAccuracy = true
    }

    /**
     * The fix is stored for recenter, the cursor choice is queued, the view gets the fix, and the
     * camera moves only in tracking mode 4.
     */
    override fun onLocationChanged(location: Location) {
        if (!isNearby) {
            lastLocation = location
            postLocationUpdate(location)
            myLocationView?.setLocation(location)
            if (myLocationView?.myLocationTrackingMode == 4) {
                moveCameraToLocation(location)
            }
        }
    }

    private fun postLocationUpdate(location: Location) {
        handler.post { handleLocationUpdate(location) }
    }

    /**
     * With no stored fix, this only refreshes the overlay's camera position.
     */
    override fun recenter() {
        lastLocation?.let { myLocationView?.setLocation(it) }
        onCameraChanged(map.cameraPosition)
    }

    override fun zoomIn() {
        map.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        map.animateCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Only a controller built with isMapboxController passes camera positions to the overlay; for
     * others the view stays hidden and is not updated.
     */
    override fun onCameraChanged(cameraPosition: CameraPosition) {
        if (isMapboxController) {
            myLocationView?.setCameraPosition(cameraPosition)
            myLocationView?.update()
        }
    }

    /**
     * Does not stop the view; it only pushes the current camera position once more, and
     * uninitialize is what stops it.
     */
    override fun stop() = onCameraChanged(map.cameraPosition)

    /**
     * Sets up the view with tracking mode 0, bearing mode 8 and the low-accuracy cursor. It then
     * seeds the view from a retained CurrentLocationEvent that has a location, so the cursor shows
     * before the next fix. Seeding does not set lastLocation, so recenter has nothing to replay
     * until onLocationChanged runs.
     */
    override fun initialize() {
        if (mapView is MapView) {
            myLocationView = mapView.findViewById(R.id.myLocationView)
            myLocationView?.setSmallerSize(smallerView)
            myLocationView?.setVisibility(View.VISIBLE)
            myLocationView?.setMapboxMap(map)
            myLocationView?.setMyBearingTrackingMode(8)
            myLocationView?.setMyLocationTrackingMode(0)
            setLowAccuracyCursor()
            myLocationView?.setAccuracyTint(ContextCompat.getColor(context, R.color.map_cursor_color))
            myLocationView?.onStart()
            myLocationView?.setEnabled(true, true)

            val currentLocationEvent = EventBus.getRetainedOfType(CurrentLocationEvent::class.java)
            if (currentLocationEvent != null) {
                currentLocationEvent.location?.let {
                    myLocationView?.setLocation(it.toAndroidLocation())
                    // Nearby controllers do not give the view a camera position while seeding.
                    if (!isNearby) myLocationView?.setCameraPosition(map.cameraPosition)
                    myLocationView?.update()
                    postLocationUpdate(it.toAndroidLocation())
                }
            }

            // Non-Mapbox controllers still set up and seed the view but leave it invisible.
            if (!isMapboxController) {
                myLocationView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Open so that subclasses can change following. Only bearing and target are set before the
     * position goes to cameraMover.followCamera.
     */
    open fun moveCameraToLocation(location: Location) {
        val builder = CameraPosition.Builder()
        builder.bearing(location.bearing.toDouble())
        builder.target(LatLng(location.latitude, location.longitude))
        cameraMover.followCamera(builder.build())
    }

    override fun uninitialize() {
        myLocationView?.setEnabled(false, true)
        myLocationView?.setVisibility(View.GONE)
        myLocationView?.onStop()
        // A null token removes every queued cursor update, so no handleLocationUpdate runs after
        // the view is stopped.
        handler.removeCallbacksAndMessages(null)
    }
}
