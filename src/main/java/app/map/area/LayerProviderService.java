/*
 * Watches the Mapbox camera and, once the view has moved far enough and enough time has passed,
 * queues a LayerRequest with the current zoom and an enlarged region to the LayerLoader, then
 * passes loaded objects to the ObjectsListener. Camera moves, startTracking and delayed Handler
 * callbacks all lead into loadObjects, which shares lastCenter, lastLoadTime and cameraPosition
 * with them. Call setMap first, then initialize, which cancels pending downloads and starts
 * tracking; uninitialize removes the camera listener, clears the loader and pending callbacks, and
 * resets the state. Each delivered result schedules a follow-up check after REFRESH_DELAY_MS, and
 * a throttled follow-up schedules another.
 */
package app.map.area;

import android.os.Handler;
import android.os.SystemClock;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import app.layers.loader.LayerLoader;
import app.layers.loader.LayerRequest;
import app.layers.loader.LoadCallback;
import app.log2.AppLogger;
import app.map.area.index.Bounded;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Set;

import location.geometry.LocationGeometryKt;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.events.model.SimpleLocation;

public class LayerProviderService implements LoadCallback {

	/**
	 * Minimum gap in milliseconds between a delivered result and the next request, and also the
	 * delay of each scheduled retry.
	 */
	public static final long REFRESH_DELAY_MS = 3000L;
	/**
	 * Distance in metres from the view centre to the north-west and south-east corners of the
	 * requested bounds.
	 */
	public static final int SEARCH_RADIUS_M = 15000;
	/**
	 * Adding 90 and 270 gives bearings of 135 (south-east) and 315 (north-west) degrees for the
	 * two corners.
	 */
	public static final int DEFAULT_BEARING = 45;
	public static final int MIN_MOVE_DISTANCE_M = 8 * 1000;
	private final LayerLoader objectLoader;
	private final ObjectsListener dataListener;

	private MapboxMap map;

	/**
	 * Elapsed realtime of the last delivered result; 0 before the first result, so the first time
	 * check passes.
	 */
	private long lastLoadTime = 0L;
	/**
	 * Centre of the last enqueued request; while null, the distance and time throttle in
	 * loadObjects is skipped.
	 */
	private LatLng lastCenter = null;
	/**
	 * Camera target at the last load triggered by camera movement, used for the 1000 m pre-check.
	 */
	private LatLng requestCenter = null;
	private CameraPosition cameraPosition = null;

	/**
	 * Both handlers bind to the Looper of the thread that constructs the service, so their
	 * callbacks run on that thread.
	 */
	private Handler uiHandler = new Handler();
	private Handler refreshHandler = new Handler();

	public LayerProviderService(ObjectsListener dataListener) {
		AppLogger.logDebug("LayerProviderServce  OnCreate ");
		this.objectLoader = new LayerLoader(this);
		this.dataListener = dataListener;
	}

	/**
	 * Pre-filters camera movement: the first move triggers a load, and later moves trigger one
	 * only when the target is more than 1000 m from the last trigger point and zoom exceeds 10.
	 * loadObjects then applies its own 8 km and 3 s throttle.
	 */
	private MapboxMap.OnCameraMoveListener cameraListener = new MapboxMap.OnCameraMoveListener() {
		@Override
		public void onCameraMove() {
		cameraPosition = map.getCameraPosition();
		LatLng center = cameraPosition.target;
		if (requestCenter == null) {
			loadObjects(false, false);
			requestCenter = center;
		} else {
			if (requestCenter.distanceTo(center) > 1000 && cameraPosition.zoom > 10) {
				requestCenter = center;
				loadObjects(false, false);
			}
		}
		}
	};

	/**
	 * Accepts latitude strictly between -90 and 90 and longitude strictly between -360 and 360, so
	 * a point at exactly 90 degrees latitude is rejected.
	 */
	private boolean isValidLocation(ISimpleLocation latLng) {
		return latLng.getLatitude() < 90 && latLng.getLatitude() > -90
				&& latLng.getLongitude() < 360 && latLng.getLongitude() > -360;
	}

	private boolean isValidLatLng(LatLng latLng) {
		return latLng.getLatitude() < 90 && latLng.getLatitude() > -90
				&& latLng.getLongitude() < 360 && latLng.getLongitude() > -360;
	}

	/**
	 * A region passes only if all four corners pass isValidLatLng; its bounds are not checked.
	 */
	private boolean isValidRegion(VisibleRegion region) {
		if (!isValidLatLng(region.farLeft)) {
			return false;
		}
		if (!isValidLatLng(region.farRight)) {
			return false;
		}
		if (!isValidLatLng(region.nearLeft)) {
			return false;
		}
		if (!isValidLatLng(region.nearRight)) {
			return false;
		}
		return true;
	}

