/*
 * Lets an object carry its last location, the provider type that produced it, a time difference
 * and the provider settings in use.
 */
package me.ixnobex.sdk.model;

import i0.LocationProviderSettings;

import me.ixnobex.sdk.enums.ProviderType;

public interface ILocationAware {
    void setProvider(ProviderType  type);
    ProviderType  getProviderType();

    void setLocation(LocationModel location);
    LocationModel getLocation();

    void setTimeDiff(long timeDiff);
    long getLocationTimeDiff ();

    LocationProviderSettings getLocationProviderSettings();
    void setLocationProviderSettings(LocationProviderSettings locationProviderSettings);
}
