/*
 * Sends high-accuracy fused location updates to a FineLocationChangeListener, tagging each fix
 * GOOGLE_LISTENING, from connect until disconnect. The same callback object is registered in
 * connect and removed in stopUpdates, so both calls must go to one tracker instance. The listener
 * can be swapped through setCallback at any time, and each delivery reads the current value.
 */
package app.location.provider3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.Log

 class GooglePlayLocationTracker(private val context: Context,

                                         private var listener: FineLocationChangeListener?
                                         ) : ILocationInterface<FineLocationChangeListener> {

    private var running = false
    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            Log.d("BeaconLocation - GooglePlayLocation - onLocationChanged: $locationResult.lastLocation")

            listener?.onFineLocationChanged(locationResult.lastLocation, ProviderType.GOOGLE_LISTENING)
        }
    }



    /**
     * Builds a fresh request on each call: one update every 1000 ms, never faster, at
     * high-accuracy priority.
     */
    fun createRequest(): LocationRequest {
        val request = LocationRequest()
        request.interval = 1000
        request.fastestInterval = 1000
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return request

    }
    override fun setCallback(callback: FineLocationChangeListener) {
        this.listener = callback
    }
    override fun connect() {
        running = true
        val request = createRequest()
        // Subscribes only when fine or coarse permission is granted. Otherwise connect returns and
        // no updates arrive.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        // Callbacks run on the main looper, so onFineLocationChanged is called on the main thread.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())

    }

    /**
     * Removes the same locationCallback instance that connect registered, which ends the
     * subscription.
     */
    fun stopUpdates() {
        Log.d("BeaconLocation - GooglePlayLocation - stopLocationUpdates")
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun disconnect() {
        Log.d("ListeningLocations - GooglePlayLocation - disconnect")
        running = false
        stopUpdates()
    }
}
