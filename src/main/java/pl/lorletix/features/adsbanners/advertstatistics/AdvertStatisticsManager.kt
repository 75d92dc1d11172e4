/*
 * Collects POI and banner advert events, stores them as statistics rows in a Room database and
 * sends the stored rows to the server in batches. Each PoiEvent goes through onEvent, which builds
 * a model, drops repeated POI events via isModelDuplicated and inserts a row. scheduleSendJob
 * keeps a single pending send: it reads all POI and banner rows and sends them through the
 * downloader. The downloader callbacks close the loop: success deletes the sent rows and schedules
 * another send after ten seconds, while any failure schedules one after ten minutes.
 */
package pl.lorletix.features.adsbanners.advertstatistics

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import app.events2.EventReceiver
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.AdvertsRequest
import app.message.DelayedMsgTypeMessage
import app.gps.model.PoiEvent
import app.advert.model.AdvertStatisticsDataModel
import app.advert.AdvertType
import app.service2.BaseService
import app.device.Clock2
import app.advert.statistics.db.AdvertDatabaseModel
import app.report.device.LocationInfoProvider
import app.report.device.NetworkInfoProvider
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Keep
class AdvertStatisticsManager(context: Context) : BaseService(context), Downloader.Listener<AdvertsRequest, DelayedMsgTypeMessage> {
  private val eventsReceiver = EventReceiver(this)
  internal val downloader: Downloader<AdvertsRequest, DelayedMsgTypeMessage> = Downloader.Builder<AdvertsRequest, DelayedMsgTypeMessage>(this).build()
  internal val locationDetailsProvider = LocationInfoProvider()
  internal val deviceDetailsProvider by lazy { NetworkInfoProvider(context) }

  private val lastPoiStatistics = mutableListOf<AdvertStatisticsDataModel>()
  internal val db by lazy { AdvertStatisticsRoom.getDatabase(context).advertDao() }
  /**
   * Holds the one pending send, so a new schedule replaces the old one instead of adding another.
   */
  private var delayedJob: Job? = null

  // Remembers the last 12 POI statistics so the same event noted twice within the window is skipped.
  internal fun isModelDuplicated(model: AdvertStatisticsDataModel): Boolean {
    // A match needs equal action, screen type, POI id and POI type, with insert times less than 60
    // seconds apart in either direction: times 100 and 159 match, but 100 and 160 do not.
    lastPoiStatistics.firstOrNull { lastModel ->
      lastModel.actionType == model.actionType &&
          model.screenType == lastModel.screenType &&
          lastModel.poiId == model.poiId &&
          lastModel.poiType == model.poiType &&
          abs(model.insertTime - lastModel.insertTime) < TimeUnit.MINUTES.toSeconds(1)
    }?.let {
      logger.write("Duplicated statisticsModel - $model [and] $it")
      return true
    }

    // Only events that are not duplicates are remembered, so a stream of repeats never pushes
    // older entries out.
    lastPoiStatistics.add(model)
    if (lastPoiStatistics.size > 12) {
      lastPoiStatistics.removeAt(0)
    }

    return false
  }

  private fun onEvent(serviceCommunication: PoiEvent) = lifecycleScope.launchWhenStarted {
    val poiId = serviceCommunication.poiId
    val screenType = serviceCommunication.screenType
    val action = serviceCommunication.action
    val banner = serviceCommunication.campaignId
    val poiType = serviceCommunication.poiType
    AppLogger.logDebug("AdvertStatisticsManager - noteStatisticsEvent [$poiId, ${screenType.name}, ${action.name}]")

    // Only POI adverts are checked for duplicates; banner events are stored every time, with the
    // campaign id in the last argument, and any other advert type is dropped without storing.
    val model = when (action.advertType) {
      AdvertType.POI_ADVERT -> {
        AdvertStatisticsDataModel(
            poiId,
            TimeUnit.MILLISECONDS.toSeconds(Clock2.getServerTime()),
            screenType,
            action,
            locationDetailsProvider.locationInfo,
            poiType
        ).takeIf { !isModelDuplicated(it) } ?: return@launchWhenStarted
      }
      AdvertType.BANNER_ADVERT -> {
        AdvertStatisticsDataModel(
            poiId,
            TimeUnit.MILLISECONDS.toSeconds(Clock2.getServerTime()),
            screenType,
            action,
            locationDetailsProvider.locationInfo,
            banner
        )
      }
      else -> return@launchWhenStarted
    }

    db.insertModel(AdvertDatabaseModel(
        null,
        timestamp = Clock2.getServerTime(),
        advertType = action.advertType,
        model = model
    ))
  }

