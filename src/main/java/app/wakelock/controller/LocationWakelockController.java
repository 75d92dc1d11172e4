/*
 * Ties a full, screen-waking wake lock to screen state events. While paused, it listens for
 * ScreenStateEvent2. A wake event with airplane mode off acquires the lock for one second, and any
 * other event releases it. The lock exists only when the navigation dim preference is on;
 * otherwise createWakeLock returns null and nothing is held. resume removes the subscription.
 */
package app.wakelock.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import app.events2.EventReceiver;
import app.lifecycle.service.MainThreadHandler;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.ReadyCheck;
import app.wakelock2.WakelockManager;
import app.wakelock2.WakelockManager2;
import app.wakelock.event.ScreenStateEvent2;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class LocationWakelockController extends WakelockManager {

    /**
     * Names the wake lock itself. TAG, returned by createTag, names this controller in the logs.
     */
    private static final String wakeLockTag = "pelnodex_navigating_screen_on";

    private static final String TAG = "NavigatingWakelockContr";

    private final EventReceiver eventBus = new EventReceiver(this);

    public LocationWakelockController(MainThreadHandler handler, PowerManager powerManager, ReadyCheck wakelockController) {
        super(handler, powerManager, wakelockController);
    }

    private void onScreenEvent(ScreenStateEvent2 event) {
        if (event.isWake() && !WakelockManager2.isAirplaneModeEnabled(App.getContext())) {
            // The 1000 ms timeout lets the system drop the lock after one second even if no
            // further event arrives.
            acquireWithTimeout(1000);
        } else {
            // Also runs on a wake event while airplane mode is on, so the screen is not kept awake
            // then.
            release();
        }

    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock createWakeLock(PowerManager powerManager) {
        Boolean enabled = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SCREEN_PART_DIM_SHINE_NAVI);
        if (enabled) {
            // Ignores the PowerManager argument and fetches the system service from the app
            // context instead.
            powerManager = (PowerManager) App.getContext().getSystemService(Context.POWER_SERVICE);
            return powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, wakeLockTag);
        }
        return null;
    }

    @Override
    public void pause() {
        super.pause();
        final LocationWakelockController controller = this;
        // Screen events are handled only between pause and resume.
        eventBus.subscribeTo(ScreenStateEvent2.class, screenEvent -> controller.onScreenEvent(screenEvent));
    }

    @Override
    public void resume() {
        super.resume();
        eventBus.unsubscribeAll();
    }

    @Override
    public String createTag() {
        return TAG;
    }
}
