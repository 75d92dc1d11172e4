/*
 * Library configuration read from JSON: scan periods per ServiceMode, location timeouts and other
 * settings, on top of the compatibility rules. The Context constructor fills otherSettings with
 * package-dependent defaults. The scan getters forward to ScannerModePeriods methods with
 * different names. getScanPeriod returns the background off period and getScanDuration the
 * background on period. getPauseDuration returns the plain off period and getRestartDelay the
 * plain on period.
 */
package app.config.settings.rules;

import android.content.Context;

import app.scanner.periods.ScannerModePeriods;
import app.scanner.timeouts.ScanTimeouts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.ixnobex.sdk.service.control.mode.ServiceMode;

public class LibraryConfig extends CompatibilityRules {

    @SerializedName("scan_periods_configuration")
    @Expose
    public ScannerModePeriods scanPeriods = new ScannerModePeriods();

    @SerializedName("location_settings")
    @Expose
    public ScanTimeouts locationSettings = new ScanTimeouts();

    @SerializedName("other_settings")
    @Expose
    public OtherSettings otherSettings;

    public LibraryConfig(Context context) {
        this.otherSettings = new OtherSettings(context);
    }

    /**
     * Czas w czasie ktorego skaner nie pracuje
     */
    public long getScanPeriod(ServiceMode serviceMode) {
        return scanPeriods.getBackgroundScanOffPeriod(serviceMode);
    }

    public long getScanDuration(ServiceMode serviceMode) {
        return scanPeriods.getBackgroundScanOnPeriod(serviceMode);
    }

    public long getPauseDuration(ServiceMode serviceMode) {
        return scanPeriods.getScanOffPeriod(serviceMode);
    }

    public long getRestartDelay(ServiceMode serviceMode) {
        return scanPeriods.getScanOnPeriod(serviceMode);
    }

    public ScanTimeouts getLocationSettings() {
        return locationSettings;
    }

    public OtherSettings getOtherSettings() {
        return otherSettings;
    }

}
