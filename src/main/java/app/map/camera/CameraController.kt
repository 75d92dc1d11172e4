/*
 * Moves the Mapbox camera for navigation, turning location fixes, user preferences and screen
 * padding into camera updates. Callers feed fixes through updateLocation, and the follow, animate
 * and ease methods then rebuild the target position, swapping in a speed-based zoom whenever
 * needsZoomUpdate says the view is off. The shared animationLocked flag is raised during the
 * recentering eases and makes the follow, animate and move calls return early until the ease
 * finishes or is cancelled. A single Handler holds delayed steps, and the overview, POI and fit
 * methods clear it before they start.
 */
package app.map.camera

import android.content.Context
import android.location.Location
import android.os.Handler
import app.device.AppEnvironment
import app.device.DisplayUtils
import app.device.SpeedUtils
import app.device.intDpToPx
import app.coroutine.lifecycle.Quadruple
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import x.c.e.i.poi.AreaPlaceholder
import app.log2.AppLogger
import app.navi.state.RouteBounds
import app.navigation.point.SimpleGeoPoint
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.utils.kotlin.isPortrait

class CameraController(
		val map: MapboxMap,
		val context: Context,
		val isAndroidAuto: Boolean = false
) {

	/**
	 * Extra insets in pixels from the surrounding UI, added on top of the fixed margins in
	 * calculatePadding and animateToBounds.
	 */
	var paddingTop: Int = 0
	var paddingRight: Int = 0
	var paddingBottom: Int = 0
	var paddingLeft: Int = 0

	private val maxTilt = 45.0
	private val zoomSlope = -0.025
	private val zoomIntercept = 17.7
	private val handler = Handler()
	/**
	 * Becomes false only in animateToLastLocation; a cancel there or any adjustTilt call sets it
	 * back to true.
	 */
	private var idle = true
	private var location: Location? = null
	private var autoZoom: Boolean = false
	/**
	 * Counts fixes since the last reset and stops at 10, which is the threshold needsZoomUpdate
	 * waits for.
	 */
	private var locationUpdates: Int = 0
	private var lockedZoom = false
	private var lastZoom: Double = 0.0
	var animationLocked = false
		private set
	var autoTilt: Boolean = false

	init {
		val event = EventBus.getRetainedOfType(CurrentLocationEvent::class.java)
		location = event?.location?.toAndroidLocation()
		autoZoom = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.NEW_MAP_AUTO_ZOOM)
		// This ignores the tilt preference until loadPreferences runs.
		autoTilt = true
	}

	@JvmName("getIdle")
	fun isIdle() = idle || !autoTilt

	fun followCamera(cameraPosition: CameraPosition) {
		if (animationLocked) {
			return
		}
		// If a zoom correction is due, only target and bearing are kept from the incoming
		// position, and the zoom is recomputed from the last fix's speed.
		if (needsZoomUpdate() && location != null) {
			val cameraBuilder = CameraPosition.Builder()
				.target(cameraPosition.target)
				.bearing(cameraPosition.bearing)
				.zoom(zoomForSpeed(location!!.speed))

			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder.build()))
		} else {
			map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
		}
	}

	/**
	 * Does nothing without a known location; otherwise it locks other camera moves for the 300 ms
	 * ease and unlocks them in either callback.
	 */
	fun animateToCurrentLocation(listener: MoveListener) {
		if (location != null) {
			animationLocked = true
			var cameraBuilder = CameraPosition.Builder()
				.target(LatLng(location!!.latitude, location!!.longitude))
				.bearing(location!!.bearing.toDouble())
			if (autoTilt) {
				cameraBuilder = cameraBuilder.tilt(maxTilt)
			}
			// With auto zoom on, the zoom is fixed at 16.0; otherwise it uses the stored zoom
			// preference, which defaults to 16.
			cameraBuilder = if (autoZoom) {
				cameraBuilder.zoom(16.0)
			} else {
				cameraBuilder.zoom(
					AppPreferencesHolder.appPreferences.getFloatPref(PreferenceKey2.MAP_ZOOM, 16f).toDouble()
				)
			}

			map.easeCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder.build()), 300, false,
				object : MapboxMap.CancelableCallback {
					override fun onCancel() {
						listener.onCancel()
						animationLocked = false
					}

					override fun onFinish() {
						animationLocked = false
						listener.onFinish()
					}
				})
		}
	}

	fun updateLocation(location: Location) {
		this.location = location

		if (locationUpdates < 10) {
			locationUpdates++
		}
	}

	fun resetLocationCount() {
		locationUpdates = 0
	}

	/**
	 * Clears any delayed steps so a pending fly-to cannot override the overview; a negative
	 * bearing is clamped to 0 and the tilt is set flat.
	 */
	fun showOverview(bounds: LatLngBounds, bearing: Double, isAndroidAuto: Boolean = false) {
		handler.removeCallbacksAndMessages(null)
		val padding = calculatePadding(isAndroidAuto)

		AppLogger.logDebug("CameraMover - overview - $padding")
		val cameraPosition = map.getCameraForLatLngBounds(
			bounds, padding.toList().toIntArray(), bearing.coerceAtLeast(0.0), 0.0
		)
		map.easeCamera({ cameraPosition }, 300)
	}

	fun animateToBounds(bounds: LatLngBounds) {
		val margin1 = 75.intDpToPx(context)
		// The right margin is dropped in landscape. Top and bottom get 1.5 times the margin, so a
		// 75 px margin gives 112 px plus the caller's padding.
		val margin2 = if (context.isPortrait()) {
			margin1
		} else {
			0.intDpToPx(context)
		}
		val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
			bounds,
			0.0,
			0.0,
			margin1 + paddingLeft, margin1 + (margin1 * 0.5).toInt() + paddingTop,
			margin2 + paddingRight, margin1 + (margin1 * 0.5).toInt() + paddingBottom
		)
		map.animateCamera(cameraUpdate, 400)

	}

	fun unlockZoom() {
		if (lockedZoom) lockedZoom = false
	}

	fun setPadding(top: Int, bottom: Int, left: Int, right: Int) {
		paddingTop = top
		paddingBottom = bottom
		paddingLeft = left
		paddingRight = right
	}

	fun lockZoom() {
		if (!lockedZoom) lockedZoom = true
	}

	/**
	 * With a locked zoom, auto zoom on and a location, this is always true. Otherwise it needs
	 * auto zoom, a location and 10 counted fixes, then checks the gap to the target zoom: a
	 * current 16.0 against a target of 15.2 differs by 0.8, which is over 0.25, so it is true.
	 */
	fun needsZoomUpdate(): Boolean {
		if (lockedZoom && location != null && autoZoom) {
			return true
		}
		if (!autoZoom || location == null || locationUpdates < 10) {
			return false
		} else {
			val currentZoom = map.cameraPosition.zoom
			val z = if (lockedZoom) 16.5 else zoomForSpeed(location!!.speed)
			return Math.abs(currentZoom - z) > 0.25
		}
	}

	fun flyToLocation(location: ILocation) {

		val builder = CameraPosition.Builder()
		builder.target(LatLng(location.latitude, location.longitude))
		builder.zoom(13.85)
		val position = builder.build()

		// Jumps out to zoom 4 at once, then one second later animates in to 13.85 over 1.2 s. The
		// delayed step is dropped if the handler is cleared first, and animateCamera skips it
		// while animationLocked is set.
		map.moveCamera(CameraUpdateFactory.zoomTo(4.0))
		handler.postDelayed({
			animateCamera(position, 1200)
		}, 1000)

	}

	fun animateToNorth(cameraPosition: CameraPosition, listener: NorthListener) {
		val builder = CameraPosition.Builder()
			.bearing(0.0)
			.zoom(cameraPosition.zoom)
			.target(cameraPosition.target)

		map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()),
			object : MapboxMap.CancelableCallback {
				override fun onCancel() {}

				override fun onFinish() {
					listener.onComplete()
				}
			})
	}

	fun moveTo(location: ISimpleLocation) {
		val builder = CameraPosition.Builder()
		builder.target(LatLng(location.latitude, location.longitude))
		val position = builder.build()

		animateCamera(position, 300)
	}

	fun showBoundingBox(boundingBox: LatLngBounds) {
		// Fits the box with 10 px on each side and, if Mapbox returns no position, falls back to
		// the box centre at zoom 12.5.
		val fitted = map.getCameraForLatLngBounds(boundingBox, Quadruple(10, 10, 10, 10).toList().toIntArray())

		val builder = CameraPosition.Builder()
		builder.target(boundingBox.center)
		builder.zoom(12.5)
		val position = fitted ?: builder.build()

		map.moveCamera({ position }, object : MapboxMap.CancelableCallback {
			override fun onCancel() {}
			override fun onFinish() {
				// Posts AreaPlaceholder 1.2 s after the move completes, unless the handler is
				// cleared before then.
				handler.postDelayed({
					EventBus.postEvent(AreaPlaceholder(), false)
				}, 1200)
			}
		})
	}

	fun showPoi(locationPoi: ISimpleLocation) {
		handler.removeCallbacksAndMessages(null)

		val builder = CameraPosition.Builder()
		builder.target(LatLng(locationPoi.latitude, locationPoi.longitude)).zoom(12.0)
		val position = builder.build()

		// Without a current location, no camera move happens; with one, the camera is fitted to
		// the bounds of the user and the POI.
		if (location != null) {
			val list = ArrayList<SimpleGeoPoint>()
			list.add(SimpleGeoPoint(location!!.latitude, location!!.longitude))
			list.add(SimpleGeoPoint(locationPoi.latitude, locationPoi.longitude))
			val bounds = RouteBounds.fromPoints(list)

			val currentPoint: ISimpleLocation = PelnodexLocation(location)
			val padding = calculatePadding()
			val cameraPosition = map.getCameraForLatLngBounds(
				bounds, padding.toList().toIntArray(), currentPoint.distanceTo(locationPoi), 0.0
			)

			map.easeCamera({ cameraPosition }, 1700)
		}
	}

	fun adjustTilt(tilted: Boolean) {
		if (!autoTilt) {
			return
		}

		val tilt = map.cameraPosition.tilt
		// Tilts up to maxTilt only if tilt is requested and the current tilt is under 20 degrees;
		// in every other case it just marks the camera idle.
		if (tilted && tilt < 20.0) {
			map.easeCamera(CameraUpdateFactory.tiltTo(maxTilt), 300, false,
				object : MapboxMap.CancelableCallback {
					override fun onCancel() {
						idle = true
					}

					override fun onFinish() {
						idle = true
					}
				})
		} else {
			idle = true
		}
	}

	fun cancelPendingCallbacks() {
		handler.removeCallbacksAndMessages(null)
	}

	@JvmOverloads
	fun animateCamera(cameraPosition: CameraPosition, animDuration: Int = 300) {
		if (animationLocked) {
			return
		}

		if (needsZoomUpdate() && location != null) {
			val cameraBuilder = CameraPosition.Builder()
				.target(cameraPosition.target)
				.bearing(cameraPosition.bearing)
				.zoom(zoomForSpeed(location!!.speed))

			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraBuilder.build()), animDuration)
		} else {
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animDuration)
		}
	}

	/**
	 * A locked zoom always gives 16.5. Otherwise zoom = 17.7 - 0.025 times the converted speed,
	 * clamped to [14.5, 18]: 0 gives 17.7, 100 gives 15.2, and 200 gives 12.7, which is raised to
	 * 14.5. The 18 cap only matters for a negative speed.
	 */
	fun zoomForSpeed(speed: Float): Double {
		if (lockedZoom) return 16.5
		val speedKmh = SpeedUtils.msToKmh(speed)
		val zoom = (speedKmh * zoomSlope) + zoomIntercept

		return if (zoom > 18.0) {
			18.0
		} else if (zoom < 14.5) {
			14.5
		} else {
			zoom
		}
	}

	fun fitBounds(bounds: LatLngBounds) {
		handler.removeCallbacksAndMessages(null)
		val padding = calculatePadding()

		// The (left, top, right, bottom) quadruple is passed here as left, top, right, bottom.
		val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
			bounds,
			padding.component1(),
			padding.component2(),
			padding.component3(),
			padding.component4()
		)
		// The tilt is flattened instantly before the fit is animated.
		map.moveCamera(CameraUpdateFactory.tiltTo(0.0))
		map.animateCamera(cameraUpdate)
	}

	/**
	 * This locks the camera like animateToCurrentLocation and also clears idle. Zoom is only set
	 * when auto zoom is on. On finish, idle stays false until adjustTilt runs.
	 */
	fun animateToLastLocation(lastLocation: Location, listener: MoveListener) {
		animationLocked = true
		val builder = CameraPosition.Builder()
				.target(LatLng(lastLocation.latitude, lastLocation.longitude))
				.bearing(lastLocation.bearing.toDouble())
		if (autoZoom) builder.zoom(zoomForSpeed(lastLocation.speed))

		idle = false

		map.easeCamera(CameraUpdateFactory.newCameraPosition(builder.build()), 500, false,
				object : MapboxMap.CancelableCallback {
					override fun onCancel() {
						listener.onCancel()
						animationLocked = false
						idle = true
					}

					override fun onFinish() {
						animationLocked = false
						listener.onFinish()
					}
				})
	}

	@JvmName("moveCamera")
	@JvmOverloads
	fun moveCamera(cameraPosition: CameraPosition, animDuration: Int = 300,
            easeInterpolator: Boolean = false, paddings: DoubleArray? = null) {
		// The duration is floored at 50 ms, so 0 becomes 50. The early return for a locked
		// animation comes after this.
		val duration = if (animDuration < 50) 50 else animDuration

		if (animationLocked) {
			return
		}

		// Only target, bearing and optional padding are copied from the given position; zoom is
		// added only when a speed-based correction is due.
		val builder = CameraPosition.Builder()
				.target(cameraPosition.target)
				.bearing(cameraPosition.bearing)
		if (paddings != null) {
			builder.padding(paddings)
		}

		if (needsZoomUpdate() && location != null) {
			builder.zoom(zoomForSpeed(location!!.speed))
			map.easeCamera(CameraUpdateFactory.newCameraPosition(builder.build()), duration, easeInterpolator)
		} else {
			map.easeCamera(CameraUpdateFactory.newCameraPosition(builder.build()), duration, easeInterpolator)
		}
	}

	fun loadPreferences() {
		autoTilt = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MAP_AUTO_TILT)
		autoZoom = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.NEW_MAP_AUTO_ZOOM)

		// Android Auto overrides both preferences to on.
		if (isAndroidAuto) {
			autoTilt = true
			autoZoom = true
		}
	}

	// Padding (left, top, right, bottom); in portrait the free height above the width is split evenly
	private fun calculatePadding(isAndroidAuto: Boolean = false): Quadruple<Int, Int, Int, Int> {
		val distanceToOverlays = 32.intDpToPx(context)

		val overlayPadding =
			distanceToOverlays + if (isAndroidAuto) 20.intDpToPx(context) else 0
		val innerPadding = 12.intDpToPx(context)
		var verticalMargin = 0
		val metrics = DisplayUtils.getDisplayMetrics(context)
		val height = metrics.heightPixels
		val width = metrics.widthPixels
		if (AppEnvironment.context.isPortrait()) {
			// Example: a 2000 px height, a 1000 px width, 100 px top and bottom padding and an 80
			// px overlayPadding give 1800 - 160 - 1000 = 640, so 320 is added above and below.
			val diff = (height - paddingTop - paddingBottom) - (2 * overlayPadding) - width
			if (diff > 0) {
				verticalMargin = diff / 2
			}
		}

		return Quadruple(
			paddingLeft + overlayPadding, paddingTop + overlayPadding + innerPadding +
					verticalMargin,
			paddingRight + overlayPadding, paddingBottom + overlayPadding + verticalMargin
		)
	}

	interface MoveListener {

		fun onFinish()

		fun onCancel()
	}

	interface NorthListener {

		fun onComplete()
	}

}
