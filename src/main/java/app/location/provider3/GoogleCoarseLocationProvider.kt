/*
 * Reads the fused provider's last known location when connect is called and passes it to the
 * listener as a coarse fix tagged GOOGLE_SINGLE. The listener can be set at construction or
 * replaced through setCallback, and notifyListener reads the field only when the result arrives.
 * No update subscription is ever registered, so disconnect and onLocationChanged are empty.
 */
package app.location.provider3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import me.ixnobex.sdk.enums.ProviderType
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface

/**
 * A coarse location provider that reports the last known location from Google Play services once
 */
internal class GoogleCoarseLocationProvider(private val context: Context,

        private var listener: LocationProvidersListener?): LocationListener,
    ILocationInterface<LocationProvidersListener> {

    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    override fun setCallback(callback: LocationProvidersListener) {
        this.listener = callback
    }

    override fun connect() {
        // Continues if either fine or coarse permission is granted. If neither is granted, connect
        // returns quietly and the listener is never called.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
            // getLastLocation can succeed with null when no location is cached. That null reaches
            // onCoarseLocationChanged unchanged, so listeners must handle it.
            locationClient.lastLocation.addOnSuccessListener { location -> this.notifyListener(location) }
    }


    override fun disconnect() {}

    override fun onLocationChanged(location: Location) {}

    private fun notifyListener(location: Location?) {


        Log.d("BeaconLocation", "GoogleCoarseLocationProvider $location")
        // The safe call skips delivery if no listener has been set by the time the result arrives.
        listener?.onCoarseLocationChanged(location, ProviderType.GOOGLE_SINGLE)
    }


}
