/*
 * Shows a rating prompt for a geofenced POI some time after the user enters it, unless the user
 * has already commented there. The companion's schedule checks a cooldown against the stored time
 * of the last prompt, saves the new time and enqueues one unique delayed job carrying the POI id
 * and type. When WorkManager runs the job, doWork reads those inputs back and fetches the POI from
 * the server, retrying if the fetch or the parse fails. Before showing the notification it appends
 * the POI and the server time to the notified list.
 */
package pl.lorletix.features.geofencing.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.geofence2.GeofencePoiId
import geofencing.notification.GeofenceRateNotificationController
import app.action2.FeaturesProvider
import app.core.common.features.lookup.getAvailable
import app.geofencing.GeofencingFeature
import location.geometry.toPelnodexLocation
import app.network.KotlinNetwork
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.poi.model.PoiType
import app.charging.model.ServiceStation
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.backup.model2.TimedValueList as GeofenceList
import app.prefs.setPref
import app.log2.CrashReporter
import app.core.libraries.time.serverTime
import app.time.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.geofencing.Geofencing
import pl.lorletix.libraries.events.model.SimpleLocation
import java.util.concurrent.TimeUnit

internal class NotificationScheduler(
  appContext: Context,
  private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {

    Geofencing.logger.write("Lanching rating notificatione")
    // Missing inputs fall back to -1, and that value is still put into the request.
    val poiId: Long = workerParams.inputData.getLong(poiIdKey, -1L)
    val poiType = PoiType(workerParams.inputData.getInt(poiTypeKey, -1))

    val poiInfo: ObtainListPoiInfoResponseMessage? = withContext(Dispatchers.IO) {
      val request = ObtainListPoiInfoRequestMessage(poiId, poiType)
      KotlinNetwork.createReceiver(request)
        .responseOrNull(ObtainListPoiInfoResponseMessage::class.java)
    }

    // Only the first entry of poiInfos is parsed; the result is a title (empty when absent), the
    // address and an optional location for the notification controller.
    val stationInfo = poiInfo?.let { response ->
      val serviceStation =
        ServiceStation.PARSER.fromJson(response.poiInfos.first().data)
      if (serviceStation == null) {
        Geofencing.logger.write("Cannot parse json Poi($poiId, $poiType)")
        val e = Exception("Cannot parse json Poi($poiId, $poiType)")
        CrashReporter.logException(e)
        // This return leaves doWork from inside the inline let, so no prompt is shown and
        // WorkManager runs the job again later.
        return Result.retry()
      }
      // The user has already commented on this POI, so no rating prompt is needed
      if (serviceStation.poiComments!!.any { it.toComment().isMineFlag }) {
        Geofencing.logger.write("Poi($poiId, $poiType) already rated, aborting")
        return Result.success()
      }
      Triple(
        serviceStation.title ?: "",
        serviceStation.address,
        serviceStation.position?.let {
          SimpleLocation(it.latitude, it.longitude).toPelnodexLocation()
        }
      )
    } ?: run {
      // Reached only when the response is null, since the let block otherwise yields a Triple or
      // returns early.
      Geofencing.logger.write("Fetching poi failed Poi($poiId, $poiType)")
      return Result.retry()
    }

    // The entry stores the id, the numeric type value and the server time of this prompt.
    val notified = getPref<GeofenceList>(PreferenceKey2.NOTIFIED_GEOFENCES)
    setPref(
      PreferenceKey2.NOTIFIED_GEOFENCES,
      GeofenceList(notified.list + Triple(poiId, poiType.value, serverTime))
    )

    GeofenceRateNotificationController.showForPoi(applicationContext, GeofencePoiId(poiId, poiType), stationInfo)
    return Result.success()
  }

  companion object {

    private val workName = "GeofenceNotificationSender"

    /**
     * Input keys written by schedule and read back by doWork, so both sides must keep the same
     * names.
     */
    private val poiIdKey = "POI_ID"

    private val poiTypeKey = "POI_TYPE"

    suspend fun schedule(poi: GeofencePoiId) {
      val last =
        getPref<Long>(PreferenceKey2.LAST_GEOFENCE_NOTIFICATION_TIME)
      val diff = serverTime - last

      Geofencing.logger.write("last geofence notification time diff=$diff")
      // Nothing is scheduled until the feature's cooldown time has passed
      if (
        diff < FeaturesProvider
          .getAvailable<GeofencingFeature>()?.getConfig()?.cooldownTime ?: Long.MAX_VALUE
      ) {
        // Elvis binds tighter than the comparison, so a missing feature or config makes the
        // threshold Long.MAX_VALUE and this return is always taken.
        return
      }
      // The time is saved before enqueueing, so the cooldown restarts even when KEEP drops this
      // request.
      setPref(PreferenceKey2.LAST_GEOFENCE_NOTIFICATION_TIME, serverTime)

      val workRequest: OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(NotificationScheduler::class.java)
          .setInputData(
            Data.Builder()
              .putLong(poiIdKey, poi.poiId)
              .putInt(poiTypeKey, poi.poiType.value)
              .build()
          ).setInitialDelay(
          FeaturesProvider
            .getAvailable<GeofencingFeature>()?.getConfig()?.notificationDelay
            ?: 30.minutes().milliseconds, TimeUnit.MILLISECONDS
        )
          .build()

      // With KEEP, a pending job under the same name stays and this POI's request is discarded.
      WorkManager.getInstance()
        .enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, workRequest)
    }
  }
}
