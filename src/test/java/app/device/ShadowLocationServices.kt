package app.device

import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Stand-in for Google Play services' location, a program of the device that is not on this host: the fused client's
 * last fix is the device's own last known location (the newest that the LocationManager holds), and the geofencing
 * client keeps the fences added with their PendingIntent and drops those of a PendingIntent removed, for a test to send
 * the system's transition through that PendingIntent. The clients' other members stay Play services' own.
 */
@Implements(LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {

    companion object {
        /** The fences added, by request id, with the PendingIntent their transitions are sent through. */
        val fences = LinkedHashMap<String, Pair<Geofence, PendingIntent>>()

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            object : FusedLocationProviderClient by reflector(PlayServices::class.java).getFusedLocationProviderClient(context) {
                override fun getLastLocation(): Task<Location> = context.getSystemService(LocationManager::class.java).let { device ->
                    Tasks.forResult(device.allProviders.mapNotNull { device.getLastKnownLocation(it) }.maxByOrNull { it.time })
                }
            }

        @JvmStatic
        @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient =
            object : GeofencingClient by reflector(PlayServices::class.java).getGeofencingClient(context) {
                override fun addGeofences(request: GeofencingRequest, pendingIntent: PendingIntent): Task<Void> {
                    request.geofences.forEach { fences[it.requestId] = it to pendingIntent }
                    return Tasks.forResult(null)
                }

                override fun removeGeofences(pendingIntent: PendingIntent): Task<Void> {
                    fences.values.removeAll { it.second == pendingIntent }
                    return Tasks.forResult(null)
                }
            }

        @JvmStatic
        @Resetter
        fun reset() = fences.clear()
    }

    /** Play services' own clients. */
    @ForType(LocationServices::class)
    interface PlayServices {
        @Static
        @Direct
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient

        @Static
        @Direct
        fun getGeofencingClient(context: Context): GeofencingClient
    }
}
