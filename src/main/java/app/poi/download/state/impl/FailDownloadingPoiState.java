/*
 * State for after a failed download. It retries on new locations after a delay that
 * RetryDelayCalculator derives from the failure count. A network return clears the failure
 * timestamp, so the next retry is no longer held back and the next failure only waits 3 seconds.
 * Moving beyond the effective radius retries at once.
 */
package app.poi.download.state.impl;

import android.os.SystemClock;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.log2.AppLogger;
import app.poi.analysis.LocationHandler;
import app.poi.analysis.RetryDelayCalculator;
import app.poi.download.PoiResponseType;
import app.poi.download.state.PoiDownloadState;
import app.poi.download.state.PoiDownloadStateContext;
import app.poi.download.state.PoiDownloadStateType;

public class FailDownloadingPoiState extends PoiDownloadState {

    /**
     * A network return counts at most once per 30 s and at most three times per stay in this
     * state; onEnter resets the counter.
     */
    private static long NETWORK_BACK_FREQUENCY_MS = 30000;
    private static long QUICK_RETRY_DELAY_MS = 3000;
    private static long NETWORK_BACK_MAX_COUNT = 3;

    private int networkBackCount;
    private int failCount;
    private long lastDownloadFailTimestamp;
    private long lastNetworkBackTimestamp;
    private long currentDelay;

    private boolean firstFailure;

    private RetryDelayCalculator delayCalculator = new RetryDelayCalculator();

    private PoiResponseType responseType;

    public FailDownloadingPoiState(LocationHandler poiDownloader, PoiDownloadStateContext poiDownloadStateContext) {
        super(poiDownloader, poiDownloadStateContext);
    }

    @Override
    public PoiDownloadStateType resolveStateType() {
        return PoiDownloadStateType.FAIL;
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        AppLogger.logDebug("PoiDownloader - onNetworkAvailable");
        // Zeroing the timestamp lets the delay check in onNewLocation pass once uptime exceeds
        // currentDelay. It also marks the next failure as a first failure.
        if (SystemClock.elapsedRealtime() > lastNetworkBackTimestamp + NETWORK_BACK_FREQUENCY_MS) {
            if (networkBackCount < NETWORK_BACK_MAX_COUNT) {
                lastNetworkBackTimestamp = SystemClock.elapsedRealtime();
                AppLogger.logDebug("PoiDownloader - onNetworkAvailable - setting timestamp to ZERO !!!!!!!!!!!!! - backCount: " + networkBackCount);
                lastDownloadFailTimestamp = 0;
                networkBackCount++;
            } else {
                AppLogger.logDebug("PoiDownloader - onNetworkAvailable - NETWORK_BACK_MAX_COUNT reached");
            }
        } else {
            AppLogger.logDebug("PoiDownloader - onNetworkAvailable - NETWORK_BACK_FREQUENCY not met");
        }
    }

    @Override
    public void onNewLocation(ILocation location) {
        super.onNewLocation(location);
        if (poiDownloader.isActive()) return;

        if (getDownloadedLocation(responseType) != null) {
            float distance = location.distanceInMeters(getDownloadedLocation(responseType));
            int radius = getEffectiveRadius();
            if (distance > radius) {
                poiDownloader.onLocationRemoved(location);
                poiDownloader.onLocationUpdated(location);
                poiDownloader.onLocationAdded(location);
                AppLogger.logDebug("PoiDownloader - FailDownloadingPoiState - onNewLocation - distanceChanged");
                return;
            } else {
                AppLogger.logDebug("PoiDownloader - FailDownloadingPoiState - onNewLocation - distanceFromDownload - " + distance + " | radius: " + radius);
            }
        }

        long currentTimestamp = SystemClock.elapsedRealtime();
        // A first failure bypasses the calculated delay and needs only 3 seconds. For example,
        // after a first failure at 100 s, a location at 101 s does nothing and logs nothing, while
        // one at 103 s or later retries.
        if ((firstFailure || currentTimestamp >= lastDownloadFailTimestamp + currentDelay)) {
            if (!firstFailure || currentTimestamp >= lastDownloadFailTimestamp + QUICK_RETRY_DELAY_MS) {
                AppLogger.logDebug("PoiDownloader - FailDownloadingPoiState - onNewLocation - timeChanged");
                poiDownloader.onLocationRemoved(location);
                poiDownloader.onLocationAdded(location);
            }
        } else {
            AppLogger.logDebug("PoiDownloader - FailDownloadingPoiState - onNewLocation - waiting - " + ((lastDownloadFailTimestamp + currentDelay) - currentTimestamp) / 1000 + " more seconds to next download");
        }
    }

    @Override
    public void onDownloadFail(ISimpleLocation location, PoiResponseType responseType) {
        // Reached only for failures while FAIL is already current. The failure that enters this
        // state goes through the base handler and onEnter, so failCount is 2 here on the second
        // failure in a row.
        failCount++;
        // Set only here, so after the entry failure it is still null and the radius check uses the
        // non-speedchecker slot.
        this.responseType = responseType;

        // After onEnter, only onNetworkAvailable sets the timestamp to zero, so firstFailure means
        // the network came back since the last failure.
        if (lastDownloadFailTimestamp == 0) {
            firstFailure = true;
        } else {
            firstFailure = false;
        }

        lastDownloadFailTimestamp = SystemClock.elapsedRealtime();

        currentDelay = delayCalculator.getRetryDelay(failCount);

        AppLogger.logDebug("PoiDownloader - DownloadedPoiState - onDownloadFail - lastDownloadFailTimestamp: " + lastDownloadFailTimestamp + " | currentDelay: " + currentDelay);
    }

    @Override
    public void onRadiusChanged(int distance) {
        setRadius(distance);
        AppLogger.logDebug("PoiDownloader - DownloadedPoiState - onDownloadSuccess - onRadiusChanged: " + distance);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        networkBackCount = 0;
        // Starts at 1 because the failure that caused entry is counted here; its delay is timed
        // from now.
        failCount = 1;
        lastNetworkBackTimestamp = 0;
        // Cleared so the entry failure waits the full calculated delay rather than the 3-second
        // quick retry.
        firstFailure = false;
        lastDownloadFailTimestamp = SystemClock.elapsedRealtime();
        currentDelay = delayCalculator.getRetryDelay(this.failCount);
    }
}
