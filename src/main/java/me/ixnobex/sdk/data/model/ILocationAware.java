/*
 * Contract for objects carrying a LocationModel together with the provider that produced it, that
 * provider's settings and a stored time difference.
 */
package me.ixnobex.sdk.data.model;

import app.beacon.model.LocationProviderSettings;

import me.ixnobex.sdk.enums.ProviderType;

public interface ILocationAware {
    void setLocation(LocationModel location);

    LocationModel getLocation();

    ProviderType getProviderType();

    void setProvider(ProviderType locationProviderType);


    LocationProviderSettings getLocationProviderSettings();

    void setLocationProviderSettings(LocationProviderSettings locationProviderSettings);

    long getLocationTimeDiff();

    void setTimeDiff(long lastGpsTimeDiff);
}
