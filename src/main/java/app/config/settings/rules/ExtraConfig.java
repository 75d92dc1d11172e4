/*
 * Compatibility rules plus two feature switches from JSON: battery_stats, off by default, and
 * report_stats, which defaults to CommonData.REPORT_COLLECT_ENABLED.
 */
package app.config.settings.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.ixnobex.sdk.data.CommonData;

public class ExtraConfig extends CompatibilityRules {
    @SerializedName("battery_stats")
    @Expose
    public boolean batteryStats = false;

    @SerializedName("report_stats")
    @Expose
    public boolean reportStats = CommonData.REPORT_COLLECT_ENABLED;

    public boolean isBatteryStats() {
        return batteryStats;
    }

    public boolean isReportStats() {
        return reportStats;
    }
}
