/*
 * Callback that receives a new fine location fix along with the provider type that produced it.
 */
package me.ixnobex.sdk.location.listeners;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;

public interface FineLocationChangeListener {
    void onFineLocationChanged(Location location, ProviderType level);
}
