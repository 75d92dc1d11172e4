/*
 * Wakes the screen with a full wake lock when the POI notifier reports POIs it has not reported
 * before, but only while the POI dim preference is on. While paused, it listens for preference
 * changes and for PoiNotifierSnapshot events. Both kinds of handling are posted to the handler,
 * where the preference flag and the previous POI list are read and updated. Each snapshot is
 * compared with the one kept from the previous event. resume unregisters the listener and drops
 * the subscriptions.
 */
package app.wakelock.controller;

import android.content.SharedPreferences;
import android.os.PowerManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.events2.EventReceiver;
import x.c.e.i.poi.PoiAreaIds;
import app.lifecycle.service.MainThreadHandler;
import app.poi.model2.AbstractPoi;
import poi.notifier.PoiNotifierSnapshot;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.ReadyCheck;
import app.wakelock2.WakelockManager;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class PoiWakelockController extends WakelockManager {

    /**
     * Names the wake lock. createTag returns a different string, which names this controller in
     * the logs.
     */
    private static final String TAG = "pelnodex_PoiWakelockController";

    /**
     * Cached copy of the POI dim preference, read on pause and whenever that key changes. While it
     * is false, every snapshot leads only to a release.
     */
    private boolean poiDimEnabled;

    private final EventReceiver eventBus = new EventReceiver(this);

    /**
     * The POIs from the previous snapshot, used to tell whether a new snapshot brings entries not
     * seen before.
     */
    private final List<AbstractPoi> pois = new ArrayList<>();

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Only the POI dim key is acted on. Switching it off releases the lock at once
                    // instead of waiting for the next snapshot.
                    if (PreferenceKey2.SCREEN_PART_DIM_SHINE_POI.toString().equals(key)) {
                        poiDimEnabled = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SCREEN_PART_DIM_SHINE_POI);
                        if (!poiDimEnabled) {
                            release();
                        }
                    }
                }
            });
        }
    };

    public PoiWakelockController(MainThreadHandler handler, PowerManager powerManager, ReadyCheck wakelockController) {
        super(handler, powerManager, wakelockController);
    }

    @Override
    public PowerManager.WakeLock createWakeLock(PowerManager powerManager) {
        return powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, TAG);
    }

    @Override
    public void pause() {
        super.pause();
        AppPreferencesHolder
                .getAppPreferences()
                .getSharedPreferences(App.getContext())
                .registerOnSharedPreferenceChangeListener(preferenceListener);
        final PoiWakelockController controller = this;
        eventBus
                .subscribeTo(PoiNotifierSnapshot.class, snapshot -> controller.onPoisChanged(snapshot))
                .subscribeTo(PoiAreaIds.class, informEvent -> controller.onPoiAreaIds(informEvent));
        // Seeds the flag for the period that begins with this pause, since the listener reports
        // only later changes.
        poiDimEnabled = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SCREEN_PART_DIM_SHINE_POI);
    }

    @Override
    public void resume() {
        super.resume();
        AppPreferencesHolder
                .getAppPreferences()
                .getSharedPreferences(App.getContext())
                .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        eventBus.unsubscribeAll();
    }

    @Override
    public String createTag() {
        return "PoiWakelock";
    }

    // Keeps the screen on while new POIs appear; releases once none are left.
    private void onPoisChanged(final PoiNotifierSnapshot snapshot) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!poiDimEnabled) {
                    release();
                    // Returning here leaves pois unchanged, so the next comparison after
                    // re-enabling uses the list from before the flag was switched off.
                    return;
                }
                ArrayDeque<AbstractPoi> deque = snapshot.getStatuses();
                if (deque.size() == 0) {
                    release();
                } else if (!pois.containsAll(deque)) {
                    acquire();
                }
                // The list is replaced on every enabled snapshot, even when the lock does not
                // change, so each comparison is only against the latest snapshot.
                pois.clear();
                pois.addAll(deque);
            }
        });
    }

    private void onPoiAreaIds(final PoiAreaIds informEvent) {
    }


}
