/*
 * Gson model of one device-specific override: a brand, an optional model name and the channel
 * switches to use for that device.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneBuildConfiguration {
    /**
     * A null model name makes the entry apply to every model of the brand.
     */
    @Expose
    @SerializedName("name")
    private String modelName;

    /**
     * RemoteConfigReader compares this ignoring case and calls equalsIgnoreCase on it, so it must
     * be non-null.
     */
    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("configuration")
    private BuildVariantConfiguration configuration;

    public PhoneBuildConfiguration(String brand, String model, BuildVariantConfiguration buildVariantConfiguration) {
        this.modelName = model;
        this.brand = brand;
        this.configuration = buildVariantConfiguration;
    }

    public String getBrand() {
        return brand;
    }
    public BuildVariantConfiguration getConfiguration() { return configuration; }
    public String getModelName() {
        return modelName;
    }

    public void setConfiguration(BuildVariantConfiguration buildVariantConfiguration) { this.configuration = buildVariantConfiguration; }
    public void setModelName(String model) {
        this.modelName = model;
    }

}
