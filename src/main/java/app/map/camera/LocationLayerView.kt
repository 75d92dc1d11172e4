/*
 * Draws the user's position as a symbol layer fed by a single GeoJSON feature, and turns each GPS
 * fix into smooth motion. onLocationChanged places the first fix directly. For each later fix,
 * animateLocation runs two ValueAnimators, and their update listeners rewrite locationFeature's
 * point and bearing and push it to the source through updateSource. locationFeature, lastLocation
 * and lastUpdateTime are shared across calls, and every animation duration is derived from the gap
 * since the previous fix. updateSource writes nothing until initialize has run, and followLocation
 * moves the camera only in tracking mode 4 while the camera is idle.
 */
package app.map.camera

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.SystemClock
import app.crashlog.feature.ConsoleFileTagLogger
import app.log2.AppLogger
import app.log2.CrashReporter
import app.map.layer.holder.LayerInserter
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/*
    This class represents map layer where user location is rendered.
 */
class LocationLayerView(val map: MapboxMap,
                        val context: Context,
                        val cameraMover: CameraController,
                        val mapPaddingManager: CameraPadding): CameraView {

    /**
     * Loaded lazily on first use from the application context; addImages registers this one
     * drawable under three different image ids.
     */
    private val cursorDrawable: Drawable? by lazy { ContextCompat.getDrawable(context.applicationContext, R.drawable.circle_cursor_not_resized) }

    val LOCATION_SOURCE_ID = "pelnodex-location-source"

    private val emptyValue = ""

    val gpsBearingProperty = "pelnodex-property-gps-bearing"
    val compassBearingProperty = "pelnodex-property-compass-bearing"
    val staleProperty = "pelnodex-property-location-stale"

    val accuracyRadiusProperty = "pelnodex-property-accuracy-radius"
    val accuracyColorProperty = "pelnodex-property-accuracy-color"
    val accuracyAlphaProperty = "pelnodex-property-accuracy-alpha"

    val foregroundIconOffsetProperty = "pelnodex-property-foreground-icon-offset"
    val shadowIconOffsetProperty = "pelnodex-property-shadow-icon-offset"

    val foregroundIconProperty = "pelnodex-property-foreground-icon"
    val backgroundIconProperty = "pelnodex-property-background-icon"
    val foregroundStaleIconProperty = "pelnodex-property-foreground-stale-icon"
    val backgroundStaleIconProperty = "pelnodex-property-background-stale-icon"
    val shadowIconProperty = "pelnodex-property-shadow-icon"

    val pulsingCircleRadiusProperty = "pelnodex-property-pulsing-circle-radius"
    val pulsingCircleOpacityProperty = "pelnodex-property-pulsing-circle-opacity"

    val shadowLayerId = "pelnodex-location-shadow-layer"
    val backgroundLayerId = "pelnodex-location-background-layer"
    val accuracyLayerId = "pelnodex-location-accuracy-layer"
    val bearingLayerId = "pelnodex-location-bearing-layer"
    val pulsingCircleLayerId = "pelnodex-location-pulsing-circle-layer"

    val iconId = "pelnodex-location-icon"
    val strokeIconId = "pelnodex-location-stroke-icon"
    val staleIconId = "pelnodex-location-stale-icon"
    val backgroundStaleIconId = "pelnodex-location-background-stale-icon"
    val shadowIconId = "pelnodex-location-shadow-icon"
    val bearingIconId = "pelnodex-location-bearing-icon"
    val bearingStaleIconId = "pelnodex-location-bearing-stale-icon"

    /**
     * The only feature the location source ever holds. updateLocation and updateFeature replace it
     * with a new object, while updateBearing mutates it in place.
     */
    var locationFeature = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0))

    var isInitialized = false

    /**
     * Only the value 4 is acted on: it enables camera following in followLocation and makes
     * isActive return true.
     */
    private var trackingMode = 0


    /**
     * Elapsed-realtime milliseconds of the previous fix, null until the first fix arrives; every
     * animation duration is measured from it.
     */
    var lastUpdateTime: Long? = null

    var lastLocation: Location? = null

    private val logger = ConsoleFileTagLogger("LayerLocationView", "pelnodex-n.txt")

    var positionAnimator: ValueAnimator? = null
    var bearingAnimator: ValueAnimator? = null

    companion object {
        const val FOREGROUND_LAYER_ID = "pelnodex-location-foreground-layer"
    }

    /**
     * The guard keeps repeated initialize calls from inserting a second layer with the same id.
     */
    private fun addForegroundLayer(symbolLayer: Layer, style: Style) {
        if(style.getLayer(FOREGROUND_LAYER_ID) == null) {
            LayerInserter.addLayerInOrder(style, symbolLayer, FOREGROUND_LAYER_ID)
        }
    }

    private fun moveCamera(location: Location) {
        CameraPosition.Builder().apply {
            bearing(location.bearing.toDouble())
            target(LatLng(location.latitude, location.longitude))
        }.build().also {
            cameraMover.followCamera(it)
        }
    }

    /**
     * Animated values stay below 720 because at most one endpoint gets 360 added, so a single
     * subtraction folds them back, for example 370 becomes 10.
     */
    private fun updateBearing(float: Float) {
        val bearing = if (float >= 360f) float - 360f else float
        locationFeature.addNumberProperty(gpsBearingProperty, bearing)
        updateSource()
    }

    /**
     * Builds a new feature at the interpolated point but copies over the bearing already set, so
     * the position and bearing animators can each update without erasing the other's value.
     */
    private fun updateLocation(latlng: LatLng) {
        val bearing = locationFeature.getNumberProperty(gpsBearingProperty)
        locationFeature = Feature.fromGeometry(Point.fromLngLat(latlng.longitude, latlng.latitude))
        locationFeature.addNumberProperty(gpsBearingProperty, bearing)
        locationFeature.addStringProperty(foregroundIconProperty, iconId)
        updateSource()
    }

    /**
     * Writes to the source directly, without the isInitialized check that updateSource makes; a
     * missing source is simply skipped.
     */
    private fun updateSourceLocation(location: Location, style: Style) {
        val source = style.getSourceAs(LOCATION_SOURCE_ID) as GeoJsonSource?
        updateFeature(location)
        source?.setGeoJson(locationFeature)
    }

    /**
     * The source is built from the current locationFeature, but images and source are added only
     * once the style callback runs.
     */
    private fun addSource(locationSource: String) {
        val source = GeoJsonSource(locationSource, locationFeature)
        map.getStyle {
            addImages(locationSource, source, it)
        }
    }

    private fun addImages(locationSource: String, source: GeoJsonSource, mapStyle: Style) {
        mapStyle.addImage(iconId, cursorDrawable!!)
        mapStyle.addImage(staleIconId, cursorDrawable!!)
        mapStyle.addImage(strokeIconId, cursorDrawable!!)
        // Adds the source only when no source with that id exists yet, which avoids a duplicate id
        // when this runs again.
        val prevValue =mapStyle.getSource(locationSource)
        if(prevValue == null){
            mapStyle.addSource(source)
        }
    }

    /**
     * Does nothing unless cameraMover reports that the camera is idle.
     */
    private fun followLocation(location: Location, currentTime: Long) {
        if(!cameraMover.isIdle()) {
            return
        }
        when (trackingMode) {
            4 -> {
                if(lastUpdateTime == null) {
                    moveCamera(location)
                } else {
                    CameraPosition.Builder().apply {
                        bearing(location.bearing.toDouble())
                        target(LatLng(location.latitude, location.longitude))
                    }.build().also {
                        // The move lasts 1.1 times the gap between fixes, so fixes 1000 ms apart
                        // give a 1100 ms move that tends to overlap the next fix instead of
                        // pausing.
                        cameraMover.moveCamera(it, ((currentTime - lastUpdateTime!!) * 1.1).toInt(), false, mapPaddingManager.getPaddings())
                    }
                }
            }
        }
    }

    /**
     * Runs only from the second fix on, when lastLocation and lastUpdateTime are both set, which
     * makes the !! reads below hold.
     */
    private fun animateLocation(location: Location, currentTime: Long) {
        if(lastLocation != null) {
            // Listeners are removed before cancel so that the cancelled animator cannot write one
            // last stale point.
            positionAnimator?.removeAllListeners()
            positionAnimator?.removeAllUpdateListeners()
            positionAnimator?.cancel()
            var currentPosition: LatLng
            val currentAnimation = positionAnimator?.animatedValue
            // Starting from the animator's current value lets a new fix continue from where the
            // marker is drawn, instead of jumping back to the previous fix.
            currentPosition = if (currentAnimation == null || currentAnimation !is LatLng) {
                LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
            } else {
                currentAnimation
            }
            positionAnimator = ValueAnimator.ofObject(latLngEvaluator, currentPosition, LatLng(location.latitude, location.longitude)).apply {
                addUpdateListener(latLngUpdater)
                // The position animation lasts 1.15 times the interval between fixes, for example
                // 1150 ms for fixes 1000 ms apart.
                duration = ((currentTime - lastUpdateTime!!) * 1.15).toLong()
                start()
            }
            //animate bearing
            var currentBearing = bearingAnimator?.animatedValue
            if (currentBearing == null || currentBearing !is Float) {
                currentBearing = lastLocation!!.bearing
            }

            bearingAnimator?.removeAllListeners()
            bearingAnimator?.removeAllUpdateListeners()
            bearingAnimator?.cancel()
            // A previous value left in the unwrapped range, from 360 up to 720, is brought back
            // below 360 before the shortest-turn comparison.
            val previousBearing: Float = if(currentBearing < 360) (currentBearing) else (currentBearing - 360f)
            val currBearing: Float = location.bearing

            val bearingVals = arrayOf(previousBearing, currBearing)
            // check if straight bearing should be animated or rotated (in order to have lowest rotation)
            if(previousBearing < currBearing) {
                // check if it will be longer to rotate in this direction
                if ((currBearing - previousBearing) > (previousBearing + 360 - currBearing)) {
                    // Example: previous 10 and current 350 give a direct span of 340, which is
                    // more than the 20 going the other way, so the start becomes 370 and the
                    // animation turns 20 degrees from 370 to 350.
                    bearingVals[0] = previousBearing + 360f

                    AppLogger.logDebug("LayerLocationView bearings correction prev: " + previousBearing + " curr: " + currBearing + " prevAfterCorr: " + bearingVals[0])
                }
            } else {
                // check if it will be longer to rotate in this direction
                if ((previousBearing - currBearing) > (currBearing + 360 - previousBearing)) {
                    // Example: previous 350 and current 10 give 340 against 20, so the end becomes
                    // 370 and the animation runs from 350 to 370.
                    val currBearingCorr = currBearing + 360f
                    bearingVals[1] = currBearingCorr

                    AppLogger.logDebug("LayerLocationView bearings correction prev: " + previousBearing + " curr: " + currBearing + " currentAfter: " + bearingVals[1])
                }
            }
            // Output values may exceed 360; updateBearing folds them back before they reach the
            // feature.
            bearingAnimator = ValueAnimator.ofFloat(bearingVals[0], bearingVals[1]).apply{
                addUpdateListener(bearingUpdater)
                duration = ((currentTime - lastUpdateTime!!) * 1.1).toLong()
                start()
            }
        }
    }

    /**
     * Used for the first fix; it sets the point, the GPS bearing and the foreground icon, and
     * drops any other properties the feature had.
     */
    private fun updateFeature(location: Location) {
        locationFeature = Feature.fromGeometry(Point.fromLngLat(location.longitude, location.latitude))
        locationFeature.addNumberProperty(gpsBearingProperty, location.bearing)
        locationFeature.addStringProperty(foregroundIconProperty, iconId)
    }

    /**
     * Does nothing before initialize or after uninitialize. A missing source is reported and
     * re-added asynchronously from the current feature, so this particular write is skipped.
     */
    private fun updateSource() {
        if(!isInitialized) {
            return
        }
        val source: GeoJsonSource? = map.style?.getSourceAs(LOCATION_SOURCE_ID) as GeoJsonSource?
        if(source == null) {
            CrashReporter.logException(IllegalStateException("LayerLocationView - missing source"))
            addSource(LOCATION_SOURCE_ID)
        }
        source?.setGeoJson(locationFeature)
    }

    /**
     * Each property matches on the layer's own id, so one builder can serve several layer ids;
     * only FOREGROUND_LAYER_ID is created here. The foreground layer rotates by the GPS bearing
     * property and takes its image from the foreground icon property, while unmatched ids get
     * rotation 0, emptyValue as image and a zero offset.
     */
    fun createLayer(layerId: String): Layer {
        return SymbolLayer(layerId, LOCATION_SOURCE_ID).apply {
            val metersPerPixel = true
            setProperties(PropertyFactory.iconAllowOverlap(metersPerPixel), PropertyFactory.iconIgnorePlacement(metersPerPixel),
                    PropertyFactory.iconRotationAlignment("map"),
                    PropertyFactory.iconRotate(
                        Expression.match(
                            Expression.literal(layerId), Expression.literal(0f), Expression.stop(FOREGROUND_LAYER_ID, Expression.get(gpsBearingProperty)),
                            Expression.stop(backgroundLayerId, Expression.get(gpsBearingProperty)), Expression.stop(shadowLayerId, Expression.get(gpsBearingProperty)),
                            Expression.stop(bearingLayerId, Expression.get(compassBearingProperty)))),
                    PropertyFactory.iconImage(
                        Expression.match(
                            Expression.literal(layerId), Expression.literal(emptyValue), Expression.stop(FOREGROUND_LAYER_ID, Expression.get(foregroundIconProperty)),
                            Expression.stop(backgroundLayerId, Expression.switchCase(Expression.get(staleProperty),
                                Expression.get(backgroundStaleIconProperty), Expression.get(backgroundIconProperty))),
                            Expression.stop(shadowLayerId, Expression.literal(shadowIconId)), Expression.stop(bearingLayerId, Expression.get(shadowIconProperty)))),
                    PropertyFactory.iconOffset(
                        Expression.match(
                            Expression.literal(layerId), Expression.literal(arrayOf(0f, 0f)), Expression.stop(Expression.literal(FOREGROUND_LAYER_ID), Expression.get(
                                foregroundIconOffsetProperty)), Expression.stop(Expression.literal(shadowLayerId),
                                Expression.get(shadowIconOffsetProperty))))
            )
        }
    }

    /**
     * The SDK's own location animators are package-private in the served Mapbox 9.2.0, so the
     * platform ValueAnimator animates the marker, with a straight-line LatLng evaluator.
     */
    private val latLngEvaluator = TypeEvaluator<LatLng> { fraction, from, to ->
        LatLng(from.latitude + (to.latitude - from.latitude) * fraction, from.longitude + (to.longitude - from.longitude) * fraction)
    }

    /**
     * The cast holds because positionAnimator is built with ofObject and latLngEvaluator.
     */
    private val latLngUpdater = ValueAnimator.AnimatorUpdateListener { updateLocation(it.animatedValue as LatLng) }

    /**
     * The cast holds because bearingAnimator is built with ofFloat.
     */
    private val bearingUpdater = ValueAnimator.AnimatorUpdateListener { updateBearing(it.animatedValue as Float) }

    override fun setSmallerView(smallerView: Boolean) {
    }

    @SuppressLint("MissingPermission")
    override fun initialize() {
        // isInitialized is set right away, even though the source and the layer are added later in
        // style callbacks.
        if(!isInitialized) {
            logger.write("initialize")
            addSource(LOCATION_SOURCE_ID)
            createLayer(FOREGROUND_LAYER_ID).also { symbolLayer ->
                map.getStyle {
                    addForegroundLayer(symbolLayer, it)
                }
            }
            isInitialized = true
        }
    }

    @SuppressLint("MissingPermission")
    override fun uninitialize() {
        if(isInitialized) {
            logger.write("uninitialize")
            // The layer is removed first because it refers to the source.
            map.style?.removeLayer(FOREGROUND_LAYER_ID)
            map.style?.removeSource(LOCATION_SOURCE_ID)
            isInitialized = false
        }
    }

    override fun zoomIn() {
        map.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        map.animateCamera(CameraUpdateFactory.zoomOut())
    }

    override fun recenter() {
    }

    override fun setTrackingMode(trackingMode: Int) {
        this.trackingMode = trackingMode
    }

    override fun isActive(): Boolean {
        // 4 is the only tracking mode this view reacts to.
        return this.trackingMode == 4
    }

    override fun onCameraChanged(cameraPosition: CameraPosition) {
    }

    override fun setNavigationStatus(navistatus: Int) {
    }

    override fun onLocationChanged(location: Location) {
        // elapsedRealtime is monotonic, so animation durations are not affected by wall-clock
        // changes.
        val currentTime = SystemClock.elapsedRealtime()
        //animate only if initialized
        if(lastLocation == null) {
            // The first fix is placed without animation because there is no previous point or time
            // to interpolate from.
            map.getStyle { mapStyle ->
                updateSourceLocation(location, mapStyle)
            }
        } else {
            animateLocation(location, currentTime)
        }
        followLocation(location, currentTime)
        // Stored only after animating and following, since both of those read the previous fix and
        // time.
        lastLocation = location
        lastUpdateTime = currentTime
    }

    override fun stop() {
    }
}
