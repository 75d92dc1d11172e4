/*
 * Records driving data in two local databases: one row per road plus that road's location samples.
 * Location updates from the subscriptions made in initialize either extend the latest road or open
 * a new one. Samples are buffered in pendingSamples and flushed in batches; each flush updates the
 * road's stats, posts a SytaVikHolder event and inserts the samples. Other subscribed events raise
 * counters on the latest road row, and getRoadModels and addSytaVik expose the stored roads
 * through SytaVikStore. Every handler moves its work onto eventHandler's main thread, so the
 * buffer and last-location state change there.
 */
package app.prirenor.model

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import app.device.Clock2
import app.device.SpeedUtils
import app.events.navigation.NaviDriveStyleEvent
import app.events.navigation.ThanksCountEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.lifecycle.service.MainThreadHandler
import app.location.status.CurrentLocationEvent
import app.log2.CompositeLogger
import app.navigation.progress.RouteStub
import app.poi.PoiNotifyEvent
import app.poi.PoiNotifyType
import poi.notifier.PoiNotifierActionEvent
import app.road.dao.RoadDataEntity
import app.road.dao.RoadLocationSamplesEntity
import app.sytavik.model.RoadLocationModel
import app.sytavik.model.SytaVik
import app.sytavik.store.SytaVikStore
import app.sytavik.store.SendingTimer
import app.travel.util.LocationFilter
import app.travel.util.RoadLogger
import pl.lorletix.features.prirenor.roadstatistics.database.RoadDataDatabase
import pl.lorletix.features.prirenor.roadstatistics.database.RoadLocationSamplesDatabase
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

class RoadDataCollector(val context: Context, val serviceListener: SendingTimer, val logger: CompositeLogger, val eventHandler: MainThreadHandler): SytaVikStore {
    val selfCollector: SytaVikStore = this

    /**
     * Lazy, so no receiver exists until initialize first uses it; stop drops every subscription it
     * made.
     */
    private val session: EventReceiver by lazy { EventReceiver(this) }
    /**
     * Reference point for the distance and age checks in onLocationUpdate; it is rebuilt from the
     * newest sample when one exists, and startNewRoad sets it to the start fix.
     */
    private var lastLocation: ILocation? = null
    /**
     * Last point of the previously flushed batch, with its time set to the flush time;
     * insertRoadAndSamples joins the next batch to it, and startNewRoad clears it.
     */
    private var pendingLocation: ILocation? = null
    private val samplesDatabase: RoadLocationSamplesDatabase
    private val roadDataDatabase: RoadDataDatabase
    /**
     * Samples not yet written; each flush stores a copy and then replaces this list with a fresh
     * one.
     */
    private var pendingSamples: ArrayList<RoadLocationSamplesEntity> = ArrayList()
    private val geocoder: Geocoder
    private val locationFilter: LocationFilter

    /**
     * Each subscription delivers on Dispatchers.Default, and each handler then hands its work to
     * the main thread.
     */
    fun initialize() {
        session.withDispatcher(Dispatchers.Default)
                .subscribeSuspendTo(CurrentLocationEvent::class.java, false) { event -> onLocationUpdate(event) }
                .subscribeSuspendTo(ThanksCountEvent::class.java, false) { event -> onPointsEvent(event) }
                .subscribeSuspendTo(NaviDriveStyleEvent::class.java, false) { event -> onDistanceUpdate(event) }
                .subscribeSuspendTo(PoiNotifyEvent::class.java, false) { event -> onNotificationResult(event) }
                .subscribeSuspendTo(RouteStub::class.java, false) { event -> onSytaVikEvent(event) }
                .subscribeSuspendTo(PoiNotifierActionEvent::class.java, false) { event -> onInformVisible(event) }
    }

    /**
     * Flushes the buffer into the latest road before unsubscribing. With no road row, the buffered
     * samples are left unwritten.
     */
    fun stop() {
        val lastRoadData = roadDataDatabase!!.roadDataDao().getLatest()
        if (lastRoadData != null && pendingSamples!!.size > 0) {
            insertRoadAndSamples(lastRoadData.roadRequest)
        }
        session.unsubscribeAll()
    }

    /**
     * A positive driveStyle adds to the latest road's running amount and counter; for example,
     * styles 3 and 5 give amount 8 and counter 2. The event's location, if present, is buffered
     * with its style value even when that value is not positive. It is not flushed here, so it is
     * written with the next batch.
     */
    private fun onDistanceUpdate(event: NaviDriveStyleEvent) {
        eventHandler!!.runOnMainThread {
            val roadData = roadDataDatabase!!.roadDataDao().getLatest()
            if (roadData != null) {
                val model = roadData.roadRequest
                if (event.driveStyle > 0) {
                    model.drivingStyleAmount = model.drivingStyleAmount + event.driveStyle
                    model.drivingStyleCounter = model.drivingStyleCounter + 1
                    roadDataDatabase.roadDataDao().updateDrivingStyle(model.uuid, model.drivingStyleAmount, model.drivingStyleCounter)
                }
                val location = event.location
                if (location != null) {
                    addLastLocationToPendingSamples(location, model, event.driveStyle)
                }
            }
        }
    }

