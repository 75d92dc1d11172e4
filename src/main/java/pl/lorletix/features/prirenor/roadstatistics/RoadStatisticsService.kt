/*
 * Uploads collected road statistics to the server and writes each successfully sent record back
 * into the collector's store. onCreateAsync initializes a RoadDataCollector, takes its store,
 * sends once, then starts a timer with a SENDING_ROAD_STATISTICS_INTERVAL-minute interval whose
 * ticks post sendingTracks onto the service's handler looper. The sending flag keeps only one
 * request in flight: sendingTracks sets it, and onSuccess, onNetworkFail and onCustomError clear
 * it. restartSendingTimer sends at once and replaces the timer, and onLogout drops both local
 * databases.
 */
package pl.lorletix.features.prirenor.roadstatistics

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import app.log2.CompositeLogger
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.DelayedMsgTypeMessage
import app.network.messages.tracklist.SytaVik as RoadRecord
import app.network.messages.tracklist.SendTrackDataRequest
import app.service2.BaseService
import app.prirenor.model.RoadDataCollector
import app.sytavik.store.SytaVikStore
import app.sytavik.store.SendingTimer
import app.sytavik.model.SytaVik as RoadModel
import app.geo.util.launchTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.features.prirenor.roadstatistics.database.RoadDataDatabase
import pl.lorletix.features.prirenor.roadstatistics.database.RoadLocationSamplesDatabase
import java.io.IOException
import java.util.concurrent.TimeUnit