  internal fun scheduleSendJob(delayMs: Long) {
    AppLogger.logDebug("AdvertStatisticsManager - scheduleSendJob($delayMs)")
    // Cancelling first means rescheduling from a callback or from an empty check never leaves two
    // sends racing over the same rows.
    delayedJob?.cancel()
    delayedJob = lifecycleScope.launchWhenStarted {
      delay(delayMs)
      if (!isActive) return@launchWhenStarted

      val poiModels = db.selectByAdvertType(AdvertType.POI_ADVERT.type)
      val bannerModels = db.selectByAdvertType(AdvertType.BANNER_ADVERT.type)
      // With nothing stored, the job polls again in ten minutes rather than sending an empty
      // request.
      if (poiModels.isEmpty() && bannerModels.isEmpty()) {
        scheduleSendJob(TimeUnit.MINUTES.toMillis(10))
        return@launchWhenStarted
      }
      AppLogger.logDebug("AdvertStatisticsManager - send()")

      val deviceDetails = deviceDetailsProvider.networkInfo
      // Each row is sent with its database row id attached, which onSuccess later reads back to
      // delete exactly these rows.
      downloader.send(
          AdvertsRequest(
              poiModels.map { it.attachRowId() },
              bannerModels.map { it.attachRowId() },
              deviceDetails
          )
      )
    }
  }

  override fun onCreateAsync() {
    super.onCreateAsync()
    lifecycleScope.launchWhenStarted {
      db.removeOutdatedModels()
    }
    // Starts the first send attempt right away; events are subscribed only after this.
    scheduleSendJob(0)
    eventsReceiver.withDispatcher(Dispatchers.Main).subscribeSuspendTo(PoiEvent::class.java, false) {
      onEvent(it)
    }
  }

  override fun onDestroyAsync() {
    super.onDestroyAsync()
    // Stops the downloader and the event subscription when the service is destroyed.
    downloader.uninitialize()
    eventsReceiver.unsubscribeAll()
  }

  /**
   * A server-side error leaves the rows in the database, so the same rows are retried after ten
   * minutes.
   */
  override fun onCustomError(request: AdvertsRequest, response: ProtobufMessage?) {
    AppLogger.logDebug("AdvertStatisticsManager - onNewNetworkEvent() - KAFKA FAIL")
    scheduleSendJob(TimeUnit.MINUTES.toMillis(10))
  }

  /**
   * A network failure keeps the rows as well and retries after ten minutes.
   */
  override fun onNetworkFail(request: AdvertsRequest) {
    AppLogger.logDebug("AdvertStatisticsManager - onNewNetworkEvent() - FAIL")
    scheduleSendJob(TimeUnit.MINUTES.toMillis(10))
  }

  override fun onSuccess(request: AdvertsRequest, response: DelayedMsgTypeMessage) {
    AppLogger.logDebug("AdvertStatisticsManager - onNewNetworkEvent() - RECEIVED")
    // Ids come from the request, not the database, so rows inserted while the request was in
    // flight survive the delete and go out in the next batch.
    val ids = mutableListOf<Int>()
    for (a in request.bannerAdverts) {
      ids.add(a.model.databaseRowId)
    }
    for (a in request.poiAdverts) {
      ids.add(a.model.databaseRowId)
    }

    lifecycleScope.launchWhenStarted {
      db.deleteByRowIds(ids)
      // The next send is scheduled only after the delete, so it cannot pick up rows that were
      // already sent.
      scheduleSendJob(TimeUnit.SECONDS.toMillis(10))
    }
  }

  override fun shouldRunOnUiThread() = false

  override fun provideThreadPriority() = 10

  override fun provideUniqueServiceTag() = "AdvertStatisticsManager"

  companion object {
    private val TAG = "AdvertStatisticsManager"
  }
}
