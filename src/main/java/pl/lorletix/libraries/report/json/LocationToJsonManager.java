/*
 * Collects location fixes from the event bus once recording is switched on and writes them to
 * LocationSampleDatabase in batches. The constructor deletes stored samples older than three days.
 * onCreateAsync subscribes three handlers on the IO dispatcher, and onDestroyAsync unsubscribes
 * them and writes whatever is still buffered. A LocationSavingEvent of type START sets the static
 * IS_ENABLED flag, after which accurate and coarse fixes both pass through saveRawLocation. Below
 * the batch size, each fix is posted as a transient SampleHolder; at the threshold, the buffer is
 * written and cleared.
 */
package pl.lorletix.libraries.report.json;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.LinkedList;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import app.location.status.CoarseLocationEvent;
import app.events.navigation.LocationSavingEvent;
import app.log2.AppLogger;
import app.service2.BaseService;
import app.location2.LocationSampleDatabase;
import app.location2.SampleHolder;
import app.device.Clock2;

import pl.lorletix.libraries.events.model.ILocation;

import kotlinx.coroutines.Dispatchers;

@Keep
public class LocationToJsonManager extends BaseService {
    public static final String JSON_LOCATION = "/saved-tracks/";
    public static final String JSON_SUFIX = ".json";
    private Context context;
    private final String TAG = "locationToJson";
    private LinkedList<ILocation> samples;
    /**
     * 1000*60*60*24*3 is 259,200,000 ms, computed in int; it stays below Integer.MAX_VALUE, so it
     * does not overflow before being widened to long.
     */
    private final long THREE_DAYS_TIME = 1000 * 60 * 60 * 24 * 3;
    private SampleHolder samplesEvent;
    /**
     * Static, so it is shared by every instance; within this class only a START event writes it,
     * and it is never set back to false.
     */
    public static boolean IS_ENABLED = false;
    private final EventReceiver eventsReceiver = new EventReceiver(this);

    public LocationToJsonManager( Context context) {
        super(context);
        this.context = context;

        samples = new LinkedList<>();
        // Pruning happens once per construction, against server time from Clock2 rather than the
        // device clock.
        removeOldSamples();

    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();
        final LocationToJsonManager manager = this;
        eventsReceiver
                .withDispatcher(
                        Dispatchers.getIO()
                )
                .subscribeTo(
                        LocationSavingEvent.class,
                        communicationEvent -> manager.onNewLocationToJsonCommunication(communicationEvent)
                )
                .subscribeTo(
                        AccurateLocationEvent.class,
                        accurateEvent -> manager.onNewAccurateLocationEvent(accurateEvent)
                )
                .subscribeTo(
                        CoarseLocationEvent.class,
                        coarseEvent -> manager.onNewCoarseLocationEvent(coarseEvent)
                );
    }



    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        // Unsubscribing first stops new fixes from arriving while the remaining buffer is written
        // and cleared.
        eventsReceiver.unsubscribeAll();
        if (!samples.isEmpty()) {
            LocationSampleDatabase.getInstance(context).insertSamples(samples);
            samples.clear();
        }
    }

    @Override
    public boolean shouldRunOnUiThread() {
        return false;
    }

    @Override
    public String provideUniqueServiceTag() {
        return "LocationToJsonManager";
    }

    /**
     * Accurate and coarse fixes are handled the same way; both are dropped until IS_ENABLED is
     * true.
     */
    private void onNewAccurateLocationEvent(final AccurateLocationEvent newRawLocationEvent) {
        if(!IS_ENABLED) return;

        saveRawLocation(newRawLocationEvent.getLocation());
    }

    private void onNewCoarseLocationEvent(final CoarseLocationEvent newRawLocationEvent) {
        if (!IS_ENABLED) {
            return;
        }

        saveRawLocation(newRawLocationEvent.getLocation());
    }

    private void onNewLocationToJsonCommunication(final LocationSavingEvent event) {
        // Only START is handled; any other type leaves IS_ENABLED as it was.
        switch (event.getType()) {
            case START:
                IS_ENABLED = true;
                break;
        }
    }

    private void removeOldSamples() {
        // For example, a server time of 300,000,000 gives a cutoff of 40,800,000.
        long olderTime = (Clock2.getServerTime() - THREE_DAYS_TIME); // 3 days in milliseconds
        LocationSampleDatabase.getInstance(context).deleteSamplesBefore(olderTime);
    }

    private void saveRawLocation(ILocation location) {
        // A null fix is ignored, so it neither grows the buffer nor posts an event.
        if (location == null) {
            return;
        }

        AppLogger.logDebug("locationToJson GpsLocationEvent - addLocationToList samples size: " + samples.size() + " | location: " + location.getTime());

        // The size is checked before the add, so calls 1 to 30 only buffer; call 31 adds its fix,
        // writes all 31 samples, clears, and posts nothing for that call.
        if (samples.size() >= 30) {
            samples.add(location);
            LocationSampleDatabase.getInstance(context).insertSamples(samples);
            samples.clear();

        } else {
            samples.add(location);
            samplesEvent = new SampleHolder(samples);
            // produceJsonSamples returns the holder built one line above.
            EventBus.postTransient(produceJsonSamples());
        }
    }

    /**
     * Returns the holder from the latest buffered fix, or null before any fix has been buffered.
     */
    public SampleHolder produceJsonSamples() {
        return samplesEvent;
    }

    private void addTestSamples() {
    }
}