    /**
     * Only INFORM_VISIBLE actions count; other action types return without touching the database.
     */
    private fun onInformVisible(event: PoiNotifierActionEvent<*>) {
        if (event.type == PoiNotifierActionEvent.PoiNotifierActionType.INFORM_VISIBLE) {
            eventHandler!!.runOnMainThread {
                val roadData = roadDataDatabase!!.roadDataDao().getLatest()
                if (roadData != null) {
                    val model = roadData.roadRequest
                    model.poiActionsCount = model.poiActionsCount + 1
                    roadDataDatabase.roadDataDao().updatePoiActionsCount(model.uuid, model.poiActionsCount)
                }
            }
        }
    }

    /**
     * Mock-provider fixes are dropped before the hop to the main thread. An accepted fix must pass
     * locationFilter, have speed above 1 and not come from the backup provider. It continues the
     * current road only if a sample exists, lies within MAX_SAMPLE_DISTANCE and is no older than
     * TIME_WINDOW_MINUTES. For example, a sample 4 km away and 12 minutes old continues the road.
     * A sample 4 km away and 35 minutes old, or one 12 km away at any age, starts a new road.
     */
    private fun onLocationUpdate(event: CurrentLocationEvent) {
        val location = event.location
        if (location.isFromMockProvider()) {
            return
        }
        eventHandler.runOnMainThread {
            if (locationFilter!!.accept(location) && location.speed > 1 && location.provider != "FROM BACKUP") {
                var lastRoadLocation: RoadLocationSamplesEntity? = null
                // The buffer's tail is newer than anything stored, so the database is read only
                // when the buffer is empty.
                if (pendingSamples!!.size > 0) {
                    lastRoadLocation = pendingSamples!!.get(pendingSamples!!.size - 1)
                } else {
                    lastRoadLocation = samplesDatabase!!.locationSamplesDao().getLatest()
                }
                val model = if (lastRoadLocation != null) lastRoadLocation!!.roadRequest else null
                if (model != null) {
                    val restoredLocation = PelnodexLocation()
                    restoredLocation.latitude = model.latitude
                    restoredLocation.longitude = model.longitude
                    restoredLocation.time = model.time
                    restoredLocation.speed = model.speed.toFloat()
                    lastLocation = restoredLocation
                } else if (lastLocation == null) {
                    lastLocation = location
                }
                Log.i(TAG, "new location - " + location.latitude + " - " + location.longitude + " - speed: " + SpeedUtils.msToKmh(location.speed) + " ")
                val locationInRadius = lastLocation!!.distanceInMeters(location) <= MAX_SAMPLE_DISTANCE

                var restOfTripDone = false
                // A zero time skips the age check, so such a point never ends a road by age alone.
                if (locationInRadius && lastLocation!!.time != 0L) {
                    restOfTripDone = Clock2.getServerTime() - lastLocation!!.time > TimeUnit.MINUTES.toMillis(TIME_WINDOW_MINUTES)
                }
                val lastRoadData = roadDataDatabase!!.roadDataDao().getLatest()
                if (lastRoadLocation != null && locationInRadius && !restOfTripDone) {
                    continueRoad(location, lastRoadData)
                } else {
                    startNewRoad(location, lastRoadData)
                }
            }
        }
    }

    /**
     * Types other than the three listed still rewrite all three counts, with their values
     * unchanged.
     */
    private fun onNotificationResult(event: PoiNotifyEvent) {
        eventHandler.runOnMainThread {
            val roadData = roadDataDatabase.roadDataDao().getLatest()
            if (roadData != null) {
                val model = roadData.roadRequest
                when (event.type) {
                    PoiNotifyType.CONFIRMED -> model.confirmAmount = model.confirmAmount + 1
                    PoiNotifyType.CANCELED -> model.cancelAmount = model.cancelAmount + 1
                    PoiNotifyType.NOTIFIED -> model.notifyAmount = model.notifyAmount + 1
                    else -> {
                    }
                }
                roadDataDatabase.roadDataDao().updateNotifyCounts(model.uuid, model.notifyAmount, model.confirmAmount, model.cancelAmount)
            }
        }
    }

    /**
     * The event's contents are not read; it only prompts a flush of the buffer into the latest
     * road.
     */
    private fun onSytaVikEvent(event: RouteStub) {
        eventHandler.runOnMainThread {
            val roadData = roadDataDatabase.roadDataDao().getLatest()
            if (roadData != null) {
                if (pendingSamples.size > 0) {
                    insertRoadAndSamples(roadData.roadRequest)
                }
            }
        }
    }

