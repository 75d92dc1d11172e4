/*
 * Supplies locations from Play Services to the provider framework through a GoogleLocationClient.
 * The constructor wires the location and connection callbacks and builds the client. init connects
 * the client and uninit disconnects it, each after the base class has run its own step. Fixes that
 * carry a speed go through onNewAccurateLocation, while others go straight to the listener. A
 * failed or suspended connection tells the listener to stop.
 */
package pl.lorletix.libraries.google.location

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import androidx.annotation.Keep
import x.c.e.b.location.LocationProvider.LocationProviderListener
import x.c.e.b.location.LocationProvider.LocationType
import app.location.provider4.AbstractLocationProvider
import app.log2.CompositeLogger
import app.config.google.GoogleLocationClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

@Keep
class GoogleLocationProvider(
    logger: CompositeLogger,
    locationManager: LocationManager,
    override var listener: LocationProviderListener,
    val context: Context
) : AbstractLocationProvider(logger, locationManager), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    override val TAG: String = "GoogleLocationProvider"

    override val type: LocationType = LocationType.GOOGLE

    private val playLocation: GoogleLocationClient

    init {
        playLocation = GoogleLocationClient(context.applicationContext, logger)
        playLocation.setLocationCallback(object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result without a last location is ignored.
                val location = locationResult.lastLocation ?: return
                // hasSpeed is the only test separating accurate from coarse fixes: a fix reporting
                // speed 0.0 still has a speed and is treated as accurate.
                if (location.hasSpeed()) {
                    logger.write("$TAG - New Accurate Location")
                    this@GoogleLocationProvider.onNewAccurateLocation(location)
                } else {
                    logger.write("$TAG - New Coarse Location")
                    this@GoogleLocationProvider.listener.onLocation(location)
                }
            }
        })
        playLocation.setConnectionCallbacks(this)
        playLocation.setConnectionFailedListener(this)
        playLocation.buildClient()
    }

    override fun init() {
        super.init()
        playLocation.connect()
    }

    /**
     * Reading this property has a side effect: whenever the status is not SUCCESS, it also posts
     * the Play Services error notification, once per read.
     */
    override val isAvailable: Boolean get() {
        val apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
        val state = apiAvailability.isGooglePlayServicesAvailable(context.applicationContext)
        return if (state == ConnectionResult.SUCCESS) {
            true
        } else {
            apiAvailability.showErrorNotification(context.applicationContext, state)
            false
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        listener.onStop()
    }

    override fun onConnectionSuspended(cause: Int) {
        listener.onStop()
    }

    override fun uninit(cancelJob: Boolean) {
        super.uninit(cancelJob)
        playLocation.disconnect()
    }

    /**
     * Nothing happens here; locations arrive only through the callback set up in the init block.
     */
    override fun onConnected(bundle: Bundle?) {

    }
}
