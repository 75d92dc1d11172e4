/*
 * Immutable pair of flags recording whether the network and GPS location providers were enabled.
 */
package app.beacon.model;

public class LocationProviderSettings {
    private boolean isNetworkEnabled;
    private boolean isGpsEnabled;

    /**
     * The network flag comes first and GPS second. Swapping the arguments at a call site silently
     * swaps the two flags.
     */
    public LocationProviderSettings(boolean isNetworkProviderEnabled, boolean isGpsProviderEnabled) {
        this.isNetworkEnabled = isNetworkProviderEnabled;
        this.isGpsEnabled = isGpsProviderEnabled;
    }

    public boolean isGpsProviderEnabled() {
        return isGpsEnabled;
    }

    public boolean isNetworkProviderEnabled() {
        return isNetworkEnabled;
    }

    @Override
    public String toString() {
        return "LocationProviderSettings - isNetworkProviderEnabled: " + isNetworkEnabled + " , isGpsProviderEnabled: " + isGpsEnabled;
    }
}
