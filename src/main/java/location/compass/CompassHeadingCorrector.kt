/*
 * Blends the device compass with GPS bearings to pick a heading for each location fix. start()
 * registers this object with its own CompassSensorManager, which pushes raw headings and accuracy
 * into shared fields; correctHeading then reads them on each fix. When the compass is usable, a
 * learned offset is added to the raw heading, and it is relearned from the GPS bearing when the
 * two drift apart or the track runs straight. start() must be called before correctHeading can
 * return compass values, and any fix faster than 5 calls stop(), which switches the compass off
 * again.
 */
package location.compass

import android.content.Context
import android.hardware.SensorManager
import app.crashlog.feature.ConsoleFileTagLogger
import pl.lorletix.libraries.events.model.ILocation
import kotlin.math.abs
import kotlin.math.min

class CompassHeadingCorrector(context: Context) : CompassSensorManager.CompassListener {
    private val logger = ConsoleFileTagLogger("CompassCorrection", "navigation-n.txt")
    /**
     * Degrees: a corrected heading more than 20 away from a moving fix's GPS bearing triggers a
     * new offset.
     */
    private val threshold = 20
    /**
     * Replaced by each onAccuracyUpdated call, and set to UNRELIABLE when correctHeading sees a
     * fast fix.
     */
    private var accuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH
    /**
     * Set to true only by start() and to false by stop(); while it is false, correctHeading
     * returns the GPS bearing.
     */
    private var calibrated = false
    private val sensorListener = CompassSensorManager(context)
    /**
     * Time of the fix used in the last offset computation; a gap over 10_000 in location.time
     * units resets sampleCount.
     */
    private var lastLocationTime: Long = 0
    private var lastLocation: ILocation? = null
    private var prevLocation: ILocation? = null
    /**
     * Degrees added to the raw compass heading by applyOffset; each computeHeadingOffset call
     * replaces it outright rather than adjusting it.
     */
    private var headingOffset = 0f
    /**
     * Null until the first heading arrives after start(), and cleared again by stop().
     */
    private var compassHeading: Float? = null
    private var sampleCount = 0

    override fun onHeadingChanged(heading: Float) {
        compassHeading = heading
    }

    override fun onAccuracyUpdated(accuracy: Int) {
        this.accuracy = accuracy
        if (accuracy != SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            logger.writeDebug("Calibration needed - $accuracy")
        } else {
            logger.writeDebug("High accuraccy")
        }
    }

    /**
     * Returns the bearing to use for this fix. Fixes with speed above 5 shut the compass down and
     * return the GPS bearing. Otherwise the fix goes into the lastLocation/prevLocation history,
     * and the GPS bearing is still returned unless a heading exists, accuracy is at least MEDIUM
     * and start() has been called.
     */
    fun correctHeading(location: ILocation): Float {
        //dont need local compass correction
        //if gps is giving us bearing that is ok
        if (location.speed > 5) {
            // stop() also clears calibrated, so later slow fixes keep using the GPS bearing until
            // start() is called again.
            stop()
            accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE
            compassHeading = null
            return location.bearing
        }

        // The history shifts before the early return, so prevLocation stays one fix behind even
        // while the compass is unusable.
        prevLocation = lastLocation
        lastLocation = location
        val heading = compassHeading
        // SensorManager accuracy constants rise from UNRELIABLE to HIGH, so below MEDIUM means LOW
        // or UNRELIABLE.
        if (heading == null || accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM || !calibrated) {
            return location.bearing
        }

        var correctedHeading = applyOffset(heading)

        // On recalibration the offset is recomputed from the raw heading against this fix's
        // bearing and then applied again, so the result reflects the new offset.
        if (isRecalibrationNeeded(correctedHeading, lastLocation as ILocation, prevLocation)) {
            headingOffset = computeHeadingOffset(compassHeading as Float, lastLocation as ILocation )
            correctedHeading = applyOffset(compassHeading as Float)
        }

        logger.writeDebug("Heading from compass ${correctedHeading } , normal : ${lastLocation?.bearing}")
        return selectHeading(correctedHeading, location)
    }

    /**
     * Applies the current offset to the latest heading without checking accuracy, calibration or
     * recalibration; it falls back to the fix's bearing only when there is no heading.
     */
    fun correctedBearing(result: ILocation): Float {
        return compassHeading?.let { applyOffset(it) } ?: result.bearing
    }

