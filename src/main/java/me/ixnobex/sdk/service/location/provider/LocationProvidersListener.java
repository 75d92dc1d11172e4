/*
 * Callback for location providers: fine and coarse fixes arrive with their provider type, and
 * separate calls mark the end of fine and coarse scanning.
 */
package me.ixnobex.sdk.service.location.provider;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;

public interface LocationProvidersListener {
    public void onFineLocationChanged(Location location, ProviderType providerType);

    public void onCoarseLocationChanged(Location location, ProviderType providerType);

    public void onFineLocationScanningFinished();

    public void onCoarseLocationScanningFinished();
}
