/*
 * Connects to Google Play services with the location API and, once connected, requests
 * high-accuracy fused location updates delivered on the main looper. buildClient must run before
 * connect, disconnect or either status property, because they all dereference apiClient with !!.
 * The connection callbacks, failure listener and location callback must be set through the setters
 * before the matching events fire. Each connection event is logged and then passed to the
 * registered listener. A suspension triggers an immediate reconnect, and disconnect removes the
 * updates before closing the client.
 */
package app.config.google

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.log2.CompositeLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import pl.lorletix.libraries.location.common.provider.LocationConf

class GoogleLocationClient(
    private val context: Context,
    private val logger: CompositeLogger
) : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private var connectionCallbacks: GoogleApiClient.ConnectionCallbacks? = null

    private var connectionFailedListener: GoogleApiClient.OnConnectionFailedListener? = null

    private var locationCallback: LocationCallback? = null

    private var apiClient: GoogleApiClient? = null

    private var fusedClient: FusedLocationProviderClient? = null

    @Synchronized
    fun buildClient() {
        // The client reports its connection events to this object.
        apiClient = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    override fun onConnected(bundle: Bundle?) {
        logger.write("Google onConnected")

        // The registered callbacks hear about the connection before updates are requested;
        // setConnectionCallbacks must have been called, or the !! throws here.
        connectionCallbacks!!.onConnected(bundle)

        this.startLocationUpdates()
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        logger.write("Google onConnectionFailed: $connectionResult")

        connectionFailedListener!!.onConnectionFailed(connectionResult)
    }

    override fun onConnectionSuspended(i: Int) {
        logger.write("Google onConnectionSuspended: $i")

        connectionCallbacks!!.onConnectionSuspended(i)
        // Reconnection is requested right after the suspension is reported, so a later onConnected
        // starts location updates again.
        apiClient!!.connect()
    }


    fun connect() {
        logger.write("Google connect")

        apiClient!!.connect()
    }

    /**
     * A new request is built on each call, with its intervals taken from LocationConf.
     */
    fun createLocationRequest(): LocationRequest {
        return LocationRequest().apply {
            interval = LocationConf.GPS_MIN_TIME
            fastestInterval = LocationConf.GPS_FASTEST_TIME
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Updates are removed before apiClient is disconnected, whether or not it is connected at
     * that moment.
     */
    fun disconnect() {
        logger.write("Google disconnect")

        stopLocationUpdates()
        apiClient!!.disconnect()
    }

    val isConnected: Boolean
        get() = apiClient!!.isConnected

    val isConnecting: Boolean
        get() = apiClient!!.isConnecting

    fun setConnectionCallbacks(connectionCallbacks: GoogleApiClient.ConnectionCallbacks) {
        this.connectionCallbacks = connectionCallbacks
    }

    fun setConnectionFailedListener(connectionFailedListener: GoogleApiClient.OnConnectionFailedListener) {
        this.connectionFailedListener = connectionFailedListener
    }

    fun setLocationCallback(locationCallback: LocationCallback) {
        this.locationCallback = locationCallback
    }

    fun setUpdateInterval(interval: Long) {

    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        logger.write("Google startLocationUpdates")

        // Each start creates a new fused client and replaces the earlier one, so
        // stopLocationUpdates removes the callback only from the latest client.
        fusedClient = LocationServices.getFusedLocationProviderClient(context)
        fusedClient!!.requestLocationUpdates(createLocationRequest(), locationCallback!!, Looper.getMainLooper())
    }

    fun stopLocationUpdates() {
        logger.write("Google stopLocationUpdates")

        // Before any start, fusedClient is null and nothing is removed; otherwise locationCallback
        // must still be set for the removal.
        if (fusedClient != null) {
            fusedClient!!.removeLocationUpdates(locationCallback!!)
        }
    }

}