	/**
	 * Passing refreshOnFinish again means a throttled retry schedules the next one, so retries
	 * keep going while the throttle check fails.
	 */
	private void refreshLater() {
		loadObjects(false, true);
	}

	private void refreshOnIdle() {
		loadObjects(false, true);
	}

	private void loadObjects(boolean force, boolean refreshOnFinish) {
		VisibleRegion visibleRegion;
		// On InvalidLatLngBoundsException the attempt is logged and dropped, and no retry is
		// scheduled.
		try {
			visibleRegion = map.getProjection().getVisibleRegion();
		} catch (InvalidLatLngBoundsException e) {
			AppLogger.logException(e);
			return;
		}

		if (objectLoader == null) {
			return;
		}

		// The centre of the visible bounds, not the camera target, drives the throttle and the
		// requested area.
		LatLng center = visibleRegion.latLngBounds.getCenter();
		VisibleRegion expandedRegion = expandRegion(visibleRegion);

		if (expandedRegion == null) return;
		if (!isValidRegion(expandedRegion)) return;

		long downloadTimeDiff = SystemClock.elapsedRealtime() - lastLoadTime;
		AppLogger.logDebug("LayerProviderServce  downloadTime difference: " + downloadTimeDiff + " expired: " + (downloadTimeDiff > REFRESH_DELAY_MS));

		// Unless forced, skips when a previous request exists and either the centre moved less
		// than 8000 m or less than 3000 ms passed since the last result. Example: moved 9 km but 2
		// s after the last result, the load is skipped.
		if (lastCenter != null
				&& (lastCenter.distanceTo(center) < MIN_MOVE_DISTANCE_M
				|| (downloadTimeDiff < REFRESH_DELAY_MS)) && !force) {
			if (refreshOnFinish) {
				refreshHandler.postDelayed(() -> refreshLater(), REFRESH_DELAY_MS);
			}
			return;
		}
		// The requested area is a box around the centre whose size does not depend on zoom: its
		// corners lie 15000 m away at bearings 135 and 315.
		ISimpleLocation coordinateCenter = new SimpleLocation(center.getLatitude(), center.getLongitude());
		ISimpleLocation southEast = coordinateCenter.destinationPoint(DEFAULT_BEARING + 90, SEARCH_RADIUS_M);
		ISimpleLocation northWest = coordinateCenter.destinationPoint(DEFAULT_BEARING + 270, SEARCH_RADIUS_M);

		AppLogger.logDebug("LayerProviderServce  center: " + center.toString());
		AppLogger.logDebug("LayerProviderServce  northWest: " + northWest.toString());
		AppLogger.logDebug("LayerProviderServce  southEast: " + southEast.toString());


		// LatLngBounds.from takes north, east, south, west, so the north-west point supplies north
		// and west and the south-east point supplies south and east.
		LatLngBounds bounds = LatLngBounds.from(northWest.getLatitude(), southEast.getLongitude(), southEast.getLatitude(), northWest.getLongitude());

		VisibleRegion regionWithBounds = new VisibleRegion(
				expandedRegion.farLeft,
				expandedRegion.farRight,
				expandedRegion.nearLeft,
				expandedRegion.nearRight,
				bounds);

		// lastCenter is set when the request is queued, so a request still in flight already
		// counts for the distance check.
		objectLoader.enqueueRequest(new LayerRequest(cameraPosition.zoom, regionWithBounds));
		lastCenter = center;
		AppLogger.logDebug("LayerProviderServce  ShiftDetection refresh");
		AppLogger.logDebug("LayerProviderServce - onCameraIdle : downloading");
	}

	/**
	 * initialize clears requestCenter before calling this, so an initial load runs before the
	 * camera listener is registered.
	 */
	private void startTracking() {
		cameraPosition = map.getCameraPosition();
		LatLng center = cameraPosition.target;
		if (requestCenter == null) {
			requestCenter = center;
			loadObjects(false, false);
		}
		map.addOnCameraMoveListener(cameraListener);
	}

