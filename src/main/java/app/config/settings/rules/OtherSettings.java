/*
 * Tuning values read from JSON, with defaults in the field initializers. The Context constructor
 * sets two flags from whether the package name contains a fixed substring. Matching packages get
 * enableScanIfHtc false and startStopOnBluetoothAction true, and other packages get the reverse.
 * isScanEnabled applies enableScanIfHtc only on HTC devices at API level 23.
 */
package app.config.settings.rules;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class OtherSettings {

    @SerializedName("bts_listening_timeout")
    @Expose
    public long btsListeningTimeout = 5000; // ms
    @SerializedName("max_battery_drain_in_percent") // 0 = disable
    @Expose
    public float maxBatteryDrainPercent = 4f;
    @SerializedName("restart_scan_if_no_beacons")
    @Expose
    public long restartScanIfNoBeacons = 5 * 60 * 1000L;
    @SerializedName("check_service_time")
    @Expose
    public long checkServiceTime = TimeUnit.MINUTES.toMillis(30);
    @SerializedName("start_service_after_battery_drain")
    @Expose
    public long startServiceAfterBatteryDrain = TimeUnit.MINUTES.toMillis(30);
    @SerializedName("start_service_after_low_memory")
    @Expose
    public long startServiceAfterLowMemory = -1;
    @SerializedName("enable_scan_if_htc")
    @Expose
    public boolean enableScanIfHtc = true;
    @SerializedName("max_startup_broadcast_calls_with_scan_results")
    @Expose
    public long maxStartupBroadcastCalls = 10;
    @SerializedName("start_stop_service_if_bletooth_action_received_and_bluetooth_management_off")
    @Expose
    public boolean startStopOnBluetoothAction = false;

    /**
     * Leaves every initializer default in place, including enableScanIfHtc true and
     * startStopOnBluetoothAction false.
     */
    public OtherSettings() {
    }

    public OtherSettings(Context context) {
        this.enableScanIfHtc = isNotPartnerApp(context);
        this.startStopOnBluetoothAction = isPartnerApp(context);
    }

    private boolean isNotPartnerApp(Context context) {
        return !context.getPackageName().contains("pelnodex");
    }

    private boolean isPartnerApp(Context context) {
        return context.getPackageName().contains("pelnodex");
    }

    public boolean isScanEnabled() {
        // Build.MANUFACTURER is compared case-insensitively. Any other maker or API level returns
        // true.
        if (Build.MANUFACTURER.equalsIgnoreCase("htc")) {
            if (Build.VERSION.SDK_INT == 23) {
                return enableScanIfHtc;
            }
        }
        return true;
    }
}
