/*
 * Decides from JSON-supplied rules whether a feature may run on the current device and app
 * version. isAllowed needs the enabled flag and then a phone check and a version check, and both
 * checks read the user agent from IxnobexStarter. For phones, the first rule that matches decides.
 * For versions, any one disabled range that matches rejects the app version code.
 */
package app.config.settings.rules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.IxnobexStarter;

public class CompatibilityRules {
    @SerializedName("phone")
    @Expose
    public List<PhoneRule> phoneRules = new ArrayList<>();

    @SerializedName("enabled")
    @Expose
    public boolean enabled = true;

    @SerializedName("disabled_versions")
    @Expose
    public List<VersionRange> disabledVersions = new ArrayList<>();

    /**
     * Rules are tried in list order. A rule with a null model matches every model of its brand,
     * and one with a model matches only that model, case-insensitively. For example, a disabled
     * rule for brand X model A followed by an enabled rule for brand X disables A and allows every
     * other X model. A device with no matching rule is allowed.
     */
    private boolean isPhoneAllowed() {
        String brand = IxnobexStarter.INSTANCE.getUserAgent().getManufacturer();
        String model = IxnobexStarter.INSTANCE.getUserAgent().getModel();
        for (PhoneRule rule : phoneRules) {
            if (rule.getBrand().equalsIgnoreCase(brand)) {
                String name = rule.getModel();
                if (name != null) {
                    if (rule.getModel().equalsIgnoreCase(model)) {
                        return rule.isEnabled();
                    }
                } else {
                    return rule.isEnabled();
                }
            }
        }
        return true;
    }

    /**
     * Zero marks a bound as unset. Example with min 10 and max 20: version 15 is rejected by the
     * first test, version 5 continues there, and version 25 fails the first test and continues at
     * the second. With only max set, any version up to max is rejected; with only min set, any
     * version from min upward is rejected.
     */
    private boolean isVersionAllowed() {

        int version = IxnobexStarter.INSTANCE.getUserAgent().getAppVersionCode();

        for (VersionRange range : disabledVersions) {

            // version at or below the maximum, unless it is also below the minimum
            if (range.getMaximumVersion() != 0 && range.getMaximumVersion() >= version) {
                if (range.getMinimumVersion() != 0 && range.getMinimumVersion() > version) continue;
                return false;
            }

            // version at or above the minimum, unless it is also above the maximum
            if (range.getMinimumVersion() != 0 && range.getMinimumVersion() <= version) {
                if (range.getMaximumVersion() != 0 && range.getMaximumVersion() < version) continue;
                return false;
            }

            // Reached only when neither bound test returned or continued, which holds for ranges
            // built with the one-int constructor since their bounds are zero.
            if (range.getVersion() != 0 && range.getVersion() == version) return false;
        }
        return true;
    }

    public boolean isAllowed() {
        // Short-circuits, so when enabled is false the device and version lookups are not made.
        return enabled && isPhoneAllowed() && isVersionAllowed();
    }
}
