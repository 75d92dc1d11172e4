/*
 * Holds one ScannerPeriod per scanner profile, which Gson can fill from the keys default,
 * charging, low_battery, broadcast_pairing and ikea_mode, and picks the profile for a ServiceMode.
 * Each getter resolves the profile through getScannerPeriod and then reads one duration from it,
 * so any getter can throw for a mode that switch does not list. The class has a no-arg
 * constructor, so Gson runs it and keeps the initial values below for any key missing from the
 * JSON.
 */
package app.scanner.periods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.service.control.mode.ServiceMode;
import me.ixnobex.sdk.util.Log;

public class ScannerModePeriods {

    /**
     * Arguments are scan on, scan off, background on and background off, in milliseconds: 10 s on
     * and 50 s off gives one 60 s cycle, both in the foreground and in the background.
     */
    @Expose
    @SerializedName("default")
    public ScannerPeriod defaultPeriods = new ScannerPeriod(TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(50), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(50));

    /**
     * While charging, it scans 5 s with 1 s gaps, and 10 s with 1 s gaps in the background.
     */
    @Expose
    @SerializedName("charging")
    public ScannerPeriod chargingPeriods = new ScannerPeriod(TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(1));

    /**
     * Keeps 10 s scans but waits 15 minutes (900,000 ms) between them.
     */
    @Expose
    @SerializedName("low_battery")
    public ScannerPeriod lowBatteryPeriods = new ScannerPeriod(TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(15 * 60), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(15 * 60));

    /**
     * Near-continuous scanning with 1 s on and 1 s off.
     */
    @Expose
    @SerializedName("broadcast_pairing")
    public ScannerPeriod broadcastPairingPeriods = new ScannerPeriod(TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(1));

    @Expose
    @SerializedName("ikea_mode")
    public ScannerPeriod ikeaPeriods = new ScannerPeriod(TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(5 * 60), TimeUnit.SECONDS.toMillis(10), TimeUnit.SECONDS.toMillis(5 * 60));

    public ScannerModePeriods() {
        Log.d("DefaultScannerMode " + "DefaultScannerMode() create");
    }

    /**
     * Several modes share a profile: BATTERY_SAVE and LOW_BATTERY both use lowBatteryPeriods, and
     * four foreground or search modes use broadcastPairingPeriods.
     */
    public ScannerPeriod getScannerPeriod(ServiceMode mode) {

        ScannerPeriod periods;
        switch (mode) {
            case BATTERY_SAVE:
            case LOW_BATTERY:
                periods = lowBatteryPeriods;
                break;
            case APP_FOREGROUND:
            case APP_ON_FOREGROUND:
            case FIND_DEVICE:
            case TEMOPORARY_COUNTINOUS_SCANNING:
                periods = broadcastPairingPeriods;
                break;
            case CHARGING:
                periods = chargingPeriods;
                break;

            case IKEA_MODE:
                periods = ikeaPeriods;
                break;

            case APP_BACKGROUND:
            case FORCE_CHANGE:
                periods = defaultPeriods;
                break;
            // A ServiceMode not listed above throws, so adding a mode requires a case here.
            default:
                throw new RuntimeException("ScannerMode - please define Scanner periods For new ServiceMode");
        }
        return periods;
    }

    public long getBackgroundScanOffPeriod(ServiceMode mode) {
        ScannerPeriod scannerPeriod = getScannerPeriod(mode);
        return scannerPeriod.getBackgroundScanOffPeriod();
    }

    public long getBackgroundScanOnPeriod(ServiceMode mode) {
        ScannerPeriod scannerPeriod = getScannerPeriod(mode);
        long period = scannerPeriod.getBackgroundScanOnPeriod();
        // Sets a 10 s floor on top of ScannerPeriod's own zero fallback: a configured 4,000 ms
        // becomes 10,000, while 12,000 passes through.
        return period > TimeUnit.SECONDS.toMillis(10) ? period : TimeUnit.SECONDS.toMillis(10);
    }

    public long getScanOffPeriod(ServiceMode mode) {
        ScannerPeriod scannerPeriod = getScannerPeriod(mode);
        return scannerPeriod.getScanOffPeriod();
    }

    public long getScanOnPeriod(ServiceMode mode) {
        ScannerPeriod scannerPeriod = getScannerPeriod(mode);
        return scannerPeriod.getScanOnPeriod();
    }
}
