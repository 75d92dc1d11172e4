/*
 * Registers geofences with Play services' GeofencingClient, tied to a single broadcast
 * PendingIntent aimed at GeofenceBroadcastReceiver. The client and the intent are each created
 * lazily once and then reused, so removal and addition address the same registration.
 * updateGeofences removes the old set before adding the new one. It runs on Dispatchers.Default
 * inside a handler that logs security, argument and API failures and turns them into false.
 * removeGeofences has no such handler.
 */
package app.geofence2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.gps.model.GeofencingPoi
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import pl.lorletix.features.geofencing.GeofenceBroadcastReceiver
import pl.lorletix.features.geofencing.Geofencing

class GeofenceApi(
    private val context: Context
) {
    /**
     * The client is obtained only when a geofence call first needs it.
     */
    private val geofencingClientLazy = lazy { LocationServices.getGeofencingClient(context) }

    private val geofencingClient: GeofencingClient
        get() = geofencingClientLazy.value

    private val geofencePendingIntent: PendingIntent by lazy {
        // Request code 0 with FLAG_UPDATE_CURRENT resolves to the same PendingIntent on every
        // call. From Android S a mutability flag is required, and it is set to mutable here.
        Intent(context, GeofenceBroadcastReceiver::class.java).let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

    // Logs geofencing failures and returns null for them
    private suspend fun <T> executeWithExceptionHandler(block: suspend () -> T): T? {
        // Exceptions other than the three caught types still propagate to the caller.
        return withContext(kotlinx.coroutines.Dispatchers.Default) {
            try {
                block()
            } catch (e: SecurityException) {
                Geofencing.logger.write("Failure - geofence exception: $e")
                null
            } catch (e: IllegalArgumentException) {
                Geofencing.logger.write("Failure - geofence exception: $e")
                null
            } catch (e: ApiException) {
                Geofencing.logger.write("Failure - geofence exception: ${GeofenceStatusCodes.getStatusCodeString(e.statusCode)}")
                null
            }
        }
    }

    /**
     * Not wrapped in the handler, so a failure from await reaches the caller.
     */
    suspend fun removeGeofences() {
        geofencingClient
            .removeGeofences(geofencePendingIntent)
            .await()
    }

    /**
     * Returns true when the list is empty or both calls finish, and false when a caught exception
     * occurs. Removing first makes the new list replace the old one instead of adding to it.
     */
    suspend fun updateGeofences(geofencingPoiList: List<GeofencingPoi>) = executeWithExceptionHandler {
        if (geofencingPoiList.isEmpty()) {
            Geofencing.logger.write("No geofencing pois received - skipping")
            return@executeWithExceptionHandler true
        }

        geofencingClient
            .removeGeofences(geofencePendingIntent)
            .await()

        val geofencingRequest = GeofencingRequest.Builder().apply {
            val geofences = geofencingPoiList.map { it.toGeofence() }
            // A geofence the device is already inside fires a dwell event rather than an immediate
            // entry.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            addGeofences(geofences)
        }
            .build()

        geofencingClient
            .addGeofences(geofencingRequest, geofencePendingIntent)
            .await()

        return@executeWithExceptionHandler true

    } ?: false
}
