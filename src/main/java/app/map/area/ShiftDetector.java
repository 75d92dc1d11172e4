/*
 * Decides, on each camera change, whether map data must be fetched again, keeping the last center,
 * zoom and reference bounds between calls. The first call, any call after clearLastCenter and any
 * call while the downloader reports an error record the center and zoom and ask for a refresh.
 * Later calls refresh when the view leaves the stored bounds, or when it stays inside but the
 * whole-number zoom changes.
 */
package app.map.area;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import pl.lorletix.libraries.events.model.SimpleLocation;

import app.traffic.listener.TrafficDownloader;
import app.log2.AppLogger;

public class ShiftDetector {

	private LatLng               lastCenter;
	private double               lastZoom;
	private LatLngBounds         lastBounds;
	public double                distanceToShift = 1000;
	private long                 lastCheckTime   = 0;
	private TrafficDownloader    downloader;

	public ShiftDetector(TrafficDownloader mapDownloader) {
		this.downloader = mapDownloader;
	}

	private double computeDistanceToShift(LatLngBounds b) {
		SimpleLocation a = new SimpleLocation(b.getLatSouth(), b.getLonWest());
		SimpleLocation z = new SimpleLocation(b.getLatNorth(), b.getLonEast());
		double distanceInMeters = a.distanceInMeters(z);
		// Takes a fifth of the south-west to north-east diagonal, with a floor of 150 m. A 5000 m
		// diagonal gives 1000 m, and a 500 m one gives 150 m.
		double distance = distanceInMeters / 5;
		if (distance < 150) {
			distance = 150;
		}
		return distance;
	}

	public void clearLastCenter() {
		lastCenter = null;
	}

	public long getLastCheckTime() {
		return lastCheckTime;
	}

	/**
	 * @param newCamera
	 *            current visible region
	 * @param asyncCamera
	 *            resized visible region, stored as the new reference bounds
	 * @param zoom
	 *            current zoom
	 * @return true if a data refresh is needed
	 */
	public boolean shouldRefresh(VisibleRegion newCamera, VisibleRegion asyncCamera, double zoom) {
		LatLng center = newCamera.latLngBounds.getCenter();
		lastCheckTime = System.currentTimeMillis();
		distanceToShift = computeDistanceToShift(newCamera.latLngBounds);
		AppLogger.logDebug("LayerProviderServce  ShiftDetection distanceToShift ->" + distanceToShift);
		if (lastCenter != null && !downloader.hasError()) {
			if (lastBounds != null && lastBounds.contains(newCamera.latLngBounds)) {
				// Only the integer part counts: 14.2 to 14.9 gives no refresh, while 14.9 to 15.1
				// refreshes.
				if ((int) lastZoom != (int) zoom) {
					lastZoom = zoom;
					AppLogger.logDebug("LayerProviderServce  ShiftDetection refresh");
					return true;
				}
				return false;
			}
			// The resized region becomes the new reference. After the first recorded call
			// lastBounds is still null, so the next call always comes here, and lastZoom is not
			// updated on this path.
			lastBounds = asyncCamera.latLngBounds;
			AppLogger.logDebug("LayerProviderServce  ShiftDetection refresh");
			return true;
		}

		lastZoom = zoom;
		lastCenter = center;
		AppLogger.logDebug("LayerProviderServce  ShiftDetection refresh");
		return true;
	}

	public void setLastCheckTime(long l) {
		lastCheckTime = l;
	}

}
