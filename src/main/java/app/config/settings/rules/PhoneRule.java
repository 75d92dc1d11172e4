/*
 * One device rule from JSON: a brand, an optional model stored under the key name, and whether
 * matching devices are enabled. A null model makes CompatibilityRules match every model of that
 * brand, and the constructor's deviceName becomes the model.
 */
package app.config.settings.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneRule {
    @SerializedName("name")
    @Expose
    private String model;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    public PhoneRule(String brand, String deviceName, boolean enabled) {
        this.model = deviceName;
        this.brand = brand;
        this.enabled = enabled;
    }

    public String getBrand() {
        return brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
