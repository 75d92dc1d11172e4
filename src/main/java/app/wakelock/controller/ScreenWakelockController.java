/*
 * Keeps a screen-related wake lock from pause onward and picks its level from the screen mode
 * preference. pause acquires it with no timeout and starts listening for preference changes. When
 * the screen mode key changes, the lock is released and acquired again, so a lock of the new level
 * replaces the old one. resume stops listening for changes.
 */
package app.wakelock.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;

import app.lifecycle.service.MainThreadHandler;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.ReadyCheck;
import app.util2.ScreenDimMode;
import app.wakelock2.WakelockManager;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class ScreenWakelockController extends WakelockManager {

    private static final String TAG = "pelnodex";

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String key) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Changes to any other preference key leave the lock as it is.
                    if (PreferenceKey2.SCREEN_MODE.toString().equals(key)) {
                        ScreenWakelockController.this.applyDimPolicy();
                    }
                }
            });
        }
    };

    public ScreenWakelockController(MainThreadHandler handler, PowerManager powerManager, ReadyCheck wakelockController) {
        super(handler, powerManager, wakelockController);
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public PowerManager.WakeLock createWakeLock(PowerManager powerManager) {
        // Ignores the PowerManager argument and fetches the system service from the app context
        // instead.
        powerManager = (PowerManager) App.getContext().getSystemService(Context.POWER_SERVICE);
        // The settings screens store the mode as an int; an unknown value gives NORMAL.
        ScreenDimMode mode = ScreenDimMode.valueOf(AppPreferencesHolder
                .getAppPreferences().getIntPref(PreferenceKey2.SCREEN_MODE));
        // FULL_DIM asks for a partial lock, which keeps only the CPU running and lets the screen
        // turn off. Every other mode keeps the screen on, possibly dimmed.
        if (mode == ScreenDimMode.FULL_DIM) {
            return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        }
        return powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
    }

    // Recreates the wake lock so that a changed screen mode takes effect.
    private void applyDimPolicy() {
        // Both calls are queued on the handler. If the ready check makes acquire return early, the
        // lock stays released.
        release();
        acquire();
    }

    @Override
    public void pause() {
        super.pause();
        // A timeout of 0 holds the lock until release is called.
        acquire();
        AppPreferencesHolder
                .getAppPreferences()
                .getSharedPreferences(App.getContext())
                .registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void resume() {
        super.resume();
        AppPreferencesHolder
                .getAppPreferences()
                .getSharedPreferences(App.getContext())
                .unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public String createTag() {
        return "pelnodex_DimWakeLock";
    }

}
