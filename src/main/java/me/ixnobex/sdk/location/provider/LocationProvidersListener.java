/*
 * Receives coarse and fine location updates, each tagged with the provider that produced it.
 * Separate callbacks signal when each kind of scanning has finished.
 */
package me.ixnobex.sdk.location.provider;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;

public interface LocationProvidersListener {
    void onCoarseLocationChanged(Location newLocation, ProviderType provider);
    void onFineLocationChanged(Location newLocation, ProviderType provider);
    void onCoarseLocationScanningFinished();
    void onFineLocationScanningFinished();
}
