/*
 * Callback that receives a fine location fix together with the provider type that produced it.
 */
package me.ixnobex.sdk.service.location.listeners;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;

public interface FineLocationChangeListener {

    void onFineLocationChanged(Location location, ProviderType platformType);
}