@Keep
class RoadStatisticsService(context: Context) : BaseService(context),
    Downloader.Listener<SendTrackDataRequest, DelayedMsgTypeMessage>, SendingTimer {

    /**
     * Logger used for every send, success and failure line; its tag comes from
     * provideUniqueServiceTag, which returns a constant, so calling it during construction is
     * fine.
     */
    override val logger: CompositeLogger = ConsoleFileTagLogger(provideUniqueServiceTag(), "pelnodex-1.txt")
    /**
     * Built with this service as listener, so every result comes back through onSuccess,
     * onNetworkFail or onCustomError, with responses expected as DelayedMsgTypeMessage.
     */
    private val downloader: Downloader<SendTrackDataRequest, DelayedMsgTypeMessage> = Downloader.Builder(this)
        .withResponseClasses(DelayedMsgTypeMessage::class.java)
        .build()

    val TAG = "RoadStatisticsService"
    /**
     * Minutes; converted with TimeUnit when the timer is launched, so 4 becomes 240000 ms.
     */
    val SENDING_ROAD_STATISTICS_INTERVAL = 4L

    /**
     * True from the moment a request is sent until a listener callback clears it; while true,
     * sendingTracks returns without doing anything.
     */
    var sending = false
    private var job: Job? = null

    /**
     * Set in onCreateAsync from the collector, so sendingTracks must not run before that
     * assignment.
     */
    var roadDataCollectorListener: SytaVikStore? = null

    /**
     * Created on first access, which is the initialize call in onCreateAsync.
     */
    private val roadDataCollector: RoadDataCollector by lazy {
        RoadDataCollector(context, this, logger, handler)
    }

    /**
     * Reads all models from the store and, when there is at least one, logs each and sends them
     * together in one request mapped with toRecord. With an empty store the flag is reset at once
     * so the next tick can try again.
     */
    fun sendingTracks() {
        if(sending) return
        sending = true
        val roadModels = roadDataCollectorListener!!.getRoadModels()

        if(roadModels.size > 0) {
            for (model in roadModels) {
                logger.write("Sending road message ${model.uuid} - ${model.timeStart} - ${model.timeStop} - ${model.destination} - ${model.distanceTraveled}")
            }
            downloader.send(SendTrackDataRequest(roadModels.map(RoadModel::toRecord)))
        } else {
            sending = false
        }
    }

    /**
     * The inverse of SytaVik.toRecord: the record's slots fill the fields that toRecord writes into
     * them (pointCount holds thanksAmount, totalLength averageSpeedAmount, duration lastTimestamp...).
     */
    private fun RoadRecord.toSytaVik(): RoadModel {
        return RoadModel(
            uuid = this.uuid,
            timeStart = this.startTime,
            timeStop = this.endTime,
            startPoint = this.startPoint,
            destination = this.destination,
            distanceTraveled = this.distance,
            thanksAmount = this.pointCount,
            notifyAmount = this.maxSpeed,
            confirmAmount = this.minSpeed,
            cancelAmount = this.jamCount,
            averageSpeedAmount = this.totalLength,
            averageSpeedCounter = this.sampleCount,
            maxSpeed = this.speedSum,
            drivingStyleAmount = this.pointSum,
            drivingStyleCounter = this.stopCount,
            lastTimestamp = this.duration,
            poiActionsCount = this.flags
        )
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        Log.i("RoadDataCollector", "RoadStatisticsService start")
        // Order matters: the collector is initialized before its selfCollector is read, and the
        // store is set before the first sendingTracks dereferences it.
        roadDataCollector.initialize()
        roadDataCollectorListener = roadDataCollector.selfCollector
        sendingTracks()
        // The timer runs on Dispatchers.Default, but sendingTracks is posted to the handler's
        // looper, so it and onSuccess touch the sending flag on that same thread.
        job = launchTimer(TimeUnit.MINUTES.toMillis(SENDING_ROAD_STATISTICS_INTERVAL),
            coroutineContext = Dispatchers.Default) { handler.runOnLooper { sendingTracks() } }
        job?.start()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        roadDataCollector.stop()
        job?.cancel()
        // Also drops queued but not yet run sendingTracks and onSuccess blocks.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onLogout() {
        // Both dropDatabase calls clear the cached instance and close the old one asynchronously.
        RoadDataDatabase.dropDatabase(context)
        RoadLocationSamplesDatabase.dropDatabase(context)
    }

    override fun provideRequiredPermissionsList(): List<String> {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        return permissions
    }

    override fun provideUniqueServiceTag(): String {
        return "RoadStatisticsService"
    }

    override fun restartSendingTimer() {
        // Cancelled before relaunching so two timers never run together; the job reference is then
        // replaced by the new one.
        job?.cancel()
        sendingTracks()
        job = launchTimer(TimeUnit.MINUTES.toMillis(SENDING_ROAD_STATISTICS_INTERVAL),
            coroutineContext = Dispatchers.Default) { handler.runOnLooper { sendingTracks() } }
        job?.start()
    }

    /**
     * Clears the flag so a later tick can retry, and reports the response's class name, null when
     * there was no response, wrapped in an IOException.
     */
    override fun onCustomError(request: SendTrackDataRequest, response: ProtobufMessage?) {
        sending = false
        val detectedType = response?.javaClass?.simpleName
        CrashReporter.logException(IOException(detectedType))
        logger.write("FAIL! sending road statistics failed wrong response $detectedType.")
    }

    /**
     * Only clears the flag and logs; the next tick or restartSendingTimer builds a fresh request.
     */
    override fun onNetworkFail(request: SendTrackDataRequest) {
        sending = false
        logger.write("FAIL! sending road statistics network failed.")
    }

    /**
     * Runs on the handler's looper: each sent record is converted back with toSytaVik and handed
     * to addSytaVik, and the flag is cleared only after the whole loop, so a tick posted meanwhile
     * waits behind it.
     */
    override fun onSuccess(request: SendTrackDataRequest, response: DelayedMsgTypeMessage) {
        handler.runOnLooper {
            for (entity in request.roadModels) {
                roadDataCollectorListener?.addSytaVik(entity.toSytaVik())
                logger.write("SUCCESS! road message with id ${entity.uuid} sent properly - ${entity.distance}")
            }
            sending = false
        }
    }

    override fun shouldRunOnUiThread(): Boolean {
        return false
    }
}
