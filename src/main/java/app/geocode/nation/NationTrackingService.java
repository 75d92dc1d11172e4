/*
 * Publishes whether the device lies inside a nation's detailed polygon as a 0 or 1 zone value on
 * the app state. Location events, plus a last known location at start, go through updateNation.
 * There, resolveNation reruns the bounding-box lookup at most every two minutes and caches the
 * result in currentNation. Then reportNation tests the polygon at most every 30 seconds, loading
 * the polygon on first use.
 */
package app.geocode.nation;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import kotlinx.coroutines.Dispatchers;

import app.events2.EventReceiver;
import app.events2.LastLocationStore;
import app.location.status.LocationEvent2;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.BaseService;
import app.state2.AppStates;

public class NationTrackingService extends BaseService {

    private static final String LOG_TAG = "MileUnitService.TAG";
    private final EventReceiver mSubscriber; // subscriberow zdarzen
    private static final long REPORT_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);
    private static final long NATION_LOOKUP_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);
    /**
     * Starting at 0 makes the first call report at once, as the current time is far past 30
     * seconds after the epoch; lastNationLookupTime works the same way.
     */
    private long lastReportTime = 0; // czas ostatniego zdarzenia
    private long lastNationLookupTime = 0;

    /**
     * Last lookup result, which is null when the location fell in no bounding box; both the event
     * callback and onCreateAsync read and write it.
     */
    private NationArea currentNation;

    public NationTrackingService(Context context) {
        super(context);
        mSubscriber = new EventReceiver(this);
    }

    /**
     * Reports, at most every 30 seconds, whether the location lies inside the current nation.
     */
    private void reportNation(final NationArea area, ILocation loc) {
        // Strict comparison: after a report at time t, the next one happens only for a location
        // arriving at t + 30001 ms or later.
        if (lastReportTime + REPORT_INTERVAL_MS < System.currentTimeMillis()) {
            int in_nation = isInNation(currentNation, loc) ? 1 : 0;
            lastReportTime = System.currentTimeMillis();
            AppStates.getAppState().setMileUnitZone(in_nation);
        }
    }

    private NationArea resolveNation(ILocation location) {
        // Between lookups the cached nation is reused even if the device has moved out of it, and
        // a null result is kept for two minutes as well.
        if (lastNationLookupTime + NATION_LOOKUP_INTERVAL_MS < System.currentTimeMillis()) {
            currentNation = NationLookup.findNation(location);
            lastNationLookupTime = System.currentTimeMillis();
        }
        return currentNation;
    }

    private void updateNation(ILocation location) {
        NationArea nation = resolveNation(location);
        currentNation = nation;
        reportNation(nation, location);
    }

    private boolean isInNation(NationArea nation, ILocation loc) {
        if (nation == null) {
            return false;
        }
        // An empty polygon means it has not been loaded; if loading fails it stays empty and is
        // tried again on the next check.
        if (nation.getPolygon().size() == 0) {
            nation.loadPolygon();
        }
        return nation.isInPolygon(loc);
    }

    /**
     * zdarzenie - mamy aktualne współrzędne
     */
    private void onAdjustedLocation(final LocationEvent2 adjustedLocationEvent) {
        ILocation lastLoc = adjustedLocationEvent.getLocation();
        if (lastLoc != null) {
            updateNation(lastLoc);
        }
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        // start odbierania zdarzeń
        mSubscriber.withDispatcher(Dispatchers.getDefault()).subscribeTo(LocationEvent2.class, adjustedLocationEvent -> {
            onAdjustedLocation(adjustedLocationEvent);
        });

        //Check if we already have some location
        ILocation currentLocation;
        // Prefers the in-memory best location, falling back to coordinates saved as strings in
        // preferences.
        if (LastLocationStore.INSTANCE.getBestLocation() != null) {
            currentLocation = LastLocationStore.INSTANCE.getBestLocation();
        } else {
            currentLocation = null;
        }

        if (currentLocation == null) {
            String lat = AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.LAST_LOCATION_LATITUDE);
            String lon = AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.LAST_LOCATION_LONGTITUDE);
            if (!lat.isEmpty() && !lon.isEmpty()) {
                currentLocation = new PelnodexLocation("");
                currentLocation.setLatitude(Double.valueOf(lat));
                currentLocation.setLongitude(Double.valueOf(lon));
            }
        }

        if (currentLocation != null) {
            // Sets an initial zone value without waiting for the first location event.
            updateNation(currentLocation);
        }
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();

        // stop odbierania zdarzeń
        mSubscriber.unsubscribeAll();
    }

    @Override
    public long provideServiceCreateDelay() {
        return TimeUnit.SECONDS.toMillis(5);
    }

    @Override
    public String provideUniqueServiceTag() {
        return LOG_TAG;
    }
}
