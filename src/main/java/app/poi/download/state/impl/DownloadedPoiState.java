/*
 * State for after a successful download. It requests POIs again when the location moves beyond the
 * effective radius of the last downloaded point, or on a timer counted from the last success.
 * Requests go through the LocationHandler's remove, update and add calls.
 */
package app.poi.download.state.impl;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.log2.AppLogger;
import app.poi.analysis.LocationHandler;
import app.poi.download.PoiResponseType;
import app.poi.download.state.PoiDownloadState;
import app.poi.download.state.PoiDownloadStateContext;
import app.poi.download.state.PoiDownloadStateType;

public class DownloadedPoiState extends PoiDownloadState {
    private static final String TAG = "PoiDownloader";

    /**
     * Full refresh interval; between the one-minute minimum and this, one add-only request is
     * allowed per success.
     */
    private static final long DOWNLOAD_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);
    private static final long MIN_DOWNLOAD_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

    /**
     * Set only by successes that arrive while OK is already current. While it is null,
     * getDownloadedLocation falls through to the non-speedchecker slot.
     */
    private PoiResponseType responseType;
    private long lastDownloadTimestamp;

    private boolean checkPending = true;

    public DownloadedPoiState(LocationHandler poiDownloader, PoiDownloadStateContext poiDownloadStateContext) {
        super(poiDownloader, poiDownloadStateContext);
        lastDownloadTimestamp = SystemClock.elapsedRealtime();
    }

    @Override
    public PoiDownloadStateType resolveStateType() {
        return PoiDownloadStateType.OK;
    }

    @Override
    public void onNewLocation(ILocation location) {
        super.onNewLocation(location);
        // Nothing is requested while the downloader reports it is active.
        if (poiDownloader.isActive()) return;

        if (getDownloadedLocation(responseType) != null) {
            float distanceFromDownload = location.distanceInMeters(getDownloadedLocation(responseType));
            // Moving beyond the effective radius forces an immediate remove, update and add,
            // regardless of the timers.
            if (distanceFromDownload > getEffectiveRadius()) {
                poiDownloader.onLocationRemoved(location);
                poiDownloader.onLocationUpdated(location);
                poiDownloader.onLocationAdded(location);
                return;
            }
        }


        long currentTimestamp = SystemClock.elapsedRealtime();
        // With the last success at 0 s, a location at 90 s triggers one add-only request and
        // clears checkPending. A location at 100 s then logs that 20 seconds remain. From 120 s
        // on, each location does remove then add.
        if (checkPending
            && currentTimestamp > lastDownloadTimestamp + MIN_DOWNLOAD_INTERVAL_MS
            && currentTimestamp < lastDownloadTimestamp + DOWNLOAD_INTERVAL_MS
            ) {

            checkPending = false;
            poiDownloader.onLocationAdded(location);
            return;
        }

        if (currentTimestamp < lastDownloadTimestamp + DOWNLOAD_INTERVAL_MS) {
            AppLogger.logDebug(TAG + " - DownloadedPoiState - getCorrectedHeading - waiting - " + (lastDownloadTimestamp + DOWNLOAD_INTERVAL_MS - currentTimestamp) / 1000 + " more seconds to next download");
            return;
        }

        poiDownloader.onLocationRemoved(location);
        poiDownloader.onLocationAdded(location);
    }

    @Override
    public void onRadiusChanged(int distance) {
        setRadius(distance);
        AppLogger.logDebug("PoiDownloader - DownloadedPoiState - onDownloadSuccess - onRadiusChanged: " + distance);
    }

    @Override
    public void onDownloadSuccess(ISimpleLocation location, PoiResponseType responseType) {
        // Runs only while OK is current. super re-enters this same state through the context, so
        // onEnter runs first and the fields below are set after it.
        super.onDownloadSuccess(location, responseType);
        this.responseType = responseType;
        lastDownloadTimestamp = SystemClock.elapsedRealtime();
        checkPending = true;
        AppLogger.logDebug("PoiDownloader - DownloadedPoiState - onDownloadSuccess - lastDownloadTimestamp: " + lastDownloadTimestamp);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        // Entering from another state restarts the two-minute window from now.
        lastDownloadTimestamp = SystemClock.elapsedRealtime();
    }


}