	/**
	* Rozszerza VisibleRegion tak, aby pokrywał obszar do pobrania
	*/

private VisibleRegion expandRegion(VisibleRegion visibleRegion) {
	// Corners are relabelled: nearLeft is treated as south-west and farRight as north-east, while
	// farRightPoint holds the nearRight corner.
	ISimpleLocation southWestPoint = new SimpleLocation(visibleRegion.nearLeft.getLatitude(), visibleRegion.nearLeft.getLongitude());
	ISimpleLocation farLeftPoint = new SimpleLocation(visibleRegion.farLeft.getLatitude(), visibleRegion.farLeft.getLongitude());
	ISimpleLocation northEastPoint = new SimpleLocation(visibleRegion.farRight.getLatitude(), visibleRegion.farRight.getLongitude());
	ISimpleLocation farRightPoint = new SimpleLocation(visibleRegion.nearRight.getLatitude(), visibleRegion.nearRight.getLongitude());
float rearBearing = LocationGeometryKt.bearingBetween(southWestPoint, northEastPoint);
	// Each step uses 70000 / zoom metres, so the margin shrinks as the map zooms in: zoom 14 gives
	// 5000 m and zoom 7 gives 10000 m.
	ISimpleLocation northEastExpanded = northEastPoint.destinationPoint(rearBearing, 70000 / cameraPosition.zoom);
	ISimpleLocation southWestExpanded = southWestPoint.destinationPoint((rearBearing - 180f), 70000 / cameraPosition.zoom);

	float sideBearing = LocationGeometryKt.bearingBetween(farRightPoint, farLeftPoint);

	// The side corners are offset from the already expanded diagonal points, not from farLeft and
	// nearRight, along the nearRight-to-farLeft bearing and its reverse.
	ISimpleLocation farLeftExpanded = northEastExpanded.destinationPoint(sideBearing, 70000 / cameraPosition.zoom);
	ISimpleLocation farRightExpanded = southWestExpanded.destinationPoint((sideBearing - 180f), 70000 / cameraPosition.zoom);
		// One out-of-range corner makes the whole expansion null, and loadObjects then skips the
		// request.
		if (!isValidLocation(farLeftExpanded)) return null;
		if (!isValidLocation(northEastExpanded)) return null;
		if (!isValidLocation(southWestExpanded)) return null;
		if (!isValidLocation(farRightExpanded)) return null;

		return new VisibleRegion(
			new LatLng(farLeftExpanded.getLatitude(), farLeftExpanded.getLongitude()),
			new LatLng(northEastExpanded.getLatitude(), northEastExpanded.getLongitude()),
			new LatLng(southWestExpanded.getLatitude(), southWestExpanded.getLongitude()),
			new LatLng(farRightExpanded.getLatitude(), farRightExpanded.getLongitude()),
			new LatLngBounds.Builder()
					.include(new LatLng(southWestExpanded.getLatitude(), southWestExpanded.getLongitude()))
					.include(new LatLng(farLeftExpanded.getLatitude(), farLeftExpanded.getLongitude()))
					.include(new LatLng(northEastExpanded.getLatitude(), northEastExpanded.getLongitude()))
					.include(new LatLng(farRightExpanded.getLatitude(), farRightExpanded.getLongitude()))
					.build()
	);
}

	@Override
	public void onFailed() {
		// Clearing lastCenter lets the next attempt bypass the distance and time throttle.
		lastCenter = null;
	}

	@Override
	public void onObjectsLoaded(Set<Bounded> objects) {
		AppLogger.logDebug("LayerProviderServce  onObjectsLoafCompleted " + objects.size());
		if (dataListener != null) {
			dataListener.onObjectsLoaded(objects);
		}
		this.lastLoadTime = SystemClock.elapsedRealtime();
		// Pending retries are dropped first, so a single follow-up check is pending after each
		// result.
		refreshHandler.removeCallbacksAndMessages(null);
		refreshHandler.postDelayed(() -> refreshOnIdle(), REFRESH_DELAY_MS);
	}

	public void initialize() {
		AppLogger.logDebug("LayerProviderServce  initialize ");
		this.requestCenter = null;
		this.lastCenter = null;
		objectLoader.cancelDownloads();
		startTracking();
	}

	/**
	 * Only calls quit on the loader; the camera listener and handlers are left for uninitialize to
	 * remove.
	 */
	public void stopTracking() {
		objectLoader.quit();
	}

	public void setMap(MapboxMap map) {
		this.map = map;
	}

	/**
	 * Needs map to be set, since it detaches the camera listener from it; lastLoadTime back at 0
	 * makes the next time check pass.
	 */
	public void uninitialize() {
		AppLogger.logDebug("LayerProviderServce  uninitialize ");
		map.removeOnCameraMoveListener(cameraListener);
		objectLoader.clearAll();
		uiHandler.removeCallbacksAndMessages(null);
		refreshHandler.removeCallbacksAndMessages(null);
		lastCenter = null;
		requestCenter = null;
		lastLoadTime = 0L;
	}
}
