/*
 * Gson wrapper holding a single channel-switch set under the key "globalConf", which differs from
 * the "global" key that AppConfiguration reads.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalConfigHolder {
    @Expose
    @SerializedName("globalConf")
    private BuildVariantConfiguration globalConfiguration;

    public BuildVariantConfiguration getGlobalConfiguration() {
        return globalConfiguration;
    }

    public void setGlobalConfiguration(BuildVariantConfiguration globalConf) {
        this.globalConfiguration = globalConf;
    }
}
