/*
 * Per-release-channel feature switches for production, beta and alpha, parsed by Gson from the
 * matching *_enabled keys.
 */
package app.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuildVariantConfiguration {
    /**
     * These are boxed Booleans, so an absent key stays null. RemoteConfigReader unboxes them, and
     * a null throws there, which ends in a disabled result.
     */
    @Expose
    @SerializedName("production_enabled")
    private Boolean productionEnabled;

    @Expose
    @SerializedName("beta_enabled")
    private Boolean betaEnabled;

    @Expose
    @SerializedName("alpha_enabled")
    private Boolean alphaEnabled;

    /**
     * Arguments go in production, beta, alpha order, which differs from the getter order below.
     */
    public BuildVariantConfiguration(Boolean prodEnabled, Boolean betaEnabled, Boolean alphaEnabled) {
        this.productionEnabled = prodEnabled;
        this.betaEnabled = betaEnabled;
        this.alphaEnabled = alphaEnabled;
    }

    public Boolean getAlphaEnabled() {
        return alphaEnabled;
    }
    public Boolean getBetaEnabled() {
        return betaEnabled;
    }
    public Boolean getProductionEnabled() {
        return productionEnabled;
    }

    public void setAlphaEnabled(Boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
    }
    public void setBetaEnabled(Boolean betaEnabled) {
        this.betaEnabled = betaEnabled;
    }
    public void setProductionEnabled(Boolean prodEnabled) {
        this.productionEnabled = prodEnabled;
    }
}
