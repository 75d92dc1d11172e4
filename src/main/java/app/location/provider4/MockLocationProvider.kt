/*
 * Presents a MOCK-type provider that registers no platform listeners itself, overriding only
 * identity, availability and two capability flags and taking the rest from
 * AbstractLocationProvider.
 */
package app.location.provider4

import android.location.LocationManager
import x.c.e.b.location.LocationProvider
import app.device.AppEnvironment
import app.log2.CompositeLogger

class MockLocationProvider(
        logger: CompositeLogger,
        locationManager: LocationManager,
        override var listener: LocationProvider.LocationProviderListener
) : AbstractLocationProvider(logger, locationManager) {

    override val TAG: String
        get() = "MockLocationProvider"

    override val type: LocationProvider.LocationType
        get() = LocationProvider.LocationType.MOCK

    /**
     * Available exactly when AppEnvironment.isFeatureDisabled() returns true.
     */
    override val isAvailable: Boolean get() = AppEnvironment.isFeatureDisabled()
    override fun canCreateWatchdog(): Boolean = false
    override fun canAutoSwitch(): Boolean = false
}
