package cloud.priravo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryUtils {

    /**
     * Thrown when the system gives no battery state.
     */
    public static class BatteryStatusException extends Exception {
        public BatteryStatusException(String message) {
            super(message);
        }
    }

    public static class BatteryStatus {

        private final int level;

        BatteryStatus(int level) {
            this.level = level;
        }

        /**
         * Charge in percent, 0 to 100.
         */
        public int getLevel() {
            return level;
        }
    }

    public static BatteryStatus getStatus(Context context) throws BatteryStatusException {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            throw new BatteryStatusException("No battery state");
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            throw new BatteryStatusException("Unknown battery level");
        }
        return new BatteryStatus(level * 100 / scale);
    }
}