    /**
     * Only fixes with speed of at least 5 and a bearing are considered: a gap above threshold
     * returns true, and a smaller gap defers to shouldRecalibrate.
     */
    private fun isRecalibrationNeeded(correctedHeading: Float, location: ILocation, previousLocation: ILocation?) : Boolean {
        if(!(location.speed < 5) && location.hasBearing()) {
            val bearingDiff = bearingDifference(correctedHeading, location)
            if (bearingDiff > threshold) {
                logger.writeDebug("Calibrated Heading")
                return true
            } else {
                return shouldRecalibrate(location, previousLocation)
            }
        }

        return false
    }

    /**
     * The listener is added before the sensors start, so the availability callback fired inside
     * start() reaches this object.
     */
    fun start() {
        calibrated = true
        sensorListener.addListener(this)
        sensorListener.start()
    }

    /**
     * Clearing compassHeading makes correctedBearing fall back to the fix's bearing until a new
     * heading arrives.
     */
    fun stop() {
        calibrated = false
        sensorListener.stop()
        sensorListener.removeListener(this)
        compassHeading = null
    }

    override fun onAvailabilityChanged(available: Boolean) {}

    /**
     * The GPS bearing wins only for fixes faster than 5 whose bearing differs by more than 12
     * degrees; for example, corrected 100 against bearing 120 gives a diff of 20.
     */
    private fun selectHeading(correctedHeading: Float, location: ILocation): Float {
        val diff = min(abs(correctedHeading - location.bearing), abs(location.bearing - correctedHeading))
        return if (location.speed > 5 && diff > 12) {
            location.bearing
        } else {
            correctedHeading
        }
    }

    /**
     * Wraps once into range: a heading of 350 with an offset of 20 gives 370, which becomes 10; a
     * heading of 5 with an offset of -10 gives -5, which becomes 355.
     */
    private fun applyOffset(heading: Float): Float {
        val corrected = heading + headingOffset
        return if (corrected > 360) {
            corrected - 360
        } else if (corrected < 0) {
            360 + corrected
        } else {
            corrected
        }
    }

    // smallest absolute angular difference, taking the 360 wrap into account
    private fun bearingDifference(correctedHeading: Float, location: ILocation): Float {
        val diffList = mutableListOf<Float>()
        // Example: bearing 10 and heading 350 give candidates 20, -700 and -340; the smallest
        // magnitude is 20.
        diffList.add(location.bearing + 360 - correctedHeading)
        diffList.add(location.bearing - (360 + correctedHeading))
        diffList.add(location.bearing - correctedHeading)
        if(diffList.size > 1) {
            diffList.sortWith(BearingDiffComparator())
        }
        return abs(diffList.first())
    }

    /**
     * Sorts by magnitude, so the first element is the candidate closest to zero.
     */
    private class BearingDiffComparator : Comparator<Float> {
        override fun compare(p0: Float, p1: Float): Int = compareValues(abs(p0), abs(p1))
    }

    private class BearingDiffComparatorAlt : Comparator<Float> {
        override fun compare(p0: Float, p1: Float): Int = compareValues(abs(p0), abs(p1))
    }

    /**
     * Returns the signed candidate closest to zero, so applyOffset maps the raw heading onto the
     * GPS bearing. For example, bearing 10 and heading 350 give +20, and 350+20=370 wraps to 10.
     * sampleCount restarts after a gap of more than 10_000 since the previous call's fix; after
     * six samples in one run, low accuracy yields an offset of 0.
     */
    private fun computeHeadingOffset(heading: Float, location: ILocation): Float {
        if (location.time - lastLocationTime > 10_000) {
            sampleCount = 0;
        }
        val diffList = mutableListOf<Float>()
        lastLocationTime = location.time
        sampleCount++
        if (sampleCount > 6 && accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) {
            return 0f
        }
        diffList.add(location.bearing + 360 - heading)
        diffList.add(location.bearing - (360 + heading))
        diffList.add(location.bearing - heading)
        if(diffList.size > 1) {
            diffList.sortWith(BearingDiffComparatorAlt())
        }
        return diffList.first()
    }

    /**
     * Forces recalibration on steady straight motion: both fixes must have speed of at least 5,
     * and the GPS bearing must change by less than 3 degrees between them.
     */
    private fun shouldRecalibrate(location: ILocation, previousLocation: ILocation?) : Boolean {
        if(previousLocation == null) return false
        if (location.speed < 5 || previousLocation.speed < 5) return false
        // The current fix's bearing goes in as the heading argument, so this compares two GPS
        // bearings.
        val bearingChange = bearingDifference(location.bearing, previousLocation)
        if (bearingChange < 3) {
            logger.writeDebug("ForcedRecalibrating")
            return true
        }
        return false
    }
}
