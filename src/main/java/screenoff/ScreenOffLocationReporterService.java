/*
 * Measures how often real location fixes arrive, and when the screen turns off it later checks
 * whether fixes kept coming, reporting an IllegalStateException to CrashReporter if they stopped.
 * Accurate, coarse and screen events from the event bus are reposted onto getHandler(), where
 * onNewLocation appends to a rolling list of at most 30 samples. Screen OFF schedules a check on
 * the handler field built in onCreateAsync, and screen ON cancels it.
 */
package screenoff;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.service2.BaseService;
import app.location.status.AccurateLocationEvent;
import app.location.status.CoarseLocationEvent;
import app.events2.EventReceiver;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import screenstate.ScreenStateEvent2;

public class ScreenOffLocationReporterService extends BaseService {
    /**
     * Oldest first; each entry holds the elapsedRealtime of a fix and the ms since the previous
     * fix.
     */
    private final List<LocationSample> samples;
    private final int maxSamples;
    private final CompositeLogger logger;
    private boolean screenOff;
    private EventReceiver eventBus;
    /**
     * Stays -1 until the first fix, which only records its time and adds no sample.
     */
    private long lastLocationTime;
    private Handler handler;

    public ScreenOffLocationReporterService(final CompositeLogger logger, final Context context) {
        super(context);
        this.lastLocationTime = -1;
        this.maxSamples = 30;
        this.samples = new ArrayList<>(maxSamples);
        this.logger = logger;
    }

    /**
     * Integer mean of the gaps in ms; for example, 1000, 1500 and 2001 give 4501 / 3 = 1500. It is
     * only called with at least 15 samples, so the size is never zero.
     */
    private Long averageLocationTime() {
        long sum = 0;
        for (LocationSample v : samples) {
            sum += v.getTimeDiff();
        }
        return sum / samples.size();
    }

    private void onNewLocation(ILocation loc) {
        // Mock fixes neither add a sample nor move lastLocationTime.
        if (loc.isFromMockProvider()) {
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();

        if (lastLocationTime > 0) {
            final long locationDeltaTime = currentTime - lastLocationTime;
            // Drops the oldest entry so the list never holds more than 30 samples.
            if (samples.size() >= maxSamples) {
                samples.remove(0);
            }
            final LocationSample locationSample = new LocationSample(currentTime, locationDeltaTime);
            samples.add(locationSample);
            logger.writeDebug("onNewLocationEvent - new - diff:" + locationSample.getTimeDiff() + " | system: " + locationSample.getSystemTime());
            logger.writeDebug("onNewLocationEvent - size: " + samples.size());
        }
        lastLocationTime = currentTime;
    }

    private void handleAccurateLocation(AccurateLocationEvent ev) {
        onNewLocation(ev.getLocation());
    }

    private void handleCoarseLocation(CoarseLocationEvent ev) {
        onNewLocation(ev.getLocation());
    }

    private void handleScreenState(ScreenStateEvent2 event) {
        switch (event.getState()) {
            case ON:
                this.screenOff = false;
                this.logger.write("SCREEN ON");
                removeScheduledCheck();
                break;
            case OFF:
                this.screenOff = true;
                this.logger.write("SCREEN OFF");
                scheduleLastLocationsCheck();
                break;
            default:
                break;
        }
    }

    private void postScreenState(final ScreenStateEvent2 screenStateEvent) {
        getHandler().post(() -> handleScreenState(screenStateEvent));
    }

    private void removeScheduledCheck() {
        this.logger.writeDebug("removeScheduledCheck");
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Any pending check is cancelled first, so only the newest screen-off has a check.
     */
    private void scheduleLastLocationsCheck() {
        removeScheduledCheck();
        this.logger.writeDebug("scheduleLastLocations");
        // Needs at least 15 samples (half of 30) before the mean is used; with fewer, no check is
        // scheduled.
        if (this.samples.size() < (maxSamples / 2)) {
            this.logger.writeDebug("not enough samples");
            return;
        }

        Long avgLocationTime = averageLocationTime();
        this.logger.writeDebug("scheduleLastLocations - avgLocationTime: " + avgLocationTime);

        // Floors the mean at one second, so the check waits at least 6 s.
        if (avgLocationTime < 1000) {
            avgLocationTime = 1000L;
        }

        // The deadline is twice the mean after screen off, while the check fires at six times the
        // mean. For example, a 2000 ms mean checks after 12 s for a fix newer than 4 s after
        // screen off.
        final long scheduledTime = SystemClock.elapsedRealtime() + (avgLocationTime * 2);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                logger.writeDebug("checking!!!! - isScreenOff: " + screenOff);
                // If the screen came back on after scheduling, there is nothing to report.
                if (!screenOff) {
                    return;
                }
                final LocationSample lastLocation = samples.get(samples.size() - 1);
                // Reports when the newest sample predates the deadline, meaning no fix was
                // recorded between the deadline and the check.
                if (scheduledTime > lastLocation.getSystemTime()) {
                    logger.writeDebug(" -------- no more locations after screen OFF!!!!! -------- ");
                    CrashReporter.INSTANCE.logException(new IllegalStateException("NoMoreLocationsInBackground"));
                } else {
                    logger.writeDebug(" -------- there was at least one location update after screen went off -------- ");
                }
            }
        }, avgLocationTime * 6);
    }

    private void onNewAccurateLocationEvent(final AccurateLocationEvent rawLocationEvent) {
        getHandler().post(() -> handleAccurateLocation(rawLocationEvent));
    }

    private void onNewCoarseLocationEvent(final CoarseLocationEvent rawLocationEvent) {
        getHandler().post(() -> handleCoarseLocation(rawLocationEvent));
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();
        this.eventBus = new EventReceiver(this);
        // The handler is created before subscribing, so screen events never reach
        // removeScheduledCheck while it is null.
        this.handler = new Handler();
        eventBus.subscribeTo(AccurateLocationEvent.class, rawLocationEvent -> onNewAccurateLocationEvent(rawLocationEvent))
                .subscribeTo(CoarseLocationEvent.class, rawLocationEvent -> onNewCoarseLocationEvent(rawLocationEvent))
                .subscribeTo(ScreenStateEvent2.class, screenStateEvent -> postScreenState(screenStateEvent));
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        this.eventBus.unsubscribeAll();
        // Cancels a pending screen-off check so it cannot run after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String provideUniqueServiceTag() {
        return "ScreenOffLocationReporterService";
    }

    @Override
    public boolean shouldRunOnUiThread() {
        return false;
    }

    /**
     * Immutable pair of a fix's elapsedRealtime and the ms since the previous fix.
     */
    public static class LocationSample {

        private final long systemTime;
        private final long timeDiff;

        public LocationSample(long locationSystemTime, final long locatiomTimeDiff) {
            this.systemTime = locationSystemTime;
            this.timeDiff = locatiomTimeDiff;
        }

        public long getTimeDiff() {
            return timeDiff;
        }

        public long getSystemTime() {
            return systemTime;
        }
    }
}
