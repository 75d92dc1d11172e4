/*
 * Produces a stream of locations ahead of the raw fixes. When active, each batch is
 * heading-corrected on a worker thread and extrapolated into a prediction base. On the main looper
 * that base is emitted, and a repeating runnable then extrapolates from it every 1.5 s.
 * futureLocations and predictionCount are shared state that each batch resets. start must run
 * before onNewLocations, otherwise workerHandler is null and active batches are dropped. While
 * inactive, which is the state until a FutureLocationEnableEvent enables it, the last raw location
 * is passed through unchanged.
 */
package location.compass

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.HandlerThread
import app.events2.EventReceiver
import app.location.status.CompassEnableEvent
import app.location.status.FutureLocationEnableEvent
import app.crashlog.feature.ConsoleFileTagLogger
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import kotlin.math.cos
import kotlin.math.sin

class FutureLocationProvider(val listener: LocationListener2, val context: Context) {
    private val logger = ConsoleFileTagLogger("FutureLocationProvider", "pelnodex-1.txt")
    private var futureLocations: MutableList<ILocation> = mutableListOf()
    private var workerHandler: Handler? = null
    private val mainHandler = Handler()
    private var active = false
    private val predictionIntervalMs = 1500L
    private var predictionCount = 0
    private val predictor = CompassHeadingCorrector(context)
    private val MAX_FUTURE_LOCATION_PREDICTIONS = 3
    private val eventBus = EventReceiver()
    private val predictionRunnable = object : Runnable {
        override fun run() {
            // predictNext works on this snapshot while the runnable appends its result to
            // futureLocations.
            val futureLocationListCopy: MutableList<ILocation> = ArrayList(futureLocations)
            if (futureLocationListCopy.isNotEmpty()) {
                val predicted: ILocation? = predictNext(futureLocationListCopy)
                if (predicted != null) {
                    futureLocations.add(predicted)
                    listener.onNewLocation(predicted)
                    logger.writeDebug("preddict from preddicted lat: ${predicted.latitude} lng: ${predicted.longitude} bear: ${predicted.bearing}")
                }
            }
            // Reschedules unconditionally; only removing it from mainHandler stops the loop.
            mainHandler.postDelayed(this, predictionIntervalMs)
        }
    }

    interface LocationListener2 {
        fun onNewLocation(location: ILocation)
    }

    private fun calculateBearingDiff(rawLocation: Location, currentLocation: Location): Float {
        var bearingDiff = currentLocation.bearing - rawLocation.bearing
        if (currentLocation.bearing < 90f) {
            if ((rawLocation.bearing > 270f)) {
                bearingDiff = (currentLocation.bearing + 360) - rawLocation.bearing;
            } else {
                bearingDiff = currentLocation.bearing - rawLocation.bearing;
            }
        } else if (currentLocation.bearing > 270f) {
            if ((rawLocation.bearing < 90f)) {
                bearingDiff = -((360 - currentLocation.bearing) + rawLocation.bearing);
            } else {
                bearingDiff = currentLocation.bearing - rawLocation.bearing;
            }
        }
        return bearingDiff
    }

    private fun isValidPrediction(currentLocation: ILocation, predictedLocation: ILocation): Boolean {
        return true
    }

    /**
     * Dead reckoning: the speed is converted to mph and the earth radius is in miles, so
     * distance/radius gives the angle in radians, which is then converted to degrees. Longitude is
     * scaled by 1/cos(latitude). For example, 10 m/s at heading 0 over 1500 ms gives 22.37 mph,
     * 0.00932 mi and about 1.35e-4 degrees of latitude, roughly 15 m. If both locations have the
     * same time, the position is unchanged and only the bearing and speed are set.
     */
    private fun predictLocation(currentLocation: ILocation, previousLocation: ILocation, heading: Float): ILocation {
        val newSpeed = calculateSpeed(previousLocation, currentLocation)
        val predictedLocation = PelnodexLocation(currentLocation)
        val timeDiff = currentLocation.time - previousLocation.time
        predictedLocation.bearing = heading
        predictedLocation.speed = newSpeed
        val newSpeedMph = newSpeed * 2.23693629 //m/s -> mph
        val currentBearingInRadians: Double = (heading * Math.PI / 180)
        val earthRadius = 3964.037911746

        val latOffset: Double = newSpeedMph * cos(currentBearingInRadians) * timeDiff.toFloat() / 1000.0 / 3600.0 * (180 / Math.PI) / earthRadius
        val newLat: Double = currentLocation.latitude + latOffset
        predictedLocation.latitude = newLat

        val lngOffset: Double = 180 / Math.PI / cos(currentLocation.latitude * Math.PI / 180) * (sin(currentBearingInRadians) * newSpeedMph * timeDiff.toFloat() / 1000.0 / 3600.0) / earthRadius
        val newLng: Double = currentLocation.longitude + lngOffset
        predictedLocation.longitude = newLng
        return predictedLocation
    }

