/*
 * Runs in the background to register nearby points of interest as geofences, but only after the
 * device has moved far enough since the last successful update. It reads the current location and
 * compares it with the stored location and radius. If the device has moved far enough, it requests
 * points for the new coordinates on the IO dispatcher and passes at most 100 of them to the
 * geofence API. The new location and the server's radius are saved only when that update succeeds,
 * so the next run measures distance from there.
 */
package pl.lorletix.features.geofencing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.geofence2.GeofenceApi
import app.geofence2.LocationProvider
import app.geofence2.toRegion
import app.geofence2.toSimpleLocation
import app.network.KotlinNetwork
import app.message.GeofencingPoisRequest
import app.message.GeofencingPoisResponse
import pl.lorletix.libraries.network.model.Coordinates
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.backup.model2.SearchArea as GeofenceLastUpdate
import app.prefs.setPref
import kotlin.math.roundToInt

class GeofenceWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    private val locationProvider: LocationProvider by lazy {
        LocationProvider(context)
    }

    private val geofenceApi: GeofenceApi by lazy {
        GeofenceApi(context)
    }

    override suspend fun doWork(): Result {
        Geofencing.logger.write("Starting geofence worker")
        // With no location fix, the job fails without contacting the server.
        val location = locationProvider.getCurrentLocation() ?: run {
            Geofencing.logger.write("Failure - last location null")
            return Result.failure()
        }
        Geofencing.logger.write("Current location: ${location.latitude}, ${location.longitude}")

        val lastUpdate = getPref<GeofenceLastUpdate>(PreferenceKey2.LAST_GEOFENCE_LOCATION)
        val previousLocation = lastUpdate.toSimpleLocation()
        val distance = previousLocation?.toAndroidLocation()?.distanceTo(location)
        Geofencing.logger.write("Distance to previous: $distance")

        // Refresh once the device moved a fifth of the last radius, but never less than MIN_DISTANCE
        val minDistanceToRefresh = (lastUpdate.radius * 0.2)
            .roundToInt()
            .coerceAtLeast(MIN_DISTANCE)

        // With no stored previous location, distance is null and a request is always sent. For
        // example, a stored radius of 1000 gives 200, which is raised to 300, so a 250 m move
        // sends nothing.
        val shouldSend = distance?.let { it > minDistanceToRefresh } ?: true
        val result = if (!shouldSend) {
            // Returning here leaves the stored location unchanged, so small moves add up against
            // the same baseline.
            return Result.success()
        } else {
            withContext(Dispatchers.IO) {
                KotlinNetwork.createReceiver(GeofencingPoisRequest(Coordinates(location))).responseOrNull(GeofencingPoisResponse::class.java)
            }
        }

        if (result == null) {
            Geofencing.logger.write("Failure - Could not send request")
            return Result.failure()
        }

        Geofencing.logger.writeDebug("GeofencingPoiList size: ${result.pois.size}")
        val success = geofenceApi.updateGeofences(result.pois.take(100))
        if (success) {
            // Saved only after success, so a failed run is retried from the same baseline.
            setPref(PreferenceKey2.LAST_GEOFENCE_LOCATION, location.toRegion(result.radius))
            return Result.success()
        }
        return Result.failure()
    }

    companion object {
        const val TAG = "GeofenceWorker"
        const val MIN_DISTANCE = 300
    }
}