    /**
     * Adds thanksModelsSize, so one event can raise the total by more than one.
     */
    private fun onPointsEvent(event: ThanksCountEvent) {
        eventHandler.runOnMainThread {
            val roadData = roadDataDatabase.roadDataDao().getLatest()
            if (roadData != null) {
                val model = roadData.roadRequest
                model.thanksAmount = model.thanksAmount + event.thanksModelsSize
                roadDataDatabase.roadDataDao().updateThanksAmount(model.uuid, model.thanksAmount)
            }
        }
    }

    /**
     * With no road row, the fix is dropped without being buffered.
     */
    private fun continueRoad(location: ILocation, lastRoadData: RoadDataEntity?) {
        if (lastRoadData != null) {
            val model = lastRoadData.roadRequest
            if (model != null) {
                addLastLocationToPendingSamples(location, model)
                insertRoadAndSamples(model)
            }
        }
    }

    /**
     * A minSamples of 0 writes every buffered sample into the previous road before switching. The
     * start fix is then reverse-geocoded, and its locality seeds destination. When the lookup
     * fails or has no locality, the coordinates to six decimals are used instead.
     */
    private fun startNewRoad(location: ILocation, lastRoadData: RoadDataEntity?) {
        if (pendingSamples.size > 0 && lastRoadData != null) {
            val ds = lastRoadData.roadRequest
            insertRoadAndSamples(ds, 0)
        }
        serviceListener.restartSendingTimer()
        val addresses = lookupAddresses(location.latitude, location.longitude)
        val model = SytaVik(uuid = UUID.randomUUID().toString(), timeStart = location.time, destination = if (addresses != null && addresses.size > 0 && addresses.get(0).getLocality() != null) addresses.get(0).getLocality() else location.toCoordinateString(6))
        lastLocation = location
        logger.write("road model - " + model.describe() + " ")
        RoadLogger.log(TAG, RoadLogger.RoadType.TRACK_MODEL, "Road model insert to database - " + model.describe())
        roadDataDatabase.roadDataDao().insert(app.road.dao.RoadDataEntity(roadRequest = model))
        // Clears samples that could not be flushed because no road row existed, and drops the
        // previous road's joining point so the new road does not link to it.
        pendingSamples = ArrayList()
        pendingLocation = null
        // The start fix becomes the first buffered sample; the flush that follows does nothing
        // until the threshold is passed.
        addLastLocationToPendingSamples(location, model)
        insertRoadAndSamples(model)
    }

    /**
     * The first entry from getAll is left out when its timeStop is less than TIME_WINDOW_MINUTES
     * ago, since a new fix could still extend it. For example, a road stopped 10 minutes ago is
     * skipped and one stopped 45 minutes ago is kept. Roads with distanceTraveled under 1000 are
     * skipped. Stats and destination are recomputed from stored samples on the returned objects
     * only; nothing is written back here.
     */
    override fun getRoadModels(): ArrayList<SytaVik> {
        val models = ArrayList<SytaVik>()
        var recent = roadDataDatabase.roadDataDao().getAll()
        if (!recent.isEmpty()) {
            if ((Clock2.getServerTime() - recent.get(0).roadRequest.timeStop) < TimeUnit.MINUTES.toMillis(TIME_WINDOW_MINUTES)) {
                recent = recent.subList(1, recent.size)
            }
            for (roadDataEntity in recent) {
                if (roadDataEntity.roadRequest.distanceTraveled >= 1000) {
                    val samples = samplesDatabase.locationSamplesDao().getByUuid(roadDataEntity.roadRequest.uuid)
                    if (samples != null && !samples.isEmpty()) {
                        roadDataEntity.roadRequest.updateFromRoadLocations(samples)
                        updateRoadLocality(roadDataEntity.roadRequest, samples.get(samples.size - 1))
                    }
                    Log.i(TAG, "11road model - " + roadDataEntity + " ")
                    logger.write("RoadDataCollector 11road model - $roadDataEntity ")
                    models.add(roadDataEntity.roadRequest)
                }
            }
            return models
        }
        return ArrayList()
    }

    /**
     * Deletes the given road and every road that began before it, together with their
     * samples.
     */
    override fun addSytaVik(model: SytaVik) {
        samplesDatabase.locationSamplesDao().deleteByUuid(model.uuid)
        roadDataDatabase.roadDataDao().deleteByUuid(model.uuid)
        // The cutoff uses the model's timeStart, so rows are selected by start time, not stop
        // time.
        val recent = roadDataDatabase.roadDataDao().getBefore(model.timeStart)
        for (roadDataEntity in recent) {
            samplesDatabase.locationSamplesDao().deleteByUuid(roadDataEntity.roadRequest.uuid)
            roadDataDatabase.roadDataDao().deleteByUuid(roadDataEntity.roadRequest.uuid)
        }
    }

