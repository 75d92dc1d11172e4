/*
 * Routes download events to whichever of three states is current and keeps the last downloaded
 * point for each response type. Success and failure callbacks first store the point, then forward
 * to the current state, whose base handlers switch state through setState. Each new location
 * re-arms a 10-second timer that replays the best stored location if no fresh fix arrives. The
 * flag set by initialize and cleared by uninitialize decides whether that timer acts.
 */
package app.poi.download.state;

import android.os.Handler;

import java.util.EnumMap;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.device.Initializable;
import app.events2.LastLocationStore;
import app.log2.AppLogger;
import app.log2.CrashReporter;
import app.poi.analysis.LocationHandler;
import app.poi.download.PoiResponseType;
import app.poi.download.state.impl.DownloadedPoiState;
import app.poi.download.state.impl.FailDownloadingPoiState;
import app.poi.download.state.impl.UnknownPoiState;

public class PoiDownloadStateContext implements PoiDownloadListener, Initializable {

    private static final long NO_LOCATION_TIMEOUT_MS = 10000;

    /**
     * Filled for all three types in the constructor, so setState always finds a state.
     */
    private EnumMap<PoiDownloadStateType, PoiDownloadState> states = new EnumMap<>(PoiDownloadStateType.class);

    private PoiDownloadState currentState;

    /**
     * Speedchecker responses use one slot and every other response type uses the other. Both are
     * null until the first stored success or failure for that type.
     */
    private ILocation speedCheckerLocation;
    private ILocation defaultLocation;

    private final Handler handler;
    private final NoLocationRunnable noLocationRunnable = new NoLocationRunnable();

    private boolean initialized = false;

    /**
     * Runs 10 s after the latest onNewLocation. Its own call to onNewLocation posts it again, so
     * it repeats every 10 s while the store has a location. A null from the store ends the chain
     * until a real location arrives.
     */
    public class NoLocationRunnable implements Runnable {
        @Override
        public void run() {
            // onNewLocation posts this even before initialize, so the flag keeps it idle until
            // then.
            if (!PoiDownloadStateContext.this.initialized) {
                return;
            }

            AppLogger.logDebug("PoiDownloader - PoiDownloadStateContext - NoLocationRunnable");
            ILocation lastLocation = LastLocationStore.INSTANCE.getBestLocation();
            if (lastLocation != null) {
                PoiDownloadStateContext.this.onNewLocation(lastLocation);
            }
        }
    }

    public PoiDownloadStateContext(LocationHandler locationHandler) {
        addState(new UnknownPoiState(locationHandler, this));
        addState(new DownloadedPoiState(locationHandler, this));
        addState(new FailDownloadingPoiState(locationHandler, this));
        setState(PoiDownloadStateType.UNKNOWN);

        this.handler = new Handler();
    }

    private void addState(PoiDownloadState poiDownloadState) {
        // put returns any state already mapped to the type, so registering a type twice fails at
        // construction.
        PoiDownloadState previousState = this.states.put(poiDownloadState.getStateType(), poiDownloadState);
        if (previousState != null) {
            throw new IllegalStateException("State already added!!!");
        }
    }

    @Override
    public void onDownloadSuccess(ISimpleLocation location, PoiResponseType responseType) {
        if (responseType == PoiResponseType.RESPONSE_SPEEDCHECKER) {
            speedCheckerLocation = new PelnodexLocation("", location.getLatitude(), location.getLongitude());
        } else {
            defaultLocation = new PelnodexLocation("", location.getLatitude(), location.getLongitude());
        }

        PoiDownloadState state = this.currentState;
        if (state != null) {
            state.onDownloadSuccess(location, responseType);
        }
    }

    @Override
    public void onNetworkAvailable() {
        PoiDownloadState state = this.currentState;
        if (state != null) {
            state.onNetworkAvailable();
        }
    }

    @Override
    public void onDownloadFail(ISimpleLocation location, PoiResponseType responseType) {
        // A failed attempt still records its point, so the states' radius check measures from
        // where that download was tried.
        if (location != null) {
            if (responseType == PoiResponseType.RESPONSE_SPEEDCHECKER) {
                speedCheckerLocation = new PelnodexLocation("", location.getLatitude(), location.getLongitude());
            } else {
                defaultLocation = new PelnodexLocation("", location.getLatitude(), location.getLongitude());
            }
        } else {
            // With no point the slot is cleared, so getDownloadedLocation returns null and the
            // states skip the radius check and fall back to their timers.
            CrashReporter.INSTANCE.logException(new IllegalStateException("PoiDownloader - onDownloadFail - location == null" +
                " | UserLocation: " + LastLocationStore.INSTANCE.getBestLocation()));
            if (responseType == PoiResponseType.RESPONSE_SPEEDCHECKER) {
                speedCheckerLocation = null;
            } else {
                defaultLocation = null;
            }
        }

        PoiDownloadState state = this.currentState;
        if (state != null) {
            state.onDownloadFail(location, responseType);
        }
    }

    @Override
    public void onRadiusChanged(int distance) {
        // Every state gets the radius, so the one entered later already uses it.
        for (PoiDownloadState state : states.values()) {
            state.onRadiusChanged(distance);
        }
    }

    public ILocation getDownloadedLocation(PoiResponseType responseType) {
        if (responseType == PoiResponseType.RESPONSE_SPEEDCHECKER) {
            return speedCheckerLocation;
        } else {
            return defaultLocation;
        }
    }

    @Override
    public void initialize() {
        initialized = true;
    }

    /**
     * Exit runs before enter even when the type equals the current one, so setting the same state
     * again re-runs its onEnter and resets its timers.
     */
    public void setState(PoiDownloadStateType poiDownloadStateType) {
        if (currentState != null) {
            currentState.onExit();
        }
        PoiDownloadState newState = states.get(poiDownloadStateType);
        AppLogger.logDebug("PoiDownloader - PoiDownloadStateContext - setCurrentState -> previous: " + (currentState != null ? currentState.getStateType() : "Null") + " | new: " + poiDownloadStateType);
        currentState = newState;
        newState.onEnter();
    }

    @Override
    public void onNewLocation(ILocation location) {
        // Removing every callback first keeps at most one pending replay, so only 10 s of silence
        // after the latest location triggers it.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(noLocationRunnable, NO_LOCATION_TIMEOUT_MS);

        PoiDownloadState state = this.currentState;
        if (state != null) {
            state.onNewLocation(location);
        }
    }

    @Override
    public void uninitialize() {
        AppLogger.logDebug("PoiDownloader - PoiDownloadStateContext - uninitialize");
        // Clearing the flag and the queue stops the replay chain. A later onNewLocation posts it
        // again, but it returns early until initialize.
        initialized = false;
        handler.removeCallbacksAndMessages(null);

    }
}
