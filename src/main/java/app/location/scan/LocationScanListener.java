/*
 * Adds coarse-fix delivery and end-of-stage signals for the coarse and fine scans to the fine-fix
 * callback it extends.
 */
package app.location.scan;

import android.location.Location;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener;

public interface LocationScanListener extends FineLocationChangeListener {

	void onCoarseLocationChanged(Location location, ProviderType providerType);

	void onCoarseLocationScanningFinished();

	void onFineLocationScanningFinished();

}