    private fun correctBearing(currentLocation: Location, bearingDiff: Double): Float {
        var bearing: Double = currentLocation.bearing + bearingDiff;
        if (bearing < 0) {
            bearing += 360;
        } else if (bearing > 360) {
            bearing -= 360;
        }
        return bearing.toFloat()
    }

    /**
     * With one location, or with a gap of more than 4500 ms between the last two, the last
     * location is predicted against itself. The time difference is then 0, so it keeps its
     * position and only takes the corrected heading.
     */
    private fun pickPredictionBase(locations: List<ILocation>, correctedBearing: Float): ILocation {
        if (locations.size < 2) {
            return predictLocation(locations.last(), locations.last(), correctedBearing)
        }
        val currentLocation = locations.last()
        val previousLocation = locations[locations.size - 2]
        val timeDistance = currentLocation.time - previousLocation.time
        if (timeDistance > 3 * predictionIntervalMs) {
            return predictLocation(locations.last(), locations.last(), correctedBearing)
        }
        return predictLocation(currentLocation, previousLocation, correctedBearing)
    }

    /**
     * Adds 30% of the last speed change and clamps at 0. For example, going from 8 to 10 m/s gives
     * 10.6. A location compared with itself keeps its own speed.
     */
    private fun calculateSpeed(previousLocation: ILocation, currentLocation: ILocation): Float {
        val speedChange = currentLocation.speed - previousLocation.speed
        val newSpeed = currentLocation.speed + 0.3f * speedChange
        if (newSpeed < 0) {
            return 0.0f
        } else {
            return  newSpeed
        }
    }

    fun start() {
        val workerThread = HandlerThread("FutureLocations")
        workerThread.start()
        workerHandler = Handler(workerThread.looper)
        // The predictor is started and stopped on the worker thread, where correctHeading also
        // runs.
        workerHandler?.post {
            predictor.start()
        }
        eventBus.subscribeSuspendTo(CompassEnableEvent::class.java, false) { event ->
            if (!event.isEnable) {
                workerHandler?.post {
                    predictor.stop()
                }
            }
        }
        eventBus.subscribeSuspendTo(FutureLocationEnableEvent::class.java, false) { event ->
            active = event.isEnable
        }
    }

    fun onNewLocations(locations: List<ILocation>) {
        if (!active) {
            // This clears the repeating prediction runnable and any batch result still queued on
            // the main looper.
            mainHandler.removeCallbacksAndMessages(null)
            listener.onNewLocation(locations.last())
            return
        }
        workerHandler?.post {
            // Heading correction and extrapolation run on the worker thread, and only the result
            // is handed to the main looper.
            val correctedBearing = predictor.correctHeading(PelnodexLocation(locations.last()))
            val predictionBase = pickPredictionBase(locations, correctedBearing)
            // futureLocations is updated on the main looper, where the predictions run.
            mainHandler.post {
                if (futureLocations.isNotEmpty() && !isValidPrediction(locations.last(), futureLocations.last())) {
                    logger.write("predicted location wasn't valid")
                }
                // Resetting the count and dropping the pending runnable and old predictions starts
                // a fresh chain of up to three predictions from the new base.
                predictionCount = 0
                mainHandler.removeCallbacks(predictionRunnable)
                futureLocations.clear()
                futureLocations.add(predictionBase)
                listener.onNewLocation(predictionBase)
                mainHandler.postDelayed(predictionRunnable, predictionIntervalMs)
            }
        }
    }

    /**
     * predictionCount is incremented before the check. Calls one to three extrapolate 1500 ms
     * further, and later calls return the same last location unchanged until the next batch resets
     * the count.
     */
    fun predictNext(predictedLocations: List<ILocation>): ILocation? {
        predictionCount++
        val latestLocation = predictedLocations.lastOrNull()
        var result: ILocation? = latestLocation
        if (latestLocation != null) {
            val predictionCopy = PelnodexLocation(latestLocation)
            if (predictionCount > MAX_FUTURE_LOCATION_PREDICTIONS) {
                return latestLocation
            }
            predictionCopy.time += this.predictionIntervalMs

            // With a single entry, the last location is its own base, so the time gap to the copy
            // is exactly 1500 ms.
            if (predictedLocations.size < 2) {
                result = predictLocation(predictionCopy, latestLocation, predictor.correctedBearing(latestLocation))
            } else {
                val base = predictedLocations.get(predictedLocations.size - 2)
                result = predictLocation(predictionCopy, base, predictor.correctedBearing(latestLocation))
            }
            // This mutates the stored location, so when it becomes the base on the next call, the
            // gap is again 1500 ms. For example, base time t becomes t+1500 while the next copy is
            // at t+3000.
            latestLocation.time += this.predictionIntervalMs
        }
        return result
    }

    fun stop() {
        // Queued worker tasks are removed before the looper quits, and predictor.stop runs
        // directly on the caller's thread.
        workerHandler?.removeCallbacksAndMessages(null)
        workerHandler?.looper?.quitSafely()
        mainHandler.removeCallbacksAndMessages(null)
        eventBus.unsubscribeAll()
        predictor.stop()
    }
}
