/*
 * Gson model of one disabled-version rule: an inclusive minimum and/or maximum version code, or a
 * single exact version.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionConstraint {
    /**
     * The bounds are inclusive. With only one bound set, every version on that side is disabled;
     * e.g. maximum 120 alone disables 120 and below, while 121 passes.
     */
    @Expose
    @SerializedName("maximum_version")
    private Integer maximumVersion;

    @Expose
    @SerializedName("minimum_version")
    private Integer minimumVersion;

    /**
     * RemoteConfigReader checks an exact match only when neither range branch has already decided.
     */
    @Expose
    @SerializedName("version")
    private Integer version;

    public VersionConstraint(Integer minimumVersion, Integer maximumVersion) {
        this.minimumVersion = minimumVersion;
        this.maximumVersion = maximumVersion;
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

    public void setMaximumVersion(Integer maximumVersion) {
        this.maximumVersion = maximumVersion;
    }
    public void setMinimumVersion(Integer minimumVersion) {
        this.minimumVersion = minimumVersion;
    }
    public void setVersion(Integer version) {
        this.version = version;
    }

    public VersionConstraint(Integer version) {
        this.version = version;
    }
}
