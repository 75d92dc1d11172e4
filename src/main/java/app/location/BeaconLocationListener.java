/*
 * Receives the location a BeaconLocationController scan settles on and its provider.
 */
package app.location;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;

public interface BeaconLocationListener {
	void onLocation(Location location, ProviderType providerType);

}
