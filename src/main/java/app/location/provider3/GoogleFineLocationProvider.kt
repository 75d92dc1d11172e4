/*
 * Subscribes to repeating fused location updates when connect is called, and hands each result's
 * last location to the listener as a fine fix tagged GOOGLE_LISTENING. The one callback held in
 * locationCallback is both registered and removed, so disconnect ends exactly the subscription
 * that connect opened. onLocationChanged reports a coarse GOOGLE_SINGLE fix instead, and then
 * cancels the subscription through disconnect.
 */
package app.location.provider3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.Log

internal class GoogleFineLocationProvider(private val context: Context,

        private var listener: LocationProvidersListener?): LocationListener, ILocationInterface<LocationProvidersListener> {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Kept as a single field because removeLocationUpdates matches by callback instance. Passing a
     * new object there would leave the original subscription running.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            Log.d("BeaconLocation - GooglePlayLocation - onLocationChanged: ${locationResult.lastLocation}")

            // lastLocation is the most recent location in the delivered batch.
            listener?.onFineLocationChanged(locationResult.lastLocation, ProviderType.GOOGLE_LISTENING)
        }
    }

    private fun createRequest(): LocationRequest{
        val request = LocationRequest()
        // Asks for an update every 1000 ms and accepts none faster. Balanced power accuracy gives
        // up some precision to save battery.
        request.interval = 1000
        request.fastestInterval = 1000
        request.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        return request
    }
    override fun setCallback(callback: LocationProvidersListener) {
        this.listener = callback
    }
    override fun connect() {
        val request = createRequest()
        // The request is built first, but nothing is subscribed unless fine or coarse permission
        // is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        // Updates are delivered on the main looper, so listener callbacks run on the main thread.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

    }

    fun stopUpdates() {
        Log.d("BeaconLocation - GooglePlayLocation - stopLocationUpdates")
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun disconnect() {
        stopUpdates()
    }

    override fun onLocationChanged(location: Location) {
        this.listener?.onCoarseLocationChanged(location, ProviderType.GOOGLE_SINGLE)
        this.disconnect()
    }
}
