/*
 * Decides whether a remote feature flag is on for this install. isFeatureEnabled parses the flag's
 * JSON into AppConfiguration, then applies checks in order: a listed user nick gives true, a
 * disabled version gives false, and otherwise the first matching phone entry, or else the global
 * entry, supplies the Boolean for the current release channel. Any exception gives false.
 */
package app.config.loader;

import com.google.gson.Gson;

import java.util.List;

import app.config.build.UserAccountStore;
import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.release.ReleaseChannel;
import app.config.model.AppConfiguration;
import app.config.model.BuildVariantConfiguration;
import app.config.model.PhoneBuildConfiguration;
import app.config.model.VersionConstraint;

public class RemoteConfigReader {
    private static final String LOG_TAG = "FirebaseJsonStateProvid";

    private final int versionId;
    private final ReleaseChannel releaseType;
    private final String brand;
    private final String model;

    public RemoteConfigReader(int versionId, ReleaseChannel appReleaseType, String brand, String model) {
        this.versionId = versionId;
        this.releaseType = appReleaseType;
        this.brand = brand;
        this.model = model;
    }

    /**
     * Returns false when any constraint covers currentVersion: both bounds set form an inclusive
     * range, one bound disables that side of it, and version disables an exact match. E.g. with
     * min 100 and max 200, 150 is disallowed, while 50 and 250 reach a continue and pass. An empty
     * list returns true.
     */
    private boolean isVersionAllowed(List<VersionConstraint> disabledVersions, int currentVersion) {
        for (VersionConstraint version : disabledVersions) {
            if (version.getMaximumVersion() != null && version.getMaximumVersion() >= currentVersion) {
                if (version.getMinimumVersion() != null && version.getMinimumVersion() > currentVersion) {
                    continue;
                }
                return false;
            }

            if (version.getMinimumVersion() != null && version.getMinimumVersion() <= currentVersion) {
                if (version.getMaximumVersion() != null && version.getMaximumVersion() < currentVersion) {
                    continue;
                }
                return false;
            }

            if (version.getVersion() != null && version.getVersion() == currentVersion) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first entry whose brand matches ignoring case and whose model is unset or
     * matches ignoring case. A brand-only entry listed earlier therefore wins over a model entry
     * for the same brand. Returns null when nothing matches.
     */
    private BuildVariantConfiguration findPhoneConfiguration(List<PhoneBuildConfiguration> phoneConf,
                                                            String brandName, String modelName) {
        for (PhoneBuildConfiguration conf : phoneConf) {
            if (conf.getBrand().equalsIgnoreCase(brandName)) {
                if (conf.getModelName() != null) {
                    if (conf.getModelName().equalsIgnoreCase(modelName)) {
                        return conf.getConfiguration();
                    }
                } else {
                    return conf.getConfiguration();
                }
            }
        }

        return null;
    }
    /**
     * Unboxes the channel's Boolean. A null value throws, which isFeatureEnabled turns into false,
     * and any other channel returns false.
     */
    private boolean isEnabledForReleaseType(BuildVariantConfiguration buildVariantConfiguration) {
        switch (releaseType) {
            case PRODUCTION:
                return buildVariantConfiguration.getProductionEnabled();
            case BETA:
                return buildVariantConfiguration.getBetaEnabled();
            case ALPHA:
                return buildVariantConfiguration.getAlphaEnabled();
            default:
                return false;
        }
    }

    public boolean isFeatureEnabled(FeatureConfig remoteConfigType)  {

        String featureConfig = RemoteConfigRegistry.getSelectedPrefs().getString(remoteConfigType);

        Gson gson = new Gson();

        try {

            AppConfiguration config = gson.fromJson(featureConfig, AppConfiguration.class);

            boolean versionAllowed = isVersionAllowed(
                    config.getDisabledVersions(),
                    versionId
            );

            // A listed nick gives true even for a disabled version, but only if the version check
            // above finished without throwing.
            if (config.getAvailableForUsers().contains(UserAccountStore.INSTANCE.getNick())) {
                return true;
            }

            if(versionAllowed) {

                BuildVariantConfiguration phoneConfiguration = findPhoneConfiguration(config.getPhoneConfigurations(),
                        brand.toLowerCase(),
                        model.toLowerCase()
                );

                // No phone entry matched, so the global entry decides; e.g. BETA with global
                // beta_enabled true returns true.
                if (phoneConfiguration == null) {
                    return isEnabledForReleaseType(config.getGlobalConfiguration());
                }

                return isEnabledForReleaseType(phoneConfiguration);
            }
        }catch (Exception ignored){

        }

        // Reached for disabled versions and after any exception, such as null or malformed JSON, a
        // null global entry or a null brand.
        return false;
    }
}
