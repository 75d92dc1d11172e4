/*
 * Delivers device location from the platform GPS provider, adds the network provider as a coarse
 * source when the device lists one, and logs satellite state. init registers two location
 * listeners plus one satellite-status observer chosen by SDK level, and uninit removes the same
 * set, so the two methods must stay paired. GPS fixes pass through the inherited
 * onNewAccurateLocation, while network fixes go straight to the external listener's onLocation.
 * Only GPS enable/disable events are forwarded as onEnabledChanged.
 */
package app.location.provider4

import android.Manifest
import android.annotation.SuppressLint
import android.location.GnssStatus
import android.location.GpsSatellite
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import pl.lorletix.libraries.location.common.provider.LocationConf
import x.c.e.b.location.LocationProvider
import app.log2.CompositeLogger
import app.log2.CrashReporter

/**
 * Implementacja [LocationProvider] oparta na GPS i coarse komunikacji sieciowej
 */
class GpsLocationProvider(
        logger: CompositeLogger,
        locationManager: LocationManager,
        override var listener: LocationProvider.LocationProviderListener
) : AbstractLocationProvider(logger, locationManager) {

    override val TAG: String
        get() = "AndroidLocationProvider"

    override val type: LocationProvider.LocationType
        get() = LocationProvider.LocationType.ANDROID

    /**
     * Starts at -1, which no platform status code uses, so the first status the GPS listener
     * receives always differs from it and is logged.
     */
    private var lastStatus = -1

    /**
     * Builds the GNSS callback on demand; as a plain function object it lets the lazy holder below
     * defer constructing GnssStatusCallback until first read.
     */
    private class GnssCallbackFactory(private val logger: CompositeLogger) : () -> GnssStatusCallback {
        override fun invoke() = GnssStatusCallback(logger)
    }

    /**
     * Only logs engine start/stop and satellite counts; it never touches location delivery.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private class GnssStatusCallback(private val logger: CompositeLogger) : GnssStatus.Callback() {

        override fun onStopped() {
            super.onStopped()
            logger.write("GnssStatus onStopped")
        }

        override fun onStarted() {
            super.onStarted()
            logger.write("GnssStatus onStarted")
        }

        /**
         * Example: an update with satelliteCount 12, of which 7 report usedInFix, logs "satellites
         * counts = 12 used in fix = 7".
         */
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)
            // number of satellites that took part in the current fix
            val usedInFix = (0 until status.satelliteCount).count { status.usedInFix(it) }
            logger.write("satellites counts = ${status.satelliteCount} used in fix = $usedInFix")
        }
    }

    /**
     * Lazy so the API 24 callback type is created only on the first read of gnssCallback, which
     * init and uninit make only on SDK N and above; later reads return the same instance, so
     * unregister gets the object that was registered.
     */
    private val gnssCallbackHolder = lazy(GnssCallbackFactory(logger))

    private val gnssCallback : GnssStatusCallback
        get() {
            return gnssCallbackHolder.value
        }

    /**
     * Pre-N fallback: on every legacy status event it queries the current satellite snapshot and
     * logs it.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private val gpsStatusListener = @SuppressLint("MissingPermission") GpsStatus.Listener { event ->
        logGpsStatus(locationManager, logger, event)
    }

    /**
     * One instance of each listener lives as long as the provider, so removeUpdates in uninit
     * receives the same objects that init registered.
     */
    private val accurateListener: AccurateLocationListener = AccurateLocationListener(logger, this)
    private val coarseListener: CoarseLocationListener = CoarseLocationListener(logger, this)

    @SuppressLint("MissingPermission")
    override fun init() {
        super.init()

        logger.write("init - requestLocationUpdates - GPS_PROVIDER")
        // GPS updates are requested whether or not a network provider exists.
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                LocationConf.GPS_MIN_TIME,
                LocationConf.GPS_MIN_DISTANCE,
                accurateListener
        )

        // A null provider list counts as having no network provider. In that case only GPS runs, a
        // non-fatal IllegalStateException is reported and init carries on.
        if (locationManager.allProviders?.contains(LocationManager.NETWORK_PROVIDER) ?: false) {
            logger.write("init - requestLocationUpdates - NETWORK_PROVIDER")
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    LocationConf.COARSE_MIN_TIME,
                    LocationConf.COARSE_MIN_DISTANCE,
                    coarseListener
            )
        } else {
            logger.write("init - requestLocationUpdates - NO_NETWORK_PROVIDER")
            CrashReporter.logException(IllegalStateException("AndroidLocationProvider init - NETWORK_PROVIDER is not available"))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.registerGnssStatusCallback(gnssCallback)
        } else {
            locationManager.addGpsStatusListener(gpsStatusListener)
        }
    }

    /**
     * True only when the GPS provider is listed, and false for a null list. Every read that yields
     * false also reports an IllegalStateException, so repeated checks report repeatedly.
     */
    override val isAvailable get() = (locationManager.allProviders?.contains(LocationManager.GPS_PROVIDER) ?: false).apply {
        if (!this) CrashReporter.logException(IllegalStateException("AndroidLocationProvider init - GPS_PROVIDER is not available"))
    }

    /**
     * Removes both location listeners even when the network one was never registered, and picks
     * the status observer with the same SDK test that init used.
     */
    override fun uninit(cancelJob: Boolean) {
        super.uninit(cancelJob)

        locationManager.removeUpdates(accurateListener)
        locationManager.removeUpdates(coarseListener)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssCallback)
        } else {
            locationManager.removeGpsStatusListener(gpsStatusListener)
        }
    }

    private fun noOp() {}

    companion object {
        /**
         * Reads a fresh legacy status snapshot, and a null snapshot makes both values print as
         * null. Example: 6 satellites flagged usedInFix log "used in fix = 6".
         */
        private fun logGpsStatus(locationManager: LocationManager, logger: CompositeLogger, event: Int) {
            val gpsStatus = locationManager.getGpsStatus(null)
            logger.write("gps status = $event satellites max = ${gpsStatus?.maxSatellites} used in fix = ${gpsStatus?.satellites?.count(GpsSatellite::usedInFix)}")
        }
    }

    /**
     * Network fixes skip the inherited onNewAccurateLocation and reach the external listener
     * directly.
     */
    class CoarseLocationListener(private val logger: CompositeLogger, private val owner: GpsLocationProvider) : LocationListener {

        override fun onLocationChanged(location: Location) {
            logger.write("${owner.TAG} - New Coarse Location")
            owner.listener.onLocation(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        /**
         * Network enable/disable events are only logged; unlike the GPS listener, this listener
         * never calls onEnabledChanged.
         */
        override fun onProviderEnabled(provider: String) {
            logger.write("coarseLocationListener - onProviderEnabled")
        }

        override fun onProviderDisabled(provider: String) {
            logger.write("coarseLocationListener - onProviderDisabled")
        }
    }

    class AccurateLocationListener(private val logger: CompositeLogger, private val owner: GpsLocationProvider) : LocationListener {

        override fun onLocationChanged(location: Location) {
            logger.write("${owner.TAG} - New Accurate Location")
            owner.onNewAccurateLocation(location)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            // Logs only transitions. Example: statuses 2, 2, 1 produce two log lines, for 2 and
            // for 1.
            if (status != owner.lastStatus) {
                owner.lastStatus = status
                logger.write("$provider status: $status")
            }
        }

        /**
         * Enable/disable of the GPS provider drives the external listener's enabled state.
         */
        override fun onProviderEnabled(provider: String) {
            owner.listener.onEnabledChanged(true)
        }

        override fun onProviderDisabled(provider: String) {
            owner.listener.onEnabledChanged(false)
        }
    }
}