    /**
     * Uses the locality at the last sample, falling back to that sample's coordinates with six
     * decimals.
     */
    private fun updateRoadLocality(sytaVik: SytaVik, lastSample: RoadLocationSamplesEntity) {
        val addresses = lookupAddresses(lastSample.roadRequest.latitude, lastSample.roadRequest.longitude)
        sytaVik.destination = if (addresses != null && addresses.size > 0 && addresses.get(0).getLocality() != null) addresses.get(0).getLocality() else lastSample.roadRequest.formatCoordinates(6)
    }

    private fun insertRoadAndSamples(sytaVik: SytaVik, minSamples: Int = 60) {
        // Samples are buffered and written only once more than minSamples (60 by default) have
        // built up; with fewer this call does nothing, so callers that flush on stop or route
        // events leave smaller batches pending.
        if (pendingSamples.size > minSamples) {
            // The copy is what gets stored, which lets the buffer be replaced once the flush is
            // done.
            val pendingLocations = ArrayList(pendingSamples)
            val previousLocation = pendingLocation
            // Links this batch's first sample to the previous batch's last point through
            // addLocation, so consecutive batches are not left unconnected.
            if (previousLocation != null) {
                val locationModel = pendingLocations[0].roadRequest
                sytaVik.addLocation(locationModel, previousLocation)
            } // a way of merging these two
            var i = 0
            val initialSize = pendingLocations.size
            // Each adjacent pair goes once to addLocationPair, so 61 samples give 60 pairs; index
            // 0 serves only as the first from point.
            while (i < initialSize) {
                if (i > 0) {
                    val fromLoc = pendingLocations[i - 1].roadRequest
                    val toLoc = pendingLocations[i].roadRequest
                    sytaVik.addLocationPair(fromLoc, toLoc)
                }
                i++
                Log.i(TAG, "11road model - $sytaVik ")
            }
            // The stats are saved before the event is posted and before the samples are inserted.
            roadDataDatabase.roadDataDao().updateTripStats(sytaVik.uuid, sytaVik.timeStop, sytaVik.destination, sytaVik.distanceTraveled, sytaVik.averageSpeedAmount, sytaVik.averageSpeedCounter, sytaVik.maxSpeed)
            Log.i(TAG, "22road model - $sytaVik ")
            logger.write("RoadDataCollector 11road model - $sytaVik ")
            EventBus.postEvent(SytaVikHolder(sytaVik))
            samplesDatabase.locationSamplesDao().insertAll(pendingLocations)
            val location = PelnodexLocation()
            val lastSamplePending = pendingSamples[pendingSamples.size - 1].roadRequest
            location.latitude = lastSamplePending.latitude
            location.longitude = lastSamplePending.longitude
            // Uses the flush time, not the sample's own time.
            location.time = Clock2.getServerTime()
            location.speed = lastSamplePending.speed.toFloat()
            pendingLocation = location
            pendingSamples = ArrayList()
        }
    }

    /**
     * The overload below passes -1 for samples recorded without a style value; speed is truncated
     * to an Int.
     */
    private fun addLastLocationToPendingSamples(location: ILocation, sytaVik: SytaVik, drivingStyle: Int) {
        pendingSamples!!.add(RoadLocationSamplesEntity(roadRequest = RoadLocationModel(sytaVik.uuid, location.latitude, location.longitude, location.speed.toInt(), location.time, drivingStyle)))
    }

    private fun addLastLocationToPendingSamples(location: ILocation, sytaVik: SytaVik) {
        addLastLocationToPendingSamples(location, sytaVik, -1)
    }

    /**
     * An IOException yields null, which callers handle like an empty result by falling back to
     * coordinates.
     */
    private fun lookupAddresses(latitude: Double, longitude: Double): List<Address>? {
        var addresses: List<Address>? = null
        try {
            addresses = geocoder!!.getFromLocation(latitude, longitude, 1)
        } catch (ignored: IOException) {
        }
        return addresses
    }

    companion object {
        const val TAG = "RoadDataCollector"
        /**
         * In meters, compared with distanceInMeters: 10,000 m.
         */
        const val MAX_SAMPLE_DISTANCE = 10 * 1000
        /**
         * Governs both whether a fix continues a road and whether getRoadModels holds back the
         * newest road.
         */
        const val TIME_WINDOW_MINUTES: Long = 30 //minutes
    }

    /**
     * Assigns the vals declared without initializers; it runs after the property initializers
     * above and before any method can be called.
     */
    init {
        samplesDatabase = RoadLocationSamplesDatabase.getDatabase(context)
        roadDataDatabase = RoadDataDatabase.getDatabase(context)
        geocoder = Geocoder(context)
        locationFilter = LocationFilter()
    }
}
