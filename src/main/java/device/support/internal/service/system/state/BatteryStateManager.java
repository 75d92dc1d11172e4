/*
 * Tracks the battery percentage and charging flag in static fields that all instances share, and
 * publishes them as BatteryStateEvent posts. stopScan registers the receiver, applies the sticky
 * battery intent that registration returns, and always posts the current state; startScan resets
 * the state and unregisters. While the receiver is registered, each broadcast runs on RxJava's
 * single-thread scheduler, where onBatteryIntent updates the statics and reports whether anything
 * changed. The mode handler is notified on every intent, but an event is posted only on a change.
 */
package device.support.internal.service.system.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import me.ixnobex.sdk.service.events.BatteryStateEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

import app.mode.ModeHandler;
import app.scan.ScanListener;

import io.reactivex.Single;

public class BatteryStateManager implements ScanListener {

    /**
     * Limit used by isAboveThresholdOrCharging; the comparison is strict, so 25 while not charging
     * is not notifiable and 26 is.
     */
    public static final int CHARGE_THRESHOLD = 25;
    // Sentinel value until the first battery reading is taken
    private static int batteryLevel = -342473298;
    private static boolean charging;

    private Context context;

    private ModeHandler listener;

    public BatteryStateManager(Context context, ModeHandler libraryActivityListener) {
        this.context = context;
        this.listener = libraryActivityListener;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Moves handling off the broadcast thread onto RxJava's shared single-thread
            // scheduler, so intents are processed one at a time in the order they arrive.
            Single.just(intent).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(ii -> {
                handleBatteryIntent(ii);
            });
        }

        private void handleBatteryIntent(Intent intent) throws Exception {
            if (intent == null) {
                return;
            }

            // The local named poweroff holds whether the level or the charging flag changed.
            boolean poweroff = BatteryStateManager.this.onBatteryIntent(intent);
            // Runs for every non-null intent, even when nothing changed.
            BatteryStateManager.this.listener.notifyActivity();
            if (poweroff) {
                IxnobexChannels.post(new BatteryStateEvent(getBatteryLevel(), isCharging(), isNotifiable(BatteryStateManager.this)));
                Log.d("BatteryStateManager - BroadcastReceiver CHANGED  battery level: " + getBatteryLevel() + "  isCharging " + isCharging());
            }
        }
    };

    private boolean onBatteryIntent(Intent intent) {

        int level = -1;
        int scale = -1;
        int status = -1;

        try {
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        } catch (RuntimeException rte) {
            Log.e(rte);
        }
        // Are we charging / charged?
        boolean batteryStatusIsCharging;
        // FULL counts as charging, so a plugged-in device at full charge keeps charging true; a
        // missing status stays -1 and gives false.
        batteryStatusIsCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);

        Log.d("BatteryStateManager isCharging" + batteryStatusIsCharging);

        // Example: level 57 and scale 100 give 0.57, stored as 57; level 2 and scale 3 give 66.67,
        // truncated to 66; if both extras are missing, -1/-1 gives 1.0, read as 100.
        float batteryLevelRatio = level / (float) scale;
        boolean isCharging = batteryStatusIsCharging;

        //IF BATTERY LEVEL OR CHARGING STATE CHANGED, UPDATE IT
        if (isCharging != charging || (int) (batteryLevelRatio * 100) != batteryLevel) {
            charging = isCharging;
            batteryLevel = (int) (batteryLevelRatio * 100);
            Log.d("BatteryStateManager isCharging changed");
            return true;
        } else {
            Log.d("BatteryStateManager isCharging not changed");

            return false;
        }
    }

    /**
     * Reads the shared statics through the given instance, so the argument must be non-null.
     */
    public static boolean isNotifiable(BatteryStateManager batteryStateManager) {
        return batteryStateManager.isAboveThresholdOrCharging();
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    public static boolean isCharging() {
        return charging;
    }

    public static int getCurrentLevel() {
        return batteryLevel;
    }

    public static boolean isChargingNow() {
        return charging;
    }

    private boolean isAboveThresholdOrCharging() {
        return batteryLevel > CHARGE_THRESHOLD || charging;
    }

    @Override
    public void startScan() {
        try {
            // Resets to the initial sentinel, so the first reading after the next registration is
            // compared against it rather than against stale values.
            charging = false;
            batteryLevel = -342473298;
            // Throws IllegalArgumentException when the receiver is not registered; it is caught
            // and logged, so repeated calls are tolerated.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.e(e);
        }
    }

    @Override
    public void stopScan() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registration returns the latest battery intent,
        // which is applied here on the calling thread.
        onBatteryIntent(context.registerReceiver(receiver, filter));
        // Posted whether or not onBatteryIntent saw a change, so subscribers get the current state
        // when the receiver is registered.
        IxnobexChannels.post(new BatteryStateEvent(batteryLevel, charging, isAboveThresholdOrCharging()));
    }
}
