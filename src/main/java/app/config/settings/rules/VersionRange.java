/*
 * One disabled-version entry: a minimum and maximum bound, or a single exact version, each read as
 * unset by CompatibilityRules when zero. The two-int constructor leaves version at zero, and the
 * one-int constructor leaves both bounds at zero. The getters box the ints as Integer.
 */
package app.config.settings.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionRange {

    @SerializedName("minimum_version")
    @Expose
    private int minimumVersion;
    @SerializedName("maximum_version")
    @Expose
    private int maximumVersion;
    @SerializedName("version")
    @Expose
    private int version;

    public VersionRange(int minVersion, int maxVersion) {
        this.minimumVersion = minVersion;
        this.maximumVersion = maxVersion;
    }

    public Integer getMaximumVersion() {
        return maximumVersion;
    }

    public Integer getMinimumVersion() {
        return minimumVersion;
    }

    public Integer getVersion() {
        return version;
    }

    public VersionRange(int version) {
        this.version = version;
    }
}
