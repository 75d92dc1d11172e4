/*
 * Holds four scan durations in milliseconds, read from the JSON keys scan_on, scan_off,
 * background_scan_on and background_scan_off. Each getter logs the raw value, and three of them
 * replace zero with a fallback. Zero is also what an omitted key leaves when Gson builds this
 * class, because the class has no no-arg constructor.
 */
package app.scanner.periods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.util.Log;

public class ScannerPeriod {

    @Expose
    @SerializedName("scan_on")
    public long scanOnPeriod;

    @Expose
    @SerializedName("scan_off")
    public long scanOffPeriod;

    @Expose
    @SerializedName("background_scan_on")
    public long backgroundScanOnPeriod;

    @Expose
    @SerializedName("background_scan_off")
    public long backgroundScanOffPeriod;

    public ScannerPeriod(long scanOnPeriod, long scanOffPeriod, long backgroundScanOnPeriod, long backgroundScanOffPeriod) {
        this.scanOnPeriod = scanOnPeriod;
        this.scanOffPeriod = scanOffPeriod;
        this.backgroundScanOnPeriod = backgroundScanOnPeriod;
        this.backgroundScanOffPeriod = backgroundScanOffPeriod;
    }

    public long getBackgroundScanOffPeriod() {
        Log.d("ScannerPeriod " + "getBackgroundScanOffPeriod " + backgroundScanOffPeriod);
        // Zero becomes 5,000 ms; any other value, negatives included, is returned as it is.
        return backgroundScanOffPeriod == 0 ? TimeUnit.SECONDS.toMillis(5) : backgroundScanOffPeriod;
    }

    public long getBackgroundScanOnPeriod() {
        Log.d("ScannerPeriod " + "getBackgroundScanOnPeriod " + backgroundScanOnPeriod);
        return backgroundScanOnPeriod == 0 ? TimeUnit.SECONDS.toMillis(10) : backgroundScanOnPeriod;
    }

    public long getScanOffPeriod() {
        Log.d("ScannerPeriod " + "getScanOffPeriod " + scanOffPeriod);
        // Zero becomes 1,000 ms, so a missing scan_off still leaves a gap between scans.
        return scanOffPeriod == 0 ? 1000 : scanOffPeriod;
    }

    public long getScanOnPeriod() {
        Log.d("ScannerPeriod " + "getScanOnPeriod " + scanOnPeriod);
        // Unlike the other getters, this one returns zero unchanged.
        return scanOnPeriod;
    }
}
