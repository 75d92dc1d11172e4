/*
 * Receives locations that other apps on the device obtain, by subscribing to the platform passive
 * provider, and treats every such fix as accurate. init registers one listener and uninit removes
 * that same instance. Availability only checks that the passive provider is listed, and
 * enable/disable of that provider is forwarded to the external listener.
 */
package app.location.provider4

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import pl.lorletix.libraries.location.common.provider.LocationConf
import x.c.e.b.location.LocationProvider
import app.log2.CompositeLogger

/**
 * [LocationProvider] oparty na świadomym korzystaniu ze współdzielonej nawigacji w innych aplikacjach na tym samym urządzeniu
 */
class PassiveLocationProvider(
        logger: CompositeLogger,
        locationManager: LocationManager,
        override var listener: LocationProvider.LocationProviderListener
) : AbstractLocationProvider(logger, locationManager) {

    override val TAG: String
        get() = "PassiveLocationProvider"

    override val type: LocationProvider.LocationType
        get() = LocationProvider.LocationType.PASSIVE

    private val passiveListener: PassiveLocationListener = PassiveLocationListener(logger, this)

    @SuppressLint("MissingPermission")
    override fun init() {
        super.init()

        logger.write("init - requestLocationUpdates - PASSIVE_PROVIDER")
        // The passive subscription reuses the GPS time and distance thresholds.
        locationManager.requestLocationUpdates(
                LocationManager.PASSIVE_PROVIDER,
                LocationConf.GPS_MIN_TIME,
                LocationConf.GPS_MIN_DISTANCE,
                passiveListener
        )
    }

    /**
     * A null provider list counts as unavailable, and unlike the GPS provider a false result is
     * not reported as an exception.
     */
    override val isAvailable: Boolean get() = locationManager.allProviders?.contains(LocationManager.PASSIVE_PROVIDER) ?: false

    override fun uninit(cancelJob: Boolean) {
        super.uninit(cancelJob)
        locationManager.removeUpdates(passiveListener)
    }

    override fun canAutoSwitch(): Boolean = false

    /**
     * Every passive fix goes through onNewAccurateLocation whatever its source, and each status
     * change is logged without the repeat filtering the GPS listener applies.
     */
    class PassiveLocationListener(private val logger: CompositeLogger, private val owner: PassiveLocationProvider) : LocationListener {
        override fun onLocationChanged(location: Location) {
            logger.write("${owner.TAG} - New Accurate Location")
            owner.onNewAccurateLocation(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            logger.write("$provider status: $status")
        }

        override fun onProviderEnabled(provider: String) {
            owner.listener.onEnabledChanged(true)
        }

        override fun onProviderDisabled(provider: String) {
            owner.listener.onEnabledChanged(false)
        }
    }
}
