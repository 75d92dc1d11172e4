/*
 * Reacts to location-service geofence broadcasts by choosing one restaurant or service-station POI
 * that the user dwelled in and scheduling a notification for it. Error events and non-dwell
 * transitions are logged and dropped. The notification history stored in preferences is used to
 * exclude POIs that are still in cooldown or have hit the push limit. The first remaining POI of
 * an allowed type goes to NotificationScheduler on a coroutine.
 */
package pl.lorletix.features.geofencing

import app.prefs.getPref
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.action2.FeaturesProvider
import app.device.Clock2
import app.geofence2.GeofencePoiId
import app.geofencing.GeofencingConfig
import app.poi.model.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.lorletix.features.geofencing.notification.NotificationScheduler
import app.backup.model2.TimedValueList as GeofenceList

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Filter by those poi types only
     */
    private val poiTypes = arrayOf(PoiType.RESTAURANT_POI, PoiType.SERVICE_STATION_POI)

    override fun onReceive(context: Context, intent: Intent?) {
        // A missing intent or an intent that yields no event ends the call silently.
        val event = GeofencingEvent.fromIntent(intent ?: return) ?: return
        if (event.hasError()) {
            val errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(event.errorCode)
            Geofencing.logger.write("Receiver - geofence error: $errorMessage")
            return
        }
        // Get the transition type.
        val geofenceTransition = event.geofenceTransition

        // Test that the reported transition was of interest.
        if (geofenceTransition != Geofence.GEOFENCE_TRANSITION_DWELL) {
            Geofencing.logger.write("Receiver - invalid geofence transition type: $geofenceTransition")
            return
        }

        //Check if pois have exceeded poiCooldown Time
        val poiCooldownTime: Long =
                FeaturesProvider.findActiveOfflineFeature()
                        ?.getConfig()?.poiCooldownTime ?: Long.MAX_VALUE


        //Get poi max push per poi
        val maxPushPerPoi =
                FeaturesProvider.findActiveOfflineFeature()
                        ?.getConfig()?.maxPushPerPoi ?: 4


        //Previously notified pois with their notification time
        val notifiedPois =
                getPref<GeofenceList>(PreferenceKey2.NOTIFIED_GEOFENCES).list
                        .map { (id, typeId, timestamp) ->
                            GeofencePoiId(id, PoiType(typeId)) to timestamp
                        }

        // Collects the history ids that are blocked. With no active offline feature, the cooldown
        // is Long.MAX_VALUE, so every past entry is still in cooldown. Example: with maxPushPerPoi
        // 4, a POI logged 4 times stays blocked even after its cooldown has passed. Ids can repeat
        // here, which does not affect contains.
        val poisToPush = notifiedPois.mapNotNull { (geofenceId, timestamp) ->
            val shouldIncludeCooldown = Clock2.getServerTime() - timestamp < poiCooldownTime
            // This counts history entries for the same id, so each recorded push counts once.
            val shouldIncludeMax = notifiedPois.count { geofenceId == it.first } >= maxPushPerPoi

            val geofenceId = geofenceId.takeIf { shouldIncludeCooldown || shouldIncludeMax }

            geofenceId
        }


        //Get received pois
        val triggeringGeofences = event.triggeringGeofences.orEmpty()
        Geofencing.logger.write("Receiver - received geofences size: ${triggeringGeofences.size}")

        //Not visited
        val oldPois = triggeringGeofences.map { geofenceData ->
            GeofencePoiId(geofenceData.requestId)
        }.filterNot {
            // This relies on GeofencePoiId equality to match request ids against the stored
            // history ids.
            poisToPush.contains(it)
        }

        //Filtered visited poi
        val visitedPoi = oldPois.firstOrNull {
            poiTypes.contains(it.poiType)
        } ?: return
        Geofencing.logger.write("Visited poi: $visitedPoi")
        // Scheduling runs outside the receiver's lifecycle, so onReceive returns at once.
        GlobalScope.launch {
            NotificationScheduler.schedule(visitedPoi)
        }
    }
}
