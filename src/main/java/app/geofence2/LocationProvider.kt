/*
 * Returns the device's last known fused location, or null when fine location permission is
 * missing, the lookup fails, no fix exists, or the fix is more than three minutes old by server
 * time. The Play services completion callback is bridged to a coroutine, and each branch resumes
 * the continuation once. Errors are logged before resuming with null.
 */
package app.geofence2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import app.device.Clock2
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.lorletix.features.geofencing.Geofencing
import app.time.minutes
import kotlin.coroutines.resume

class LocationProvider(
    private val context: Context,
) {
    private val maxLocationAge = 3.minutes().milliseconds

    /**
     * A null location counts as stale. Age is measured against Clock2.getServerTime(), and exactly
     * 180000 ms still counts as fresh.
     */
    private fun isLocationStale(location: Location?): Boolean {
        if (location == null) return true

        // Server time, not the device clock, is compared with location.time. A fix stamped ahead
        // of server time gives a negative difference and counts as fresh.
        val currentTimestamp = Clock2.getServerTime()
        val timeDiff = currentTimestamp - location.time
        Geofencing.logger.write("Location time difference: $timeDiff")

        // A fix at 100000 with server time 290000 gives a difference of 190000, which exceeds
        // 180000, so the fix is stale.
        return timeDiff > maxLocationAge
    }

    suspend fun getCurrentLocation(): Location? {
        // Without fine location permission the fused client is never queried.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            Geofencing.logger.write("Cannot get location: permission not granted")
            return null
        }

        // lastLocation returns a previously known fix rather than requesting a new one, which is
        // why its age is checked.
        return suspendCancellableCoroutine { continuation ->
            LocationServices.getFusedLocationProviderClient(context)
                .lastLocation
                .addOnCompleteListener {
                    when {
                        it.exception != null -> {
                            Geofencing.logger.write("Location Exception: ${it.exception}")
                            continuation.resume(null)
                        }
                        it.result == null -> {
                            continuation.resume(null)
                        }
                        isLocationStale(it.result) -> {
                            continuation.resume(null)
                        }
                        else -> {
                            continuation.resume(it.result)
                        }
                    }
                }
        }
    }
}
