/*
 * Tracks two statuses and publishes them together as StatusEvent: network status (0 until the
 * first result, then 1 for failure or 2 for OK) and POI freshness (1 outdated, 2 up to date).
 * Checker results and the KotlinNetwork listener both flow through onNetworkStatus into
 * updateNetworkStatus on the service looper. A failed DistanceResultEvent triggers a network
 * check, while a successful one records the distance, location and time. periodicCheck then marks
 * POIs outdated every 5 s once they are too old or too far away. onCreateAsync wires all of this
 * up and onDestroyAsync tears it down.
 */
package app.network.connectivity;

import android.content.Context;

import app.device.Clock2;
import app.events.navigation.DistanceResultEvent;
import app.events.navigation.StatusEvent;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.location.status.CurrentLocationEvent;
import app.log2.AppLogger;
import app.network.KotlinNetwork;
import app.network.connectivity.ConnectionChecker.ConnectionListener;
import app.service2.BaseService;

import pl.lorletix.libraries.events.model.ILocation;

import kotlin.Unit;

public class NetworkStatusManager extends BaseService implements ConnectionListener {

    public static final int POLL_INTERVAL_MS = 5000;
    private static final String TAG = "NetworkStatusManager";
    /**
     * Six minutes, that is 360000 ms, after which POI data counts as outdated.
     */
    private static final int MAX_AGE_MS = 6 * 60 * 1000;
    /**
     * Static, so the value is shared by every instance and readable through getPoiStatus without
     * one.
     */
    public static int poiStatus;
    public int networkStatus;
    private final ConnectionChecker connectionChecker;
    private final ErrorSoundPlayer errorSoundPlayer;
    private final EventReceiver eventBus = new EventReceiver(this);
    /**
     * Reschedules itself after each run, so it repeats every 5000 ms until onDestroyAsync clears
     * the handler.
     */
    public Runnable periodicCheck = new Runnable() {
        @Override
        public void run() {
            checkPoiStatus();
            getHandler().postDelayed(periodicCheck, POLL_INTERVAL_MS);
        }
    };
    /**
     * Meters; starts at 7000 and is replaced by the distance from each successful
     * DistanceResultEvent.
     */
    private int maxDistance = 7000;
    private ILocation poiLocation;
    private long poiTimestamp;

    private ILocation lastLocation;

    public NetworkStatusManager(ConnectionChecker connectionChecker, ErrorSoundPlayer errorSoundPlayer, Context context) {
        super(context);
        this.connectionChecker = connectionChecker;
        this.errorSoundPlayer = errorSoundPlayer;
    }

    private Runnable checkRunnable = () -> runCheck();

    private void checkNetworkStatus() {
        AppLogger.logAndReport("checkNetworkStatus");
        connectionChecker.check();
    }

    private StatusEvent createStatus() {
        return new StatusEvent(networkStatus, poiStatus);
    }

    public static int getPoiStatus() {
        return poiStatus;
    }

    private void runCheck() {
        checkNetworkStatus();
    }

    /**
     * The second post finds the status already equal and publishes nothing, because
     * updateNetworkStatus acts only on a change.
     */
    private Unit reportNetworkOk() {
        onNetworkStatus(2);
        postNetworkStatus(2);
        return Unit.INSTANCE;
    }

    private void updateNetworkStatus(int status) {
        if (networkStatus != status) {
            AppLogger.logAndReport("networkStatus changed to: " + status);
            networkStatus = status;
            // Two events go out per change: the bare NetworkStatusEvent and the combined
            // StatusEvent with the current POI status.
            EventBus.postEvent(new NetworkStatusEvent(status), false);
            EventBus.postEvent(createStatus(), true);
        }
    }

    private void onPoisReceived(final DistanceResultEvent event) {
        if (event.getSuccess()) {
            AppLogger.logAndReport("onNewPoisReceived");
            updatePoiStatus(event.getDistance());
        } else {
            checkNetworkStatus();
        }
    }

    private void updatePoiStatus(final int distance) {
        // Runs on the service handler's looper, the same one periodicCheck runs on, so
        // checkPoiStatus sees these three fields updated together.
        getHandler().runOnLooper(new Runnable() {
            @Override
            public void run() {
                maxDistance = distance;
                poiLocation = lastLocation;
                poiTimestamp = Clock2.getServerTime();

                if (poiStatus != 2) {
                    AppLogger.logAndReport("poiStatus changed to: UP_TO_DATE");
                }

                poiStatus = 2;

                EventBus.postEvent(createStatus(), true);
            }
        });
    }

    private void postNetworkStatus(final int networkStatus) {
        getHandler().runOnLooper(() -> updateNetworkStatus(networkStatus));
    }

    public void checkPoiStatus() {
        if (poiLocation != null) {
            // For example, with a 7000 m limit, 5000 m from the POI anchor and data 200000 ms old,
            // this returns early. At 8000 m or 400000 ms old it falls through, and with no POI
            // data yet it always falls through.
            if (lastLocation == null || poiLocation.distanceInMeters(lastLocation) <= maxDistance) {
                if (Clock2.getServerTime() - poiTimestamp <= MAX_AGE_MS) {
                    return;
                }
            }
        }

        // Acts only on the transition, so the error sound plays once per change to outdated and
        // not on every poll.
        if (poiStatus != 1) {
            AppLogger.logAndReport("poistatus changed to OUTDATED");

            errorSoundPlayer.play();

            poiStatus = 1;
            EventBus.postEvent(createStatus(), true);
        }
    }

    public Runnable getCheckRunnable() {
        return checkRunnable;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    public void onLocationChanged(final CurrentLocationEvent event) {
        lastLocation = event.getLocation();
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        // Starts with POIs outdated and the network unknown until the checker reports.
        poiStatus = 1;
        networkStatus = 0;
        connectionChecker.setListener(this);
        // The listener is set before initialize, so the first result already has a receiver.
        connectionChecker.initialize();
        EventBus.postEvent(createStatus(), true);

        NetworkStatusManager manager = this;

        eventBus
                .subscribeTo(CurrentLocationEvent.class, this::onLocationChanged)
                .subscribeTo(DistanceResultEvent.class, event -> manager.onPoisReceived(event));

        KotlinNetwork.INSTANCE.setListener(() -> reportNetworkOk());
        // The first freshness poll runs 5000 ms after creation.
        getHandler().postDelayed(periodicCheck, POLL_INTERVAL_MS);
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();

        eventBus.unsubscribeAll();
        connectionChecker.uninitialize();
        KotlinNetwork.INSTANCE.setListener(() -> Unit.INSTANCE);
        // Removes the pending periodicCheck and any pending retry, ending both loops.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onNetworkStatus(int networkStatus) {
        postNetworkStatus(networkStatus);
        // keep re-checking while the checker reports no connection
        if (networkStatus == 1) {
            // Each failure result schedules one more check 5000 ms later, and that check's result
            // decides whether another follows.
            getHandler().postDelayed(checkRunnable, POLL_INTERVAL_MS);
        } else {
            getHandler().removeCallbacks(checkRunnable);
        }
    }

    @Override
    public String provideUniqueServiceTag() {
        return TAG;
    }
}
