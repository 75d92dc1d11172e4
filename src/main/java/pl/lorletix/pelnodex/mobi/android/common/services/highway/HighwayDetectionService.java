/*
 * Detects highway entry and exit, traffic jams and stops in MOP areas from accurate location
 * events, and reports them as local broadcasts on HighwayEvents.ACTION with a "type" extra.
 * onCreate subscribes to AccurateLocationEvent and, unless AppState is disabled, loads every
 * HighwayType except HTH; until then processLocation ignores fixes. Each fix is tested against
 * every loaded highway's bounding box and polygon. Timestamp and flag fields kept across calls
 * debounce the results: entry needs more than 60 s, exit more than 10 s outside the polygon (or is
 * immediate when no box matches), and jam and MOP reports more than 7 s. For one highway class,
 * matched by simple name, the entry time and MOP coordinates are also kept in HighwayDatabase.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.highway;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import app.highway.model.Highway;
import app.highway.model.HighwayDatabase;
import app.highway.model.HighwayType;
import pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards.SignboardDetection;
import app.events2.EventReceiver;
import app.location.status.AccurateLocationEvent;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class HighwayDetectionService extends Service {

    /**
     * Built by loadHighways; it stays null until then, which the loaded flag guards.
     */
    private List<Highway> highways;
    private boolean loaded;
    /**
     * The last highway whose bounding box held a fix; it names the highway in the out broadcast
     * when a later fix matches no box.
     */
    private Highway currentHighway = null;
    /**
     * True between the highway_in broadcast and the highway_out broadcast.
     */
    private boolean inHighway = false;
    private boolean jamReported = false;
    /**
     * The timestamps are System.currentTimeMillis values, with 0 meaning not started; this one
     * marks the start of the 60 s entry wait.
     */
    private long entryTimestamp = 0;
    /**
     * Entry time of the current passage, sent as highway_in_time on exit and reset to 0
     * afterwards.
     */
    private long highwayInTime = 0;
    /**
     * Start of the 10 s exit wait; any fix inside the polygon that takes the else branch clears
     * it.
     */
    private long outTimestamp = 0;
    private long jamStartTimestamp = 0;
    /**
     * Time of the last fix seen while not in a highway; it limits highway_off broadcasts.
     */
    private long lastCheckTimestamp = 0;
    private long mopTimestamp = 0;
    /**
     * Together with jamReported, this makes each stop or jam produce at most one report until its
     * condition clears.
     */
    private boolean mopReported = false;
    private HighwayDatabase highwayStorage;
    private SignboardDetection signboardDetection;
    private final EventReceiver locationEvents = new EventReceiver(this);


    @Override
    public void onCreate() {
        super.onCreate();
        // The subscription is made before the disabled check, so a disabled service is subscribed
        // until stopSelf leads to onDestroy; in the meantime loaded stays false and fixes are
        // ignored.
        locationEvents.subscribeTo(AccurateLocationEvent.class, this::onNewLocationEvent);
        AppContext.initialize();
        if (AppState.isDisabled())
            stopSelf();
        else {
            highwayStorage = HighwayDatabase.getInstance(AppContext.getAppContext());
            signboardDetection = new SignboardDetection();
            loadHighways();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the service stopped itself as disabled.
        if (signboardDetection != null)
            signboardDetection.release();
        locationEvents.unsubscribeAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewLocationEvent(AccurateLocationEvent event) {
        final Location location = event.getLocation().toAndroidLocation();
        if (location != null) {
            processLocation(location);
        }
    }

    /**
     * Broadcasts highway_off first, so listeners start from an off-highway state. HTH is left out
     * of detection, although broadcastHighwayIn still maps its name.
     */
    private void loadHighways() {
        broadcastHighwayOff();
        highways = new ArrayList<>();
        for (HighwayType type : HighwayType.values()) {
            if (!type.equals(HighwayType.HTH))
                highways.add(type.getHighway());
        }
        loaded = true;
    }

    private void processLocation(final Location location) {
        if (!loaded)
            return;
        final ILocation coord = new PelnodexLocation(location);
        boolean isMatch = false;

        // Every highway is tested and all of them share the state fields, so when boxes overlap
        // the last match in HighwayType order sets currentHighway.
        for (Highway highway : highways) {
            if (highway.getBoundingBox().contains(coord)) {
                AppLog.log("HighwayDetectionService - in bounxing box");
                currentHighway = highway;
                // Signboards are checked for any fix inside the box, including fixes outside the
                // polygon.
                signboardDetection.checkSignboards(highway.getClass().getSimpleName(), location);
                if (highway.isInPolygon(coord)) {
                    AppLog.log("HighwayDetectionService - in highway polygon / pikietaz: " + highway.getKM(coord));
                    // Speeds are in m/s. Before entry, a fix below 13.88 m/s only counts as a
                    // match: for example, 10 m/s (36 km/h) neither starts nor resets the entry
                    // wait, and it prevents the no-box exit below.
                    if (location.getSpeed() < 13.88f && !inHighway) // 50km/h
                        isMatch = true;
                    else {
                        outTimestamp = 0;
                        // This branch is reached below 50 km/h only when inHighway is set, so jams
                        // are detected only after entry. The first slow fix starts the timer;
                        // highway_jam with the current km is sent once after more than 7 s, and a
                        // faster fix or one in a PPO, junction or MOP area resets both fields.
                        if (location.getSpeed() < 5.5555553f && !highway.isInPPO(coord) && !highway.isInJunction(coord) && !highway.isInMOP(coord)) {  // 20km/h
                            if (jamStartTimestamp == 0)
                                jamStartTimestamp = System.currentTimeMillis();
                            if (System.currentTimeMillis() - jamStartTimestamp > 7 * 1000) {
                                AppLog.log("HighwayDetectionService JAM");
                                if (!jamReported) {
                                    broadcastJam(highway.getClass().getSimpleName(), highway.getKM(coord));
                                    jamReported = true;
                                }
                            }
                        } else {
                            jamStartTimestamp = 0;
                            jamReported = false;
                        }
                        // Below 1 m/s inside a MOP for more than 7 s, the stop is logged once. For
                        // the name-matched class, highwayInTime and the first coordinate of the
                        // MOP's line are stored.
                        if (highway.isInMOP(coord) && location.getSpeed() < 1) {
                            if (mopTimestamp == 0) {
                                mopTimestamp = System.currentTimeMillis();
                                AppLog.log("HighwayDetectionService mopTimestamp");
                            }
                            if (System.currentTimeMillis() - mopTimestamp > 7 * 1000) {
                                if (!mopReported) {
                                    AppLog.log("HighwayDetectionService MOP IN: " + highway.getName());
                                    mopReported = true;
                                    if (highway.getClass().getSimpleName().equals("A1AmberOne")) {
                                        highwayStorage.insertEntry(highwayInTime, highway.getMop(coord).getLine().getCoordinates().get(0));
                                        AppLog.log("HighwayDetectionService MOP ADDED: " + highway.getMop(coord).getLine().getCoordinates().get(0).getLongitude() + "; " + highway.getMop(coord).getLine().getCoordinates().get(0).getLatitude());
                                    }
                                }
                            }
                        } else {
                            mopTimestamp = 0;
                            mopReported = false;
                        }
                        // Not yet in a highway, at or below 15 m/s and inside a junction, the fix
                        // is only logged, so the entry wait neither starts nor completes here;
                        // exactly 15 m/s counts, because of the <= 0 comparison.
                        if (!inHighway && Float.compare(location.getSpeed(), 15.f) <= 0 && highway.isInJunction(coord)) // 54km/h
                        {
                            AppLog.log("HighwayDetectionService - in highway junction");
                        } else {
                            signboardDetection.checkSignboards(highway.getClass().getSimpleName(), location);
                            if (!inHighway) {
                                if (entryTimestamp == 0) {

                                    // For this class the entry time is restored from storage. If
                                    // it is negative or more than 300 min (5 h) old, the table is
                                    // recreated and the current time is stored. Example: a time
                                    // stored 2 h earlier is kept, so the 60 s check below passes
                                    // on this same fix and highway_in fires at once.
                                    if (highway.getClass().getSimpleName().equals("A1AmberOne")) {
                                        entryTimestamp = highwayStorage.getLatestHighwayInTime();
                                        AppLog.log("HighwayDetectionService MOP getLastHighwayInTime: " + entryTimestamp);
                                        if (entryTimestamp < 0 || System.currentTimeMillis() > entryTimestamp + 300 * 60 * 1000) {
                                            AppLog.log("HighwayDetectionService MOP getLastHighwayInTime too old ");
                                            entryTimestamp = System.currentTimeMillis();
                                            highwayStorage.recreateTable();
                                            highwayStorage.insertHighwayInTime(entryTimestamp);
                                        }
                                    } else
                                        entryTimestamp = System.currentTimeMillis();
                                    highwayInTime = entryTimestamp;
                                    AppLog.log("HighwayDetectionService setInTimeStamp  " + entryTimestamp);
                                }
                                // Entry completes when an eligible fix comes more than 60 s after
                                // entryTimestamp; the field is cleared while highwayInTime keeps
                                // the value.
                                if (System.currentTimeMillis() - entryTimestamp > 60 * 1000) {
                                    inHighway = true;
                                    entryTimestamp = 0;
                                    broadcastHighwayIn(highway.getClass().getSimpleName());
                                    AppLog.log("HighwayDetectionService - IN");
                                }
                            }
                        }
                        isMatch = true;
                    }
                } else {
                    // Inside the box but outside the polygon, the entry wait is dropped. When in a
                    // highway, fixes must stay outside for more than 10 s before highway_out is
                    // sent with the entry time and the time the exit wait began. isMatch stays
                    // true, so the no-box exit below does not also fire.
                    entryTimestamp = 0;
                    if (inHighway) {
                        if (outTimestamp == 0) {
                            outTimestamp = System.currentTimeMillis();
                            AppLog.log("HighwayDetectionService - outTimestamp set: " + outTimestamp);
                        }
                        long timeDiff = System.currentTimeMillis() - outTimestamp;
                        AppLog.log("HighwayDetectionService - out timeDiff: " + timeDiff);
                        if (timeDiff > 10 * 1000) // przez 10 sekund zawsze ma byc spoza
                        {
                            broadcastHighwayOut(highway.getClass().getSimpleName(), highwayInTime, outTimestamp);
                            inHighway = false;
                            outTimestamp = 0;
                            highwayInTime = 0;
                            AppLog.log("HighwayDetectionService - OUT");
                        }
                    }
                    isMatch = true;
                }
            }
        }

        // When no bounding box matched, the exit is immediate, without the 10 s wait, and the out
        // time is the current fix's time unless a wait was already running.
        if (!isMatch && inHighway) {
            if (outTimestamp == 0) {
                outTimestamp = System.currentTimeMillis();
                AppLog.log("HighwayDetectionService - outTimestamp set: " + outTimestamp);
            }
            if (currentHighway != null) {
                broadcastHighwayOut(currentHighway.getClass().getSimpleName(), highwayInTime, outTimestamp);
            }
            inHighway = false;
            outTimestamp = 0;
            highwayInTime = 0;
            AppLog.log("HighwayDetectionService - OUT");
        }

        // Sent only when the previous off-highway fix was more than 60 s ago, or when there has
        // been none, so a steady stream of off-highway fixes sends highway_off once, not every
        // minute.
        if (!inHighway) {
            if (System.currentTimeMillis() - lastCheckTimestamp > 60 * 1000)
                broadcastHighwayOff();
            lastCheckTimestamp = System.currentTimeMillis();
        }

    }

    /**
     * Maps the simple class name back to a HighwayType for the static
     * HighwayEvents.currentHighway; a name not listed here leaves it null.
     */
    public void broadcastHighwayIn(String highwayName) {
        Highway highway = null;
        if (highwayName.equals("A1AmberOne"))
            highway = HighwayType.A1_AMBERONE.getHighway();
        if (highwayName.equals("A2Wlkp"))
            highway = HighwayType.A2_WLKP.getHighway();
        if (highwayName.equals("A4Stalexport"))
            highway = HighwayType.A4_STALEXPORT.getHighway();
        if (highwayName.equals("Hth"))
            highway = HighwayType.HTH.getHighway();

        HighwayEvents.currentHighway = highway;
        Intent intent = new Intent(HighwayEvents.ACTION);
        intent.putExtra("type", "highway_in");
        intent.putExtra("name", highwayName);
        LocalBroadcastManager.getInstance(AppContext.getAppContext()).sendBroadcast(intent);
    }

    public void broadcastHighwayOut(String highwayName, long inTimestamp, long outTimestamp) {
        // Clears the shared current highway before telling listeners; both times are epoch
        // milliseconds.
        HighwayEvents.currentHighway = null;
        Intent intent = new Intent(HighwayEvents.ACTION);
        intent.putExtra("type", "highway_out");
        intent.putExtra("name", highwayName);
        intent.putExtra("highway_in_time", inTimestamp);
        AppLog.log("SURVEY  broadcast inTimestamp: "+ inTimestamp);

        intent.putExtra("highway_out_time", outTimestamp);
        LocalBroadcastManager.getInstance(AppContext.getAppContext()).sendBroadcast(intent);
    }

    public void broadcastJam(String highwayName, int pikietaz) {
        Intent intent = new Intent(HighwayEvents.ACTION);
        intent.putExtra("type", "highway_jam");
        intent.putExtra("name", highwayName);
        // The km value from highway.getKM at the moment the jam was confirmed.
        intent.putExtra("pikietaz", pikietaz);
        LocalBroadcastManager.getInstance(AppContext.getAppContext()).sendBroadcast(intent);
    }

    public void broadcastHighwayOff() {
        Intent intent = new Intent(HighwayEvents.ACTION);
        intent.putExtra("type", "highway_off");
        intent.putExtra("name", "");
        LocalBroadcastManager.getInstance(AppContext.getAppContext()).sendBroadcast(intent);
    }
}
