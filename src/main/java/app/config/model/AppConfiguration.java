/*
 * Gson model of one feature flag's JSON: a global per-channel switch, per-phone overrides,
 * disabled-version constraints and user nicks that always get the feature. The lists start empty,
 * so a key absent from the JSON leaves an empty list when Gson builds the object through the
 * implicit no-argument constructor. An explicit JSON null still sets null.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppConfiguration {
    @Expose
    @SerializedName("global")
    private BuildVariantConfiguration globalConfiguration;

    /**
     * Order matters, because RemoteConfigReader takes the first entry whose brand and optional
     * model match.
     */
    @Expose
    @SerializedName("phone")
    private List<PhoneBuildConfiguration> phoneConfigurations = new ArrayList<>();

    @Expose
    @SerializedName("disabled_versions")
    private List<VersionConstraint> disabledVersions = new ArrayList<>();

    @Expose
    @SerializedName("available_for_users")
    private List<String> availableForUsers = new ArrayList<>();

    public List<String> getAvailableForUsers() {
        return availableForUsers;
    }

    public List<VersionConstraint> getDisabledVersions() {
        return disabledVersions;
    }

    public BuildVariantConfiguration getGlobalConfiguration() {
        return globalConfiguration;
    }

    public List<PhoneBuildConfiguration> getPhoneConfigurations() {
        return phoneConfigurations;
    }


    public void setAvailableForUsers(List<String> availableForUsers) {
        this.availableForUsers = availableForUsers;
    }

    public void setDisabledVersions(List<VersionConstraint> disabledVersions) {
        this.disabledVersions = disabledVersions;
    }

    public void setGlobalConfiguration(BuildVariantConfiguration globalConf) {
        this.globalConfiguration = globalConf;
    }

    public void setPhoneConfigurations(List<PhoneBuildConfiguration> phoneConf) {
        this.phoneConfigurations = phoneConf;
    }
}
